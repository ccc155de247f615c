package com.renrira.ssms.user.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.app.model.Institute;

/**
 * What the server answers on sign-in: the user, the institute, and what the user may see and do.
 */
public class AppContext {
    private User user;
    private Institute institute;
    private JsonObject permissions;
    private JsonObject settings;
    private JsonArray quick_menus;
    private JsonArray menu_groups;

    public User getUser() {
        return user;
    }

    public Institute getInstitute() {
        return institute;
    }

    public JsonObject getPermissions() {
        return permissions;
    }

    public JsonObject getSettings() {
        return settings;
    }

    public JsonArray getQuick_menus() {
        return quick_menus;
    }

    public JsonArray getMenu_groups() {
        return menu_groups;
    }
}
