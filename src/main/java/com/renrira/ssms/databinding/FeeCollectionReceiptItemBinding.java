/*
 * Binds the receipt list item layout, whose root is a LinearLayout, to a card, a mode chip, and
 * text views for receipt and session data and student details. inflate creates the view tree and
 * hands it to bind; bind can also wrap a view inflated elsewhere. Every child is required: bind
 * checks each id in turn and only then builds the instance, so all nine public fields are non-null
 * in any binding it returns. cardView is a child of the root, not the root itself, and getRoot
 * returns the outer LinearLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.renrira.ssms.R;

public final class FeeCollectionReceiptItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Chip mode;

  @NonNull
  public final TextView receiptAmount;

  @NonNull
  public final TextView receiptId;

  @NonNull
  public final TextView session;

  @NonNull
  public final TextView sessionAmount;

  @NonNull
  public final TextView studentClass;

  @NonNull
  public final LinearLayout studentDetailView;

  @NonNull
  public final TextView studentInfo;

  private FeeCollectionReceiptItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull Chip mode, @NonNull TextView receiptAmount,
      @NonNull TextView receiptId, @NonNull TextView session, @NonNull TextView sessionAmount,
      @NonNull TextView studentClass, @NonNull LinearLayout studentDetailView,
      @NonNull TextView studentInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.mode = mode;
    this.receiptAmount = receiptAmount;
    this.receiptId = receiptId;
    this.session = session;
    this.sessionAmount = sessionAmount;
    this.studentClass = studentClass;
    this.studentDetailView = studentDetailView;
    this.studentInfo = studentInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeCollectionReceiptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeCollectionReceiptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The manual addView below is what honours attachToParent, and it
    // needs parent to be non-null when that flag is true.
    View root = inflater.inflate(R.layout.fee_collection_receipt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeCollectionReceiptItemBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // With cardView present but mode missing, the block exits at the mode check and the message
    // cites the mode id; the ids after it are not examined.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.mode;
      // findChildViewById returns whatever view matches the id; the assignment to Chip throws
      // ClassCastException if that view is of another type.
      Chip mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.receiptAmount;
      TextView receiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmount == null) {
        break missingId;
      }

      id = R.id.receiptId;
      TextView receiptId = ViewBindings.findChildViewById(rootView, id);
      if (receiptId == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      id = R.id.sessionAmount;
      TextView sessionAmount = ViewBindings.findChildViewById(rootView, id);
      if (sessionAmount == null) {
        break missingId;
      }

      id = R.id.studentClass;
      TextView studentClass = ViewBindings.findChildViewById(rootView, id);
      if (studentClass == null) {
        break missingId;
      }

      id = R.id.studentDetailView;
      LinearLayout studentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (studentDetailView == null) {
        break missingId;
      }

      id = R.id.studentInfo;
      TextView studentInfo = ViewBindings.findChildViewById(rootView, id);
      if (studentInfo == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; it runs only after all nine children
      // were found.
      return new FeeCollectionReceiptItemBinding((LinearLayout) rootView, cardView, mode,
          receiptAmount, receiptId, session, sessionAmount, studentClass, studentDetailView,
          studentInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
