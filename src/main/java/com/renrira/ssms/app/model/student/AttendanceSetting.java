/*
 * Attendance options from module settings, with field names matching the server's JSON keys.
 */
package com.renrira.ssms.app.model.student;

import java.util.List;

public class AttendanceSetting {
    /**
     * Both flags default to false when their keys are absent.
     */
    private boolean mark_attendance;
    private boolean mark_attendance_required;
    /** The statuses the user may mark. */
    private List<String> status;

    public boolean isMark_attendance() {
        return mark_attendance;
    }

    public boolean isMark_attendance_required() {
        return mark_attendance_required;
    }

    public List<String> getStatus() {
        return status;
    }
}
