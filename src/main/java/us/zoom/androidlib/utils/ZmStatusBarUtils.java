/*
 * Sets an activity's status bar colour and, on Android 6.0 and later, whether its icons are drawn
 * dark.
 */
package us.zoom.androidlib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar colouring.
 */
public final class ZmStatusBarUtils {
    private ZmStatusBarUtils() {
    }

    public static void renderStatueBar(Activity activity, boolean darkIcons, int colorRes) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit is set or cleared; the other visibility flags are
            // kept.
            decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
