// Stand-in for the meeting service's start parameters, which no registry here serves.
package com.belrozo.videobox.util;

import android.os.Bundle;

public class StartMeetingParamsHelper {
    public static Bundle emptyParams() {
        return new Bundle();
    }
}
