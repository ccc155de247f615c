// Stand-in for the meeting service's generated meeting-info message, which no registry here serves.
package com.belrozo.videobox.ptapp;

public final class MeetingInfoProtos {
    public static final class MeetingInfoProto {
        private final String webinarRegUrl;

        public MeetingInfoProto(String webinarRegUrl) {
            this.webinarRegUrl = webinarRegUrl;
        }

        public String getWebinarRegUrl() {
            return webinarRegUrl;
        }
    }
}
