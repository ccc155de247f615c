// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: the meeting settings a join applies.
package us.zoom.sdk;

/**
 * Flags are only stored, never applied; isCustomizedMeetingUIEnabled() stays false, with no setter
 * like the SDK's enableCustomizedMeetingUI().
 */
public class MeetingSettingsHelper {
    private boolean customizedMeetingUIEnabled;
    private boolean autoShowSelectJoinAudioDlgDisabled;
    private boolean showVideoPreviewDisabled;
    private boolean forceAutoStartMyVideo;
    private boolean forceAutoStopMyVideo;
    private boolean autoConnectVoIP;
    private boolean muteMyMicrophone;
    private boolean micOriginalInput;

    public boolean isCustomizedMeetingUIEnabled() {
        return customizedMeetingUIEnabled;
    }

    public void disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(boolean disable) {
        autoShowSelectJoinAudioDlgDisabled = disable;
    }

    public void disableShowVideoPreviewWhenJoinMeeting(boolean disable) {
        showVideoPreviewDisabled = disable;
    }

    public void enableForceAutoStartMyVideoWhenJoinMeeting(boolean enable) {
        forceAutoStartMyVideo = enable;
    }

    public void enableForceAutoStopMyVideoWhenJoinMeeting(boolean enable) {
        forceAutoStopMyVideo = enable;
    }

    public void setAutoConnectVoIPWhenJoinMeeting(boolean enable) {
        autoConnectVoIP = enable;
    }

    public void setMuteMyMicrophoneWhenJoinMeeting(boolean mute) {
        muteMyMicrophone = mute;
    }

    public void enableMicOriginalInput(boolean enable) {
        micOriginalInput = enable;
    }
}
