// Stand-in for the meeting service's call-acceptance rule, which no registry here serves.
package com.belrozo.videobox.utils.meeting;

public class MeetingAcceptUtil {
    public static boolean canAcceptInMeeting = true;

    public static boolean canAcceptInMeeting() {
        return canAcceptInMeeting;
    }
}
