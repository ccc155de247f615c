/*
 * Binds activity_edit_student_contact_info, a CoordinatorLayout holding three text input layouts
 * for email, mobile and phone, to typed final fields. inflate produces the view tree and hands it
 * to bind, which fails with a NullPointerException naming the first child it cannot find.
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

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityEditStudentContactInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputLayout mobileTextInput;

  @NonNull
  public final TextInputLayout phoneTextInput;

  /**
   * Private, so every instance has passed bind's null checks for all three inputs.
   */
  private ActivityEditStudentContactInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout emailTextInput, @NonNull TextInputLayout mobileTextInput,
      @NonNull TextInputLayout phoneTextInput) {
    this.rootView = rootView;
    this.emailTextInput = emailTextInput;
    this.mobileTextInput = mobileTextInput;
    this.phoneTextInput = phoneTextInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStudentContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStudentContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params; attachment is left to the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_student_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStudentContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go email, mobile, phone; with mobile and phone both absent, only mobileTextInput is
    // named.
    missingId: {
      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.mobileTextInput;
      TextInputLayout mobileTextInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextInput == null) {
        break missingId;
      }

      id = R.id.phoneTextInput;
      TextInputLayout phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      // Reached only with all three inputs found; rootView must be a CoordinatorLayout for the
      // cast.
      return new ActivityEditStudentContactInfoBinding((CoordinatorLayout) rootView, emailTextInput,
          mobileTextInput, phoneTextInput);
    }
    // getResourceName gives package:id/entry, e.g. ending in id/phoneTextInput when only the phone
    // input is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
