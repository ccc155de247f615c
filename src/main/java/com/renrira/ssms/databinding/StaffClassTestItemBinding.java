/*
 * Binds the staff_class_test_item layout, a RelativeLayout root containing four TextViews and a
 * nested RelativeLayout, to final fields. Both inflate overloads end in bind, which reuses the
 * root as content and then looks up date_view, max_marks, teacher, test_layout and test_name in
 * that order. The first absent id ends the labeled block, and its resource name goes into the
 * thrown NullPointerException.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class StaffClassTestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView maxMarks;

  @NonNull
  public final TextView teacher;

  /**
   * Nested RelativeLayout found by R.id.test_layout; it is a separate view from content and the
   * root.
   */
  @NonNull
  public final RelativeLayout testLayout;

  @NonNull
  public final TextView testName;

  private StaffClassTestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull TextView dateView, @NonNull TextView maxMarks,
      @NonNull TextView teacher, @NonNull RelativeLayout testLayout, @NonNull TextView testName) {
    this.rootView = rootView;
    this.content = content;
    this.dateView = dateView;
    this.maxMarks = maxMarks;
    this.teacher = teacher;
    this.testLayout = testLayout;
    this.testName = testName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffClassTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaffClassTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root by hand, so a true attachToParent requires
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.staff_class_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffClassTestItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type fails with
      // ClassCastException before the missing-view path can run.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.max_marks;
      TextView maxMarks = ViewBindings.findChildViewById(rootView, id);
      if (maxMarks == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.test_layout;
      RelativeLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = ViewBindings.findChildViewById(rootView, id);
      if (testName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as content. Argument order must match the
      // constructor's, since four arguments are TextViews and swapping any two still compiles.
      return new StaffClassTestItemBinding((RelativeLayout) rootView, content, dateView, maxMarks,
          teacher, testLayout, testName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
