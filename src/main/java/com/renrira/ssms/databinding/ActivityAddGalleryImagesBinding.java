/*
 * Binds the add-gallery-images form under a CoordinatorLayout root. It holds title, description,
 * category, date and recipient inputs, an alert radio group and two radio buttons, a public
 * switch, an image-count text, a camera icon, an add-images area and a scroll view. inflate
 * creates the tree and hands its root to bind. bind looks up thirteen children in a fixed order
 * and either returns one holder exposing them all or throws, naming the first id not found. The
 * class keeps no state beyond these final references.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * Each instance points into the one tree that was bound, so a second inflate gives a separate set
 * of views and a separate holder.
 */
public final class ActivityAddGalleryImagesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addImages;

  @NonNull
  public final TextInputLayout albumDescription;

  @NonNull
  public final TextInputLayout albumTitle;

  @NonNull
  public final RadioButton alertNone;

  @NonNull
  public final RadioButton alertNotification;

  @NonNull
  public final RadioGroup alertRadioGroup;

  @NonNull
  public final NestedScrollView appForm;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextInputLayout galleryCategoryInput;

  @NonNull
  public final TextInputLayout galleryDateInput;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final SwitchMaterial publicCheck;

  @NonNull
  public final TextInputLayout recipientInput;

  /**
   * Private and reached only from bind, after all thirteen lookups returned non-null, so none of
   * these arguments can be null here.
   */
  private ActivityAddGalleryImagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addImages, @NonNull TextInputLayout albumDescription,
      @NonNull TextInputLayout albumTitle, @NonNull RadioButton alertNone,
      @NonNull RadioButton alertNotification, @NonNull RadioGroup alertRadioGroup,
      @NonNull NestedScrollView appForm, @NonNull ImageView cameraIcon,
      @NonNull TextInputLayout galleryCategoryInput, @NonNull TextInputLayout galleryDateInput,
      @NonNull TextView imageCount, @NonNull SwitchMaterial publicCheck,
      @NonNull TextInputLayout recipientInput) {
    this.rootView = rootView;
    this.addImages = addImages;
    this.albumDescription = albumDescription;
    this.albumTitle = albumTitle;
    this.alertNone = alertNone;
    this.alertNotification = alertNotification;
    this.alertRadioGroup = alertRadioGroup;
    this.appForm = appForm;
    this.cameraIcon = cameraIcon;
    this.galleryCategoryInput = galleryCategoryInput;
    this.galleryDateInput = galleryDateInput;
    this.imageCount = imageCount;
    this.publicCheck = publicCheck;
    this.recipientInput = recipientInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGalleryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the layout's own top view, whereas
    // inflating with attachToRoot true would return the parent. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_gallery_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGalleryImagesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order and stop at the first null. If album_title is absent, the
    // exception names album_title and the ten lookups after it never run.
    missingId: {
      id = R.id.add_images;
      // Any descendant of rootView with this id matches, not only direct children, but the root
      // itself is never checked.
      RelativeLayout addImages = ViewBindings.findChildViewById(rootView, id);
      if (addImages == null) {
        break missingId;
      }

      id = R.id.album_description;
      TextInputLayout albumDescription = ViewBindings.findChildViewById(rootView, id);
      if (albumDescription == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextInputLayout albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.alert_none;
      RadioButton alertNone = ViewBindings.findChildViewById(rootView, id);
      if (alertNone == null) {
        break missingId;
      }

      id = R.id.alert_notification;
      RadioButton alertNotification = ViewBindings.findChildViewById(rootView, id);
      if (alertNotification == null) {
        break missingId;
      }

      id = R.id.alertRadioGroup;
      RadioGroup alertRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertRadioGroup == null) {
        break missingId;
      }

      id = R.id.app_form;
      NestedScrollView appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.galleryCategoryInput;
      TextInputLayout galleryCategoryInput = ViewBindings.findChildViewById(rootView, id);
      if (galleryCategoryInput == null) {
        break missingId;
      }

      id = R.id.galleryDateInput;
      TextInputLayout galleryDateInput = ViewBindings.findChildViewById(rootView, id);
      if (galleryDateInput == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.public_check;
      SwitchMaterial publicCheck = ViewBindings.findChildViewById(rootView, id);
      if (publicCheck == null) {
        break missingId;
      }

      id = R.id.recipientInput;
      TextInputLayout recipientInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // CoordinatorLayout, and this happens only after all lookups have passed.
      return new ActivityAddGalleryImagesBinding((CoordinatorLayout) rootView, addImages,
          albumDescription, albumTitle, alertNone, alertNotification, alertRadioGroup, appForm,
          cameraIcon, galleryCategoryInput, galleryDateInput, imageCount, publicCheck,
          recipientInput);
    }
    // Reached only by break, so id holds the constant of the failed lookup, and getResourceName
    // turns it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
