/*
 * Robolectric tests for the attendance screens, each signed in as the principal and opened from
 * its app menu entry. They cover the absent report's paging, a failed page and its retry, the
 * filter round trip, the staff attendance list with its call actions, and rejecting a leave
 * request. Shown ProgressDialogs are counted to tell how many page requests were made. One test
 * points the ssms.base_url system property at a closed port and recreates ServiceLoader, then
 * restores both in a finally block so later requests reach the test server again.
 */
package com.renrira.ssms.attendance.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.attendance.leave.LeaveRequestDetailActivity;
import com.renrira.ssms.attendance.leave.LeaveRequestsActivity;
import com.renrira.ssms.attendance.staff.StaffAttendanceActivity;
import com.renrira.ssms.attendance.student.model.AbsentStudent;
import com.renrira.ssms.service.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The attendance screens as a staff member opens them from the dashboard's menus. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * The unchecked cast is only checked where the result is assigned. The caller's variable type
     * must match the menu's target class, or the assignment throws ClassCastException.
     */
    private static <T extends Activity> T open(String menuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId(menuId).getTargetActivityClass());
        @SuppressWarnings("unchecked") T activity = (T) Robolectric.buildActivity(AppMenu.byId(menuId).getTargetActivityClass(), intent).setup().get();
        return activity;
    }

    /**
     * ShadowDialog keeps every dialog shown so far, so this count only grows. The tests read the
     * rise from one point to the next as the number of page loads started.
     */
    private static long loadingShown() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).count();
    }

    @Test
    public void absentReportPagesUntilAnEmptyPageAndSaysWhenNothingIsFound() {
        TestSupport.signIn("principal", "school123", false);
        AbsentReportActivity activity = open("absent_report");
        StickyListHeadersListView list = activity.findViewById(R.id.absent_student_list);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 20);
        assertEquals("Class 8 A", ((AbsentStudent) list.getItemAtPosition(0)).getClass_section());
        // The default 3 days hold exactly 20 absent students: the second page comes back empty, and
        // scrolling to the end again asks for nothing more.
        long before = loadingShown();
        // Selecting the last of the 20 rows triggers the next page. The wait needs both one new
        // progress dialog and the latest dialog closed again, so the request has finished.
        list.setSelection(19);
        ShadowLooper.idleMainLooper();
        TestSupport.waitUntil(() -> loadingShown() == before + 1 && !ShadowDialog.getLatestDialog().isShowing());
        // Scrolling away and back to the end must not ask again: the dialog count, the row count
        // and the absence of any toast all stay as they were.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        list.setSelection(19);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, loadingShown());
        assertEquals(20, list.getAdapter().getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailsToLoadIsToldAndAskedForAgainOnTheNextScroll() throws Exception {
        TestSupport.signIn("principal", "school123", false);
        AbsentReportActivity report = open("absent_report");
        StickyListHeadersListView list = report.findViewById(R.id.absent_student_list);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 20);
        shadowOf(report).clickMenuItem(R.id.menu_filter);
        // The filter result is delivered directly with a seven-day filter. Its 22 students fill a
        // first page of 20, which leaves 2 for the second page.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new AbsentReportFilter(7).toIntent());
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 20);  // 22 students over 7 days
        String baseUrl = System.getProperty("ssms.base_url");
        // Binding port 0 gets a free port, and the socket closes at the end of the try block, so
        // the URL points at a port with nothing listening. ServiceLoader.recreate makes the
        // services use the new URL.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("ssms.base_url", "http://localhost:" + closed.getLocalPort() + "/");
        }
        ServiceLoader.recreate();
        try {
            list.setSelection(19);
            TestSupport.waitUntil(() -> "Could not load the absent students.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so that a failed wait still leaves later requests pointed at the
            // test server.
            System.setProperty("ssms.base_url", baseUrl);
            ServiceLoader.recreate();
        }
        // After the failure, the same page is requested again on the next scroll to the end. It
        // brings the total to 22, and position 20 is the first row of the second page.
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        list.setSelection(19);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 22);
        assertEquals("Tara Pillai", ((AbsentStudent) list.getItemAtPosition(20)).getName());
    }

    @Test
    public void theFilterRoundTripNarrowsTheReportToTheChosenClassSection() {
        TestSupport.signIn("principal", "school123", false);
        AbsentReportActivity report = open("absent_report");
        StickyListHeadersListView list = report.findViewById(R.id.absent_student_list);
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 20);
        shadowOf(report).clickMenuItem(R.id.menu_filter);
        // The intent is kept because receiveResult must be given the intent the request was
        // started with.
        Intent filterIntent = shadowOf(report).getNextStartedActivityForResult().intent;

        AbsentStudentListFiltersActivity filters = Robolectric.buildActivity(AbsentStudentListFiltersActivity.class, filterIntent).setup().get();
        assertEquals("From Last 3 Days", ((TextView) filters.findViewById(R.id.days)).getText().toString());
        TextInputLayout sections = filters.findViewById(R.id.classSectionInput);
        // The field is tapped only after its end icon mode becomes END_ICON_NONE; the choice
        // dialog then offers three class sections.
        TestSupport.waitUntil(() -> sections.getEndIconMode() == TextInputLayout.END_ICON_NONE);
        sections.getEditText().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals(3, choices.getCount());
        // Position 1 followed by OK puts "Class 8 B" in the field.
        choices.performItemClick(null, 1, 1);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Class 8 B", sections.getEditText().getText().toString());
        // Apply finishes the filter screen, and its result code and intent are then forwarded to
        // the report unchanged.
        menuItem(filters, "Apply").invoke();
        assertTrue(filters.isFinishing());

        shadowOf(report).receiveResult(filterIntent, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        TestSupport.waitUntil(() -> list.getAdapter().getCount() == 8);
        for (int i = 0; i < 8; i++) assertEquals("Class 8 B", ((AbsentStudent) list.getItemAtPosition(i)).getClass_section());
        // A first page with nothing in it says so.
        shadowOf(report).receiveResult(filterIntent, Activity.RESULT_OK, new AbsentReportFilter(0).toIntent());
        TestSupport.waitUntil(() -> "No record found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void staffAttendanceShowsTodayUnderDepartmentsAndCallsTheChosenNumber() {
        TestSupport.signIn("principal", "school123", false);
        // CALL_PHONE is granted so that tapping a number starts a tel: intent, which the test can
        // then read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StaffAttendanceActivity activity = open("staff_attendance");
        StickyListHeadersListView list = activity.findViewById(R.id.staff_attendance_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals("Absent: 1", ((TextView) activity.findViewById(R.id.absent_count_text)).getText().toString());
        // Administration: Anita Sharma, Lata Deshmukh; Languages: Geeta Rane, Mohan Lal; Science: Farhan Ali, Ravi Kumar.
        View farhan = list.getAdapter().getView(4, null, list.getWrappedList());
        TextView status = farhan.findViewById(R.id.status);
        assertEquals("Absent", status.getText().toString());
        // The absent status gets a solid 0xFFC62828 background on its GradientDrawable.
        assertEquals(0xFFC62828, ((GradientDrawable) status.getBackground()).getColor().getDefaultColor());
        assertEquals(View.GONE, list.getAdapter().getView(2, null, list.getWrappedList()).findViewById(R.id.mobile).getVisibility());

        // The in and out times show on each row, outside the part the adapter hides.
        View lata = list.getAdapter().getView(1, null, list.getWrappedList());
        assertEquals("08:52", ((TextView) lata.findViewById(R.id.in_time)).getText().toString());
        // Walks up from in_time to the row's root and requires every view on the way to be
        // visible, so the time cannot sit inside a hidden container.
        for (View v = lata.findViewById(R.id.in_time); v != lata; v = (View) v.getParent()) assertEquals(View.VISIBLE, v.getVisibility());
        // A row with one number dials it at once. Farhan's row offers two numbers in a dialog, and
        // choosing the second dials the landline.
        lata.findViewById(R.id.mobile).performClick();
        assertEquals("tel:9811100003", shadowOf(activity).getNextStartedActivity().getDataString());
        farhan.findViewById(R.id.mobile).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, choice.getListView().getCount());
        choice.getListView().performItemClick(null, 1, 1);
        assertEquals("tel:020-5550104", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRejectionNeedsRemarksAndThenUpdatesTheLeaveRequest() {
        TestSupport.signIn("principal", "school123", false);
        LeaveRequestsActivity requests = open("leave_requests");
        ListView list = requests.findViewById(R.id.leave_request_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getCount());
        // Clicking a row records a started activity, and the detail screen is built from that
        // intent.
        list.performItemClick(null, 0, 0);  // newest first: Yash Chavan's pending request
        LeaveRequestDetailActivity detail = Robolectric.buildActivity(LeaveRequestDetailActivity.class,
                shadowOf(requests).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.leave_detail_status);
        TestSupport.waitUntil(() -> "Pending".equals(status.getText().toString()));
        assertEquals("Yash Chavan", ((TextView) detail.findViewById(R.id.leave_detail_student_name)).getText().toString());
        assertEquals("2 day(s)", ((TextView) detail.findViewById(R.id.leave_detail_leave_days)).getText().toString());

        menuItem(detail, "Reject").invoke();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout remarks = dialog.findViewById(R.id.remarksTextInput);
        assertEquals(View.VISIBLE, remarks.getVisibility());
        // Confirming with empty remarks shows the failure toast and leaves the dialog open for the
        // remarks to be entered.
        dialog.findViewById(R.id.buttonPositive).performClick();
        TestSupport.waitUntil(() -> "Could not update the leave request".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        // Once remarks are given, the same button updates the request: the status becomes
        // Rejected, the dialog closes and the remarks are shown on the detail.
        remarks.getEditText().setText("Exams that week");
        dialog.findViewById(R.id.buttonPositive).performClick();
        TestSupport.waitUntil(() -> "Rejected".equals(status.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals("Exams that week", ((TextView) detail.findViewById(R.id.leave_detail_remarks)).getText().toString());
    }

    /**
     * Searches the toolbar menu for an exact title match and throws AssertionError naming the
     * title when none matches. MenuItemImpl is returned so callers can use invoke() to run the
     * item's action as a tap would.
     */
    private static MenuItemImpl menuItem(Activity activity, String title) {
        android.view.Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) return (MenuItemImpl) menu.getItem(i);
        }
        throw new AssertionError(title);
    }
}
