/*
 * Reads and writes the app's small settings, a notification badge count and a theme position, in
 * one private shared-preferences file named by NAME, reached through the application context.
 */
package com.renrira.ssms.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    private static final String NAME = "app_preferences";
    private static final String KEY_NOTIFICATION_BADGE = "notification_badge";
    private static final String KEY_THEME = "theme";

    /**
     * Package-private so other classes in this package can reach the same file.
     */
    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        // Removes both keys and anything else in the file; apply writes to disk in the background,
        // but a read right after already sees the cleared values.
        preferences(context).edit().clear().apply();
    }

    public static void updateNotificationBadgeValue(Context context, int badge) {
        preferences(context).edit().putInt(KEY_NOTIFICATION_BADGE, badge).apply();
    }

    public static int getNotificationBadgeValue(Context context) {
        // Zero when no badge value has been stored yet.
        return preferences(context).getInt(KEY_NOTIFICATION_BADGE, 0);
    }

    /** The position of the colour theme chosen in the theme settings; 0, the app's own, by default. */
    public static int getTheme(Context context) {
        return preferences(context).getInt(KEY_THEME, 0);
    }

    public static void setTheme(Context context, int theme) {
        preferences(context).edit().putInt(KEY_THEME, theme).apply();
    }
}
