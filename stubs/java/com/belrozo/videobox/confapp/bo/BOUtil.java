// Stand-in for the meeting service's breakout-room state, which no registry here serves.
package com.belrozo.videobox.confapp.bo;

public class BOUtil {
    public static boolean inBOMeeting;

    public static boolean isInBOMeeting() {
        return inBOMeeting;
    }
}
