/*
 * Robolectric tests for the account list, the settings screen and the screens it opens, run
 * against the local school server. Users are signed in through TestSupport.signIn, which caches
 * their context the way the app does, so activities started afterwards read that cached user.
 * start builds and sets up an activity from an optional intent. next pops the next intent an
 * activity started and returns its class name, or null if there is none. Server answers are
 * awaited with TestSupport.waitUntil, and server data is checked through
 * TestSupport.server().school.
 */
package com.renrira.ssms.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.renrira.ssms.AboutSchoolActivity;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.TestSupport;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.dashboard.StaffDashboardActivity;
import com.renrira.ssms.helper.SessionListActivity;
import com.renrira.ssms.student.edit.EditableStudentProfileActivity;
import com.renrira.ssms.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@RunWith(RobolectricTestRunner.class)
public class AccountsAndSettingsTest {
    /**
     * The application context, used to read the cached users after screens have finished.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Each call consumes one started intent, so two calls in a row see two separate starts.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theDashboardMenuOpensSettingsAndAccounts() {
        // addAccount false replaces any cached users, so this user is the only one.
        TestSupport.signIn("principal", "school123", false);
        StaffDashboardActivity dashboard = start(StaffDashboardActivity.class, null);
        shadowOf(dashboard).clickMenuItem(R.id.action_settings);
        assertEquals(AppSettingsActivity.class.getName(), next(dashboard));
        shadowOf(dashboard).clickMenuItem(R.id.action_accounts);
        assertEquals(UserAccountActivity.class.getName(), next(dashboard));
    }

    @Test
    public void tappingAnotherCachedAccountSwitchesToIt() {
        TestSupport.signIn("principal", "school123", false);
        // addAccount true keeps the first user cached, so the list shows two accounts.
        TestSupport.signIn("student", "learn123", true);
        UserAccountActivity accounts = start(UserAccountActivity.class, null);
        ListView list = ((StickyListHeadersListView) accounts.findViewById(R.id.accounts_list_view)).getWrappedList();
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1); // the current user: nothing happens
        assertNull(next(accounts));
        // Position 0 is the other account. Tapping it makes the first user current again, keeps
        // both cached and opens the dashboard.
        list.performItemClick(null, 0, 0);
        TestSupport.waitUntil(accounts::isFinishing);
        assertEquals("Anita Sharma", Util.getUser(context).getName());
        assertEquals(2, CacheHelper.getUserList(context).size());
        assertEquals(StaffDashboardActivity.class.getName(), next(accounts));

        // The add button opens sign-in with add_account set to true.
        accounts.findViewById(R.id.add_account_button).performClick();
        Intent signIn = shadowOf(accounts).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("add_account", false));
    }

    @Test
    public void loggingOutSignsEveryCachedUserOutAndReturnsToSignIn() {
        // Two cached users, each holding its own token from the server.
        String first = TestSupport.signIn("principal", "school123", false).getUser().getToken();
        String second = TestSupport.signIn("teacher", "teach123", true).getUser().getToken();
        AppSettingsActivity settings = start(AppSettingsActivity.class, null);
        settings.findViewById(R.id.log_out_row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout counts as done when the cache is empty. Both tokens must then be unknown to the
        // server, which shows every cached user was signed out there, not only the current one.
        TestSupport.waitUntil(() -> CacheHelper.getUserList(context).isEmpty());
        assertEquals(LoginActivity.class.getName(), next(settings));
        assertNull(Util.getUser(context));
        assertNull(TestSupport.server().school.userByToken(first));
        assertNull(TestSupport.server().school.userByToken(second));
    }

    @Test
    public void changingTheSessionReloadsTheUserInIt() {
        TestSupport.signIn("principal", "school123", false);
        AppSettingsActivity settings = start(AppSettingsActivity.class, null);
        // The settings screen shows the cached user's session. The session list marks position 1
        // as current, and picking position 0 reloads the user in that session and returns to the
        // dashboard.
        assertEquals("2026-2027", ((TextView) settings.findViewById(R.id.current_session_text)).getText().toString());
        settings.findViewById(R.id.change_session_row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SessionListActivity sessions = start(SessionListActivity.class, intent);
        ListView list = sessions.findViewById(R.id.choice_list);
        assertEquals(1, list.getCheckedItemPosition());
        list.performItemClick(null, 0, 0);
        TestSupport.waitUntil(sessions::isFinishing);
        assertEquals("2025-2026", Util.getUser(context).getSession());
        assertEquals(StaffDashboardActivity.class.getName(), next(sessions));
    }

    @Test
    public void changingThePasswordNeedsTheRightCurrentOne() {
        TestSupport.signIn("teacher", "teach123", false);
        AppSettingsActivity settings = start(AppSettingsActivity.class, null);
        settings.findViewById(R.id.change_password_row).performClick();
        ChangePasswordActivity activity = start(ChangePasswordActivity.class, shadowOf(settings).getNextStartedActivity());
        TextInputLayout old = activity.findViewById(R.id.old_password_layout);
        TextInputLayout confirm = activity.findViewById(R.id.confirm_password_layout);
        // First a wrong current password with mismatched new ones: the mismatch is caught on the
        // form, before any request.
        old.getEditText().setText("wrong");
        ((TextInputLayout) activity.findViewById(R.id.new_password_layout)).getEditText().setText("count456");
        confirm.getEditText().setText("count457");
        activity.findViewById(R.id.change_password_button).performClick();
        assertEquals("The passwords do not match", confirm.getError().toString());

        // With matching new passwords the request goes out, and the server's rejection of the
        // current password shows under its field.
        confirm.getEditText().setText("count456");
        activity.findViewById(R.id.change_password_button).performClick();
        TestSupport.waitUntil(() -> old.getError() != null);
        assertEquals("The current password is wrong", old.getError().toString());
        assertFalse(activity.isFinishing());

        old.getEditText().setText("teach123");
        activity.findViewById(R.id.change_password_button).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // The teacher row (user_pk 2) in the server's users table now holds the new password. It
        // is then set back to its earlier value so later tests can still sign in.
        JsonObject teacher = TestSupport.server().school.find("users", "user_pk", 2);
        assertEquals("count456", teacher.get("password").getAsString());
        teacher.addProperty("password", "teach123");
    }

    @Test
    public void settingsRowsFollowTheRoleItsSettingsAndTheDevice() {
        // Staff see the password row but neither the notification setting row nor the update
        // check, and their profile row starts nothing.
        TestSupport.signIn("principal", "school123", false);
        AppSettingsActivity staff = start(AppSettingsActivity.class, null);
        assertEquals(View.VISIBLE, staff.findViewById(R.id.change_password_row).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.not_setting).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.checkForUpdate).getVisibility());
        staff.findViewById(R.id.profile_row).performClick(); // staff have no profile menu
        assertNull(next(staff));

        // The device manufacturer is set through ShadowBuild before the student signs in. For the
        // student the notification setting row shows and the password row is hidden, and the
        // branch and session rows start nothing.
        ShadowBuild.setManufacturer("Xiaomi");
        TestSupport.signIn("student", "learn123", false);
        AppSettingsActivity student = start(AppSettingsActivity.class, null);
        assertEquals(View.GONE, student.findViewById(R.id.change_password_row).getVisibility());
        assertEquals(View.VISIBLE, student.findViewById(R.id.not_setting).getVisibility());
        student.findViewById(R.id.change_branch_row).performClick();
        student.findViewById(R.id.change_session_row).performClick();
        assertNull(next(student));
        // For a student the profile row opens the editable profile screen.
        student.findViewById(R.id.profile_row).performClick();
        assertEquals(EditableStudentProfileActivity.class.getName(), next(student));
    }

    @Test
    public void aboutUsShowsTheSchoolAndTheChosenThemeColoursLaterScreens() {
        TestSupport.signIn("teacher", "teach123", false);
        AppSettingsActivity settings = start(AppSettingsActivity.class, null);
        // About us opens the school details screen, filled from the signed-in user's school.
        settings.findViewById(R.id.about_us_row).performClick();
        AboutSchoolActivity about = start(AboutSchoolActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("Green Valley Public School", ((TextView) about.findViewById(R.id.about_name)).getText().toString());

        settings.findViewById(R.id.theme_settings).performClick();
        ThemeSettingActivity theme = start(ThemeSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        ((RadioGroup) theme.findViewById(R.id.theme_group)).check(R.id.theme_green);
        AppSettingsActivity later = start(AppSettingsActivity.class, null);
        assertEquals(0xFF2E7D32, Util.getAttributeColor(later, R.attr.colorPrimary));
        assertEquals(0xFF1565C0, Util.getAttributeColor(settings, R.attr.colorPrimary));
    }
}
