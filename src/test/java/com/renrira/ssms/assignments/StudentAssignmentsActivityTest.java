/*
 * Robolectric tests for the student assignments screen, run against the shared JSON school data
 * that TestSupport.server() holds. Each test adds Art assignments for student pk 101 to that data,
 * signs in as the student, and opens the screen through the "assignments" app menu. It then checks
 * the day's list and the calendar's dot marks, and changes the data mid-test to show that the
 * screen reloads from the server. The finally blocks take out every assignment a test added,
 * because the array is the same object for all tests.
 */
package com.renrira.ssms.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class StudentAssignmentsActivityTest {

    /**
     * Read once per test instance, so every date a test adds and checks is relative to the same
     * day.
     */
    private final LocalDate today = LocalDate.now();
    /**
     * Held by reference: adding to or removing from this array changes the school data itself,
     * which is why each test removes what it adds.
     */
    private final JsonArray assignments = TestSupport.server().school.array("assignments");

    /**
     * Dated on the given day and due three days later, with the title built from the pk (9003
     * gives "Drawing 9003", which the detail test checks). The object is returned so the test can
     * remove that exact element afterwards.
     */
    private JsonObject addAssignment(long pk, LocalDate date) {
        JsonObject a = new JsonObject();
        a.addProperty("pk", pk);
        a.add("student_pks", JsonParser.parseString("[101]"));
        a.addProperty("subject", "Art");
        a.addProperty("title", "Drawing " + pk);
        a.addProperty("date", date.toString());
        a.addProperty("due_date", date.plusDays(3).toString());
        assignments.add(a);
        return a;
    }

    private StudentAssignmentsActivity open() {
        TestSupport.signIn("student", "learn123", false);
        // The target class comes from the app menu entry, so the test follows the same mapping the
        // dashboard uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("assignments").getTargetActivityClass());
        return Robolectric.buildActivity(StudentAssignmentsActivity.class, intent).setup().get();
    }

    private RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    private boolean hasDot(Activity activity, LocalDate date) {
        TextView day = activity.findViewById(R.id.material_calendar_view).findViewWithTag(CalendarDay.from(date));
        // A day counts as dotted if any DotSpan covers any part of its cell's text.
        return ((Spanned) day.getText()).getSpans(0, day.length(), DotSpan.class).length > 0;
    }

    /**
     * Counts the views tagged with a CalendarDay, recursing through ViewGroup children and
     * stopping at a tagged view. A one-week calendar gives 7, and a six-row month gives 6 × 7 =
     * 42.
     */
    private int shownDays(View view) {
        if (view.getTag() instanceof CalendarDay) return 1;
        int days = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) days += shownDays(((ViewGroup) view).getChildAt(i));
        return days;
    }

    @Test
    public void theDaysAssignmentsAreListedAndDotsFollowTheServersDates() {
        JsonObject ofToday = addAssignment(9001, today);
        JsonObject ofTomorrow = addAssignment(9002, today.plusDays(1));
        try {
            StudentAssignmentsActivity activity = open();
            // Only today's assignment is listed, even though tomorrow's is also in the data.
            TestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 1);
            View calendar = activity.findViewById(R.id.material_calendar_view);
            assertEquals(7, shownDays(calendar));
            Menu menu = shadowOf(activity).getOptionsMenu();
            // The first options menu item switches the calendar from one week to the full month
            // grid.
            menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
            assertEquals(42, shownDays(calendar));
            assertTrue(hasDot(activity, today) && hasDot(activity, today.plusDays(1)));
            boolean anyUndotted = false;
            // Every day of the current month is dotted exactly when some assignment in the shared
            // data has that date. anyUndotted proves that at least one day lacks a dot, so the
            // check would fail if every day were dotted.
            for (LocalDate d = today.withDayOfMonth(1); d.getMonth() == today.getMonth(); d = d.plusDays(1)) {
                boolean given = false;
                for (JsonElement a : assignments) given |= a.getAsJsonObject().get("date").getAsString().equals(d.toString());
                assertEquals(d.toString(), given, hasDot(activity, d));
                anyUndotted |= !given;
            }
            assertTrue(anyUndotted);

            // Tomorrow's assignment is dropped from the server data before its day is clicked. Its
            // dot and its list entry must both disappear after the reload, while today's dot
            // stays.
            assignments.remove(ofTomorrow);
            calendar.findViewWithTag(CalendarDay.from(today.plusDays(1))).performClick();
            TestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 0 && !hasDot(activity, today.plusDays(1)));
            assertTrue(hasDot(activity, today));
        } finally {
            // JsonArray.remove returns false when the element is already gone, so removing
            // ofTomorrow a second time does no harm.
            assignments.remove(ofToday);
            assignments.remove(ofTomorrow);
        }
    }

    @Test
    public void submittingInTheDetailReloadsTheList() {
        JsonObject ofToday = addAssignment(9003, today);
        try {
            StudentAssignmentsActivity activity = open();
            TestSupport.waitUntil(() -> list(activity).getAdapter().getItemCount() == 1);
            TextView status = list(activity).getChildAt(0).findViewById(R.id.status);
            assertEquals("Pending", status.getText().toString());
            list(activity).getChildAt(0).performClick();
            // Robolectric records the started activity instead of launching it, so the test builds
            // the detail screen itself from the recorded intent.
            Intent detailIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
            StudentAssignmentDetailActivity detail = Robolectric.buildActivity(StudentAssignmentDetailActivity.class, detailIntent).setup().get();
            assertEquals("Drawing 9003", ((TextView) detail.findViewById(R.id.title)).getText().toString());
            detail.findViewById(R.id.submit_button).performClick();
            TestSupport.waitUntil(detail::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

            // The result is handed back by hand; the row's status must then change from Pending to
            // Submitted.
            shadowOf(activity).receiveResult(detailIntent, Activity.RESULT_OK, null);
            TestSupport.waitUntil(() -> "Submitted".contentEquals(((TextView) list(activity).getChildAt(0).findViewById(R.id.status)).getText()));
        } finally {
            assignments.remove(ofToday);
        }
    }
}
