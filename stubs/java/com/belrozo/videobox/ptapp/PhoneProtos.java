// Stand-in for the phone service's generated message classes, which no registry here serves.
package com.belrozo.videobox.ptapp;

public final class PhoneProtos {
    public static final class WebFileIndex {
        private final String sessionId;
        private final String msgId;
        private final String fileId;

        public WebFileIndex(String sessionId, String msgId, String fileId) {
            this.sessionId = sessionId;
            this.msgId = msgId;
            this.fileId = fileId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getWebFileid() {
            return fileId;
        }
    }
}
