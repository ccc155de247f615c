/*
 * Holds typed references to the views of the additional_detail_fragment layout: a NestedScrollView
 * root and six TextView and LinearLayout pairs. Callers get an instance only through the two
 * inflate overloads or bind. inflate builds the view tree and passes its root to bind. bind looks
 * up each required child by ID and gives them all to the private constructor. If any child is
 * missing, bind throws rather than return a partial binding, so every public field is non-null
 * once an instance exists.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.additional_detail_fragment.
 */
public final class AdditionalDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each TextView ending in Value shares its prefix with a LinearLayout ending in View. All twelve
   * fields are public final and are set once in the constructor.
   */
  @NonNull
  public final TextView adharNoValue;

  @NonNull
  public final LinearLayout adharNoView;

  @NonNull
  public final TextView annualIncomeValue;

  @NonNull
  public final LinearLayout annualIncomeView;

  @NonNull
  public final TextView belongsToBplValue;

  @NonNull
  public final LinearLayout belongsToBplView;

  @NonNull
  public final TextView fatherOccupationValue;

  @NonNull
  public final LinearLayout fatherOccupationView;

  @NonNull
  public final TextView religionValue;

  @NonNull
  public final LinearLayout religionView;

  @NonNull
  public final TextView voterCardNoValue;

  @NonNull
  public final LinearLayout voterCardNoView;

  /**
   * Private so that bind is the only caller, and bind has already checked every argument for null.
   */
  private AdditionalDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView adharNoValue, @NonNull LinearLayout adharNoView,
      @NonNull TextView annualIncomeValue, @NonNull LinearLayout annualIncomeView,
      @NonNull TextView belongsToBplValue, @NonNull LinearLayout belongsToBplView,
      @NonNull TextView fatherOccupationValue, @NonNull LinearLayout fatherOccupationView,
      @NonNull TextView religionValue, @NonNull LinearLayout religionView,
      @NonNull TextView voterCardNoValue, @NonNull LinearLayout voterCardNoView) {
    this.rootView = rootView;
    this.adharNoValue = adharNoValue;
    this.adharNoView = adharNoView;
    this.annualIncomeValue = annualIncomeValue;
    this.annualIncomeView = annualIncomeView;
    this.belongsToBplValue = belongsToBplValue;
    this.belongsToBplView = belongsToBplView;
    this.fatherOccupationValue = fatherOccupationValue;
    this.fatherOccupationView = fatherOccupationView;
    this.religionValue = religionValue;
    this.religionView = religionView;
    this.voterCardNoValue = voterCardNoValue;
    this.voterCardNoView = voterCardNoView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params that match it. Attaching is done separately below, so bind always receives the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.additional_detail_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalDetailFragmentBinding bind(@NonNull View rootView) {
    // When a lookup fails, the break leaves this set to the ID that was being searched for, so the
    // exception below can name it.
    int id;
    // Each failed lookup breaks out of this labeled block, while a complete set returns from
    // inside it. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.adhar_no_value;
      // findChildViewById searches below rootView and returns null when no view carries the ID.
      TextView adharNoValue = ViewBindings.findChildViewById(rootView, id);
      if (adharNoValue == null) {
        break missingId;
      }

      id = R.id.adhar_no_view;
      LinearLayout adharNoView = ViewBindings.findChildViewById(rootView, id);
      if (adharNoView == null) {
        break missingId;
      }

      id = R.id.annual_income_value;
      TextView annualIncomeValue = ViewBindings.findChildViewById(rootView, id);
      if (annualIncomeValue == null) {
        break missingId;
      }

      id = R.id.annual_income_view;
      LinearLayout annualIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (annualIncomeView == null) {
        break missingId;
      }

      id = R.id.belongs_to_bpl_value;
      TextView belongsToBplValue = ViewBindings.findChildViewById(rootView, id);
      if (belongsToBplValue == null) {
        break missingId;
      }

      id = R.id.belongs_to_bpl_view;
      LinearLayout belongsToBplView = ViewBindings.findChildViewById(rootView, id);
      if (belongsToBplView == null) {
        break missingId;
      }

      id = R.id.father_occupation_value;
      TextView fatherOccupationValue = ViewBindings.findChildViewById(rootView, id);
      if (fatherOccupationValue == null) {
        break missingId;
      }

      id = R.id.father_occupation_view;
      LinearLayout fatherOccupationView = ViewBindings.findChildViewById(rootView, id);
      if (fatherOccupationView == null) {
        break missingId;
      }

      id = R.id.religion_value;
      TextView religionValue = ViewBindings.findChildViewById(rootView, id);
      if (religionValue == null) {
        break missingId;
      }

      id = R.id.religion_view;
      LinearLayout religionView = ViewBindings.findChildViewById(rootView, id);
      if (religionView == null) {
        break missingId;
      }

      id = R.id.voter_card_no_value;
      TextView voterCardNoValue = ViewBindings.findChildViewById(rootView, id);
      if (voterCardNoValue == null) {
        break missingId;
      }

      id = R.id.voter_card_no_view;
      LinearLayout voterCardNoView = ViewBindings.findChildViewById(rootView, id);
      if (voterCardNoView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new AdditionalDetailFragmentBinding((NestedScrollView) rootView, adharNoValue,
          adharNoView, annualIncomeValue, annualIncomeView, belongsToBplValue, belongsToBplView,
          fatherOccupationValue, fatherOccupationView, religionValue, religionView, voterCardNoValue,
          voterCardNoView);
    }
    // Only the first missing ID in lookup order is reported. For example, if adhar_no_value exists
    // but adhar_no_view does not, id still holds R.id.adhar_no_view, and the message ends with
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
