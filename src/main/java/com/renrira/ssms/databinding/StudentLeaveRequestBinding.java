/*
 * Gives typed access to the views of the student_leave_request layout: a LinearLayout root holding
 * cancel, date and reason text views, an info LinearLayout and a sidebar image. Both inflate
 * variants end in bind, which finds the five children by id in order and either builds the holder
 * or throws an exception naming the first id it could not find. The fields are final and public,
 * so callers read them after inflation but cannot replace them.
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

import com.renrira.ssms.R;

public final class StudentLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView date;

  /**
   * This is a nested container, not a text view; bind looks it up as a LinearLayout, and the
   * assignment fails at runtime if the view with this id is of another type.
   */
  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ImageView sidebar;

  private StudentLeaveRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView date, @NonNull LinearLayout info, @NonNull TextView reason,
      @NonNull ImageView sidebar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.date = date;
    this.info = info;
    this.reason = reason;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root, the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.student_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentLeaveRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.sidebar;
      ImageView sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for the cast
      // to work.
      return new StudentLeaveRequestBinding((LinearLayout) rootView, cancel, date, info, reason,
          sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
