package com.renrira.ssms.livestream.zoom.model;

import com.renrira.ssms.onlinelecture.model.LiveLectureDetail;

import us.zoom.sdk.JoinMeetingOptions;

/**
 * A live lecture held in Zoom: the SDK's keys, the meeting to join and the name to join under.
 */
public class ZoomLiveLectureDetail extends LiveLectureDetail {
    private String app_key;
    private String app_secret;
    private String meeting_id;
    private String display_name;
    private String password;
    private ZoomJoinMeetingOptions join_meeting_options;

    public String getApp_key() {
        return app_key;
    }

    public String getApp_secret() {
        return app_secret;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPassword() {
        return password;
    }

    public JoinMeetingOptions getJoinMeetingOptions() {
        return join_meeting_options;
    }
}
