/*
 * Binds the layout_edit_profile_category_info tree to typed fields: four text views, an edit
 * button, and the root LinearLayout, which is stored twice, as rootView and as categoryLayout.
 * bind checks each child id in turn and returns a binding only if all were found. Otherwise it
 * raises a NullPointerException carrying the resource name of the first missing id. Both inflate
 * overloads end in bind.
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

public final class LayoutEditProfileCategoryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bplTextView;

  @NonNull
  public final TextView casteTextView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final MaterialButton editCategoryButton;

  @NonNull
  public final TextView religionTextView;

  private LayoutEditProfileCategoryInfoBinding(@NonNull final LinearLayout rootView, @NonNull final TextView bplTextView, @NonNull final TextView casteTextView, @NonNull final LinearLayout categoryLayout, @NonNull final TextView categoryTextView, @NonNull final MaterialButton editCategoryButton, @NonNull final TextView religionTextView) {
    this.rootView = rootView;
    this.bplTextView = bplTextView;
    this.casteTextView = casteTextView;
    this.categoryLayout = categoryLayout;
    this.categoryTextView = categoryTextView;
    this.editCategoryButton = editCategoryButton;
    this.religionTextView = religionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutEditProfileCategoryInfoBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutEditProfileCategoryInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout and not the parent. addView
    // attaches it when asked, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.layout_edit_profile_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutEditProfileCategoryInfoBinding bind(@NonNull final View rootView) {

    int id;
    // The break target is this labeled block; jumping out skips the return and falls to the throw
    // with id set to the failed lookup. With casteTextView missing, bplTextView is found, the root
    // cast and the later lookups never run, and casteTextView is reported.
    missingId: {
      id = R.id.bplTextView;
      final TextView bplTextView = ViewBindings.findChildViewById(rootView, id);
      if (bplTextView == null) {
        break missingId;
      }

      id = R.id.casteTextView;
      final TextView casteTextView = ViewBindings.findChildViewById(rootView, id);
      if (casteTextView == null) {
        break missingId;
      }

      // The root is reused as categoryLayout. There is no search, so no null check, but a root of
      // another type fails with ClassCastException.
      final LinearLayout categoryLayout = (LinearLayout) rootView;

      id = R.id.categoryTextView;
      final TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.editCategoryButton;
      final MaterialButton editCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryButton == null) {
        break missingId;
      }

      id = R.id.religionTextView;
      final TextView religionTextView = ViewBindings.findChildViewById(rootView, id);
      if (religionTextView == null) {
        break missingId;
      }

      return new LayoutEditProfileCategoryInfoBinding((LinearLayout) rootView, bplTextView, casteTextView, categoryLayout, categoryTextView, editCategoryButton, religionTextView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
