/*
 * Gives typed access to the exam result layout, whose root is a MaterialCardView with two
 * Highcharts HIChartView descendants. inflate inflates R.layout.student_profile_exam_result and
 * passes the root to bind. bind finds both charts by id and throws, naming the first absent one,
 * if either is missing.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.R;

public final class StudentProfileExamResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * hiBarChartTerm1 and hiBarChartTerm2 come from separate ids checked in that order, so when both
   * are missing only hi_bar_chart_term1 is named.
   */
  @NonNull
  public final HIChartView hiBarChartTerm1;

  @NonNull
  public final HIChartView hiBarChartTerm2;

  private StudentProfileExamResultBinding(@NonNull MaterialCardView rootView,
      @NonNull HIChartView hiBarChartTerm1, @NonNull HIChartView hiBarChartTerm2) {
    this.rootView = rootView;
    this.hiBarChartTerm1 = hiBarChartTerm1;
    this.hiBarChartTerm2 = hiBarChartTerm2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the card itself, which bind casts. The manual
    // addView supplies attaching when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.student_profile_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileExamResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hi_bar_chart_term1;
      HIChartView hiBarChartTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartTerm1 == null) {
        break missingId;
      }

      id = R.id.hi_bar_chart_term2;
      HIChartView hiBarChartTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartTerm2 == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after both charts are found.
      return new StudentProfileExamResultBinding((MaterialCardView) rootView, hiBarChartTerm1,
          hiBarChartTerm2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
