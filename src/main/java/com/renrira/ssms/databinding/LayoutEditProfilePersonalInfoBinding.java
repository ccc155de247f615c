/*
 * Binds the edit-profile personal-info layout: an edit button and text views for birth place, date
 * of birth, gender and name. Bind searches for these five children by ID, in alphabetical order,
 * and returns a binding only if all are present; otherwise it throws a NullPointerException naming
 * the first absent ID. The root is cast and stored as personalInfoLayout as well as the root.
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

public final class LayoutEditProfilePersonalInfoBinding implements ViewBinding {
  /**
   * Same object as personalInfoLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthPlaceTextView;

  @NonNull
  public final TextView dobTextView;

  @NonNull
  public final MaterialButton editPersonalInfoButton;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final LinearLayout personalInfoLayout;

  /**
   * Called only by bind, after all five lookups have succeeded.
   */
  private LayoutEditProfilePersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthPlaceTextView, @NonNull TextView dobTextView,
      @NonNull MaterialButton editPersonalInfoButton, @NonNull TextView genderTextView,
      @NonNull TextView nameTextView, @NonNull LinearLayout personalInfoLayout) {
    this.rootView = rootView;
    this.birthPlaceTextView = birthPlaceTextView;
    this.dobTextView = dobTextView;
    this.editPersonalInfoButton = editPersonalInfoButton;
    this.genderTextView = genderTextView;
    this.nameTextView = nameTextView;
    this.personalInfoLayout = personalInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout params set on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfilePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_edit_profile_personal_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfilePersonalInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Breaking out of this block skips the return and leads to the exception below.
    missingId: {
      // id tracks the lookup in progress; if both dobTextView and nameTextView are absent, the
      // break happens at dobTextView, and that ID is reported.
      id = R.id.birthPlaceTextView;
      TextView birthPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthPlaceTextView == null) {
        break missingId;
      }

      id = R.id.dobTextView;
      TextView dobTextView = ViewBindings.findChildViewById(rootView, id);
      if (dobTextView == null) {
        break missingId;
      }

      id = R.id.editPersonalInfoButton;
      MaterialButton editPersonalInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalInfoButton == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Cast only after all five lookups, so a missing child is reported before any
      // ClassCastException from a root that is not a LinearLayout.
      LinearLayout personalInfoLayout = (LinearLayout) rootView;

      return new LayoutEditProfilePersonalInfoBinding((LinearLayout) rootView, birthPlaceTextView,
          dobTextView, editPersonalInfoButton, genderTextView, nameTextView, personalInfoLayout);
    }
    // Converts the integer ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
