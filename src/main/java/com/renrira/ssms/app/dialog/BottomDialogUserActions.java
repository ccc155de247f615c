/*
 * Builds a bottom sheet listing one row per menu of a group, resolving each server menu to its
 * route through AppContextHelper.getAppMenu. Tapping a row closes the sheet and passes the menu to
 * MenuClickHelper. Rows are built in the group's own order, and unknown menus are dropped.
 */
package com.renrira.ssms.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrira.ssms.R;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.helper.MenuClickHelper;
import com.renrira.ssms.util.Util;

/**
 * A bottom sheet of a menu group's menus; a tap opens the menu's screen.
 */
public class BottomDialogUserActions {

    public void showDialog(Context context, MenuGroup group) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        MenuClickHelper menuClickHelper = new MenuClickHelper(context);
        // The role is read once for the whole group; Util.getUser must return a signed-in user
        // here.
        String role = Util.getUser(context).getRole();
        for (Menu menu : group.getMenus()) {
            AppMenu appMenu = AppContextHelper.getAppMenu(role, menu.getId());
            // Menu ids with no AppMenu entry are skipped, so a group of only unknown ids gives an
            // empty sheet.
            if (appMenu == null) continue;
            // Attaches the route to the menu object before it is captured by the click handler, so
            // handleMenuClick receives the resolved menu.
            menu.setAppMenu(appMenu);
            View row = LayoutInflater.from(context).inflate(R.layout.quick_action_slider_item, list, false);
            ((TextView) row.findViewById(R.id.title)).setText(menu.getLabel());
            ((ImageView) row.findViewById(R.id.icon)).setImageDrawable(appMenu.getIconDrawable(context));
            row.setOnClickListener(v -> {
                // Dismissing first keeps the sheet from staying on screen under the screen that
                // opens.
                dialog.dismiss();
                menuClickHelper.handleMenuClick(menu);
            });
            list.addView(row);
        }
        dialog.setTitle(group.getName());
        dialog.setContentView(list);
        dialog.show();
    }
}
