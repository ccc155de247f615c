/*
 * Holds the dashboard response as Gson maps it: a badge count, the widget list, the per-widget
 * data under "widget_data", and alerts. The widget getters hand back empty containers when the
 * JSON lacked them, so callers can iterate without null checks. Alerts are returned as parsed and
 * may be null.
 */
package com.renrira.ssms.staff.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The dashboard's data: the notification badge, the widgets to show with their data, and alerts.
 */
public class StaffDashboard {
    private int badge;
    private List<JsonObject> widgets;
    @SerializedName("widget_data")
    private JsonObject widgetData;
    private List<JsonObject> alerts;

    public static StaffDashboard parse(JsonElement json) {
        // A null element or a non-object one, such as an array, a primitive or JSON null, yields
        // null rather than a Gson error, so callers must check the result.
        return json == null || !json.isJsonObject() ? null : new Gson().fromJson(json, StaffDashboard.class);
    }

    public int getBadge() {
        return badge;
    }

    public JsonObject getWidgetData() {
        // When "widget_data" was absent, a fresh empty object is returned each time, so anything
        // written into it is not kept.
        return widgetData != null ? widgetData : new JsonObject();
    }

    public Iterator<JsonObject> getWidgetIterator() {
        return (widgets != null ? widgets : new ArrayList<JsonObject>()).iterator();
    }

    public List<JsonObject> getAlerts() {
        return alerts;
    }
}
