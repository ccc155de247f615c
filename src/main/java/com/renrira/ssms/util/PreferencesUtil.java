package com.renrira.ssms.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {
    private static final String NAME = "app_preferences";
    private static final String KEY_NOTIFICATION_BADGE = "notification_badge";

    static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }

    public static void updateNotificationBadgeValue(Context context, int badge) {
        preferences(context).edit().putInt(KEY_NOTIFICATION_BADGE, badge).apply();
    }

    public static int getNotificationBadgeValue(Context context) {
        return preferences(context).getInt(KEY_NOTIFICATION_BADGE, 0);
    }
}
