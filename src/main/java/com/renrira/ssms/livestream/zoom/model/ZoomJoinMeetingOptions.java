/*
 * Six boolean join options held beside the fields inherited from the SDK's JoinMeetingOptions,
 * each read back through its own is-getter. The class has no setters, so each flag holds whatever
 * the object was filled with, and it reads false, the Java default, when nothing set it.
 */
package com.renrira.ssms.livestream.zoom.model;

import us.zoom.sdk.JoinMeetingOptions;

/**
 * Join options a lecture may carry, applied to the SDK's meeting settings before joining.
 */
public class ZoomJoinMeetingOptions extends JoinMeetingOptions {
    private boolean disableAutoShowSelectJoinAudioDlg;
    private boolean disableShowVideoPreview;
    private boolean enableForceAutoStartMyVideo;
    private boolean autoConnectVoIP;
    private boolean muteMyMicrophone;
    private boolean enableMicOriginalInput;

    public boolean isDisableAutoShowSelectJoinAudioDlg() {
        return disableAutoShowSelectJoinAudioDlg;
    }

    public boolean isDisableShowVideoPreview() {
        return disableShowVideoPreview;
    }

    public boolean isEnableForceAutoStartMyVideo() {
        return enableForceAutoStartMyVideo;
    }

    public boolean isAutoConnectVoIP() {
        return autoConnectVoIP;
    }

    public boolean isMuteMyMicrophone() {
        return muteMyMicrophone;
    }

    public boolean isEnableMicOriginalInput() {
        return enableMicOriginalInput;
    }
}
