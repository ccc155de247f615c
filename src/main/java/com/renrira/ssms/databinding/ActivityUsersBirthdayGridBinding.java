/*
 * Binds the activity_users_birthday_grid layout under a CoordinatorLayout root. bind requires an
 * ExpandableHeightGridView and a title TextView, checked in that order, and the inflate methods
 * build the tree and pass its root to bind.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;
import com.renrira.ssms.extended.ExpandableHeightGridView;

@SuppressWarnings("ALL")
public final class ActivityUsersBirthdayGridBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as the app's own ExpandableHeightGridView, so the view under this id must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final ExpandableHeightGridView bdayGridView;

  @NonNull
  public final TextView birthdayTitle;

  private ActivityUsersBirthdayGridBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExpandableHeightGridView bdayGridView, @NonNull TextView birthdayTitle) {
    this.rootView = rootView;
    this.bdayGridView = bdayGridView;
    this.birthdayTitle = birthdayTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersBirthdayGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersBirthdayGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_users_birthday_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersBirthdayGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup; for example, if bday_grid_view is missing, birthday_title is
    // never looked up and the error names bday_grid_view.
    missingId: {
      id = R.id.bday_grid_view;
      ExpandableHeightGridView bdayGridView = ViewBindings.findChildViewById(rootView, id);
      if (bdayGridView == null) {
        break missingId;
      }

      id = R.id.birthday_title;
      TextView birthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityUsersBirthdayGridBinding((CoordinatorLayout) rootView, bdayGridView,
          birthdayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
