/*
 * Binds the edit-profile identification layout: an edit button plus text views for the Aadhaar,
 * family and voter card IDs. Bind looks up these four children by ID, takes the root as
 * identificationLayout, and constructs the binding only if every lookup succeeds; otherwise it
 * throws, naming the first missing ID. Both inflate overloads end in bind, so the same checks
 * apply however the view is created.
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

public final class LayoutEditProfileIdentificationInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as identificationLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aadhaarUIDTextView;

  @NonNull
  public final MaterialButton editIdentificationButton;

  @NonNull
  public final TextView familyUIDTextView;

  @NonNull
  public final LinearLayout identificationLayout;

  @NonNull
  public final TextView voterCardIDTextView;

  /**
   * Private; bind calls it only after the four lookups all succeed.
   */
  private LayoutEditProfileIdentificationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aadhaarUIDTextView, @NonNull MaterialButton editIdentificationButton,
      @NonNull TextView familyUIDTextView, @NonNull LinearLayout identificationLayout,
      @NonNull TextView voterCardIDTextView) {
    this.rootView = rootView;
    this.aadhaarUIDTextView = aadhaarUIDTextView;
    this.editIdentificationButton = editIdentificationButton;
    this.familyUIDTextView = familyUIDTextView;
    this.identificationLayout = identificationLayout;
    this.voterCardIDTextView = voterCardIDTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileIdentificationInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileIdentificationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind always receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_edit_profile_identification_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileIdentificationInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Any break leaves this block and falls through to the error lines after it.
    missingId: {
      // Each lookup first records its ID, so a break leaves id naming the view that was missing;
      // with both familyUIDTextView and voterCardIDTextView absent, familyUIDTextView is reported.
      id = R.id.aadhaarUIDTextView;
      TextView aadhaarUIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarUIDTextView == null) {
        break missingId;
      }

      id = R.id.editIdentificationButton;
      MaterialButton editIdentificationButton = ViewBindings.findChildViewById(rootView, id);
      if (editIdentificationButton == null) {
        break missingId;
      }

      id = R.id.familyUIDTextView;
      TextView familyUIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyUIDTextView == null) {
        break missingId;
      }

      // The root is this layout, so it is cast rather than looked up; a root of another type
      // throws ClassCastException.
      LinearLayout identificationLayout = (LinearLayout) rootView;

      id = R.id.voterCardIDTextView;
      TextView voterCardIDTextView = ViewBindings.findChildViewById(rootView, id);
      if (voterCardIDTextView == null) {
        break missingId;
      }

      return new LayoutEditProfileIdentificationInfoBinding((LinearLayout) rootView,
          aadhaarUIDTextView, editIdentificationButton, familyUIDTextView, identificationLayout,
          voterCardIDTextView);
    }
    // Resolves the integer ID to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
