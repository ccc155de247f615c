/*
 * Binds the activity_student_list layout under a LinearLayout root. bind finds three required
 * children in turn, a Spinner, a plain View and a StickyListHeadersListView from the
 * stickylistheaders library, and passes them to the private constructor; the inflate methods build
 * the tree and call bind with its root.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@SuppressWarnings("ALL")
public final class ActivityStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner classSection;

  /**
   * Typed only as View, so widget-specific methods are not available through it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final StickyListHeadersListView studentList;

  private ActivityStudentListBinding(@NonNull LinearLayout rootView, @NonNull Spinner classSection,
      @NonNull View divider, @NonNull StickyListHeadersListView studentList) {
    this.rootView = rootView;
    this.classSection = classSection;
    this.divider = divider;
    this.studentList = studentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so it names the first missing view; for example, if
    // class_section exists but divider does not, student_list is never looked up and the exception
    // names divider.
    missingId: {
      id = R.id.class_section;
      Spinner classSection = ViewBindings.findChildViewById(rootView, id);
      if (classSection == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.student_list;
      StickyListHeadersListView studentList = ViewBindings.findChildViewById(rootView, id);
      if (studentList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStudentListBinding((LinearLayout) rootView, classSection, divider,
          studentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
