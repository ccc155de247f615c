package com.belrozo.videobox.view.sip;

import us.zoom.androidlib.widget.ZMSimpleMenuItem;

/**
 * A row of a phone-number menu: its label and the action it stands for.
 */
public class SipMenuItem extends ZMSimpleMenuItem {
    public SipMenuItem(String label, int action) {
        super(action, label);
    }
}
