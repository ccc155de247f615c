/*
 * Binds the dialog_ask_amount layout: a MaterialCardView root holding an amount EditText, a title
 * TextView, and cancel and OK buttons. inflate builds the card and bind locates the four children
 * by ID. bind either returns a binding with all four set or throws naming the first missing one.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.dialog_ask_amount.
 */
public final class DialogAskAmountBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The binding only holds this reference. Reading or checking the entered text is left to the
   * caller.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView dialogUniversalWarningTitle;

  @NonNull
  public final MaterialButton okButton;

  private DialogAskAmountBinding(@NonNull MaterialCardView rootView, @NonNull EditText amount,
      @NonNull MaterialButton cancelButton, @NonNull TextView dialogUniversalWarningTitle,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelButton = cancelButton;
    this.dialogUniversalWarningTitle = dialogUniversalWarningTitle;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the card itself. attachToParent adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ask_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskAmountBinding bind(@NonNull View rootView) {
    // Left at the ID of the failed lookup when the block below is exited by a break.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_universal_warning_title;
      TextView dialogUniversalWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogUniversalWarningTitle == null) {
        break missingId;
      }

      id = R.id.ok_button;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a MaterialCardView.
      return new DialogAskAmountBinding((MaterialCardView) rootView, amount, cancelButton,
          dialogUniversalWarningTitle, okButton);
    }
    // Reports only the first absent view. For example, if cancel_button and ok_button are both
    // missing, the message names cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
