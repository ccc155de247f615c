package com.renrira.ssms.app;

import com.renrira.ssms.app.model.Menu;

/**
 * A named group of menus, one cell of the dashboard's grid.
 */
public class MenuGroup {
    private String name;
    private Menu[] menus;

    public String getName() {
        return name;
    }

    public Menu[] getMenus() {
        return menus;
    }
}
