/*
 * Builds the settings screen from the signed-in user and wires each row to the screen it opens.
 * The header shows the user's photo, name, title, session and branch. Rows are hidden or left
 * inert when permissions, module settings or resource flags forbid them. Logout asks for
 * confirmation, then signs out every cached account one at a time through a chain of callbacks.
 * When the cache is empty it clears preferences and returns to login, and a progress overlay
 * covers the whole chain.
 */
package com.renrira.ssms.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.renrira.ssms.AboutSchoolActivity;
import com.renrira.ssms.Interfaces.OnUserLogoutListner;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.helper.BranchListActivity;
import com.renrira.ssms.helper.SessionListActivity;
import com.renrira.ssms.helper.util.DefaultOnShowListener;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.user.helper.AppSetting;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.AppUpdateHelper;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class AppSettingsActivity extends BaseActivity {

  public static void start(Context context) {
    context.startActivity(new Intent(context, AppSettingsActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_settings);
    setupToolbar("Settings", null, true);

    Optional<StaffUserPermissions> permissionsOpt =
        UserPermissionMap.from(this).getStaffPermissions();
    // True only when staff permissions exist and forbid session change; an empty Optional, as for
    // non-staff users, leaves the session row active.
    boolean sessionNotAllowed =
        permissionsOpt.isPresent() && permissionsOpt.get().isSessionChangeNotAllowed();

    User mUser = Util.getUser(this);
    ImageView profileImageView = findViewById(R.id.imageView);
    // The Glide request is tied to the application context rather than the activity; the user icon
    // shows while the photo loads or when it has none.
    Glide.with(getApplicationContext())
        .load(mUser.getPhoto())
        .placeholder(AppCompatResources.getDrawable(this, R.drawable.ic_user))
        .into(profileImageView);
    ((TextView) findViewById(R.id.textLabel)).setText(mUser.getName());
    ((TextView) findViewById(R.id.detailTextLabel)).setText(mUser.getTitle());
    ((TextView) findViewById(R.id.current_session_text)).setText(mUser.getSession());
    ((TextView) findViewById(R.id.current_branch_text)).setText(mUser.getBranch().getName());

    View checkForUpdateRow = findViewById(R.id.checkForUpdate);
    // The update check row is currently always hidden.
    checkForUpdateRow.setVisibility(
        AppUpdateHelper.IN_APP_UPDATE_AVAILABLE & false ? View.VISIBLE : View.GONE);
    checkForUpdateRow.setOnClickListener(
        v -> {
          Context ctx = v.getContext();
          // AppUpdateHelper needs an Activity, so a tap from a view whose context is not one does
          // nothing.
          if (ctx instanceof Activity) {
            new AppUpdateHelper((Activity) ctx).checkForUpdate();
          }
        });

    boolean disableThemeSettings = getResources().getBoolean(R.bool.disable_theme_settings);
    // The theme row's click listener is still set further down, but a hidden row cannot be tapped.
    if (disableThemeSettings) findViewById(R.id.theme_settings).setVisibility(View.GONE);

    getProfileOptions(mUser);
    findViewById(R.id.profile_row)
        .setOnClickListener(
            v -> {
              // The profile target is looked up at tap time; a null menu means there is no profile
              // screen, so the tap is ignored.
              AppMenu profileMenu = AppContextHelper.getProfileMenu(mUser);
              if (profileMenu != null) {
                startActivity(new Intent(this, profileMenu.getTargetActivityClass()));
              }
            });

    // When session change is forbidden the row stays visible but gets no listener, so taps do
    // nothing.
    if (!sessionNotAllowed) {
      findViewById(R.id.change_session_row)
          .setOnClickListener(
              v -> {
                // The role is checked again on each tap, so a role that may not change session
                // also gets no response.
                if (AppContextHelper.allowSessionChange(mUser.getRole()))
                  SessionListActivity.start(this);
              });
    }
    findViewById(R.id.change_branch_row)
        .setOnClickListener(
            v -> {
              if (AppContextHelper.allowBranchChange(mUser.getRole())) {
                BranchListActivity.start(this);
              }
            });

    AppSetting appSetting = AppContextHelper.getModuleSettings(this, mUser.getRole());
    // False is the fallback passed in, so if the settings cannot be read the password row stays
    // visible and usable.
    boolean restrictPasswordReset =
        TryExpression.executeAndGet(
            () ->
                appSetting.getGeneralSetting() != null
                    && appSetting.getGeneralSetting().isRestrict_password_reset(),
            false);

    View changePwRow = findViewById(R.id.change_password_row);
    if (restrictPasswordReset) {
      changePwRow.setVisibility(View.GONE);
    } else {
      changePwRow.setVisibility(View.VISIBLE);
      changePwRow.setOnClickListener(v -> ChangePasswordActivity.start(this));
    }

    findViewById(R.id.about_us_row).setOnClickListener(v -> AboutSchoolActivity.start(this));

    // This row shows only when the device model check is true; its listener is attached either
    // way.
    ViewUtility.setViewVisible(findViewById(R.id.not_setting), Util.isChineseModel());
    findViewById(R.id.not_setting)
        .setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));

    findViewById(R.id.theme_settings).setOnClickListener(v -> ThemeSettingActivity.start(this));
    findViewById(R.id.log_out_row)
        .setOnClickListener(
            v -> {
              MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
              builder.setTitle("Are you sure you want to logout?");
              builder.setMessage("this will also logout all users from your device");
              builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
              // Only Ok starts the logout chain; Cancel just closes the dialog and changes
              // nothing.
              builder.setPositiveButton("Ok", (dialog, which) -> logoutAllUsers());
              AlertDialog dialog = builder.create();
              dialog.setOnShowListener(new DefaultOnShowListener());
              dialog.show();
            });
  }

  /**
   * Logs out one user, drops them from the cache, then either finishes or recurses with the next
   * user popped from the shared copy. The cached list, not the copy, decides when to stop.
   */
  private void logoutUser(
      final Context context,
      final User mUser,
      final List<User> userListClone,
      OnUserLogoutListner listener) {
    User.logout(
        context,
        mUser,
        new Callback<CallResponse>() {
          @Override
          public void onSuccess(CallResponse response) {
            CacheHelper.removeUserFromCache(context, mUser.getUser_pk(), false);
            // Example with cached users A, B, C: the copy starts as [B, C]. After A, the cache
            // holds 2, so B is popped. After B it holds 1 and C is popped. After C it holds 0 and
            // the listener runs.
            if (CacheHelper.getUserList(context).size() == 0) listener.onLogout(true);
            else logoutUser(context, userListClone.remove(0), userListClone, listener);
          }

          @Override
          public void onFailure(Throwable t) {
            // A failed logout stops the chain and says so. Later users stay signed in and the
            // listener never runs, so the screen stays here.
            hideProgress();
            Util.showToast(context, "Could not log out, please try again");
          }
        });
  }

  private void logoutAllUsers() {
    List<User> userList = CacheHelper.getUserList(this);

    showProgress("Logging out..");

    // The copy is used up by remove(0) calls, so the list read from the cache is never shortened
    // here.
    List<User> userListClone = new ArrayList<>(userList);
    logoutUser(
        this,
        userListClone.remove(0),
        userListClone,
        new OnUserLogoutListner() {
          @Override
          public void onLogout(boolean isLogout) {
            // Preferences are cleared only after every account has logged out, then login opens.
            hideProgress();
            PreferencesUtil.clear(AppSettingsActivity.this);
            Util.goToLogin(AppSettingsActivity.this);
          }
        });
  }

  private JsonObject getProfileOptions(User mUser) {
    return null;
  }
}
