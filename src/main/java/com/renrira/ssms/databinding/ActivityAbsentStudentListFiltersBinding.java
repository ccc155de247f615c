/*
 * Binds the absent-student filter layout: two text-input layouts, a days text and a slider under a
 * CoordinatorLayout root. inflate builds the view tree and passes its root to bind. bind resolves
 * the four children in field order and either returns a holder with all of them or throws, naming
 * the first id it could not find.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityAbsentStudentListFiltersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout classSectionInput;

  @NonNull
  public final TextView days;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextInputLayout stationInput;

  /**
   * Reached only from bind, once every lookup has returned non-null.
   */
  private ActivityAbsentStudentListFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout classSectionInput, @NonNull TextView days, @NonNull Slider slider,
      @NonNull TextInputLayout stationInput) {
    this.rootView = rootView;
    this.classSectionInput = classSectionInput;
    this.days = days;
    this.slider = slider;
    this.stationInput = stationInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsentStudentListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsentStudentListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new root. Inflating
    // detached and adding by hand keeps root pointing at the layout's own top view for bind.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_absent_student_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsentStudentListFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure. If days and slider are both absent, id is left at
    // R.id.days, the message names days only, and slider is never searched.
    missingId: {
      id = R.id.classSectionInput;
      TextInputLayout classSectionInput = ViewBindings.findChildViewById(rootView, id);
      if (classSectionInput == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.stationInput;
      TextInputLayout stationInput = ViewBindings.findChildViewById(rootView, id);
      if (stationInput == null) {
        break missingId;
      }

      return new ActivityAbsentStudentListFiltersBinding((CoordinatorLayout) rootView,
          classSectionInput, days, slider, stationInput);
    }
    // getResourceName returns the id in package:id/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
