package com.renrira.ssms.user.staff;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.model.UserPermissions;

public class StaffUserPermissions implements UserPermissions {
    @SerializedName("pending_fee_summary")
    private boolean showPendingFeeSummary;
    @SerializedName("session_change_not_allowed")
    private boolean sessionChangeNotAllowed;
    @SerializedName("mark_self_attendance")
    private boolean markSelfAttendance;
    @SerializedName("today_student_birthday_list")
    private boolean todayStudentBirthdayList;

    public boolean isShowPendingFeeSummary() {
        return showPendingFeeSummary;
    }

    public boolean isSessionChangeNotAllowed() {
        return sessionChangeNotAllowed;
    }

    public boolean isMarkSelfAttendance() {
        return markSelfAttendance;
    }

    public boolean isTodayStudentBirthdayList() {
        return todayStudentBirthdayList;
    }
}
