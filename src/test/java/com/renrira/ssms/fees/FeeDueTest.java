/*
 * Exercises the fee-due list as the principal. The list opens from the dashboard or with a
 * session_pk extra and pages through a RecyclerView whose ConcatAdapter holds the student adapter
 * first and a loading row after it. It can be narrowed by search and by a session filter sheet.
 * The activity's hasMoreData field is the flag the tests set to true before a reload and poll back
 * to false to know loading has ended. Row clicks are checked for dialling a contact and for
 * opening a student's ledger, whose sticky-header list is read item by item.
 */
package com.renrira.ssms.fees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.fees.adapters.PendingFeeListAdapter;
import com.renrira.ssms.model.LedgerFeeTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class FeeDueTest {

    @Before
    public void signIn() {
        // Runs before each test, so every activity below is built for a signed-in principal.
        TestSupport.signIn("principal", "school123", false);
    }

    private static PendingFeeListAdapter adapter(SchoolFeeDueActivity activity) {
        RecyclerView list = activity.findViewById(R.id.pending_fee_list);
        // The student rows live in the ConcatAdapter's first child; while paging continues a
        // further adapter adds the loading row, as the count checks in the first test show.
        return (PendingFeeListAdapter) ((ConcatAdapter) list.getAdapter()).getAdapters().get(0);
    }

    /** The student rows (each section's first student is stored once more as its header). */
    private static int students(SchoolFeeDueActivity activity) {
        PendingFeeListAdapter adapter = adapter(activity);
        int count = 0;
        // Header positions are skipped, so a section's first student, stored again as its header,
        // is counted once; an empty adapter gives 0.
        for (int i = 0; i < adapter.getItemCount(); i++) if (!adapter.isHeader(i)) count++;
        return count;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView laidOut(SchoolFeeDueActivity activity, int height) {
        RecyclerView list = activity.findViewById(R.id.pending_fee_list);
        // Measuring and laying out at a fixed 1080-wide size gives the RecyclerView bound child
        // views, which getChildAt and scrollBy below need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private static SchoolFeeDueActivity ofSession(long sessionPk) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolFeeDueActivity.class).putExtra("session_pk", sessionPk);
        SchoolFeeDueActivity activity = Robolectric.buildActivity(SchoolFeeDueActivity.class, intent).setup().get();
        // Returns only once at least one student row is present, so callers can read the list at
        // once.
        TestSupport.waitUntil(() -> students(activity) > 0);
        return activity;
    }

    @Test
    public void theMenuOpensTheListPagedByClassUntilAShortPage() {
        StaffDashboardActivity dashboard = Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
        LinearLayout quickMenus = dashboard.findViewById(R.id.quick_menus);
        TestSupport.waitUntil(() -> quickMenus.getChildCount() > 0);
        for (int i = 0; i < quickMenus.getChildCount(); i++) {
            // Clicks each child titled Fee Due; the started intent is then taken from the
            // dashboard's shadow and used to build the list.
            if (text(quickMenus.getChildAt(i), R.id.title).equals("Fee Due")) quickMenus.getChildAt(i).performClick();
        }
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        SchoolFeeDueActivity activity = Robolectric.buildActivity(SchoolFeeDueActivity.class, intent).setup().get();
        // The first page holds 50 students, and the subtitle names the session shown.
        TestSupport.waitUntil(() -> students(activity) == 50);
        assertEquals("2026-2027", activity.getSupportActionBar().getSubtitle());
        assertTrue(text(activity, R.id.pending_fee).startsWith("Total: \u20B9 "));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.totalDueLayout).getVisibility());
        RecyclerView list = laidOut(activity, 1500);
        // One item more than the student adapter: the loading row shown while more pages may
        // follow.
        assertEquals(adapter(activity).getItemCount() + 1, list.getAdapter().getItemCount());
        assertTrue(text(list.getChildAt(0), R.id.class_name).startsWith("Class "));

        // Scrolling to the end loads the next page, a short one, which ends paging and the loading row.
        list.scrollBy(0, 1000000);
        // hasMoreData turning false shows that the short page has arrived.
        TestSupport.waitUntil(() -> !activity.hasMoreData);
        int all = students(activity);
        // More than 50 but fewer than 100 means one more page was added and it was shorter than
        // the first.
        assertTrue(all > 50 && all < 100);
        // With paging over, the loading row is gone and both counts match.
        assertEquals(adapter(activity).getItemCount(), list.getAdapter().getItemCount());
    }

    @Test
    public void searchShowsTheMatchesOrSaysNothingWasFound() {
        SchoolFeeDueActivity activity = ofSession(1);
        // Idling 100 ms lets the options menu be created before the search item is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        android.view.MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        // Expanding search hides the total-due bar.
        assertEquals(View.GONE, activity.findViewById(R.id.totalDueLayout).getVisibility());
        SearchView searchView = (SearchView) search.getActionView();
        // Set by hand so the wait below ends only once the search results have loaded and cleared
        // it.
        activity.hasMoreData = true;
        searchView.setQuery("Class 9", false);
        TestSupport.waitUntil(() -> !activity.hasMoreData);
        // Searching for Class 9 leaves a single student.
        assertEquals(1, students(activity));

        // Typing on cancels the previous search: that is no failure to reach the server.
        searchView.setQuery("Nob", false);
        searchView.setQuery("Nobody", false);
        TestSupport.waitUntil(() -> activity.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        assertEquals("No Results Found For 'Nobody'", text(activity, R.id.no_result));
        assertEquals(0, students(activity));
        // No toast shows that the replaced first query was not reported as an error.
        assertNull(ShadowToast.getLatestToast());
    }

    private static SchoolFeeDueFilterFragment filterSheet(SchoolFeeDueActivity activity) {
        // Opening the filter adds the sheet as a fragment; it is assumed to be the only fragment,
        // so get(0) is the sheet.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        TestSupport.waitUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        return (SchoolFeeDueFilterFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void theFilterSheetChangesTheSessionOnApplyOnly() {
        SchoolFeeDueActivity activity = ofSession(2);
        // Closed without Apply, the sheet leaves the filter as it was.
        SchoolFeeDueFilterFragment closed = filterSheet(activity);
        ((ChipGroup) closed.requireView().findViewById(R.id.sessionGroup)).check(1);
        // The sheet must be gone from the fragment manager before reopening, or filterSheet would
        // return the dismissed one.
        closed.dismiss();
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().getFragments().isEmpty());
        View sheet = filterSheet(activity).requireView();
        // The reopened sheet still has session 2 checked, so the check of 1 on the dismissed sheet
        // did not stick.
        assertEquals(2, ((ChipGroup) sheet.findViewById(R.id.sessionGroup)).getCheckedChipId());
        ((ChipGroup) sheet.findViewById(R.id.sessionGroup)).check(1);
        // Reset by hand, as in the search test, so the wait ends only after the new session has
        // loaded.
        activity.hasMoreData = true;
        sheet.findViewById(R.id.apply_button).performClick();
        TestSupport.waitUntil(() -> !activity.hasMoreData);
        assertEquals("2025-2026", activity.getSupportActionBar().getSubtitle());
        assertEquals(5, students(activity));
        // Session 1 holds five students, and the header bar shows their total and count.
        assertEquals("Total: \u20B9 60,000.00", text(activity, R.id.pending_fee));
        assertEquals("5", text(activity, R.id.activeStudentCount));
    }

    @Test
    public void aRowDialsAContactPickedFromItsList() {
        SchoolFeeDueActivity activity = ofSession(1);
        // A 5000-pixel height lays out enough rows to find at least five with a mobile view.
        RecyclerView list = laidOut(activity, 5000);
        List<View> phones = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View phone = list.getChildAt(i).findViewById(R.id.mobile);
            if (phone != null) phones.add(phone);
        }
        // One number is dialled at once; with three, the user picks one.
        phones.get(0).performClick();
        // A single number starts ACTION_DIAL at once, without a chooser dialog.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        phones.get(4).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fifth row's contact list has three numbers, offered in a list dialog.
        assertEquals(3, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 2, 2);
        Uri dialled = shadowOf(activity).getNextStartedActivity().getData();
        // The dialled URI's scheme-specific part is the number, which must end the text of the
        // picked entry.
        assertTrue(dialog.getListView().getItemAtPosition(2).toString().endsWith(dialled.getSchemeSpecificPart()));
    }

    @Test
    public void aRowOpensTheStudentsLedger() {
        SchoolFeeDueActivity activity = ofSession(1);
        RecyclerView list = laidOut(activity, 5000);
        // Child 1 is clicked; child 0, as the first test shows, carries a class name.
        list.getChildAt(1).findViewById(R.id.cardView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        StudentFeesDetailActivity detail = Robolectric.buildActivity(StudentFeesDetailActivity.class, intent).setup().get();
        StickyListHeadersListView ledger = detail.findViewById(R.id.ledgerList);
        // The ledger adapter is set asynchronously, so the wait polls for it.
        TestSupport.waitUntil(() -> ledger.getAdapter() != null);
        assertEquals("Class 6 A", detail.getSupportActionBar().getSubtitle());
        // 2025-2026: five fees charged, two receipts, then the footer; 2026-2027 opens with what was left.
        LedgerFeeTransaction footer = (LedgerFeeTransaction) ledger.getAdapter().getItem(7);
        assertTrue(footer.isFooter());
        assertEquals("12000.00", footer.getClosing_balance());
        // The next session's first item carries the closing balance forward as its opening
        // balance.
        assertEquals("12000.00", ((LedgerFeeTransaction) ledger.getAdapter().getItem(8)).getOpening_balance_value());
        assertEquals("2026-2027", ((LedgerFeeTransaction) ledger.getAdapter().getItem(8)).getSession());

        // A fresh view for position 4, a receipt: its detail section starts collapsed and opens
        // when its header is tapped.
        View receipt = ledger.getAdapter().getView(4, null, ledger.getWrappedList());
        assertEquals(View.GONE, receipt.findViewById(R.id.transaction_detail_view).getVisibility());
        receipt.findViewById(R.id.header).performClick();
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.transaction_detail_view).getVisibility());
        assertTrue(text(receipt, R.id.receipt_no).startsWith("R25-"));
        // Shown in the footer, the closing balance takes the rupee sign and grouping separators.
        assertEquals("\u20B9 12,000.00", text(ledger.getAdapter().getView(7, null, ledger.getWrappedList()), R.id.closing_balance));
    }
}
