/*
 * Binds the layout_edit_profile_bank_detail_info tree to typed fields: the root LinearLayout,
 * exposed again as bankDetailLayout, three text views and the edit button. inflate creates the
 * tree and passes its root to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first absent one, so a binding exists only when all its fields
 * are non-null.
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

public final class LayoutEditProfileBankDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAccountNoTextView;

  @NonNull
  public final LinearLayout bankDetailLayout;

  @NonNull
  public final TextView bankIFSCCodeTextView;

  @NonNull
  public final TextView bankNameTextView;

  @NonNull
  public final MaterialButton editBankDetailButton;

  private LayoutEditProfileBankDetailInfoBinding(@NonNull final LinearLayout rootView, @NonNull final TextView bankAccountNoTextView, @NonNull final LinearLayout bankDetailLayout, @NonNull final TextView bankIFSCCodeTextView, @NonNull final TextView bankNameTextView, @NonNull final MaterialButton editBankDetailButton) {
    this.rootView = rootView;
    this.bankAccountNoTextView = bankAccountNoTextView;
    this.bankDetailLayout = bankDetailLayout;
    this.bankIFSCCodeTextView = bankIFSCCodeTextView;
    this.bankNameTextView = bankNameTextView;
    this.editBankDetailButton = editBankDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutEditProfileBankDetailInfoBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutEditProfileBankDetailInfoBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching there would make it return
    // the parent instead of this layout. The optional addView afterwards needs parent to be
    // non-null.
    final View root = inflater.inflate(R.layout.layout_edit_profile_bank_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutEditProfileBankDetailInfoBinding bind(@NonNull final View rootView) {

    int id;
    // A failed lookup breaks out of this block with id left at the failing view. The order of
    // steps fixes which id is reported when several are missing: with both bankNameTextView and
    // editBankDetailButton gone, bankNameTextView is named.
    missingId: {
      id = R.id.bankAccountNoTextView;
      final TextView bankAccountNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNoTextView == null) {
        break missingId;
      }

      // The root needs no lookup or null check; a root that is not a LinearLayout throws
      // ClassCastException here, after bankAccountNoTextView has been found.
      final LinearLayout bankDetailLayout = (LinearLayout) rootView;

      id = R.id.bankIFSCCodeTextView;
      final TextView bankIFSCCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankIFSCCodeTextView == null) {
        break missingId;
      }

      id = R.id.bankNameTextView;
      final TextView bankNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTextView == null) {
        break missingId;
      }

      id = R.id.editBankDetailButton;
      final MaterialButton editBankDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (editBankDetailButton == null) {
        break missingId;
      }

      return new LayoutEditProfileBankDetailInfoBinding((LinearLayout) rootView, bankAccountNoTextView, bankDetailLayout, bankIFSCCodeTextView, bankNameTextView, editBankDetailButton);
    }
    // Converts the int id back to its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
