/*
 * Wraps the attendance-defaults dialog layout, whose root is a MaterialCardView, and exposes its
 * five per-status rows, the cancel image, the title text and the title row as non-null fields.
 * Callers get an instance through either inflate overload, both of which end in bind, or by
 * calling bind on a view they already inflated. bind looks up each child by id in a fixed order
 * and builds the binding only when every lookup succeeds, so a constructed instance never holds a
 * null field. The fields are final and are set once in the private constructor.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class DialogStudentAttendanceDefaultOptionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout allStudentAbsent;

  @NonNull
  public final LinearLayout allStudentHoliday;

  @NonNull
  public final LinearLayout allStudentOnLeave;

  @NonNull
  public final LinearLayout allStudentPresent;

  @NonNull
  public final LinearLayout allStudentUnmarked;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  private DialogStudentAttendanceDefaultOptionsBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout allStudentAbsent, @NonNull LinearLayout allStudentHoliday,
      @NonNull LinearLayout allStudentOnLeave, @NonNull LinearLayout allStudentPresent,
      @NonNull LinearLayout allStudentUnmarked, @NonNull ImageView cancelButton,
      @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.allStudentAbsent = allStudentAbsent;
    this.allStudentHoliday = allStudentHoliday;
    this.allStudentOnLeave = allStudentOnLeave;
    this.allStudentPresent = allStudentPresent;
    this.allStudentUnmarked = allStudentUnmarked;
    this.cancelButton = cancelButton;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so the root gets no layout params from a
   * container and is not attached; the caller adds it where needed.
   */
  @NonNull
  public static DialogStudentAttendanceDefaultOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentAttendanceDefaultOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets LayoutInflater build layout params for the root from
    // parent and leaves the add to the next step. attachToParent true therefore needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_student_attendance_default_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentAttendanceDefaultOptionsBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if both the holiday
    // and the present rows are absent, the holiday id is the one reported because it is checked
    // first.
    missingId: {
      id = R.id.all_student_absent;
      LinearLayout allStudentAbsent = ViewBindings.findChildViewById(rootView, id);
      if (allStudentAbsent == null) {
        break missingId;
      }

      id = R.id.all_student_holiday;
      LinearLayout allStudentHoliday = ViewBindings.findChildViewById(rootView, id);
      if (allStudentHoliday == null) {
        break missingId;
      }

      id = R.id.all_student_on_leave;
      LinearLayout allStudentOnLeave = ViewBindings.findChildViewById(rootView, id);
      if (allStudentOnLeave == null) {
        break missingId;
      }

      id = R.id.all_student_present;
      LinearLayout allStudentPresent = ViewBindings.findChildViewById(rootView, id);
      if (allStudentPresent == null) {
        break missingId;
      }

      id = R.id.all_student_unmarked;
      LinearLayout allStudentUnmarked = ViewBindings.findChildViewById(rootView, id);
      if (allStudentUnmarked == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast throws ClassCastException if the
      // layout's root is not a MaterialCardView.
      return new DialogStudentAttendanceDefaultOptionsBinding((MaterialCardView) rootView,
          allStudentAbsent, allStudentHoliday, allStudentOnLeave, allStudentPresent,
          allStudentUnmarked, cancelButton, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
