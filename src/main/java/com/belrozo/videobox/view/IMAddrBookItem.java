/*
 * Immutable, Serializable address-book contact that holds only a screen name.
 */
package com.belrozo.videobox.view;

import java.io.Serializable;

/**
 * A contact of the address book.
 */
public class IMAddrBookItem implements Serializable {
    private final String screenName;

    public IMAddrBookItem(String screenName) {
        this.screenName = screenName;
    }

    public String getScreenName() {
        return screenName;
    }
}
