/*
 * Binds the collection amount summary layout, rooted at a LinearLayout, to text views for the
 * bank, cash and total amounts and to two inner rows. inflate creates the tree and passes it to
 * bind, which requires all five children and throws naming the first one missing. A returned
 * binding therefore has every field non-null and tied to one view tree.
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

import com.renrira.ssms.R;

public final class LayoutCollectionAmountSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankAmount;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView totalAmount;

  private LayoutCollectionAmountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankAmount, @NonNull TextView cashAmount,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.bankAmount = bankAmount;
    this.cashAmount = cashAmount;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionAmountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionAmountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach lets the root take layout params fit for parent. addView
    // below attaches it only when asked, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_collection_amount_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionAmountSummaryBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // The order is bankAmount, cashAmount, linearLayout4, linearLayout5, totalAmount. If only
    // totalAmount is absent, all four earlier lookups succeed and the message names totalAmount.
    missingId: {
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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; it is reached only after all five lookups
      // succeed.
      return new LayoutCollectionAmountSummaryBinding((LinearLayout) rootView, bankAmount,
          cashAmount, linearLayout4, linearLayout5, totalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
