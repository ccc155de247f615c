/*
 * Holds one member of an SMS conversation as four values set in the constructor and only read back
 * through getters; nothing here changes them afterwards. It is marked Serializable, so it can be
 * put in an Intent or Bundle.
 */
package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.view.IMAddrBookItem;

import java.io.Serializable;

/**
 * A member of an SMS conversation: a number, linked to an address book contact or not.
 */
public class PBXMessageContact implements Serializable {
    private final String phoneNumber;
    private final String displayPhoneNumber;
    private final String screenName;
    /**
     * May be null for a number with no linked contact, and getItem returns that null, so callers
     * must check.
     */
    private final IMAddrBookItem item;

    public PBXMessageContact(String phoneNumber, String displayPhoneNumber, String screenName, IMAddrBookItem item) {
        this.phoneNumber = phoneNumber;
        this.displayPhoneNumber = displayPhoneNumber;
        this.screenName = screenName;
        this.item = item;
    }

    public IMAddrBookItem getItem() {
        return item;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
