/*
 * Binds the app settings screen under a CoordinatorLayout root. It holds several FrameLayout rows,
 * a profile row bound through its own binding class, a check-for-update button, and texts for the
 * current branch and session. inflate builds the tree and hands its root to bind. bind resolves
 * each child in field order, wraps the profile row in a SettingsTabListItemBinding, and either
 * returns one holder or throws, naming the first id not found.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout aboutUsRow;

  @NonNull
  public final FrameLayout changeBranchRow;

  @NonNull
  public final FrameLayout changePasswordRow;

  @NonNull
  public final FrameLayout changeSessionRow;

  @NonNull
  public final MaterialButton checkForUpdate;

  @NonNull
  public final TextView currentBranchText;

  @NonNull
  public final TextView currentSessionText;

  @NonNull
  public final FrameLayout logOutRow;

  @NonNull
  public final FrameLayout notSetting;

  /**
   * Typed as the row's binding object rather than as the View found under profile_row.
   */
  @NonNull
  public final SettingsTabListItemBinding profileRow;

  @NonNull
  public final FrameLayout themeSettings;

  /**
   * Private and reached only from bind, after all eleven lookups returned non-null and the profile
   * row was bound.
   */
  private ActivityAppSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout aboutUsRow, @NonNull FrameLayout changeBranchRow,
      @NonNull FrameLayout changePasswordRow, @NonNull FrameLayout changeSessionRow,
      @NonNull MaterialButton checkForUpdate, @NonNull TextView currentBranchText,
      @NonNull TextView currentSessionText, @NonNull FrameLayout logOutRow,
      @NonNull FrameLayout notSetting, @NonNull SettingsTabListItemBinding profileRow,
      @NonNull FrameLayout themeSettings) {
    this.rootView = rootView;
    this.aboutUsRow = aboutUsRow;
    this.changeBranchRow = changeBranchRow;
    this.changePasswordRow = changePasswordRow;
    this.changeSessionRow = changeSessionRow;
    this.checkForUpdate = checkForUpdate;
    this.currentBranchText = currentBranchText;
    this.currentSessionText = currentSessionText;
    this.logOutRow = logOutRow;
    this.notSetting = notSetting;
    this.profileRow = profileRow;
    this.themeSettings = themeSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the layout's own top view, whereas
    // attachToRoot true would return the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null in field order. If change_password_row is missing, the
    // message names it and the eight lookups after it never run.
    missingId: {
      id = R.id.about_us_row;
      FrameLayout aboutUsRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRow == null) {
        break missingId;
      }

      id = R.id.change_branch_row;
      FrameLayout changeBranchRow = ViewBindings.findChildViewById(rootView, id);
      if (changeBranchRow == null) {
        break missingId;
      }

      id = R.id.change_password_row;
      FrameLayout changePasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordRow == null) {
        break missingId;
      }

      id = R.id.change_session_row;
      FrameLayout changeSessionRow = ViewBindings.findChildViewById(rootView, id);
      if (changeSessionRow == null) {
        break missingId;
      }

      id = R.id.checkForUpdate;
      MaterialButton checkForUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdate == null) {
        break missingId;
      }

      id = R.id.current_branch_text;
      TextView currentBranchText = ViewBindings.findChildViewById(rootView, id);
      if (currentBranchText == null) {
        break missingId;
      }

      id = R.id.current_session_text;
      TextView currentSessionText = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionText == null) {
        break missingId;
      }

      id = R.id.log_out_row;
      FrameLayout logOutRow = ViewBindings.findChildViewById(rootView, id);
      if (logOutRow == null) {
        break missingId;
      }

      id = R.id.not_setting;
      FrameLayout notSetting = ViewBindings.findChildViewById(rootView, id);
      if (notSetting == null) {
        break missingId;
      }

      id = R.id.profile_row;
      View profileRow = ViewBindings.findChildViewById(rootView, id);
      if (profileRow == null) {
        break missingId;
      }
      // The nested bind runs before theme_settings is checked, so an exception it raises comes
      // ahead of any report of a missing theme_settings. Only this binding is kept, not the raw
      // View.
      SettingsTabListItemBinding binding_profileRow = SettingsTabListItemBinding.bind(profileRow);

      id = R.id.theme_settings;
      FrameLayout themeSettings = ViewBindings.findChildViewById(rootView, id);
      if (themeSettings == null) {
        break missingId;
      }

      // Passes the nested binding in place of the raw profile row view. The cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityAppSettingsBinding((CoordinatorLayout) rootView, aboutUsRow,
          changeBranchRow, changePasswordRow, changeSessionRow, checkForUpdate, currentBranchText,
          currentSessionText, logOutRow, notSetting, binding_profileRow, themeSettings);
    }
    // Reached only by break, so id holds the failed lookup's constant, which getResourceName turns
    // into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
