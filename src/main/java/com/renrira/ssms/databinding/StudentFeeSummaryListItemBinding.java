/*
 * Holds the eight text views of a student_fee_summary_list_item card so that fee figures and names
 * can be written into them directly. Each inflate method builds the card and routes its root
 * through bind, which resolves each child by id, stops at the first one that is absent, and
 * otherwise returns a holder whose root is the MaterialCardView. The ids mix naming styles
 * (currentBalance, previousBalance and totalBalance against father_name, fee_balance and the
 * rest), and each lookup uses the id exactly as written. The private constructor sets every field
 * once, so the holder keeps the views found at bind time.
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

public final class StudentFeeSummaryListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final TextView fatherName;

  @NonNull
  public final TextView feeBalance;

  @NonNull
  public final TextView feePaid;

  @NonNull
  public final TextView previousBalance;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView totalFee;

  /**
   * The constructor is private so that instances come only from bind, which passes it non-null
   * views for every argument.
   */
  private StudentFeeSummaryListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView currentBalance, @NonNull TextView fatherName, @NonNull TextView feeBalance,
      @NonNull TextView feePaid, @NonNull TextView previousBalance, @NonNull TextView studentName,
      @NonNull TextView totalBalance, @NonNull TextView totalFee) {
    this.rootView = rootView;
    this.currentBalance = currentBalance;
    this.fatherName = fatherName;
    this.feeBalance = feeBalance;
    this.feePaid = feePaid;
    this.previousBalance = previousBalance;
    this.studentName = studentName;
    this.totalBalance = totalBalance;
    this.totalFee = totalFee;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentFeeSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a card with no parent and no attachment, as when a caller adds it to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentFeeSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the card layout params that fit that
    // parent; the following addView does the attaching, and it fails when attachToParent is true
    // but parent is null.
    View root = inflater.inflate(R.layout.student_fee_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentFeeSummaryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; for example, if fee_paid and total_fee are both absent, id still
    // holds fee_paid when the block is left, and that is the name in the exception.
    missingId: {
      id = R.id.currentBalance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.father_name;
      TextView fatherName = ViewBindings.findChildViewById(rootView, id);
      if (fatherName == null) {
        break missingId;
      }

      id = R.id.fee_balance;
      TextView feeBalance = ViewBindings.findChildViewById(rootView, id);
      if (feeBalance == null) {
        break missingId;
      }

      id = R.id.fee_paid;
      TextView feePaid = ViewBindings.findChildViewById(rootView, id);
      if (feePaid == null) {
        break missingId;
      }

      id = R.id.previousBalance;
      TextView previousBalance = ViewBindings.findChildViewById(rootView, id);
      if (previousBalance == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.total_fee;
      TextView totalFee = ViewBindings.findChildViewById(rootView, id);
      if (totalFee == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a view whose root is another type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new StudentFeeSummaryListItemBinding((MaterialCardView) rootView, currentBalance,
          fatherName, feeBalance, feePaid, previousBalance, studentName, totalBalance, totalFee);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
