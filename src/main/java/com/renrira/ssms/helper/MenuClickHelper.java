/*
 * Maps a tapped menu to its screen and starts it with the given context.
 */
package com.renrira.ssms.helper;

import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.util.Util;

/**
 * Opens the screen of a tapped menu.
 */
public class MenuClickHelper {
    private final Context context;

    public MenuClickHelper(Context context) {
        this.context = context;
    }

    public void handleMenuClick(Menu menu) {
        // The menu's own AppMenu wins; otherwise one is looked up by the user's role and the
        // menu's id.
        AppMenu appMenu = menu.getAppMenu() != null ? menu.getAppMenu()
                : AppContextHelper.getAppMenu(Util.getUser(context).getRole(), menu.getId());
        // With no match the tap opens nothing.
        if (appMenu != null) {
            context.startActivity(new Intent(context, appMenu.getTargetActivityClass()));
        }
    }
}
