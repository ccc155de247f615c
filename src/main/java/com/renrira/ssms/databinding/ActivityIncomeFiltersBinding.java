/*
 * Binds the income filter layout to typed fields: a from-date and a to-date text view, each with
 * an icon, inside a scroll view and a linear layout. inflate creates the layout and hands the root
 * to bind, which finds the six children in declaration order. bind then builds the holder with the
 * root cast to CoordinatorLayout. If any child is absent, no holder is created and a
 * NullPointerException reports the first id that was not found.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityIncomeFiltersBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final ImageView fromDateIcon;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final ImageView toDateIcon;

  private ActivityIncomeFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull TextView fromDate,
      @NonNull ImageView fromDateIcon, @NonNull ScrollView loginForm, @NonNull TextView toDate,
      @NonNull ImageView toDateIcon) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.fromDate = fromDate;
    this.fromDateIcon = fromDateIcon;
    this.loginForm = loginForm;
    this.toDate = toDate;
    this.toDateIcon = toDateIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView means the root is attached at most
    // once, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_income_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeFiltersBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the code after the labeled block can name the view that
    // was not found.
    int id;
    missingId: {
      // Order matters only for the error: with both from_date and to_date absent, the break fires
      // at from_date and only that id is reported.
      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.from_date;
      // The assignment casts to the declared type; a view of another class under from_date would
      // throw ClassCastException here rather than the missing-view error.
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.from_date_icon;
      ImageView fromDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromDateIcon == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.to_date;
      TextView toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.to_date_icon;
      ImageView toDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (toDateIcon == null) {
        break missingId;
      }

      // Casting the root here, after all lookups pass, means a wrong root type is reported only
      // when every child exists.
      return new ActivityIncomeFiltersBinding((CoordinatorLayout) rootView, emailLoginForm,
          fromDate, fromDateIcon, loginForm, toDate, toDateIcon);
    }
    // Runs only when a lookup returned null; getResourceName converts id into its
    // package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
