/*
 * Gives typed access to the four TextViews of class_test_overview_subject_item, whose root is a
 * MaterialCardView. inflate creates the card and bind finds the four text fields beneath it. bind
 * throws with the resource name of the first one it cannot find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.class_test_overview_subject_item.
 */
public final class ClassTestOverviewSubjectItemBinding implements ViewBinding {
  /**
   * The card is the root and is exposed through getRoot. The four TextViews are its descendants.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView subjectAvgPercentage;

  @NonNull
  public final TextView subjectHighestPercentage;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView totalTests;

  /**
   * Only bind calls this constructor, so all four text references have been checked for null
   * first.
   */
  private ClassTestOverviewSubjectItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView subjectAvgPercentage, @NonNull TextView subjectHighestPercentage,
      @NonNull TextView subjectName, @NonNull TextView totalTests) {
    this.rootView = rootView;
    this.subjectAvgPercentage = subjectAvgPercentage;
    this.subjectHighestPercentage = subjectHighestPercentage;
    this.subjectName = subjectName;
    this.totalTests = totalTests;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassTestOverviewSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassTestOverviewSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the card itself. Any attaching happens afterwards
    // through addView.
    View root = inflater.inflate(R.layout.class_test_overview_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassTestOverviewSubjectItemBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when control breaks out of the block below.
    int id;
    // A successful run returns from inside this block. Only a failed lookup reaches the exception
    // after it.
    missingId: {
      id = R.id.subject_avg_percentage;
      TextView subjectAvgPercentage = ViewBindings.findChildViewById(rootView, id);
      if (subjectAvgPercentage == null) {
        break missingId;
      }

      id = R.id.subject_highest_percentage;
      TextView subjectHighestPercentage = ViewBindings.findChildViewById(rootView, id);
      if (subjectHighestPercentage == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.total_tests;
      TextView totalTests = ViewBindings.findChildViewById(rootView, id);
      if (totalTests == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a MaterialCardView.
      return new ClassTestOverviewSubjectItemBinding((MaterialCardView) rootView,
          subjectAvgPercentage, subjectHighestPercentage, subjectName, totalTests);
    }
    // getResourceName turns the numeric ID into its full name. For example, a missing subject_name
    // is reported by that entry name, not by the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
