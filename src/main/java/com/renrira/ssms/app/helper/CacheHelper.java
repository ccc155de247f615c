/*
 * Stores signed-in users' contexts in one private SharedPreferences file: each context as JSON
 * under its own key, plus one shared institute and the pk of the current user. cacheUserContext
 * writes and selects a user. getCurrentContext, getInstitute and getUserList read back.
 * removeUserFromCache deletes a user and may move the selection. All writes use commit, so the
 * data is on disk before the next read.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the signed-in users' contexts on the device: one per user, and which of them is current.
 */
public class CacheHelper {
    private static final String NAME = "user_cache";
    private static final String KEY_INSTITUTE = "institute";
    /**
     * Holds the pk of the current user; when absent, reads fall back to 0.
     */
    private static final String KEY_CURRENT = "current_user_pk";
    /**
     * Contexts live under this prefix plus the user pk; user 42 is stored at "context_42".
     */
    private static final String PREFIX_CONTEXT = "context_";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the context and makes its user the current one. clearOtherUsers drops every other cached
     * user first; switchedUser resets what belonged to the previous user (the notification badge).
     */
    public static void cacheUserContext(Context context, Institute institute, AppContext appContext,
                                        boolean clearOtherUsers, boolean switchedUser) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (clearOtherUsers) {
            // An editor's clear is applied before its puts on commit, so only the new user's
            // entries survive.
            editor.clear();
        }
        Gson gson = new Gson();
        // The user's pk keys the stored context, so caching the same user again overwrites their
        // entry.
        long userPk = appContext.getUser().getUser_pk();
        // Only one institute is kept; an explicit institute wins, otherwise the context's own one
        // is stored.
        editor.putString(KEY_INSTITUTE, gson.toJson(institute != null ? institute : appContext.getInstitute()))
                .putString(PREFIX_CONTEXT + userPk, gson.toJson(appContext))
                .putLong(KEY_CURRENT, userPk)
                .commit();
        if (switchedUser) {
            // Resets the notification badge to 0 when the active user changes.
            PreferencesUtil.updateNotificationBadgeValue(context, 0);
        }
    }

    public static AppContext getCurrentContext(Context context) {
        SharedPreferences preferences = preferences(context);
        // With no current pk this looks up "context_0", which normally holds nothing, so the
        // result is null.
        String json = preferences.getString(PREFIX_CONTEXT + preferences.getLong(KEY_CURRENT, 0), null);
        return json == null ? null : new Gson().fromJson(json, AppContext.class);
    }

    public static Institute getInstitute(Context context) {
        String json = preferences(context).getString(KEY_INSTITUTE, null);
        return json == null ? null : new Gson().fromJson(json, Institute.class);
    }

    public static List<User> getUserList(Context context) {
        List<User> users = new ArrayList<>();
        Gson gson = new Gson();
        // Scans every key and keeps only the context entries, skipping the institute and
        // current-user keys.
        for (String key : preferences(context).getAll().keySet()) {
            if (key.startsWith(PREFIX_CONTEXT)) {
                users.add(gson.fromJson(preferences(context).getString(key, null), AppContext.class).getUser());
            }
        }
        // Sorted by pk ascending, so users 7, 3 and 9 are returned as 3, 7, 9.
        users.sort((a, b) -> Long.compare(a.getUser_pk(), b.getUser_pk()));
        return users;
    }

    /**
     * Removes the user's context. When it was the current user, selectNext makes the first remaining
     * user current; otherwise no user is current.
     */
    public static void removeUserFromCache(Context context, long userPk, boolean selectNext) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit().remove(PREFIX_CONTEXT + userPk);
        // The current pointer is cleared only when the removed user was the current one; removing
        // anyone else keeps the selection.
        if (preferences.getLong(KEY_CURRENT, 0) == userPk) {
            editor.remove(KEY_CURRENT);
        }
        editor.commit();
        // Read after the commit, so the removed user is no longer in the list.
        List<User> remaining = getUserList(context);
        // The next user is the one with the lowest remaining pk, since getUserList sorts
        // ascending.
        if (selectNext && !preferences.contains(KEY_CURRENT) && !remaining.isEmpty()) {
            preferences.edit().putLong(KEY_CURRENT, remaining.get(0).getUser_pk()).commit();
        }
    }
}
