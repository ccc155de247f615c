/*
 * Binds the student_attendance_list_item layout, a MaterialCardView root, to final fields for two
 * HIChartView charts, a ProgressBar for each chart, three count TextViews and a MaterialButton.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up all eight
 * children in order and builds the instance only when each one is found. A missing child stops the
 * lookups and produces a NullPointerException naming its resource; the fields are never reassigned
 * once set.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.R;

public final class StudentAttendanceListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Found by R.id.bar_chart_progress_bar. It is a separate field from pieChartProgressBar, each
   * with its own id lookup, so either one can be reached on its own.
   */
  @NonNull
  public final ProgressBar barChartProgressBar;

  /**
   * Typed as the Highcharts HIChartView, so callers get its chart API on this field without a
   * cast.
   */
  @NonNull
  public final HIChartView hiBarChart;

  @NonNull
  public final HIChartView hiPieChart;

  @NonNull
  public final ProgressBar pieChartProgressBar;

  /**
   * bind looks up the three count views in the order absent, leave, present, so if several are
   * missing, the first of those is the one reported.
   */
  @NonNull
  public final TextView totalAbsentCount;

  @NonNull
  public final TextView totalLeaveCount;

  @NonNull
  public final TextView totalPresentCount;

  @NonNull
  public final MaterialButton viewInCalendarButton;

  private StudentAttendanceListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ProgressBar barChartProgressBar, @NonNull HIChartView hiBarChart,
      @NonNull HIChartView hiPieChart, @NonNull ProgressBar pieChartProgressBar,
      @NonNull TextView totalAbsentCount, @NonNull TextView totalLeaveCount,
      @NonNull TextView totalPresentCount, @NonNull MaterialButton viewInCalendarButton) {
    this.rootView = rootView;
    this.barChartProgressBar = barChartProgressBar;
    this.hiBarChart = hiBarChart;
    this.hiPieChart = hiPieChart;
    this.pieChartProgressBar = pieChartProgressBar;
    this.totalAbsentCount = totalAbsentCount;
    this.totalLeaveCount = totalLeaveCount;
    this.totalPresentCount = totalPresentCount;
    this.viewInCalendarButton = viewInCalendarButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card root gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentAttendanceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.student_attendance_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAttendanceListItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bar_chart_progress_bar;
      ProgressBar barChartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (barChartProgressBar == null) {
        break missingId;
      }

      id = R.id.hi_bar_chart;
      HIChartView hiBarChart = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChart == null) {
        break missingId;
      }

      id = R.id.hi_pie_chart;
      HIChartView hiPieChart = ViewBindings.findChildViewById(rootView, id);
      if (hiPieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_progress_bar;
      ProgressBar pieChartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pieChartProgressBar == null) {
        break missingId;
      }

      id = R.id.total_absent_count;
      TextView totalAbsentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalAbsentCount == null) {
        break missingId;
      }

      id = R.id.total_leave_count;
      TextView totalLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLeaveCount == null) {
        break missingId;
      }

      id = R.id.total_present_count;
      TextView totalPresentCount = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentCount == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids above, yet it maps to the field
      // of the same name; its lookup and failure behave the same as the others.
      id = R.id.viewInCalendarButton;
      MaterialButton viewInCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (viewInCalendarButton == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only after all eight lookups pass, so a wrong root
      // type surfaces as ClassCastException here rather than as a missing view.
      return new StudentAttendanceListItemBinding((MaterialCardView) rootView, barChartProgressBar,
          hiBarChart, hiPieChart, pieChartProgressBar, totalAbsentCount, totalLeaveCount,
          totalPresentCount, viewInCalendarButton);
    }
    // id holds the last id assigned before the break. For example, if hi_pie_chart is missing, the
    // message names it even though bar_chart_progress_bar and hi_bar_chart were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
