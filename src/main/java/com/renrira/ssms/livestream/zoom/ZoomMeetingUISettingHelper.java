package com.renrira.ssms.livestream.zoom;

import com.renrira.ssms.livestream.zoom.model.ZoomJoinMeetingOptions;

import us.zoom.sdk.JoinMeetingOptions;

/**
 * The app-wide join options, used when a lecture carries none of its own.
 */
public class ZoomMeetingUISettingHelper {

    private static final JoinMeetingOptions meetingOptions = new ZoomJoinMeetingOptions();

    public static JoinMeetingOptions getJoinMeetingOptions() {
        return meetingOptions;
    }
}
