/*
 * Robolectric tests for the dashboard signed in as principal, student or teacher: the attendance
 * prompt coming before the alerts, the student's locked branch button, a failed load, branch
 * switching, and the quick menus and menu groups. latestAlert only returns the newest dialog while
 * it is a showing AlertDialog, so waits on it wait for a visible alert. pickBranch drives the
 * branch popup and keeps its list in a field for the branch-count assertion that follows.
 * Notification counts are recomputed from the shared server data instead of being written into the
 * test.
 */
package com.renrira.ssms.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.widget.PopupWindow;

import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffDashboardActivityTest {

    private StaffDashboardActivity open() {
        return Robolectric.buildActivity(StaffDashboardActivity.class).setup().get();
    }

    /**
     * Returns null when the newest dialog is some other kind or has been dismissed, so a wait on
     * it does not stop at a closed prompt.
     */
    private static AlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /** Unmarked attendance prompts first (the alerts wait); once marked, the next load shows the alerts and the badge. */
    @Test
    public void attendancePromptComesBeforeAlertsAndMarksThroughTheServer() {
        TestSupport.signIn("principal", "school123", false);
        StaffDashboardActivity activity = open();
        TestSupport.waitUntil(() -> latestAlert() != null);
        AlertDialog prompt = latestAlert();
        assertEquals("Mark your attendance", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListView choices = prompt.getListView();
        // Picking the first choice marks attendance through the server, and a new alert confirms
        // it with "Today: Present".
        shadowOf(choices).performItemClick(0);
        TestSupport.waitUntil(() -> latestAlert() != null && latestAlert() != prompt);
        assertEquals("Today: Present", ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        latestAlert().dismiss();

        // On the second load attendance is already marked, so the closure notice is the first
        // alert shown. The notification item's title must carry the number of unread notifications
        // for user pk 1 in the server data.
        StaffDashboardActivity again = open();
        TestSupport.waitUntil(() -> latestAlert() != null);
        assertEquals("School stays closed from 25 December to 1 January.",
                ((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString());
        MenuItem badge = ((androidx.appcompat.widget.Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_notifications);
        int unread = 0;
        for (com.google.gson.JsonElement n : TestSupport.server().school.array("notifications")) {
            if (n.getAsJsonObject().get("user_pk").getAsLong() == 1 && !n.getAsJsonObject().get("read").getAsBoolean()) unread++;
        }
        assertEquals("Notifications (" + unread + ")", badge.getTitle().toString());
    }

    @Test
    public void aStudentGetsTheSameDashboardWithoutStaffSettings() {
        TestSupport.signIn("student", "learn123", false);
        StaffDashboardActivity activity = open();
        TestSupport.waitUntil(() -> latestAlert() != null);
        assertEquals("Main Campus", ((TextView) activity.findViewById(R.id.branchChangeButton)).getText().toString());
        // A student sees the branch name, but the button does not respond to taps.
        assertTrue(!activity.findViewById(R.id.branchChangeButton).isClickable());
    }

    @Test
    public void aFailedLoadSaysNoDataFound() throws Exception {
        TestSupport.signIn("teacher", "teach123", false);
        // The token is logged out on the server directly while the app still holds it, so the
        // dashboard's requests fail and it shows "No Data Found".
        ServiceLoader.createService(AppService.class).logout("mobile", Util.getUser(RuntimeEnvironment.getApplication()).getToken()).execute();
        open();
        TestSupport.waitUntil(() -> "No Data Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Set by pickBranch so that switchingBranch can count the branches offered after the popup has
     * been used.
     */
    private ListView branches;

    /**
     * Idles the main looper so the popup is showing before it is read. The list is looked up by
     * android.R.id.list, with a search of the content view as a fallback. Returns the next started
     * activity, or null when the pick started none.
     */
    private android.content.Intent pickBranch(StaffDashboardActivity activity, int position) {
        activity.findViewById(R.id.branchChangeButton).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        branches = window.getContentView().findViewById(android.R.id.list) != null
                ? window.getContentView().findViewById(android.R.id.list) : findList(window.getContentView());
        shadowOf(branches).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Another branch reloads the context and reopens the dashboard; the branch in use does nothing. */
    @Test
    public void switchingBranch() {
        TestSupport.signIn("principal", "school123", false);
        StaffDashboardActivity activity = open();
        // Position 0 is the branch already in use, so picking it starts nothing.
        assertNull(pickBranch(activity, 0));
        assertEquals(2, branches.getCount());
        // Picking the other branch finishes this dashboard, starts a new activity and stores North
        // Campus as the user's branch.
        pickBranch(activity, 1);
        TestSupport.waitUntil(activity::isFinishing);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("North Campus", Util.getUser(activity).getBranch().getName());
    }
    /** More quick menus than colours all show; a group opens a sheet of its menus, and a menu its screen. */
    @Test
    public void menusAndMenuGroupsOpenTheirScreens() {
        TestSupport.signIn("principal", "school123", false);
        StaffDashboardActivity activity = open();
        android.widget.LinearLayout quickMenus = activity.findViewById(R.id.quick_menus);
        TestSupport.waitUntil(() -> quickMenus.getChildCount() > 0);
        // There are more quick menus than dark background colours, so the row is not cut off at
        // the colour count.
        assertTrue(quickMenus.getChildCount() > com.renrira.ssms.util.Constants.darkBackgroundColors.length);

        android.widget.GridView groups = activity.findViewById(R.id.menu_group_view);
        assertEquals("Fees", ((com.renrira.ssms.app.MenuGroup) groups.getAdapter().getItem(0)).getName());
        shadowOf(groups).performItemClick(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        // The sheet's rows are the grandparent of its first title view. The Fees group has two
        // rows, and the second one opens FeeCollectionSummaryActivity.
        android.view.ViewGroup rows = (android.view.ViewGroup) sheet.findViewById(R.id.title).getParent().getParent();
        assertEquals(2, rows.getChildCount());
        rows.getChildAt(1).performClick();
        assertEquals(com.renrira.ssms.fees.collection_summary.FeeCollectionSummaryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The widget registry returns null for two empty JSON objects.
        assertNull(com.renrira.ssms.util.DashboardWidgetRegistry.getWidget(new com.google.gson.JsonObject(), new com.google.gson.JsonObject()));
    }
}
