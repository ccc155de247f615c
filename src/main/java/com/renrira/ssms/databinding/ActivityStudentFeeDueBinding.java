/*
 * Connects the activity_student_fee_due layout to typed references. The inflate methods build the
 * tree and pass its root to bind, which looks up thirteen required descendants by id, reuses the
 * root itself for the coordinatorLayout field, and only then calls the private constructor.
 * Callers read the public fields, such as the pending fee list, the empty-result text and the
 * progress indicator, and show getRoot(). Any required view that is absent makes bind throw
 * instead of returning a partly filled binding, so every field is non-null once an instance
 * exists.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.renrira.ssms.R;

@SuppressWarnings("ALL")
public final class ActivityStudentFeeDueBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activeAmountTotal;

  @NonNull
  public final LinearLayout activeStruckOffAmount;

  @NonNull
  public final TextView activeStudentCount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object getRoot()
   * returns and changes made through either affect both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView pendingFee;

  @NonNull
  public final RecyclerView pendingFeeList;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView struckOffAmountTotal;

  @NonNull
  public final TextView struckOffStudentCount;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Bound as a MaterialToolbar, like toolbar, so the layout holds two toolbars under different ids
   * and the view under this id must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialToolbar totalDueLayout;

  /**
   * Private; instances come only from bind after each lookup has succeeded.
   */
  private ActivityStudentFeeDueBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activeAmountTotal, @NonNull LinearLayout activeStruckOffAmount,
      @NonNull TextView activeStudentCount, @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView noResult,
      @NonNull TextView pendingFee, @NonNull RecyclerView pendingFeeList,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView struckOffAmountTotal,
      @NonNull TextView struckOffStudentCount, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialToolbar totalDueLayout) {
    this.rootView = rootView;
    this.activeAmountTotal = activeAmountTotal;
    this.activeStruckOffAmount = activeStruckOffAmount;
    this.activeStudentCount = activeStudentCount;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.noResult = noResult;
    this.pendingFee = pendingFee;
    this.pendingFeeList = pendingFeeList;
    this.progressIndicator = progressIndicator;
    this.struckOffAmountTotal = struckOffAmountTotal;
    this.struckOffStudentCount = struckOffStudentCount;
    this.toolbar = toolbar;
    this.totalDueLayout = totalDueLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentFeeDueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentFeeDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_student_fee_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentFeeDueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view;
    // when several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.activeAmountTotal;
      TextView activeAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (activeAmountTotal == null) {
        break missingId;
      }

      id = R.id.activeStruckOffAmount;
      LinearLayout activeStruckOffAmount = ViewBindings.findChildViewById(rootView, id);
      if (activeStruckOffAmount == null) {
        break missingId;
      }

      id = R.id.activeStudentCount;
      TextView activeStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (activeStudentCount == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, and the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout. Because it comes after
      // the collapsingToolbar check, a wrong root type is only detected once the first five views
      // were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.no_result;
      TextView noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.pending_fee;
      TextView pendingFee = ViewBindings.findChildViewById(rootView, id);
      if (pendingFee == null) {
        break missingId;
      }

      id = R.id.pending_fee_list;
      RecyclerView pendingFeeList = ViewBindings.findChildViewById(rootView, id);
      if (pendingFeeList == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.struckOffAmountTotal;
      TextView struckOffAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (struckOffAmountTotal == null) {
        break missingId;
      }

      id = R.id.struckOffStudentCount;
      TextView struckOffStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (struckOffStudentCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalDueLayout;
      MaterialToolbar totalDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDueLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and coordinatorLayout end up
      // as one object.
      return new ActivityStudentFeeDueBinding((CoordinatorLayout) rootView, activeAmountTotal,
          activeStruckOffAmount, activeStudentCount, appBarLayout, collapsingToolbar,
          coordinatorLayout, noResult, pendingFee, pendingFeeList, progressIndicator,
          struckOffAmountTotal, struckOffStudentCount, toolbar, totalDueLayout);
    }
    // getResourceName gives the full "package:type/entry" name; for example, with the first seven
    // views present and pending_fee_list missing, the message ends with ":id/pending_fee_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
