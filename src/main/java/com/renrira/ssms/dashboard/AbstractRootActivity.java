package com.renrira.ssms.dashboard;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.R;
import com.renrira.ssms.app.AppSettingsActivity;
import com.renrira.ssms.app.UserAccountActivity;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.Util;

/**
 * Base of the home screen: shows it for the signed-in user, keeps the notification badge in the
 * toolbar, and shows a notification the screen was opened with.
 */
public abstract class AbstractRootActivity extends BaseActivity {
    public static final String KEY_NOTIFICATION_TITLE = "notification_title";
    public static final String KEY_NOTIFICATION_MESSAGE = "notification_message";

    private Menu menu;

    /** Called at the end of onCreate: shows the screen for the signed-in user, or sign-in when there is none. */
    protected void showForSignedInUser() {
        User user = Util.getUser(this);
        if (user == null) {
            Util.goToLogin(this);
            finish();
            return;
        }
        updateViewForUser(user);
    }

    protected abstract void updateViewForUser(User user);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_root, menu);
        this.menu = menu;
        updateBadge();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            AppSettingsActivity.start(this);
            return true;
        }
        if (item.getItemId() == R.id.action_accounts) {
            UserAccountActivity.start(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the stored count of unread notifications on the toolbar. */
    protected void updateBadge() {
        if (menu == null) return;
        int badge = PreferencesUtil.getNotificationBadgeValue(this);
        MenuItem item = menu.findItem(R.id.action_notifications);
        item.setTitle(badge > 0 ? "Notifications (" + badge + ")" : "Notifications");
    }

    /** Shows the notification this screen was opened with, if any; true when there was one. */
    protected boolean handleNotification() {
        String message = getIntent().getStringExtra(KEY_NOTIFICATION_MESSAGE);
        if (message == null) return false;
        getIntent().removeExtra(KEY_NOTIFICATION_MESSAGE);
        new MaterialAlertDialogBuilder(this).setTitle(getIntent().getStringExtra(KEY_NOTIFICATION_TITLE))
                .setMessage(message).setPositiveButton("Ok", null).show();
        return true;
    }
}
