package com.renrira.ssms.util;

import android.app.Activity;

/**
 * Sends the user to the app's store page to update it.
 */
public class AppUpdateHelper {
    /** No in-app update service is available to this app. */
    public static boolean IN_APP_UPDATE_AVAILABLE = false;

    private final Activity activity;

    public AppUpdateHelper(Activity activity) {
        this.activity = activity;
    }

    public void checkForUpdate() {
        Util.openLink(activity, "market://details?id=" + activity.getPackageName());
    }
}
