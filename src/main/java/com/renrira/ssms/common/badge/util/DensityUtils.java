package com.renrira.ssms.common.badge.util;

import android.content.res.Resources;

public class DensityUtils {
    /** Density-independent pixels in pixels of this device's screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
