/*
 * Binds the activity_download_detail layout: inflate creates its views and bind collects the eight
 * required children into final fields, among them a VimeoPlayerView from an external library and
 * several image views. Construction succeeds only when every child is present; otherwise a
 * NullPointerException naming the first absent id ends the call.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.renrira.ssms.R;

public final class ActivityDownloadDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final ImageView mimeTypeIcon;

  @NonNull
  public final ImageView openLinkView;

  @NonNull
  public final TextView titleView;

  /**
   * Found like any other child; bind does nothing to start or configure playback.
   */
  @NonNull
  public final VimeoPlayerView vimeoPlayer;

  @NonNull
  public final ImageView youtubeThumbnail;

  /**
   * Private; instances come only from bind after every argument was checked against null.
   */
  private ActivityDownloadDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadIcon, @NonNull TextView fileName, @NonNull LinearLayout iconView,
      @NonNull ImageView mimeTypeIcon, @NonNull ImageView openLinkView, @NonNull TextView titleView,
      @NonNull VimeoPlayerView vimeoPlayer, @NonNull ImageView youtubeThumbnail) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
    this.fileName = fileName;
    this.iconView = iconView;
    this.mimeTypeIcon = mimeTypeIcon;
    this.openLinkView = openLinkView;
    this.titleView = titleView;
    this.vimeoPlayer = vimeoPlayer;
    this.youtubeThumbnail = youtubeThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching, leaving placement of getRoot()
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the root receive the parent's layout
    // params without being added twice.
    View root = inflater.inflate(R.layout.activity_download_detail, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order from download_icon to youtube_thumbnail; reordering them changes
    // which id the error reports when several are absent.
    missingId: {
      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon_view;
      LinearLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.mime_type_icon;
      ImageView mimeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mimeTypeIcon == null) {
        break missingId;
      }

      id = R.id.open_link_view;
      ImageView openLinkView = ViewBindings.findChildViewById(rootView, id);
      if (openLinkView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This id is camel case, unlike the others here, and must match the layout's id exactly.
      id = R.id.vimeoPlayer;
      VimeoPlayerView vimeoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayer == null) {
        break missingId;
      }

      id = R.id.youtube_thumbnail;
      ImageView youtubeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (youtubeThumbnail == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is of
      // another type.
      return new ActivityDownloadDetailBinding((LinearLayout) rootView, downloadIcon, fileName,
          iconView, mimeTypeIcon, openLinkView, titleView, vimeoPlayer, youtubeThumbnail);
    }
    // Example: if download_icon through title_view exist but vimeoPlayer does not, id still holds
    // R.id.vimeoPlayer and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
