// Stand-in for the phone service's feature switches, which no registry here serves.
package com.belrozo.videobox.sip;

public class SipHelper {
    public static boolean smsEnabled = true;

    public static boolean isSmsEnabled() {
        return smsEnabled;
    }
}
