/*
 * Gives typed access to the fee detail card layout, a MaterialCardView root with six amount
 * TextViews and one MaterialButton beneath it. Callers get an instance from inflate, which
 * inflates R.layout.student_profile_fee_detail_item and hands the root to bind, or from bind on a
 * view already inflated. bind looks up the seven ids in a fixed order and constructs the binding
 * only if all exist. Otherwise it throws with the resource name of the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.renrira.ssms.R;

public final class StudentProfileFeeDetailItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The amount fields are plain TextViews. This binding only locates them and holds no values, so
   * any text they show is set by whoever holds the binding.
   */
  @NonNull
  public final TextView balanceFeeAmount;

  @NonNull
  public final TextView currentLateFeeAmount;

  @NonNull
  public final TextView discountFeeAmount;

  @NonNull
  public final TextView dueFeeAmount;

  /**
   * feeDetailButton is the only child that is not a TextView; this class attaches no click
   * handling to it.
   */
  @NonNull
  public final MaterialButton feeDetailButton;

  @NonNull
  public final TextView paidFeeAmount;

  @NonNull
  public final TextView previousFeeAmount;

  /**
   * Private; bind must pass the six TextViews in exactly this order, since swapping any two would
   * still compile.
   */
  private StudentProfileFeeDetailItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView balanceFeeAmount, @NonNull TextView currentLateFeeAmount,
      @NonNull TextView discountFeeAmount, @NonNull TextView dueFeeAmount,
      @NonNull MaterialButton feeDetailButton, @NonNull TextView paidFeeAmount,
      @NonNull TextView previousFeeAmount) {
    this.rootView = rootView;
    this.balanceFeeAmount = balanceFeeAmount;
    this.currentLateFeeAmount = currentLateFeeAmount;
    this.discountFeeAmount = discountFeeAmount;
    this.dueFeeAmount = dueFeeAmount;
    this.feeDetailButton = feeDetailButton;
    this.paidFeeAmount = paidFeeAmount;
    this.previousFeeAmount = previousFeeAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentProfileFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentProfileFeeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the card root rather than the parent.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.student_profile_fee_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentProfileFeeDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.balance_fee_amount;
      TextView balanceFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (balanceFeeAmount == null) {
        break missingId;
      }

      id = R.id.current_late_fee_amount;
      TextView currentLateFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentLateFeeAmount == null) {
        break missingId;
      }

      id = R.id.discount_fee_amount;
      TextView discountFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountFeeAmount == null) {
        break missingId;
      }

      id = R.id.due_fee_amount;
      TextView dueFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueFeeAmount == null) {
        break missingId;
      }

      // Unlike the other ids in this layout this one is written in camel case, and the field keeps
      // the same name.
      id = R.id.feeDetailButton;
      MaterialButton feeDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (feeDetailButton == null) {
        break missingId;
      }

      id = R.id.paid_fee_amount;
      TextView paidFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidFeeAmount == null) {
        break missingId;
      }

      id = R.id.previous_fee_amount;
      TextView previousFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (previousFeeAmount == null) {
        break missingId;
      }

      return new StudentProfileFeeDetailItemBinding((MaterialCardView) rootView, balanceFeeAmount,
          currentLateFeeAmount, discountFeeAmount, dueFeeAmount, feeDetailButton, paidFeeAmount,
          previousFeeAmount);
    }
    // Reached only after a break, so id holds the id set just before the failing lookup. For
    // example, the message names due_fee_amount when the first three amounts were found but that
    // one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
