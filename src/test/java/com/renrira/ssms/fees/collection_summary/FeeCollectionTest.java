/*
 * Tests the fee-collection screens as the principal. These are the dashboard's two collection
 * cards, the summary screen with its date range and session rows, the receipts list that pages as
 * it scrolls, and the filter screen that returns its choices in a result intent. One test adds
 * receipts to the shared server's fee_receipts array and removes them in finally. Expected dates
 * come from TODAY and its displayed form, so they follow the clock and the default locale. Toolbar
 * menu items are read only after the main looper has idled long enough for menus to exist.
 */
package com.renrira.ssms.fees.collection_summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.fees.adapters.FeeCollectionReceiptsAdapter;
import com.renrira.ssms.util.LocalDateUtils;
import com.renrira.ssms.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class FeeCollectionTest {
    private static final LocalDate TODAY = LocalDate.now();
    /**
     * TODAY in the dd MMM yyyy form used on screen, in the default locale, so expected range texts
     * can be built from it.
     */
    private static final String SHOWN_TODAY = TODAY.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()));

    @Before
    public void signIn() {
        TestSupport.signIn("principal", "school123", false);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a receipt dated today for session 2 and student 101 with the given mode and amount;
     * the receipt number is T- plus the pk, so pk 9001 gives T-9001.
     */
    private static JsonObject receipt(long pk, String mode, int amount) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("pk", pk);
        receipt.addProperty("receipt_no", "T-" + pk);
        receipt.addProperty("session_pk", 2);
        receipt.addProperty("student_pk", 101);
        receipt.addProperty("date", TODAY.toString());
        receipt.addProperty("amount", amount);
        receipt.addProperty("mode", mode);
        return receipt;
    }

    private static void menusCreated() {
        // Idling 100 ms of main-looper time lets the toolbar menus be created; items read before
        // this may be missing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void theDashboardCardsShowTodaysAndTheSessionsCollection() {
        JsonArray receipts = TestSupport.server().school.array("fee_receipts");
        // One cash and one online receipt today, so the today card must total 3,500 (1,500 +
        // 2,000), with cash under cash_total and online under bank_total.
        JsonObject cash = receipt(9001, "Cash", 1500), online = receipt(9002, "Online", 2000);
        receipts.add(cash);
        receipts.add(online);
        // try/finally removes both receipts even when an assert fails, so they do not stay in the
        // server data after this test.
        try {
            StaffDashboardActivity dashboard = Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
            LinearLayout widgets = dashboard.findViewById(R.id.widget_container);
            TestSupport.waitUntil(() -> widgets.getChildCount() == 2);
            View today = widgets.getChildAt(0), session = widgets.getChildAt(1);
            assertEquals("\u20B9 3,500.00", text(today, R.id.amount));
            assertEquals("\u20B9 1,500.00", text(today, R.id.cash_total));
            assertEquals("\u20B9 2,000.00", text(today, R.id.bank_total));
            // With no other mode among today's receipts, the other row is hidden.
            assertEquals(View.GONE, today.findViewById(R.id.other_view).getVisibility());
            assertEquals("(01 Apr 2026 - " + SHOWN_TODAY + ")", text(session, R.id.sessionDate));
            // 642,200 is the 638,700 that the summary test sees, plus the 3,500 added here.
            assertEquals("\u20B9 642,200.00", text(session, R.id.totalAmount));
            assertEquals("\u20B9 323,600.00", text(session, R.id.cashAmount));

            today.performClick();
            Intent intent = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(FeeCollectionSummaryActivity.class.getName(), intent.getComponent().getClassName());
            // Tapping the today card opens the summary with start and end both set to today as ISO
            // dates.
            assertEquals(TODAY.toString(), intent.getStringExtra("start_date"));
            assertEquals(TODAY.toString(), intent.getStringExtra("end_date"));
        } finally {
            receipts.remove(cash);
            receipts.remove(online);
        }
    }

    @Test
    public void theSummaryRunsFromTheSessionStartToTodayAndOpensASessionsReceipts() {
        StaffDashboardActivity dashboard = Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
        LinearLayout quickMenus = dashboard.findViewById(R.id.quick_menus);
        TestSupport.waitUntil(() -> quickMenus.getChildCount() > 0);
        for (int i = 0; i < quickMenus.getChildCount(); i++) {
            if (text(quickMenus.getChildAt(i), R.id.title).equals("Fee Collection")) quickMenus.getChildAt(i).performClick();
        }
        Activity summary = Robolectric.buildActivity(FeeCollectionSummaryActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ListView sessions = summary.findViewById(R.id.sessionList);
        // Two sessions are listed once loading ends.
        TestSupport.waitUntil(() -> sessions.getAdapter().getCount() == 2);
        menusCreated();
        Toolbar toolbar = summary.findViewById(R.id.toolbar);
        // Menu item 1 shows the range as text in its action view; opened from the menu, the range
        // runs from the session start to today.
        assertEquals("01 Apr 2026 - " + SHOWN_TODAY, ((TextView) toolbar.getMenu().findItem(1).getActionView()).getText().toString());
        assertEquals("\u20B9 638,700.00", text(summary.getWindow().getDecorView(), R.id.totalAmount));
        View row = sessions.getAdapter().getView(1, null, sessions);
        assertEquals("2026-2027", text(row, R.id.session));
        // Row 1 is the active session.
        assertEquals(View.VISIBLE, row.findViewById(R.id.active).getVisibility());
        row.performClick();
        Intent receipts = shadowOf(summary).getNextStartedActivity();
        assertEquals(2L, receipts.getLongExtra("session_pk", 0));
        // The row starts the receipts screen with session pk 2 and the range start as epoch
        // milliseconds from LocalDateUtils.
        assertEquals(LocalDateUtils.milliSecondsOf(LocalDate.of(2026, 4, 1)), receipts.getLongExtra("from_date", 0));

        // From the today card: today only.
        Intent todayOnly = new Intent(summary, FeeCollectionSummaryActivity.class).putExtra("start_date", TODAY.toString()).putExtra("end_date", TODAY.toString());
        Activity today = Robolectric.buildActivity(FeeCollectionSummaryActivity.class, todayOnly).setup().get();
        TestSupport.waitUntil(() -> !text(today.getWindow().getDecorView(), R.id.totalAmount).isEmpty());
        menusCreated();
        assertEquals(SHOWN_TODAY + " - " + SHOWN_TODAY, ((TextView) ((Toolbar) today.findViewById(R.id.toolbar)).getMenu().findItem(1).getActionView()).getText().toString());
        // No seeded receipt falls on today, so the total is zero.
        assertEquals("\u20B9 0.00", text(today.getWindow().getDecorView(), R.id.totalAmount));
    }

    /** Presses OK on the date picker the activity shows last. */
    private static void confirmPicker(FragmentActivity activity) {
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The picker is the last fragment added, and its confirm button applies the current
        // selection.
        fragments.get(fragments.size() - 1).requireView().findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void aConfirmedPickerKeepsTheRangesDatesAwayFromUtc() {
        TimeZone zone = TimeZone.getDefault();
        // A zone ahead of UTC is set so that local midnight falls on the previous UTC day;
        // confirming the picker without changes must still show and return the same dates.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            FeeCollectionSummaryActivity summary = Robolectric.buildActivity(FeeCollectionSummaryActivity.class).setup().get();
            menusCreated();
            TextView range = (TextView) ((Toolbar) summary.findViewById(R.id.toolbar)).getMenu().findItem(1).getActionView();
            String shown = range.getText().toString();
            assertTrue(shown.startsWith("01 Apr 2026 - "));
            range.performClick();
            confirmPicker(summary);
            // Confirming without changing anything must leave the shown range exactly as before.
            assertEquals(shown, range.getText().toString());

            FeeCollectionReceiptFilter sent = new FeeCollectionReceiptFilter();
            Pair<Long, Long> dates = Pair.create(LocalDateUtils.milliSecondsOf(LocalDate.of(2026, 4, 1)), LocalDateUtils.milliSecondsOf(LocalDate.of(2026, 4, 30)));
            sent.setDateRange(dates);
            FeeCollectionReceiptsFilterActivity filter = Robolectric.buildActivity(FeeCollectionReceiptsFilterActivity.class, FeeCollectionReceiptsFilterActivity.getIntent(summary, sent)).setup().get();
            filter.findViewById(R.id.dateRangeButton).performClick();
            confirmPicker(filter);
            assertEquals("01 Apr 2026 - 30 Apr 2026", text(filter.getWindow().getDecorView(), R.id.dateRangeButton));
            filter.findViewById(R.id.apply_button).performClick();
            // The returned range equals the milliseconds that were sent, so neither end moved by a
            // day on the way through the picker.
            assertEquals(dates, FeeCollectionReceiptFilter.fromIntent(shadowOf(filter).getResultIntent()).getDateRange());
        } finally {
            // Restores the default zone for later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void withNoUserTheSummaryOpensWithoutARange() {
        Context app = RuntimeEnvironment.getApplication();
        // With the signed-in user removed from the cache, the summary opens with no range item in
        // its menu.
        CacheHelper.removeUserFromCache(app, Util.getUser(app).getUser_pk(), false);
        FeeCollectionSummaryActivity summary = Robolectric.buildActivity(FeeCollectionSummaryActivity.class).setup().get();
        menusCreated();
        assertNull(((Toolbar) summary.findViewById(R.id.toolbar)).getMenu().findItem(1));
    }

    @Test
    public void receiptsPageByTwentyAndReloadWithTheFilterTheFilterScreenReturns() {
        // Both ends are epoch milliseconds from LocalDateUtils, running from the session start to
        // today.
        long from = LocalDateUtils.milliSecondsOf(LocalDate.of(2026, 4, 1)), to = LocalDateUtils.milliSecondsOf(TODAY);
        // A bare Activity hosts the static start call; its started intent is captured and used to
        // build the receipts screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeeCollectionReceiptsActivity.start(host, Pair.create(from, to), 2L);
        Intent intent = shadowOf(host).getNextStartedActivity();
        FeeCollectionReceiptsActivity activity = Robolectric.buildActivity(FeeCollectionReceiptsActivity.class, intent).setup().get();
        StickyListHeadersListView list = activity.findViewById(R.id.receiptList);
        FeeCollectionReceiptsAdapter adapter = (FeeCollectionReceiptsAdapter) list.getAdapter();
        // The first page holds 20 receipts, while the total covers the whole range rather than
        // only the loaded page.
        TestSupport.waitUntil(() -> adapter.getCount() == 20);
        assertEquals("\u20B9 638,700.00", text(activity.getWindow().getDecorView(), R.id.totalAmount));
        // Scrolling to the end asks for the next page until a short one: 20 + 20 + 20 + 12.
        for (int expected : new int[]{40, 60, 72, 72}) {
            // Each pass lays the list out again and scrolls twenty times by 1400 pixels to reach
            // the end, which asks for the next page; the last pass expects 72 again, so the short
            // page has stopped paging.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1500);
            for (int i = 0; i < 20; i++) list.getWrappedList().scrollListBy(1400);
            TestSupport.waitUntil(() -> adapter.getCount() >= expected);
            // Equal rather than at least: one pass must add one page, never two.
            assertEquals(expected, adapter.getCount());
        }

        menusCreated();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2, 0);
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        FeeCollectionReceiptsFilterActivity filter = Robolectric.buildActivity(FeeCollectionReceiptsFilterActivity.class, forResult.intent).setup().get();
        assertEquals(2, ((ChipGroup) filter.findViewById(R.id.sessionGroup)).getCheckedChipId());
        filter.findViewById(R.id.cash).performClick();
        // A second click turns cash off again, so applying gives no mode filter.
        filter.findViewById(R.id.cash).performClick();
        filter.findViewById(R.id.apply_button).performClick();
        assertNull(FeeCollectionReceiptFilter.fromIntent(shadowOf(filter).getResultIntent()).getMode());
        filter.findViewById(R.id.online).performClick();
        // Online and suspense entry are chosen, while the session and range pass through
        // unchanged.
        filter.findViewById(R.id.suspenseEntry).performClick();
        filter.findViewById(R.id.apply_button).performClick();
        Intent result = shadowOf(filter).getResultIntent();
        FeeCollectionReceiptFilter returned = FeeCollectionReceiptFilter.fromIntent(result);
        assertEquals("Online", returned.getMode());
        assertTrue(returned.isSuspense());
        assertEquals(2L, returned.getSession().getPk());
        assertEquals(Pair.create(from, to), returned.getDateRange());

        // Delivering the result reloads the list from the first page: 20 items and a smaller total
        // for the filtered receipts.
        shadowOf(activity).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        TestSupport.waitUntil(() -> adapter.getCount() == 20);
        assertEquals("\u20B9 325,600.00", text(activity.getWindow().getDecorView(), R.id.totalAmount));
        // No loaded receipt may have the Cash mode.
        for (int i = 0; i < adapter.getCount(); i++) assertTrue(!adapter.getItem(i).getMode().equals("Cash"));
    }
}
