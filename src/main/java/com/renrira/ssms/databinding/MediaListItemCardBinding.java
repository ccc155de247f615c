/*
 * Gives typed access to the views of the media list item card: text views for date, description,
 * source and title, and an image view. Bind finds these five children by ID in alphabetical order,
 * uses the root card itself for pickOperatorDetailContainer, and returns a binding only when every
 * child exists. Otherwise it throws a NullPointerException naming the first missing resource.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class MediaListItemCardBinding implements ViewBinding {
  /**
   * The card at the layout's root, the same object as pickOperatorDetailContainer.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView pickOperatorDetailContainer;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all five views were found, so none of the fields is null.
   */
  private MediaListItemCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull ImageView image,
      @NonNull MaterialCardView pickOperatorDetailContainer, @NonNull TextView source,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.image = image;
    this.pickOperatorDetailContainer = pickOperatorDetailContainer;
    this.source = source;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.media_list_item_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaListItemCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // A break here skips the return and goes to the error lines.
    missingId: {
      // id is updated before each lookup; with both image and title missing, the break occurs at
      // image, so image is the ID reported.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root card, not a child; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView pickOperatorDetailContainer = (MaterialCardView) rootView;

      id = R.id.source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MediaListItemCardBinding((MaterialCardView) rootView, date, description, image,
          pickOperatorDetailContainer, source, title);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
