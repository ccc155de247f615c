/*
 * Static helpers tied to the signed-in user's role and cached context. They parse the server
 * context, open the dashboard, decide role-based permissions, and parse module settings from the
 * context CacheHelper stores.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;

public class AppContextHelper {

    /**
     * Maps the server JSON onto AppContext by Gson field names.
     */
    public static AppContext populateUserContextModel(JsonObject json) {
        return new Gson().fromJson(json, AppContext.class);
    }

    /**
     * Opens the home screen on a fresh task. Every role has the one dashboard, which shows that
     * user's own menus.
     */
    public static void startDashboardActivity(Context context) {
        Intent intent = new Intent(context, StaffDashboardActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the dashboard cannot
        // return to the screens open before it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static AppMenu getProfileMenu(User user) {
        // Only students get a profile menu; every other role gets null.
        return User.ROLE_STUDENT.equals(user.getRole()) ? AppMenu.byId("my_profile") : null;
    }

    public static boolean allowSessionChange(String role) {
        return User.ROLE_STAFF.equals(role);
    }

    public static boolean allowBranchChange(String role) {
        return User.ROLE_STAFF.equals(role);
    }

    /**
     * The settings of the current user's modules; staff get the staff settings.
     */
    public static AppSetting getModuleSettings(Context context, String role) {
        AppContext appContext = CacheHelper.getCurrentContext(context);
        // Returns null when no context is cached for the current user or it has no settings.
        if (appContext == null || appContext.getSettings() == null) {
            return null;
        }
        // Staff settings are parsed as StaffAppSetting so their staff-only sections are filled;
        // other roles get the base AppSetting.
        Class<? extends AppSetting> type = User.ROLE_STAFF.equals(role) ? StaffAppSetting.class : AppSetting.class;
        return new Gson().fromJson(appContext.getSettings(), type);
    }

    /**
     * The lookup goes by menu id alone; the role is not consulted, so every role gets the same
     * route for an id.
     */
    public static AppMenu getAppMenu(String role, String menuId) {
        return AppMenu.byId(menuId);
    }
}
