/*
 * Inflates or binds the absent-report layout and returns typed references to its CoordinatorLayout
 * root and its sticky-header student list. Both inflate overloads end in bind, which looks the
 * list up below the root and either builds the holder or throws an exception naming the missing
 * id.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class ActivityAbsentReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StickyListHeadersListView absentStudentList;

  /**
   * Private, so instances come only from bind after the list lookup has succeeded, which is what
   * backs the NonNull fields.
   */
  private ActivityAbsentReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StickyListHeadersListView absentStudentList) {
    this.rootView = rootView;
    this.absentStudentList = absentStudentList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params shape the root without
    // attaching it. Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_absent_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.absent_student_list;
      StickyListHeadersListView absentStudentList = ViewBindings.findChildViewById(rootView, id);
      if (absentStudentList == null) {
        break missingId;
      }

      return new ActivityAbsentReportBinding((CoordinatorLayout) rootView, absentStudentList);
    }
    // Reached only through break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
