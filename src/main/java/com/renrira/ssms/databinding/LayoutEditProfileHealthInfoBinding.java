/*
 * Holds typed references to the views of the edit-profile health-info layout: an edit button and
 * six text views for blood group, dental hygiene, disability, eye vision, height and weight.
 * Inflate builds the layout and hands the root to bind, which finds each child by ID in
 * alphabetical order and constructs the binding only if all seven are present. A missing view
 * aborts with a NullPointerException that names its resource.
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

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

public final class LayoutEditProfileHealthInfoBinding implements ViewBinding {
  /**
   * The same object as healthLayout, since bind casts the root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bloodGroupTextView;

  @NonNull
  public final TextView dentalHygieneTextView;

  @NonNull
  public final TextView disabilityTextView;

  @NonNull
  public final MaterialButton editHealthButton;

  @NonNull
  public final TextView eyeVisionTextView;

  @NonNull
  public final LinearLayout healthLayout;

  @NonNull
  public final TextView heightTextView;

  @NonNull
  public final TextView weightTextView;

  /**
   * Reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private LayoutEditProfileHealthInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bloodGroupTextView, @NonNull TextView dentalHygieneTextView,
      @NonNull TextView disabilityTextView, @NonNull MaterialButton editHealthButton,
      @NonNull TextView eyeVisionTextView, @NonNull LinearLayout healthLayout,
      @NonNull TextView heightTextView, @NonNull TextView weightTextView) {
    this.rootView = rootView;
    this.bloodGroupTextView = bloodGroupTextView;
    this.dentalHygieneTextView = dentalHygieneTextView;
    this.disabilityTextView = disabilityTextView;
    this.editHealthButton = editHealthButton;
    this.eyeVisionTextView = eyeVisionTextView;
    this.healthLayout = healthLayout;
    this.heightTextView = heightTextView;
    this.weightTextView = weightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileHealthInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileHealthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_edit_profile_health_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileHealthInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break inside this block jumps to the error handling that follows it, bypassing the return.
    missingId: {
      // Order matters for the message: if both disabilityTextView and weightTextView are absent,
      // id still holds disabilityTextView when the break happens, and that is the name reported.
      id = R.id.bloodGroupTextView;
      TextView bloodGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (bloodGroupTextView == null) {
        break missingId;
      }

      id = R.id.dentalHygieneTextView;
      TextView dentalHygieneTextView = ViewBindings.findChildViewById(rootView, id);
      if (dentalHygieneTextView == null) {
        break missingId;
      }

      id = R.id.disabilityTextView;
      TextView disabilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (disabilityTextView == null) {
        break missingId;
      }

      id = R.id.editHealthButton;
      MaterialButton editHealthButton = ViewBindings.findChildViewById(rootView, id);
      if (editHealthButton == null) {
        break missingId;
      }

      id = R.id.eyeVisionTextView;
      TextView eyeVisionTextView = ViewBindings.findChildViewById(rootView, id);
      if (eyeVisionTextView == null) {
        break missingId;
      }

      // The root itself, not a child; the cast fails with ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout healthLayout = (LinearLayout) rootView;

      id = R.id.heightTextView;
      TextView heightTextView = ViewBindings.findChildViewById(rootView, id);
      if (heightTextView == null) {
        break missingId;
      }

      id = R.id.weightTextView;
      TextView weightTextView = ViewBindings.findChildViewById(rootView, id);
      if (weightTextView == null) {
        break missingId;
      }

      // rootView and healthLayout are passed as the same object.
      return new LayoutEditProfileHealthInfoBinding((LinearLayout) rootView, bloodGroupTextView,
          dentalHygieneTextView, disabilityTextView, editHealthButton, eyeVisionTextView,
          healthLayout, heightTextView, weightTextView);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
