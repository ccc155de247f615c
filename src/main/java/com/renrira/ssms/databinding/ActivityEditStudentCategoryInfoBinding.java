/*
 * Binds the activity_edit_student_category_info layout, whose root is a CoordinatorLayout, to a
 * holder with a switch and three text input layouts. Either inflate overload ends in bind, which
 * checks each child in turn and builds the holder only if all four exist.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

public final class ActivityEditStudentCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwitchMaterial BPLSwitch;

  /**
   * These are TextInputLayout containers; text is read through their inner EditText, which bind
   * does not look up separately.
   */
  @NonNull
  public final TextInputLayout casteTextInput;

  @NonNull
  public final TextInputLayout categoryTextInput;

  @NonNull
  public final TextInputLayout religionTextInput;

  /**
   * Private; reached only from bind once all four views have been found.
   */
  private ActivityEditStudentCategoryInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwitchMaterial BPLSwitch, @NonNull TextInputLayout casteTextInput,
      @NonNull TextInputLayout categoryTextInput, @NonNull TextInputLayout religionTextInput) {
    this.rootView = rootView;
    this.BPLSwitch = BPLSwitch;
    this.casteTextInput = casteTextInput;
    this.categoryTextInput = categoryTextInput;
    this.religionTextInput = religionTextInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStudentCategoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStudentCategoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the root is added at most once, by
    // the addView below.
    View root = inflater.inflate(R.layout.activity_edit_student_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStudentCategoryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The switch is checked first and religionTextInput last, so a layout lacking both BPLSwitch
    // and religionTextInput reports BPLSwitch.
    missingId: {
      id = R.id.BPLSwitch;
      SwitchMaterial BPLSwitch = ViewBindings.findChildViewById(rootView, id);
      if (BPLSwitch == null) {
        break missingId;
      }

      id = R.id.casteTextInput;
      TextInputLayout casteTextInput = ViewBindings.findChildViewById(rootView, id);
      if (casteTextInput == null) {
        break missingId;
      }

      id = R.id.categoryTextInput;
      TextInputLayout categoryTextInput = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextInput == null) {
        break missingId;
      }

      id = R.id.religionTextInput;
      TextInputLayout religionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (religionTextInput == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root; another root type throws ClassCastException
      // here.
      return new ActivityEditStudentCategoryInfoBinding((CoordinatorLayout) rootView, BPLSwitch,
          casteTextInput, categoryTextInput, religionTextInput);
    }
    // Resolves the id left by the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
