package com.renrira.ssms.app.model;

/**
 * A menu the server offers the user; its AppMenu says which screen it opens.
 */
public class Menu {
    private String id;
    private String label;
    private transient AppMenu appMenu;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public AppMenu getAppMenu() {
        return appMenu;
    }

    public void setAppMenu(AppMenu appMenu) {
        this.appMenu = appMenu;
    }
}
