/*
 * Binds the views of the student_bday_cell layout into typed fields. Either inflate method turns
 * the layout into a view tree and hands its root to bind, which looks up the image, info and name
 * children by id and wraps them, with the root, in one holder whose fields are final. The root
 * LinearLayout is stored twice: once as the private root returned by getRoot, and once as
 * studentAttendanceLayout. A missing child makes bind throw rather than return a partly filled
 * holder.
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

public final class StudentBdayCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  /**
   * This is the same object as rootView, not a child found by id; bind assigns the cast root to
   * it.
   */
  @NonNull
  public final LinearLayout studentAttendanceLayout;

  private StudentBdayCellBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView info, @NonNull TextView name,
      @NonNull LinearLayout studentAttendanceLayout) {
    this.rootView = rootView;
    this.image = image;
    this.info = info;
    this.name = name;
    this.studentAttendanceLayout = studentAttendanceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentBdayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentBdayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.student_bday_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentBdayCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field, so a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout studentAttendanceLayout = (LinearLayout) rootView;

      return new StudentBdayCellBinding((LinearLayout) rootView, image, info, name,
          studentAttendanceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
