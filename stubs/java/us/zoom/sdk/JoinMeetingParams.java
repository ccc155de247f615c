// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the meeting to join and the name to show.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String displayName;
    public String password;
}
