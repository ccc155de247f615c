package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.sip.server.IPBXMessage;

/**
 * What the screens read of an SMS message, taken from the phone service's message.
 */
public class PbxMessageInfo {
    private final IPBXMessage message;

    private PbxMessageInfo(IPBXMessage message) {
        this.message = message;
    }

    public static PbxMessageInfo fromMessage(IPBXMessage message) {
        return new PbxMessageInfo(message);
    }

    public boolean isMessageFromMe() {
        return message.fromMe;
    }

    public String getFromName() {
        return message.fromName;
    }
}
