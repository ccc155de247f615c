// Stand-in for the meeting service's native conference context, which no registry here serves: it keeps what kind of meeting this is.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    public boolean webinar;
    public boolean privateChatOff;
    public MeetingInfoProtos.MeetingInfoProto meetingItem;

    public boolean isWebinar() {
        return webinar;
    }

    public boolean isPrivateChatOFF() {
        return privateChatOff;
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        return meetingItem;
    }
}
