/*
 * Binds the gate-pass filter layout to typed view references, so callers reach a date-range input
 * and three status chips inside a chip group without doing their own lookups. Either inflate
 * overload creates the layout and passes its root to bind. bind can also be called directly on a
 * view that was inflated elsewhere. bind resolves every required view and only then builds the
 * immutable holder, and any absent view aborts the binding with an exception that names the id.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

@SuppressWarnings("unused")
public final class ActivityGatePassFilterBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the override narrows the return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout dateRangeInput;

  @NonNull
  public final Chip statusApproved;

  @NonNull
  public final ChipGroup statusChipGroup;

  @NonNull
  public final Chip statusPending;

  @NonNull
  public final Chip statusRejected;

  private ActivityGatePassFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout dateRangeInput, @NonNull Chip statusApproved,
      @NonNull ChipGroup statusChipGroup, @NonNull Chip statusPending, @NonNull Chip statusRejected) {
    this.rootView = rootView;
    this.dateRangeInput = dateRangeInput;
    this.statusApproved = statusApproved;
    this.statusChipGroup = statusChipGroup;
    this.statusPending = statusPending;
    this.statusRejected = statusRejected;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatePassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it, for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatePassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent while
    // leaving attachment to the next step; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_gate_pass_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatePassFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the exception message reports.
    int id;
    missingId: {
      id = R.id.dateRangeInput;
      // findChildViewById searches below rootView; a view of a different class under this id
      // raises ClassCastException at the assignment, not the missing-view error.
      TextInputLayout dateRangeInput = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeInput == null) {
        break missingId;
      }

      id = R.id.statusApproved;
      Chip statusApproved = ViewBindings.findChildViewById(rootView, id);
      if (statusApproved == null) {
        break missingId;
      }

      id = R.id.statusChipGroup;
      ChipGroup statusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (statusChipGroup == null) {
        break missingId;
      }

      id = R.id.statusPending;
      Chip statusPending = ViewBindings.findChildViewById(rootView, id);
      if (statusPending == null) {
        break missingId;
      }

      id = R.id.statusRejected;
      Chip statusRejected = ViewBindings.findChildViewById(rootView, id);
      if (statusRejected == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a non-CoordinatorLayout root
      // surfaces here as ClassCastException.
      return new ActivityGatePassFilterBinding((CoordinatorLayout) rootView, dateRangeInput,
          statusApproved, statusChipGroup, statusPending, statusRejected);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
