/*
 * The route table mapping each server menu id to a drawable icon and a target Activity. Menus from
 * the server are resolved through byId; an unknown id yields null, and callers such as the bottom
 * sheet then skip the menu. Adding a screen means adding a constant whose id matches what the
 * server sends.
 */
package com.renrira.ssms.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.renrira.ssms.R;
import com.renrira.ssms.fees.OnlineFeePaymentActivity;
import com.renrira.ssms.staff.GatePassListActivity;
import com.renrira.ssms.staff.StaffListActivity;
import com.renrira.ssms.staff.StudentListActivity;
import com.renrira.ssms.attendance.leave.LeaveRequestsActivity;
import com.renrira.ssms.attendance.staff.StaffAttendanceActivity;
import com.renrira.ssms.attendance.student.AbsentReportActivity;
import com.renrira.ssms.exam.ClassTestsActivity;
import com.renrira.ssms.student.edit.EditableStudentProfileActivity;
import com.renrira.ssms.assignments.StudentAssignmentsActivity;
import com.renrira.ssms.events.EventCalendarActivity;
import com.renrira.ssms.library.LibraryBooksActivity;
import com.renrira.ssms.onlinelecture.LiveLecturesActivity;
import com.renrira.ssms.fees.SchoolFeeDueActivity;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummaryActivity;

/**
 * The route table: each menu id the server may send, with its icon and the screen it opens.
 */
public enum AppMenu {
    /**
     * Each id must be unique, because byId returns the first match. Icons may be shared, for
     * example ic_user by STAFF_ATTENDANCE and MY_PROFILE.
     */
    PAY_FEE_ONLINE("pay_fee_online", R.drawable.ic_payment_gateway, OnlineFeePaymentActivity.class),
    GATE_PASS("gate_pass", R.drawable.ic_gate_pass, GatePassListActivity.class),
    STUDENTS("students", R.drawable.default_student, StudentListActivity.class),
    STAFF("staff", R.drawable.default_staff, StaffListActivity.class),
    ABSENT_REPORT("absent_report", R.drawable.ic_calendar_selector, AbsentReportActivity.class),
    STAFF_ATTENDANCE("staff_attendance", R.drawable.ic_user, StaffAttendanceActivity.class),
    LEAVE_REQUESTS("leave_requests", R.drawable.ic_history, LeaveRequestsActivity.class),
    CLASS_TESTS("class_tests", R.drawable.ic_library_books, ClassTestsActivity.class),
    MY_PROFILE("my_profile", R.drawable.ic_user, EditableStudentProfileActivity.class),
    VEHICLE_TRACKING("vehicle_tracking", R.drawable.ic_vehicle_tracking, com.renrira.ssms.gps.VehicleTrackingActivity.class),
    LIBRARY("library", R.drawable.ic_library_books, LibraryBooksActivity.class),
    ASSIGNMENTS("assignments", R.drawable.ic_calendar_selector, StudentAssignmentsActivity.class),
    EVENT_CALENDAR("event_calendar", R.drawable.ic_calendar_selector, EventCalendarActivity.class),
    LIVE_LECTURES("live_lectures", R.drawable.ic_live_lecture, LiveLecturesActivity.class),
    FEE_DUE("fee_due", R.drawable.ic_filter, SchoolFeeDueActivity.class),
    FEE_COLLECTION("fee_collection", R.drawable.ic_history, FeeCollectionSummaryActivity.class),
    ;

    /**
     * The menu id as sent by the server; lookups compare it exactly and are case sensitive.
     */
    private final String id;
    /**
     * A drawable resource id, resolved only when getIconDrawable is called.
     */
    private final int icon;
    /**
     * The screen the menu opens; it must be an Activity subclass.
     */
    private final Class<? extends Activity> targetActivityClass;

    AppMenu(String id, int icon, Class<? extends Activity> targetActivityClass) {
        this.id = id;
        this.icon = icon;
        this.targetActivityClass = targetActivityClass;
    }

    /**
     * Linear scan over all constants. byId("library") returns LIBRARY, while an unknown id or null
     * returns null, because equals(null) is false.
     */
    public static AppMenu byId(String id) {
        for (AppMenu menu : values()) {
            if (menu.id.equals(id)) {
                return menu;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }

    public Drawable getIconDrawable(Context context) {
        // AppCompatResources is used so vector drawables also load on older platform versions.
        return AppCompatResources.getDrawable(context, icon);
    }
}
