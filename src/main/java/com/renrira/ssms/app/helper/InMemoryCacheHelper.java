/*
 * Supplies the current user's menu groups and quick menus by parsing the JSON arrays held in the
 * cached context.
 */
package com.renrira.ssms.app.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.user.model.AppContext;

/**
 * The current user's menus, read from the cached user context.
 */
public class InMemoryCacheHelper {
    /**
     * A single shared instance; it holds no state of its own.
     */
    private static final InMemoryCacheHelper INSTANCE = new InMemoryCacheHelper();

    public static InMemoryCacheHelper get() {
        return INSTANCE;
    }

    public MenuGroup[] getMenuGroups(Context context) {
        AppContext appContext = CacheHelper.getCurrentContext(context);
        // Each call re-reads and parses the stored context, and no result is kept between calls;
        // with no current user it returns an empty array.
        return appContext == null ? new MenuGroup[0] : new Gson().fromJson(appContext.getMenu_groups(), MenuGroup[].class);
    }

    public Menu[] getQuickMenus(Context context) {
        AppContext appContext = CacheHelper.getCurrentContext(context);
        return appContext == null ? new Menu[0] : new Gson().fromJson(appContext.getQuick_menus(), Menu[].class);
    }
}
