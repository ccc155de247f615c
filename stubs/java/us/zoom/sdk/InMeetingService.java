// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the meeting the user is in.
package us.zoom.sdk;

public class InMeetingService {
    private final MeetingService meetingService;

    InMeetingService(MeetingService meetingService) {
        this.meetingService = meetingService;
    }

    public boolean isMeetingConnected() {
        return meetingService.connected;
    }

    /** Leaves (the host may end it for all): the status goes DISCONNECTING then IDLE. */
    public void leaveCurrentMeeting(boolean endMeeting) {
        if (!meetingService.connected) return;
        meetingService.connected = false;
        meetingService.report(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        meetingService.report(MeetingStatus.MEETING_STATUS_IDLE);
    }
}
