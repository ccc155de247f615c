/*
 * Binds the content_leave_request_detail layout: a ScrollView root with eleven leave-detail
 * TextViews, a card for remarks and a status icon. Instances come from inflate, which builds the
 * tree and calls bind, or from bind called on an existing tree. bind resolves all thirteen
 * children by ID, in the same order as the constructor parameters. It throws on the first one it
 * cannot find, so a returned binding never has a null field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.content_leave_request_detail.
 */
public final class ContentLeaveRequestDetailBinding implements ViewBinding {
  /**
   * A plain ScrollView rather than a NestedScrollView. getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eleven TextViews prefixed leaveDetail are all public final. Callers set their text
   * directly, and the binding keeps no copy of the values.
   */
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
  public final TextView leaveDetailRemarks;

  @NonNull
  public final TextView leaveDetailRequestedDate;

  @NonNull
  public final TextView leaveDetailStatus;

  @NonNull
  public final TextView leaveDetailStudentName;

  @NonNull
  public final TextView leaveDetailToDate;

  /**
   * A MaterialCardView, separate from the leaveDetailRemarks text field, so the two are looked up
   * and stored as different views.
   */
  @NonNull
  public final MaterialCardView remarksView;

  /**
   * The only ImageView in the binding. Every other child except remarksView is a TextView.
   */
  @NonNull
  public final ImageView statusIcon;

  /**
   * Takes the thirteen children in the same order bind finds them. Because it is private, only
   * bind can call it, after every null check.
   */
  private ContentLeaveRequestDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView leaveDetailClassName, @NonNull TextView leaveDetailFatherName,
      @NonNull TextView leaveDetailFromDate, @NonNull TextView leaveDetailGender,
      @NonNull TextView leaveDetailLeaveDays, @NonNull TextView leaveDetailReason,
      @NonNull TextView leaveDetailRemarks, @NonNull TextView leaveDetailRequestedDate,
      @NonNull TextView leaveDetailStatus, @NonNull TextView leaveDetailStudentName,
      @NonNull TextView leaveDetailToDate, @NonNull MaterialCardView remarksView,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.leaveDetailClassName = leaveDetailClassName;
    this.leaveDetailFatherName = leaveDetailFatherName;
    this.leaveDetailFromDate = leaveDetailFromDate;
    this.leaveDetailGender = leaveDetailGender;
    this.leaveDetailLeaveDays = leaveDetailLeaveDays;
    this.leaveDetailReason = leaveDetailReason;
    this.leaveDetailRemarks = leaveDetailRemarks;
    this.leaveDetailRequestedDate = leaveDetailRequestedDate;
    this.leaveDetailStatus = leaveDetailStatus;
    this.leaveDetailStudentName = leaveDetailStudentName;
    this.leaveDetailToDate = leaveDetailToDate;
    this.remarksView = remarksView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the ScrollView and not the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.content_leave_request_detail, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLeaveRequestDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that failed.
    int id;
    // Every lookup either continues or breaks to the exception below. Only a full set of thirteen
    // views reaches the return inside the block.
    missingId: {
      // findChildViewById searches below rootView and returns null when nothing carries the ID.
      id = R.id.leave_detail_class_name;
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

      id = R.id.leave_detail_remarks;
      TextView leaveDetailRemarks = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailRemarks == null) {
        break missingId;
      }

      id = R.id.leave_detail_requested_date;
      TextView leaveDetailRequestedDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailRequestedDate == null) {
        break missingId;
      }

      id = R.id.leave_detail_status;
      TextView leaveDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailStatus == null) {
        break missingId;
      }

      id = R.id.leave_detail_student_name;
      TextView leaveDetailStudentName = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailStudentName == null) {
        break missingId;
      }

      id = R.id.leave_detail_to_date;
      TextView leaveDetailToDate = ViewBindings.findChildViewById(rootView, id);
      if (leaveDetailToDate == null) {
        break missingId;
      }

      // The ID names mix casing styles, such as remarksView and status_icon. Each lookup must use
      // the exact name from the layout.
      id = R.id.remarksView;
      MaterialCardView remarksView = ViewBindings.findChildViewById(rootView, id);
      if (remarksView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView.
      return new ContentLeaveRequestDetailBinding((ScrollView) rootView, leaveDetailClassName,
          leaveDetailFatherName, leaveDetailFromDate, leaveDetailGender, leaveDetailLeaveDays,
          leaveDetailReason, leaveDetailRemarks, leaveDetailRequestedDate, leaveDetailStatus,
          leaveDetailStudentName, leaveDetailToDate, remarksView, statusIcon);
    }
    // Only the first missing ID in lookup order is reported. For example, if leave_detail_reason
    // and status_icon are both absent, the message names leave_detail_reason, since it is looked
    // up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
