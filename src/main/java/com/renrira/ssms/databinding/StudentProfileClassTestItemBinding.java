/*
 * Wraps the student_profile_class_test_item card, whose only bound child is a Highcharts
 * HIChartView. Each inflate method builds the card and hands its root to bind, which looks up
 * hi_bar_chart_class_test and returns a holder with the CardView root, or throws when that view is
 * missing.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.highsoft.highcharts.core.HIChartView;
import com.renrira.ssms.R;

public final class StudentProfileClassTestItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Never null once bind returns, since bind throws rather than build the holder without it.
   */
  @NonNull
  public final HIChartView hiBarChartClassTest;

  private StudentProfileClassTestItemBinding(@NonNull CardView rootView,
      @NonNull HIChartView hiBarChartClassTest) {
    this.rootView = rootView;
    this.hiBarChartClassTest = hiBarChartClassTest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileClassTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileClassTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the card, not the parent, is returned; attaching, if
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.student_profile_class_test_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileClassTestItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hi_bar_chart_class_test;
      HIChartView hiBarChartClassTest = ViewBindings.findChildViewById(rootView, id);
      if (hiBarChartClassTest == null) {
        break missingId;
      }

      // With one required child, this line runs only when the chart was found, and the root must
      // be a CardView for the cast to work.
      return new StudentProfileClassTestItemBinding((CardView) rootView, hiBarChartClassTest);
    }
    // Only hi_bar_chart_class_test can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
