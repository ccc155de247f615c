/*
 * Gson model of the permission flags the server grants a staff user. Each SerializedName ties a
 * server key to a field, and any key missing from the JSON leaves its flag false. It has only
 * getters, so the flags cannot be changed after parsing.
 */
package com.renrira.ssms.user.staff;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.user.model.UserPermissions;

public class StaffUserPermissions implements UserPermissions {
    /**
     * Gson matches the annotation value, not the Java name, so a field can be renamed but the key
     * must stay.
     */
    @SerializedName("pending_fee_summary")
    private boolean showPendingFeeSummary;
    /**
     * This flag has the opposite sense to the others: true forbids changing the session.
     */
    @SerializedName("session_change_not_allowed")
    private boolean sessionChangeNotAllowed;
    @SerializedName("mark_self_attendance")
    private boolean markSelfAttendance;
    @SerializedName("today_student_birthday_list")
    private boolean todayStudentBirthdayList;
    @SerializedName("show_contact")
    private boolean showContact;
    @SerializedName("show_student_credential")
    private boolean showStudentCredential;
    @SerializedName("edit_student_guardian_image")
    private boolean editStudentGuardianImage;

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

    public boolean isShowContact() {
        return showContact;
    }

    public boolean isShowStudentCredential() {
        return showStudentCredential;
    }

    public boolean isEditStudentGuardianImage() {
        return editStudentGuardianImage;
    }
}
