/*
 * Gives typed, ready-made references to the views of the edit-profile father-info layout, so
 * callers can reach its button, image and text views without repeated lookups. A caller either
 * calls inflate, which inflates the layout and passes the new root to bind, or calls bind on a
 * root it has already inflated. Bind looks up all ten required children by ID and builds an
 * instance only when every one is found; otherwise it throws, naming the first ID that was
 * missing. The fields never change after construction.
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

public final class LayoutEditProfileFatherInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the same root for fatherInfoLayout,
   * so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editFatherInfoButton;

  @NonNull
  public final TextView fatherAadhaarTextView;

  @NonNull
  public final TextView fatherAgeTextView;

  @NonNull
  public final TextView fatherAnnualIncomeTextView;

  @NonNull
  public final TextView fatherEmailTextView;

  @NonNull
  public final ShapeableImageView fatherImageView;

  @NonNull
  public final LinearLayout fatherInfoLayout;

  @NonNull
  public final TextView fatherMobileTextView;

  @NonNull
  public final TextView fatherNameTextView;

  @NonNull
  public final TextView fatherOccupationTextView;

  @NonNull
  public final TextView fatherQualificationTextView;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null; that is what keeps the NonNull promise on each public field.
   */
  private LayoutEditProfileFatherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton editFatherInfoButton, @NonNull TextView fatherAadhaarTextView,
      @NonNull TextView fatherAgeTextView, @NonNull TextView fatherAnnualIncomeTextView,
      @NonNull TextView fatherEmailTextView, @NonNull ShapeableImageView fatherImageView,
      @NonNull LinearLayout fatherInfoLayout, @NonNull TextView fatherMobileTextView,
      @NonNull TextView fatherNameTextView, @NonNull TextView fatherOccupationTextView,
      @NonNull TextView fatherQualificationTextView) {
    this.rootView = rootView;
    this.editFatherInfoButton = editFatherInfoButton;
    this.fatherAadhaarTextView = fatherAadhaarTextView;
    this.fatherAgeTextView = fatherAgeTextView;
    this.fatherAnnualIncomeTextView = fatherAnnualIncomeTextView;
    this.fatherEmailTextView = fatherEmailTextView;
    this.fatherImageView = fatherImageView;
    this.fatherInfoLayout = fatherInfoLayout;
    this.fatherMobileTextView = fatherMobileTextView;
    this.fatherNameTextView = fatherNameTextView;
    this.fatherOccupationTextView = fatherOccupationTextView;
    this.fatherQualificationTextView = fatherQualificationTextView;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditProfileFatherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped, so use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditProfileFatherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a given parent only supplies layout params, and attaching is done
    // by hand below so that bind gets the layout root either way.
    View root = inflater.inflate(R.layout.layout_edit_profile_father_info, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditProfileFatherInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Labeled block: any break skips the return and lands on the error lines after the block.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing ID;
      // lookups run alphabetically, so with both fatherMobileTextView and fatherNameTextView
      // absent, the error names fatherMobileTextView.
      id = R.id.editFatherInfoButton;
      MaterialButton editFatherInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editFatherInfoButton == null) {
        break missingId;
      }

      id = R.id.fatherAadhaarTextView;
      TextView fatherAadhaarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherAadhaarTextView == null) {
        break missingId;
      }

      id = R.id.fatherAgeTextView;
      TextView fatherAgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherAgeTextView == null) {
        break missingId;
      }

      id = R.id.fatherAnnualIncomeTextView;
      TextView fatherAnnualIncomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherAnnualIncomeTextView == null) {
        break missingId;
      }

      id = R.id.fatherEmailTextView;
      TextView fatherEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherEmailTextView == null) {
        break missingId;
      }

      id = R.id.fatherImageView;
      ShapeableImageView fatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (fatherImageView == null) {
        break missingId;
      }

      // Not searched for, because the root itself is this layout; the cast throws
      // ClassCastException if the root is any other view type.
      LinearLayout fatherInfoLayout = (LinearLayout) rootView;

      id = R.id.fatherMobileTextView;
      TextView fatherMobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherMobileTextView == null) {
        break missingId;
      }

      id = R.id.fatherNameTextView;
      TextView fatherNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameTextView == null) {
        break missingId;
      }

      id = R.id.fatherOccupationTextView;
      TextView fatherOccupationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherOccupationTextView == null) {
        break missingId;
      }

      id = R.id.fatherQualificationTextView;
      TextView fatherQualificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fatherQualificationTextView == null) {
        break missingId;
      }

      return new LayoutEditProfileFatherInfoBinding((LinearLayout) rootView, editFatherInfoButton,
          fatherAadhaarTextView, fatherAgeTextView, fatherAnnualIncomeTextView, fatherEmailTextView,
          fatherImageView, fatherInfoLayout, fatherMobileTextView, fatherNameTextView,
          fatherOccupationTextView, fatherQualificationTextView);
    }
    // Converts the numeric ID into its resource name, ending in id/fatherEmailTextView for
    // example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
