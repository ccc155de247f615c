/*
 * Absent-report settings parsed from the staff module settings.
 */
package com.renrira.ssms.app.model.staff;

import com.google.gson.annotations.SerializedName;

public class AbsentReportSettings {
    @SerializedName("default_days")
    private int defaultDays;

    public int getDefaultDays() {
        return defaultDays;
    }
}
