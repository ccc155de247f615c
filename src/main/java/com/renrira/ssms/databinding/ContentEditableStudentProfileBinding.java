/*
 * Binds the content_editable_student_profile layout, whose NestedScrollView root holds an edit
 * button and an image inside a card. bind finds the three children by ID and reuses the root
 * itself as the scroll-view field. It then passes everything to the private constructor. Any
 * missing child stops binding with an exception that names its ID.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.content_editable_student_profile.
 */
public final class ContentEditableStudentProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It refers to the same object as nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton editImageButton;

  /**
   * Unlike the other fields, this one is not looked up by ID. The child search in bind only looks
   * below the root, so the root is cast directly and stored here as well as in rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final MaterialCardView userImageCardView;

  /**
   * Private, so instances come only from bind with every view already resolved.
   */
  private ContentEditableStudentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton editImageButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull ShapeableImageView userImage, @NonNull MaterialCardView userImageCardView) {
    this.rootView = rootView;
    this.editImageButton = editImageButton;
    this.nestedScrollView = nestedScrollView;
    this.userImage = userImage;
    this.userImageCardView = userImageCardView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEditableStudentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEditableStudentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned root is the scroll view and not
    // parent. attachToParent then adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_editable_student_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEditableStudentProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being tried. A break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      id = R.id.editImageButton;
      MaterialButton editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      // The root view itself is the nested scroll view.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // No ID is assigned for the root cast above, so a failure from here on reports one of the
      // three child IDs.
      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userImageCardView;
      MaterialCardView userImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (userImageCardView == null) {
        break missingId;
      }

      // nestedScrollView and the cast rootView are the same object, passed twice.
      return new ContentEditableStudentProfileBinding((NestedScrollView) rootView, editImageButton,
          nestedScrollView, userImage, userImageCardView);
    }
    // Only the first absent view is named. For example, if userImage and userImageCardView are
    // both missing, the message cites userImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
