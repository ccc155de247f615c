/*
 * Staff module settings: the base settings plus absent-report and attendance sections parsed from
 * the server JSON.
 */
package com.renrira.ssms.app.model.staff;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.app.model.student.AttendanceSetting;
import com.renrira.ssms.user.helper.AppSetting;

public class StaffAppSetting extends AppSetting {
    /**
     * Either section is null when its key is absent from the settings JSON.
     */
    @SerializedName("absent_report")
    private AbsentReportSettings absentReportSettings;
    @SerializedName("attendance")
    private AttendanceSetting attendanceSetting;

    public AbsentReportSettings getAbsentReportSettings() {
        return absentReportSettings;
    }

    public AttendanceSetting getAttendanceSetting() {
        return attendanceSetting;
    }
}
