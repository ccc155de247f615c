/*
 * Binds the staff_bday_cell layout, a LinearLayout root holding des and name TextViews plus a
 * ShapeableImageView, to final fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the three children in order, reuses the root itself as
 * studentAttendanceLayout, and throws with the resource name of the first child it cannot find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class StaffBdayCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final LinearLayout studentAttendanceLayout;

  private StaffBdayCellBinding(@NonNull LinearLayout rootView, @NonNull TextView des,
      @NonNull ShapeableImageView image, @NonNull TextView name,
      @NonNull LinearLayout studentAttendanceLayout) {
    this.rootView = rootView;
    this.des = des;
    this.image = image;
    this.name = name;
    this.studentAttendanceLayout = studentAttendanceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffBdayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffBdayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the addView below controls attaching; with attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.staff_bday_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffBdayCellBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it can never be the reported
      // missing view. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout studentAttendanceLayout = (LinearLayout) rootView;

      return new StaffBdayCellBinding((LinearLayout) rootView, des, image, name,
          studentAttendanceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
