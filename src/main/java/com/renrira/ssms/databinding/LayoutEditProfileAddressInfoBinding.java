/*
 * Binds the layout_edit_profile_address_info view tree to typed fields. bind treats the root
 * LinearLayout as addressLayout, then resolves the address, city, edit button, pin code and state
 * views in that order, stopping at the first missing one. Only when all are found is the binding
 * built, so none of its fields is null. inflate creates the tree and delegates to bind.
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

public final class LayoutEditProfileAddressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final MaterialButton editAddressButton;

  @NonNull
  public final TextView pinCodeTextView;

  @NonNull
  public final TextView stateTextView;

  /**
   * addressLayout and rootView receive the same LinearLayout.
   */
  private LayoutEditProfileAddressInfoBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout addressLayout, @NonNull final TextView addressTextView, @NonNull final TextView cityTextView, @NonNull final MaterialButton editAddressButton, @NonNull final TextView pinCodeTextView, @NonNull final TextView stateTextView) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressTextView = addressTextView;
    this.cityTextView = cityTextView;
    this.editAddressButton = editAddressButton;
    this.pinCodeTextView = pinCodeTextView;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutEditProfileAddressInfoBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutEditProfileAddressInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // false keeps the result as the inflated LinearLayout; with true, LayoutInflater would hand
    // back the parent, which bind would then cast. addView attaches on request and requires a
    // non-null parent.
    final View root = inflater.inflate(R.layout.layout_edit_profile_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutEditProfileAddressInfoBinding bind(@NonNull final View rootView) {

    int id;
    // Every step assigns id before its lookup, and the labeled block's break skips the return,
    // leaving id on the failing view. For instance, a layout lacking cityTextView passes
    // addressTextView, breaks at cityTextView, and reports that id without searching the rest.
    missingId: {
      final LinearLayout addressLayout = (LinearLayout) rootView;

      id = R.id.addressTextView;
      final TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      final TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.editAddressButton;
      // The lookup is typed by the variable, so a view with this id that is not a MaterialButton
      // raises ClassCastException instead of the missing-view exception.
      final MaterialButton editAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (editAddressButton == null) {
        break missingId;
      }

      id = R.id.pinCodeTextView;
      final TextView pinCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTextView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      final TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      return new LayoutEditProfileAddressInfoBinding((LinearLayout) rootView, addressLayout, addressTextView, cityTextView, editAddressButton, pinCodeTextView, stateTextView);
    }
    // The resource name has the package:type/entry form, which lets the message name the exact id.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
