/*
 * Reports whether the system configuration is in night mode; it reads system resources rather than
 * an activity's, so in-app theme overrides are not seen.
 */
package com.belrozo.videobox.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * The device's theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDarkMode() {
        return (Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
