/*
 * Drives the marks flow under Robolectric. A signed-in teacher opens the class-test list, and a
 * tapped row yields the intent for a marks screen. That screen is built, filled through its
 * RecyclerView rows and checked through its menu. A refused check must show the invalid-marks
 * dialog and keep the screen open, while an accepted one finishes it; rebuilding the screen from
 * the same intent then reads the saved marks back. The last test calls the row validators directly
 * with a table of status, marks and expected outcome.
 */
package com.renrira.ssms.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.exam.adapters.UploadExamMarksAdapter;
import com.renrira.ssms.model.ExamResult;
import com.renrira.ssms.model.WeeklyTestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;

/** Class-test and exam marks, entered from the teacher's list of class tests. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /** The teacher's class-test list, opened from the menu, and the intent its row opens. */
    private static Intent openFromList(int position) {
        // Signing in comes first; the list activity is built afterwards and filled asynchronously,
        // so the wait below polls until its adapter exists.
        TestSupport.signIn("teacher", "teach123", false);
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("class_tests").getTargetActivityClass());
        ClassTestsActivity tests = Robolectric.buildActivity(ClassTestsActivity.class, menu).setup().get();
        ListView list = tests.findViewById(R.id.class_test_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        // Callers rely on the three rows: position 0 opens a class-test marks screen for pk 1, and
        // position 2 opens the exam marks screen.
        assertEquals(3, list.getCount());
        // A null view is passed because only the position and id reach the list's click listener;
        // the shadow captures the started intent instead of launching it.
        list.performItemClick(null, position, position);
        return shadowOf(tests).getNextStartedActivity();
    }

    /**
     * Builds a fresh screen from the intent and hands it back through the one-element array, so
     * callers keep both the activity and its list. Called a second time with the same array, it
     * replaces the first screen, so the new one shows marks from the saved data rather than from
     * old views.
     */
    private static <T extends Activity> RecyclerView rows(Class<T> type, Intent intent, T[] opened) {
        opened[0] = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView rows = opened[0].findViewById(R.id.test_marks_list_view);
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 8);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Scrolling and idling the looper make the RecyclerView bind a holder for the position;
        // without them findViewHolderForAdapterPosition can return null for an off-screen row.
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void marks(RecyclerView rows, int position, String marks) {
        ((EditText) row(rows, position).findViewById(R.id.marks_gain)).setText(marks);
    }

    private static String shownMarks(RecyclerView rows, int position) {
        return ((EditText) row(rows, position).findViewById(R.id.marks_gain)).getText().toString();
    }

    /**
     * Checks the refusal message and dismisses the dialog so a later getLatestDialog sees a new
     * one, then asserts the screen stays open for corrections.
     */
    private static void assertRefused(Activity activity) {
        assertEquals("Some marks fields are invalid",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void classTestMarksAreCheckedSavedAndReadBack() {
        Intent intent = openFromList(0);
        assertEquals(1, intent.getIntExtra("pk", 0));
        assertEquals("Class 8 A", intent.getStringExtra("ClassName"));
        assertEquals(20.0, intent.getDoubleExtra("MaxMarks", 0), 0);
        UploadMarksActivity[] screen = new UploadMarksActivity[1];
        RecyclerView rows = rows(UploadMarksActivity.class, intent, screen);
        // Gives rows 0..7 the marks 10..17, all within the maximum of 20; row 7 therefore holds
        // 17, which is read back at the end.
        for (int i = 0; i < 8; i++) marks(rows, i, String.valueOf(10 + i));
        ((Spinner) row(rows, 2).findViewById(R.id.status)).setSelection(1);
        // Row 2's status moves to the second spinner entry, which the read-back below shows as
        // Absent; idling lets the selection callback run before the check.
        ShadowLooper.idleMainLooper();
        // 25 is above the maximum of 20, so the first check must be refused.
        marks(rows, 3, "25");
        shadowOf(screen[0]).clickMenuItem(R.id.menu_check);
        ShadowLooper.idleMainLooper();
        assertRefused(screen[0]);

        marks(rows, 3, "20");
        shadowOf(screen[0]).clickMenuItem(R.id.menu_check);
        // Saving is asynchronous, and a finishing screen followed by the toast is the sign of
        // success.
        TestSupport.waitUntil(screen[0]::isFinishing);
        assertEquals("Result Uploaded Successfully", ShadowToast.getTextOfLatestToast());

        RecyclerView again = rows(UploadMarksActivity.class, intent, screen);
        assertEquals("20", shownMarks(again, 3));
        assertEquals("17", shownMarks(again, 7));
        assertEquals("Absent", ((Spinner) row(again, 2).findViewById(R.id.status)).getSelectedItem());
        // The absent row's marks come back empty, matching the validator rule that absent students
        // carry no marks.
        assertEquals("", shownMarks(again, 2));
    }

    @Test
    public void examMarksShowTheInvalidRowAndAreSavedOnTheSameScreenFamily() {
        Intent intent = openFromList(2);
        assertEquals(UploadExamMarksActivity.class.getName(), intent.getComponent().getClassName());
        UploadExamMarksActivity[] screen = new UploadExamMarksActivity[1];
        RecyclerView rows = rows(UploadExamMarksActivity.class, intent, screen);
        // Rows 1..7 get 50 and row 0 gets 80.5, which the validator table below shows to be
        // refused against a maximum of 80.
        for (int i = 1; i < 8; i++) marks(rows, i, "50");
        marks(rows, 0, "80.5");
        shadowOf(screen[0]).clickMenuItem(R.id.menu_check);
        ShadowLooper.idleMainLooper();
        assertRefused(screen[0]);
        // Drawables loaded twice are distinct objects that share a ConstantState, so comparing
        // states shows that the invalid row's field wears the error border.
        assertEquals(screen[0].getDrawable(R.drawable.border_1dp_rounded_error).getConstantState(),
                row(rows, 0).findViewById(R.id.marks_gain).getBackground().getConstantState());

        marks(rows, 0, "80");
        shadowOf(screen[0]).clickMenuItem(R.id.menu_check);
        TestSupport.waitUntil(screen[0]::isFinishing);
        RecyclerView again = rows(UploadExamMarksActivity.class, intent, screen);
        assertEquals("80", shownMarks(again, 0));
        assertEquals("50", shownMarks(again, 7));
    }

    @Test
    public void marksMustBeANumberFromZeroToTheMaximumForPresentStudentsOnly() {
        // Each case is status, marks and expected validity for a class test with a maximum of 20.
        // Present students need a number from 0 to 20, so 25, -1 and empty fail, while absent or
        // leave with empty marks pass.
        String[][] classTest = {{"Present", "15", "true"}, {"Present", "20", "true"}, {"Present", "25", "false"},
                {"Present", "-1", "false"}, {"Present", "", "false"}, {"Absent", "", "true"}, {"Leave", "", "true"}};
        for (String[] c : classTest) {
            // Parsing from JSON gives the result its marks as a string together with max_marks;
            // validation is then switched on before isValid is asked.
            WeeklyTestResult result = new Gson().fromJson("{\"status\":\"" + c[0] + "\",\"marks\":\"" + c[1] + "\",\"max_marks\":20}", WeeklyTestResult.class);
            result.setValidationEnable(true);
            assertEquals(c[0] + " " + c[1], Boolean.parseBoolean(c[2]), result.isValid());
        }
        // An adapter with no rows is enough to reach its validator, which takes the maximum as an
        // argument. With a maximum of 80, 80 passes, while 80.5, a non-number and an absent
        // student with marks 5 all fail.
        UploadExamMarksAdapter adapter = new UploadExamMarksAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(), 80, true, new DecimalFormat("0.##"));
        String[][] exam = {{"Present", "80", "true"}, {"Present", "80.5", "false"}, {"Present", "abc", "false"},
                {"Absent", "", "true"}, {"Absent", "5", "false"}};
        for (String[] c : exam) {
            ExamResult result = new ExamResult();
            result.setStatus(c[0]);
            result.setMarks(c[1]);
            assertEquals(c[0] + " " + c[1], Boolean.parseBoolean(c[2]), adapter.isExamResultValid(result, 80));
        }
    }
}
