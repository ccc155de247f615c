package com.renrira.ssms.util;

import com.google.gson.JsonObject;
import com.renrira.ssms.dashboard.widgets.CollectionSummaryDashboardWidget;
import com.renrira.ssms.dashboard.widgets.DashboardWidget;
import com.renrira.ssms.dashboard.widgets.TodayFeeCollectionDashboardWidget;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The dashboard widgets by the type their config names.
 */
public class DashboardWidgetRegistry {
    private static final Map<String, BiFunction<JsonObject, JsonObject, DashboardWidget>> WIDGETS = new HashMap<>();

    static {
        WIDGETS.put("today_fee_collection", TodayFeeCollectionDashboardWidget::new);
        WIDGETS.put("collection_summary", CollectionSummaryDashboardWidget::new);
    }

    /** The widget for the config, or null for a type it has none for. */
    public static DashboardWidget getWidget(JsonObject config, JsonObject data) {
        BiFunction<JsonObject, JsonObject, DashboardWidget> factory = config.has("type") ? WIDGETS.get(config.get("type").getAsString()) : null;
        return factory == null ? null : factory.apply(config, data);
    }
}
