/*
 * Binds the leave-detail layout to typed fields. Eleven text views show request details such as
 * class, staff and father names, gender, dates, day count and reason, and they sit in a nested
 * scroll view alongside two linear layouts and a status card. inflate creates the layout and
 * passes the root to bind. bind looks up all thirteen children one after another and hands them to
 * the private constructor together with the root cast to CoordinatorLayout. A lookup that finds
 * nothing stops binding and throws a NullPointerException naming the missing id, so a returned
 * instance always has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityLeavesDetailBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot with the CoordinatorLayout type so callers can
   * pass it straight to setContentView or a parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView appForm;

  @NonNull
  public final TextView leaveDetailClassName;

  @NonNull
  public final TextView leaveDetailFatherName;

  @NonNull
  public final TextView leaveDetailFromDate;

  @NonNull
  public final TextView leaveDetailGender;

  @NonNull
  public final TextView leaveDetailLeaveDays;

  @NonNull
  public final TextView leaveDetailReason;

  @NonNull
  public final TextView leaveDetailRequestedDate;

  @NonNull
  public final TextView leaveDetailStaffName;

  /**
   * Typed as LinearLayout despite the table wording in the name; the lookup requires a
   * LinearLayout or a subclass under this id.
   */
  @NonNull
  public final LinearLayout leaveDetailTableLayout;

  @NonNull
  public final TextView leaveDetailToDate;

  @NonNull
  public final LinearLayout leaveStatusTableLayout;

  /**
   * The status card is required like every other field, so the layout must always contain it, even
   * if callers hide it.
   */
  @NonNull
  public final MaterialCardView leaveStatusView;

  private ActivityLeavesDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView appForm, @NonNull TextView leaveDetailClassName,
      @NonNull TextView leaveDetailFatherName, @NonNull TextView leaveDetailFromDate,
      @NonNull TextView leaveDetailGender, @NonNull TextView leaveDetailLeaveDays,
      @NonNull TextView leaveDetailReason, @NonNull TextView leaveDetailRequestedDate,
      @NonNull TextView leaveDetailStaffName, @NonNull LinearLayout leaveDetailTableLayout,
      @NonNull TextView leaveDetailToDate, @NonNull LinearLayout leaveStatusTableLayout,
      @NonNull MaterialCardView leaveStatusView) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.leaveDetailClassName = leaveDetailClassName;
    this.leaveDetailFatherName = leaveDetailFatherName;
    this.leaveDetailFromDate = leaveDetailFromDate;
    this.leaveDetailGender = leaveDetailGender;
    this.leaveDetailLeaveDays = leaveDetailLeaveDays;
    this.leaveDetailReason = leaveDetailReason;
    this.leaveDetailRequestedDate = leaveDetailRequestedDate;
    this.leaveDetailStaffName = leaveDetailStaffName;
    this.leaveDetailTableLayout = leaveDetailTableLayout;
    this.leaveDetailToDate = leaveDetailToDate;
    this.leaveStatusTableLayout = leaveStatusTableLayout;
    this.leaveStatusView = leaveStatusView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeavesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root is unattached and lacks
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeavesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater size the root from parent's layout
    // params, and the following step attaches it only on request.
    View root = inflater.inflate(R.layout.activity_leaves_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeavesDetailBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and identifies which
    // lookup failed.
    int id;
    missingId: {
      // Each lookup sets id first, then checks the result. For example, if leave_detail_reason is
      // missing, the six earlier lookups succeed and the break fires with id at
      // leave_detail_reason, so that id alone is reported.
      id = R.id.app_form;
      NestedScrollView appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.leave_detail_class_name;
      // The generic lookup returns the declared type; a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      TextView leaveDetailClassName = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailClassName == null) {
        break missingId;
      }

      id = R.id.leave_detail_father_name;
      TextView leaveDetailFatherName = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailFatherName == null) {
        break missingId;
      }

      id = R.id.leave_detail_from_date;
      TextView leaveDetailFromDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailFromDate == null) {
        break missingId;
      }

      id = R.id.leave_detail_gender;
      TextView leaveDetailGender = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailGender == null) {
        break missingId;
      }

      id = R.id.leave_detail_leave_days;
      TextView leaveDetailLeaveDays = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailLeaveDays == null) {
        break missingId;
      }

      id = R.id.leave_detail_reason;
      TextView leaveDetailReason = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailReason == null) {
        break missingId;
      }

      id = R.id.leave_detail_requested_date;
      TextView leaveDetailRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailRequestedDate == null) {
        break missingId;
      }

      id = R.id.leave_detail_staff_name;
      TextView leaveDetailStaffName = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailStaffName == null) {
        break missingId;
      }

      id = R.id.leave_detail_table_layout;
      LinearLayout leaveDetailTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailTableLayout == null) {
        break missingId;
      }

      id = R.id.leave_detail_to_date;
      TextView leaveDetailToDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailToDate == null) {
        break missingId;
      }

      id = R.id.leave_status_table_layout;
      LinearLayout leaveStatusTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusTableLayout == null) {
        break missingId;
      }

      id = R.id.leave_status_view;
      MaterialCardView leaveStatusView = ViewBindings.findChildViewById(rootView, id);
      if (leaveStatusView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast runs here, so a
      // root of another type fails only after every child was found.
      return new ActivityLeavesDetailBinding((CoordinatorLayout) rootView, appForm,
          leaveDetailClassName, leaveDetailFatherName, leaveDetailFromDate, leaveDetailGender,
          leaveDetailLeaveDays, leaveDetailReason, leaveDetailRequestedDate, leaveDetailStaffName,
          leaveDetailTableLayout, leaveDetailToDate, leaveStatusTableLayout, leaveStatusView);
    }
    // Reached only via a break; getResourceName turns the failing id into its package:type/name
    // form, which the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
