package com.renrira.ssms.common.badge.util;

import android.content.res.Resources;

/** Converts sizes by the screen's density. */
public class DensityUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
