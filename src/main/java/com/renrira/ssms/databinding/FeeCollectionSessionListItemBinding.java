/*
 * Binds the session row layout, rooted at a MaterialCardView, to five text views: an active
 * marker, the bank, cash and receipt amounts, and the session label. inflate builds the tree and
 * passes its root to bind, which resolves the five ids in order and returns a binding only when
 * all of them exist. A missing child ends in a NullPointerException whose message carries that
 * child's resource name.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class FeeCollectionSessionListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView bankAmount;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView receiptAmount;

  @NonNull
  public final TextView session;

  private FeeCollectionSessionListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView active, @NonNull TextView bankAmount, @NonNull TextView cashAmount,
      @NonNull TextView receiptAmount, @NonNull TextView session) {
    this.rootView = rootView;
    this.active = active;
    this.bankAmount = bankAmount;
    this.cashAmount = cashAmount;
    this.receiptAmount = receiptAmount;
    this.session = session;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeCollectionSessionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeeCollectionSessionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only to derive the root's layout params. Attaching happens in the next
    // step, which calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fee_collection_session_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeeCollectionSessionListItemBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // Checks run active, bankAmount, cashAmount, receiptAmount, session, and nothing after the
    // first miss is examined. A layout missing several ids therefore reports only the earliest of
    // them.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bankAmount;
      TextView bankAmount = ViewBindings.findChildViewById(rootView, id);
      if (bankAmount == null) {
        break missingId;
      }

      id = R.id.cashAmount;
      TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.receiptAmount;
      TextView receiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmount == null) {
        break missingId;
      }

      id = R.id.session;
      TextView session = ViewBindings.findChildViewById(rootView, id);
      if (session == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // MaterialCardView.
      return new FeeCollectionSessionListItemBinding((MaterialCardView) rootView, active,
          bankAmount, cashAmount, receiptAmount, session);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
