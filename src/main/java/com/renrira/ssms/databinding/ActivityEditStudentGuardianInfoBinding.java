/*
 * Holds typed references to the views of the guardian edit layout, plus its root. inflate builds
 * the layout and passes it to bind, which looks up each view by id in a fixed order. At the first
 * missing one, bind throws a NullPointerException naming that id's resource.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * View references for activity_edit_student_guardian_info: nine text input layouts and the photo
 * card under a CoordinatorLayout root. An instance is built only once all twelve are found.
 */
public final class ActivityEditStudentGuardianInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields are final and set once by the constructor; callers read them directly.
   */
  @NonNull
  public final TextInputLayout aadhaarTextInput;

  @NonNull
  public final TextInputLayout ageTextInput;

  @NonNull
  public final MaterialButton editImageButton;

  @NonNull
  public final TextInputLayout emailTextInput;

  @NonNull
  public final TextInputLayout incomeTextInput;

  @NonNull
  public final TextInputLayout nameTextInput;

  @NonNull
  public final TextInputLayout occupationTextInput;

  @NonNull
  public final TextInputLayout phoneTextInput;

  @NonNull
  public final TextInputLayout qualificationTextInput;

  @NonNull
  public final TextInputLayout salutationTextInput;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final MaterialCardView userImageCardView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityEditStudentGuardianInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout aadhaarTextInput, @NonNull TextInputLayout ageTextInput,
      @NonNull MaterialButton editImageButton, @NonNull TextInputLayout emailTextInput,
      @NonNull TextInputLayout incomeTextInput, @NonNull TextInputLayout nameTextInput,
      @NonNull TextInputLayout occupationTextInput, @NonNull TextInputLayout phoneTextInput,
      @NonNull TextInputLayout qualificationTextInput, @NonNull TextInputLayout salutationTextInput,
      @NonNull ImageView userImage, @NonNull MaterialCardView userImageCardView) {
    // Only stores the arguments; all checks happen in bind.
    this.rootView = rootView;
    this.aadhaarTextInput = aadhaarTextInput;
    this.ageTextInput = ageTextInput;
    this.editImageButton = editImageButton;
    this.emailTextInput = emailTextInput;
    this.incomeTextInput = incomeTextInput;
    this.nameTextInput = nameTextInput;
    this.occupationTextInput = occupationTextInput;
    this.phoneTextInput = phoneTextInput;
    this.qualificationTextInput = qualificationTextInput;
    this.salutationTextInput = salutationTextInput;
    this.userImage = userImage;
    this.userImageCardView = userImageCardView;
  }

  /**
   * Narrows ViewBinding's View return type to the layout's CoordinatorLayout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStudentGuardianInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself. Adding the view here keeps the returned root as the
   * layout's own view. If attachToParent is true and parent is null, addView throws.
   */
  @NonNull
  public static ActivityEditStudentGuardianInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_student_guardian_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in the same lookups.
    return bind(root);
  }

  @NonNull
  public static ActivityEditStudentGuardianInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // When several views are missing, the error names the first one in this sequence.
      id = R.id.aadhaarTextInput;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      TextInputLayout aadhaarTextInput = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarTextInput == null) {
        break missingId;
      }

      id = R.id.ageTextInput;
      TextInputLayout ageTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ageTextInput == null) {
        break missingId;
      }

      id = R.id.editImageButton;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      MaterialButton editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.emailTextInput;
      TextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.incomeTextInput;
      TextInputLayout incomeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (incomeTextInput == null) {
        break missingId;
      }

      id = R.id.nameTextInput;
      TextInputLayout nameTextInput = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInput == null) {
        break missingId;
      }

      id = R.id.occupationTextInput;
      TextInputLayout occupationTextInput = ViewBindings.findChildViewById(rootView, id);
      if (occupationTextInput == null) {
        break missingId;
      }

      id = R.id.phoneTextInput;
      TextInputLayout phoneTextInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInput == null) {
        break missingId;
      }

      id = R.id.qualificationTextInput;
      TextInputLayout qualificationTextInput = ViewBindings.findChildViewById(rootView, id);
      if (qualificationTextInput == null) {
        break missingId;
      }

      id = R.id.salutationTextInput;
      TextInputLayout salutationTextInput = ViewBindings.findChildViewById(rootView, id);
      if (salutationTextInput == null) {
        break missingId;
      }

      // The image and its card are looked up separately; finding one says nothing about the other.
      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageCardView;
      MaterialCardView userImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (userImageCardView == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new ActivityEditStudentGuardianInfoBinding((CoordinatorLayout) rootView,
          aadhaarTextInput, ageTextInput, editImageButton, emailTextInput, incomeTextInput,
          nameTextInput, occupationTextInput, phoneTextInput, qualificationTextInput,
          salutationTextInput, userImage, userImageCardView);
    }
    // The full resource name goes into the message, e.g. "com.renrira.ssms:id/ageTextInput".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException with this message, although nothing
    // null is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
