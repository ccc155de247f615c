package com.renrira.ssms.dashboard.widgets;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

/**
 * A card on the dashboard. Its config names its type and the key of its own data in the
 * dashboard's data.
 */
public abstract class DashboardWidget {
    private final JsonObject config;
    private final JsonObject data;

    public DashboardWidget(JsonObject config, JsonObject data) {
        this.config = config;
        this.data = data;
    }

    protected abstract View provideViewFor(ViewGroup parent);

    public void addToContainerView(ViewGroup container) {
        container.addView(provideViewFor(container));
    }

    /** The whole dashboard data. */
    public JsonObject getData() {
        return data;
    }

    /** This widget's own data. */
    public JsonObject getWidgetData() {
        return data.getAsJsonObject(config.get("key").getAsString());
    }
}
