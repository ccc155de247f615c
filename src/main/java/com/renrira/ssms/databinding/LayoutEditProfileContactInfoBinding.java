/*
 * Binds the layout_edit_profile_contact_info tree to typed fields: the root LinearLayout, also
 * exposed as contactInfoLayout, the edit button, and the email, mobile and phone text views. bind
 * resolves the children in that order and stops at the first gap with a NullPointerException
 * naming it. inflate creates the tree and delegates to bind.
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

public final class LayoutEditProfileContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final MaterialButton editContactInfoButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView mobileTextView;

  @NonNull
  public final TextView phoneTextView;

  private LayoutEditProfileContactInfoBinding(@NonNull final LinearLayout rootView, @NonNull final LinearLayout contactInfoLayout, @NonNull final MaterialButton editContactInfoButton, @NonNull final TextView emailTextView, @NonNull final TextView mobileTextView, @NonNull final TextView phoneTextView) {
    this.rootView = rootView;
    this.contactInfoLayout = contactInfoLayout;
    this.editContactInfoButton = editContactInfoButton;
    this.emailTextView = emailTextView;
    this.mobileTextView = mobileTextView;
    this.phoneTextView = phoneTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutEditProfileContactInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutEditProfileContactInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false returns the layout itself for bind to cast. The later
    // addView attaches on request and needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_edit_profile_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutEditProfileContactInfoBinding bind(@NonNull final View rootView) {

    int id;
    // id holds the id of the lookup under way, so after a break it names the missing view. If only
    // phoneTextView is absent, the three earlier lookups succeed and the message reports
    // phoneTextView.
    missingId: {
      // The root is taken as contactInfoLayout without a lookup; a root that is not a LinearLayout
      // throws ClassCastException before any id is checked.
      final LinearLayout contactInfoLayout = (LinearLayout) rootView;

      id = R.id.editContactInfoButton;
      final MaterialButton editContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (editContactInfoButton == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      final TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.mobileTextView;
      final TextView mobileTextView = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      final TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      return new LayoutEditProfileContactInfoBinding((LinearLayout) rootView, contactInfoLayout, editContactInfoButton, emailTextView, mobileTextView, phoneTextView);
    }
    // getResourceName turns the int id into a package:type/entry string for the error.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
