/*
 * Binds the add-video-gallery form under a CoordinatorLayout root. It holds title and date inputs,
 * a video-category view, class and gallery-for sections, an alert radio group with none and
 * notification buttons, a public switch, a scroll view, a video list container and an add-video
 * button. inflate builds the tree and passes its root to bind. bind resolves each child in field
 * order and either returns a holder exposing all nineteen references or throws, naming the first
 * id not found. The root is exposed twice: through getRoot() and as the coordinatorLayout field.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;

/**
 * Holds nothing but final view references. One instance belongs to each bound tree, and a second
 * inflate yields a separate tree and holder.
 */
public final class ActivityAddNewVideoGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addVideoButton;

  @NonNull
  public final RadioGroup alertRadio;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout classesLayout;

  @NonNull
  public final TextView classesTitle;

  @NonNull
  public final TextView commonOptionValue;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputLayout dateSelection;

  @NonNull
  public final TextView galleryFor;

  @NonNull
  public final LinearLayout galleryForLayout;

  @NonNull
  public final MaterialRadioButton none;

  @NonNull
  public final LinearLayout noticeForView;

  @NonNull
  public final MaterialRadioButton notification;

  @NonNull
  public final SwitchMaterial publicSwitch;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout titleInputLayout;

  @NonNull
  public final TextView videoCatSpinner;

  @NonNull
  public final LinearLayout videoCatView;

  @NonNull
  public final LinearLayout videoList;

  /**
   * Private and called only from bind, after eighteen lookups returned non-null and the root was
   * cast, so every argument is non-null.
   */
  private ActivityAddNewVideoGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addVideoButton, @NonNull RadioGroup alertRadio,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout classesLayout,
      @NonNull TextView classesTitle, @NonNull TextView commonOptionValue,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextInputLayout dateSelection,
      @NonNull TextView galleryFor, @NonNull LinearLayout galleryForLayout,
      @NonNull MaterialRadioButton none, @NonNull LinearLayout noticeForView,
      @NonNull MaterialRadioButton notification, @NonNull SwitchMaterial publicSwitch,
      @NonNull NestedScrollView scrollView, @NonNull TextInputLayout titleInputLayout,
      @NonNull TextView videoCatSpinner, @NonNull LinearLayout videoCatView,
      @NonNull LinearLayout videoList) {
    // Only stores references and touches no view, so building the holder leaves the layout's state
    // as inflated.
    this.rootView = rootView;
    this.addVideoButton = addVideoButton;
    this.alertRadio = alertRadio;
    this.categoryLayout = categoryLayout;
    this.classesLayout = classesLayout;
    this.classesTitle = classesTitle;
    this.commonOptionValue = commonOptionValue;
    this.coordinatorLayout = coordinatorLayout;
    this.dateSelection = dateSelection;
    this.galleryFor = galleryFor;
    this.galleryForLayout = galleryForLayout;
    this.none = none;
    this.noticeForView = noticeForView;
    this.notification = notification;
    this.publicSwitch = publicSwitch;
    this.scrollView = scrollView;
    this.titleInputLayout = titleInputLayout;
    this.videoCatSpinner = videoCatSpinner;
    this.videoCatView = videoCatView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps root as the layout's own top view, which bind
    // needs. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_new_video_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewVideoGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, which is alphabetical by id, and stop at the first null. If
    // gallery_for is absent, the message names it and the ten checks after it never run.
    missingId: {
      id = R.id.add_video_button;
      // ViewBindings.findChildViewById matches descendants of rootView at any depth but skips
      // rootView itself.
      MaterialButton addVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (addVideoButton == null) {
        break missingId;
      }

      id = R.id.alert_radio;
      RadioGroup alertRadio = ViewBindings.findChildViewById(rootView, id);
      if (alertRadio == null) {
        break missingId;
      }

      id = R.id.category_layout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.classes_layout;
      LinearLayout classesLayout = ViewBindings.findChildViewById(rootView, id);
      if (classesLayout == null) {
        break missingId;
      }

      id = R.id.classes_title;
      TextView classesTitle = ViewBindings.findChildViewById(rootView, id);
      if (classesTitle == null) {
        break missingId;
      }

      id = R.id.common_option_value;
      TextView commonOptionValue = ViewBindings.findChildViewById(rootView, id);
      if (commonOptionValue == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, since findChildViewById would not return the
      // root itself. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // date_selection is looked up, instead of the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_selection;
      TextInputLayout dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = R.id.gallery_for;
      TextView galleryFor = ViewBindings.findChildViewById(rootView, id);
      if (galleryFor == null) {
        break missingId;
      }

      id = R.id.gallery_for_layout;
      LinearLayout galleryForLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryForLayout == null) {
        break missingId;
      }

      id = R.id.none;
      MaterialRadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.noticeFor_view;
      LinearLayout noticeForView = ViewBindings.findChildViewById(rootView, id);
      if (noticeForView == null) {
        break missingId;
      }

      id = R.id.notification;
      MaterialRadioButton notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.public_switch;
      SwitchMaterial publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_input_layout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      id = R.id.video_cat_spinner;
      TextView videoCatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (videoCatSpinner == null) {
        break missingId;
      }

      id = R.id.video_cat_view;
      LinearLayout videoCatView = ViewBindings.findChildViewById(rootView, id);
      if (videoCatView == null) {
        break missingId;
      }

      id = R.id.video_list;
      LinearLayout videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as coordinatorLayout, so both fields
      // refer to one view.
      return new ActivityAddNewVideoGalleryBinding((CoordinatorLayout) rootView, addVideoButton,
          alertRadio, categoryLayout, classesLayout, classesTitle, commonOptionValue,
          coordinatorLayout, dateSelection, galleryFor, galleryForLayout, none, noticeForView,
          notification, publicSwitch, scrollView, titleInputLayout, videoCatSpinner, videoCatView,
          videoList);
    }
    // Reached only by break, with id left at the failed lookup. The coordinatorLayout cast never
    // leads here, since it throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
