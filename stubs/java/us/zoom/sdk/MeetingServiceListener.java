// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: told each change of the meeting's status.
package us.zoom.sdk;

public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
