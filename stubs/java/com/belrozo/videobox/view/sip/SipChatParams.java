// Stand-in for the phone service's SMS chat parameters, which no registry here serves.
package com.belrozo.videobox.view.sip;

public class SipChatParams {
    public final String phoneNumber;
    public final String screenName;

    public SipChatParams(String phoneNumber, String screenName) {
        this.phoneNumber = phoneNumber;
        this.screenName = screenName;
    }
}
