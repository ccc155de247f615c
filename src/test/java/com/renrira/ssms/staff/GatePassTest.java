/*
 * Robolectric tests for the gate pass list, filter, repository and detail screens, each run after
 * a principal sign-in. Screens are built with Robolectric and loaded asynchronously, so each test
 * waits with `TestSupport.waitUntil` for a row count or a field before asserting. The filter test
 * carries a `GatePassFilter` through intents: the list starts the filter screen, `makeIntent`
 * hands it the current choice, and `fromIntent` reads the result. That result is then fed back to
 * the list with `receiveResult`. The `page` helper calls `GatePassRepository` directly to check
 * offsets, status and date ranges.
 */
package com.renrira.ssms.staff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.service.GatePassRepository;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.LocalDateUtils;
import com.renrira.ssms.views.ImageViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GatePassTest {

    /**
     * Runs before every test, so each screen and repository call has a session.
     */
    @Before
    public void signIn() {
        TestSupport.signIn("principal", "school123", false);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The adapter behind the gate pass RecyclerView. Its item count is polled to know when a load
     * has finished.
     */
    private static RecyclerView.Adapter<?> rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.gate_pass_list)).getAdapter();
    }

    @Test
    public void theMenuListsTodaysPassesNewestFirstAndOpensOne() {
        // The intent is built from the "gate_pass" menu entry's target class, so the test also
        // checks that this entry leads to `GatePassListActivity`.
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), AppMenu.byId("gate_pass").getTargetActivityClass());
        GatePassListActivity activity = Robolectric.buildActivity(GatePassListActivity.class, menu).setup().get();
        // Three passes are listed for today.
        TestSupport.waitUntil(() -> rows(activity).getItemCount() == 3);
        RecyclerView list = activity.findViewById(R.id.gate_pass_list);
        // The RecyclerView is measured and laid out with fixed bounds so that it creates and binds
        // child views. Only then does `getChildAt(0)` return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View first = list.getChildAt(0);
        // The first row is the newest pass, "GP-0143".
        assertEquals("GP-0143", ((TextView) first.findViewById(R.id.gatePassId)).getText().toString());
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GatePassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Clicking the row passes pk 3 under `KEY_PK`. The default of -1 would show if the extra
        // were missing.
        assertEquals(3L, detail.getLongExtra(GatePassDetailActivity.KEY_PK, -1));
    }

    @Test
    public void theFilterScreenHandsItsChoiceBackAndTheListReloadsWithIt() {
        GatePassListActivity list = Robolectric.buildActivity(GatePassListActivity.class).setup().get();
        TestSupport.waitUntil(() -> rows(list).getItemCount() == 3);
        // A bare `RoboMenuItem` makes the list start the filter screen for a result. The captured
        // request is reused later to deliver the answer.
        list.onOptionsItemSelected(new RoboMenuItem());
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();

        // The range runs from three days ago to today, in milliseconds.
        long start = LocalDateUtils.milliSecondsOf(LocalDate.now().minusDays(3));
        long end = LocalDateUtils.milliSecondsOf(LocalDate.now());
        Intent in = GatePassFilterActivity.makeIntent(list, new GatePassFilter(start, end, "pending"));
        // The filter screen reads the incoming filter: the pending chip starts checked, and the
        // date field ends with today's date in "d MMM yyyy" form.
        GatePassFilterActivity filter = Robolectric.buildActivity(GatePassFilterActivity.class, in).setup().get();
        assertTrue(((Chip) filter.findViewById(R.id.statusPending)).isChecked());
        assertTrue(((TextInputLayout) filter.findViewById(R.id.dateRangeInput)).getEditText().getText().toString()
                .endsWith(" - " + LocalDate.now().format(DateTimeFormatter.ofPattern("d MMM yyyy"))));
        ((Chip) filter.findViewById(R.id.statusApproved)).performClick();
        // Saving from the menu returns `RESULT_OK`. The status changes from the incoming "pending"
        // to "Approved", and the same dates are kept.
        filter.onOptionsItemSelected(new RoboMenuItem());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals(new GatePassFilter(start, end, "Approved"), GatePassFilter.fromIntent(result));

        // Handing the result back to the list reloads it with the new filter, which leaves two
        // rows.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestSupport.waitUntil(() -> rows(list).getItemCount() == 2);
    }

    /**
     * Collects the page handed to the listener and waits until it arrives.
     */
    private static List<GatePassModel> page(String status, Pair<Long, Long> range, int offset, int size) {
        List<List<GatePassModel>> pages = new ArrayList<>();
        new GatePassRepository(RuntimeEnvironment.getApplication()).gatePassList(status, range, offset, size, pages::add);
        TestSupport.waitUntil(() -> !pages.isEmpty());
        return pages.get(0);
    }

    @Test
    public void theRepositoryPagesAndSendsDatesOnlyWithBothEnds() {
        // The offset counts items, not pages. Offset 0 with size 2 starts at GP-0143, while offset
        // 4 with size 2 returns one pass, GP-0120, so five passes exist in all.
        assertEquals("GP-0143", page(null, null, 0, 2).get(0).getGatePassId());
        List<GatePassModel> rest = page(null, null, 4, 2);
        assertEquals(1, rest.size());
        assertEquals("GP-0120", rest.get(0).getGatePassId());
        // A range from zero to now admits three approved passes. A zero-width range at the current
        // instant narrows them to one.
        assertEquals(3, page("Approved", new Pair<>(0L, System.currentTimeMillis()), 0, 20).size());
        long now = System.currentTimeMillis();
        assertEquals(1, page("Approved", new Pair<>(now, now), 0, 20).size());
    }

    @Test
    public void theDetailShowsEveryFieldWithADashForEmptyOnesAndHidesAPhotoThatFails() {
        // Pass 2 is pending. The photo container going `GONE` is the signal that loading finished
        // and the photo failed.
        GatePassDetailActivity pending = Robolectric.buildActivity(GatePassDetailActivity.class,
                GatePassDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        TestSupport.waitUntil(() -> pending.findViewById(R.id.gatePassImageContainer).getVisibility() == View.GONE);
        assertEquals("Gate Pass: GP-0142", text(pending, R.id.gatePassId));
        assertEquals("Aarav Patil", text(pending, R.id.studentName));
        // Empty fields show "-".
        assertEquals("-", text(pending, R.id.busName));
        assertEquals("-", text(pending, R.id.approvedBy));
        assertEquals("Uncle", text(pending, R.id.relation));
        assertEquals(View.GONE, pending.findViewById(R.id.registeredIcon).getVisibility());
        // A pending pass tints the status icon with `list_lime`.
        assertEquals(Colors.getColor(pending, R.color.list_lime),
                ((ImageView) pending.findViewById(R.id.statusIcon)).getImageTintList().getDefaultColor());

        GatePassDetailActivity rejected = Robolectric.buildActivity(GatePassDetailActivity.class,
                GatePassDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 3)).setup().get();
        // Pass 3 shows its empty reason as "" rather than a dash, and its registered icon is
        // visible.
        TestSupport.waitUntil(() -> text(rejected, R.id.studentName).equals("Sneha Kulkarni"));
        assertEquals("", text(rejected, R.id.reason));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.registeredIcon).getVisibility());
    }

    @Test
    public void thePhotoOpensFullScreen() {
        // Pass 1 has a photo. Tapping its container opens `ImageViewActivity` with the photo as a
        // base64 PNG data URL.
        GatePassDetailActivity activity = Robolectric.buildActivity(GatePassDetailActivity.class,
                GatePassDetailActivity.getIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        TestSupport.waitUntil(() -> text(activity, R.id.studentName).equals("Priya Verma"));
        activity.findViewById(R.id.gatePassImageContainer).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra(ImageViewActivity.KEY_URL).startsWith("data:image/png;base64,"));
    }
}
