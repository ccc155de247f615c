/*
 * Wraps the edit-profile mother-info layout in typed references to its edit button, profile image
 * and nine text views. Inflating passes the new root to bind, which checks all ten children in
 * alphabetical ID order and creates the binding only if none is missing. If one is missing, a
 * NullPointerException names the first absent resource. Once built, an instance's fields are final
 * and non-null.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

public final class LayoutEditProfileMotherInfoBinding implements ViewBinding {
  /**
   * Private root; motherInfoLayout points at this same view, because both come from casting the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editMotherInfoButton;

  @NonNull
  public final TextView motherAadhaarTextView;

  @NonNull
  public final TextView motherAgeTextView;

  @NonNull
  public final TextView motherAnnualIncomeTextView;

  @NonNull
  public final TextView motherEmailTextView;

  @NonNull
  public final ShapeableImageView motherImageView;

  @NonNull
  public final LinearLayout motherInfoLayout;

  @NonNull
  public final TextView motherMobileTextView;

  @NonNull
  public final TextView motherNameTextView;

  @NonNull
  public final TextView motherOccupationTextView;

  @NonNull
  public final TextView motherQualificationTextView;

  /**
   * Only bind constructs instances, and only after every view was found, so each NonNull field
   * holds.
   */
  private LayoutEditProfileMotherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editMotherInfoButton, @NonNull TextView motherAadhaarTextView,
      @NonNull TextView motherAgeTextView, @NonNull TextView motherAnnualIncomeTextView,
      @NonNull TextView motherEmailTextView, @NonNull ShapeableImageView motherImageView,
      @NonNull LinearLayout motherInfoLayout, @NonNull TextView motherMobileTextView,
      @NonNull TextView motherNameTextView, @NonNull TextView motherOccupationTextView,
      @NonNull TextView motherQualificationTextView) {
    this.rootView = rootView;
    this.editMotherInfoButton = editMotherInfoButton;
    this.motherAadhaarTextView = motherAadhaarTextView;
    this.motherAgeTextView = motherAgeTextView;
    this.motherAnnualIncomeTextView = motherAnnualIncomeTextView;
    this.motherEmailTextView = motherEmailTextView;
    this.motherImageView = motherImageView;
    this.motherInfoLayout = motherInfoLayout;
    this.motherMobileTextView = motherMobileTextView;
    this.motherNameTextView = motherNameTextView;
    this.motherOccupationTextView = motherOccupationTextView;
    this.motherQualificationTextView = motherQualificationTextView;
  }

  /**
   * Returns LinearLayout instead of View, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileMotherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; the three-argument form
    // keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileMotherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; the optional parent only provides layout params, and
    // adding to it happens below.
    View root = inflater.inflate(R.layout.layout_edit_profile_mother_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileMotherInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Labeled block whose breaks skip the return and reach the error path.
    missingId: {
      // id is reassigned ahead of every lookup; if motherAgeTextView and motherEmailTextView are
      // both missing, the break happens at the age check, so that ID is the one reported.
      id = R.id.editMotherInfoButton;
      MaterialButton editMotherInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editMotherInfoButton == null) {
        break missingId;
      }

      id = R.id.motherAadhaarTextView;
      TextView motherAadhaarTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherAadhaarTextView == null) {
        break missingId;
      }

      id = R.id.motherAgeTextView;
      TextView motherAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherAgeTextView == null) {
        break missingId;
      }

      id = R.id.motherAnnualIncomeTextView;
      TextView motherAnnualIncomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherAnnualIncomeTextView == null) {
        break missingId;
      }

      id = R.id.motherEmailTextView;
      TextView motherEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherEmailTextView == null) {
        break missingId;
      }

      id = R.id.motherImageView;
      ShapeableImageView motherImageView = ViewBindings.findChildViewById(rootView, id);
      if (motherImageView == null) {
        break missingId;
      }

      // The root doubles as this layout; the cast throws ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout motherInfoLayout = (LinearLayout) rootView;

      id = R.id.motherMobileTextView;
      TextView motherMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherMobileTextView == null) {
        break missingId;
      }

      id = R.id.motherNameTextView;
      TextView motherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherNameTextView == null) {
        break missingId;
      }

      id = R.id.motherOccupationTextView;
      TextView motherOccupationTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherOccupationTextView == null) {
        break missingId;
      }

      id = R.id.motherQualificationTextView;
      TextView motherQualificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (motherQualificationTextView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as motherInfoLayout.
      return new LayoutEditProfileMotherInfoBinding((LinearLayout) rootView, editMotherInfoButton,
          motherAadhaarTextView, motherAgeTextView, motherAnnualIncomeTextView, motherEmailTextView,
          motherImageView, motherInfoLayout, motherMobileTextView, motherNameTextView,
          motherOccupationTextView, motherQualificationTextView);
    }
    // Gives the failing ID's resource name, ending in id/motherNameTextView for example, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
