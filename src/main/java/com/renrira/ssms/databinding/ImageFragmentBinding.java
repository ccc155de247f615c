/*
 * Binds the image fragment layout, rooted at a RelativeLayout, to a background image, three action
 * images, a caption input, a title, an options row and a save button. Both inflate overloads
 * create the tree from image_fragment and hand the root to bind, which can also wrap an existing
 * view. bind resolves eight children by id in a fixed order and constructs the binding only if
 * each one is found, so every public field of a returned instance is non-null. The fields are
 * final, so a binding stays tied to the single tree it was built from.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;

public final class ImageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addMoreImages;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final EditText imageCaption;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final MaterialButton saveAlbum;

  private ImageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addMoreImages,
      @NonNull ImageView backgroundImage, @NonNull ImageView cropImage,
      @NonNull ImageView deleteImage, @NonNull EditText imageCaption,
      @NonNull TextView imageTitle, @NonNull LinearLayout optionsLayout,
      @NonNull MaterialButton saveAlbum) {
    this.rootView = rootView;
    this.addMoreImages = addMoreImages;
    this.backgroundImage = backgroundImage;
    this.cropImage = cropImage;
    this.deleteImage = deleteImage;
    this.imageCaption = imageCaption;
    this.imageTitle = imageTitle;
    this.optionsLayout = optionsLayout;
    this.saveAlbum = saveAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create suitable layout params. attachToParent true then
    // calls addView on parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFragmentBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // The ids mix underscore and camelCase names, so backgroundImage is looked up by
    // R.id.backgroundImage while the others use underscores. If add_more_images and
    // backgroundImage exist but crop_image does not, the exception names crop_image.
    missingId: {
      id = R.id.add_more_images;
      ImageView addMoreImages = ViewBindings.findChildViewById(rootView, id);
      if (addMoreImages == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_caption;
      // The EditText assignment throws ClassCastException if the view with this id is of another
      // type.
      EditText imageCaption = ViewBindings.findChildViewById(rootView, id);
      if (imageCaption == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.save_album;
      // Likewise, this view must be a MaterialButton or a subclass, or the assignment throws
      // ClassCastException.
      MaterialButton saveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (saveAlbum == null) {
        break missingId;
      }

      return new ImageFragmentBinding((RelativeLayout) rootView, addMoreImages, backgroundImage,
          cropImage, deleteImage, imageCaption, imageTitle, optionsLayout, saveAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
