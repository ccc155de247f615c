/*
 * Binds the today fee collection card to typed fields. inflate creates
 * layout_d_today_fee_collection and hands the root to bind. bind resolves eight children by id
 * plus the root card, in the order the fields are declared, and throws naming the first id it
 * cannot find. Only a complete set reaches the private constructor, so each field is non-null and
 * fixed for the binding's life; cardView and getRoot share the root object.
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
import com.renrira.ssms.R;

public final class LayoutDTodayFeeCollectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;




  public final @NonNull TextView amount;

  public final @NonNull TextView bankTotal;

  public final @NonNull LinearLayout bankView;

  @NonNull
  public final MaterialCardView cardView;

  public final @NonNull TextView cashTotal;

  public final @NonNull LinearLayout cashView;

  public final @NonNull TextView otherTotal;

  public final @NonNull LinearLayout otherView;

  public final @NonNull LinearLayout studentAttendanceOverview;

  private LayoutDTodayFeeCollectionBinding(@NonNull final MaterialCardView rootView, @NonNull final TextView amount, @NonNull final TextView bankTotal, @NonNull final LinearLayout bankView, @NonNull final MaterialCardView cardView, @NonNull final TextView cashTotal, @NonNull final LinearLayout cashView, @NonNull final TextView otherTotal, @NonNull final LinearLayout otherView, @NonNull final LinearLayout studentAttendanceOverview) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankTotal = bankTotal;
    this.bankView = bankView;
    this.cardView = cardView;
    this.cashTotal = cashTotal;
    this.cashView = cashView;
    this.otherTotal = otherTotal;
    this.otherView = otherView;
    this.studentAttendanceOverview = studentAttendanceOverview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutDTodayFeeCollectionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Leaves the view detached, with no container to supply its layout params.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutDTodayFeeCollectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the card itself, which bind casts.
    // Attaching is done afterwards by addView, so parent must be non-null when attachToParent is
    // true.
    final View root = inflater.inflate(R.layout.layout_d_today_fee_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutDTodayFeeCollectionBinding bind(@NonNull final View rootView) {

    int id;
    // id records the lookup in progress; a break jumps past the return to the error code with id
    // still naming the view that was null. With bank_total missing, amount has been found,
    // bankView and later ids are never searched, and the message names bank_total.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns the type of the assigned variable, so a view with this id of a
      // different class fails with ClassCastException rather than the missing-view error.
      final TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_total;
      final TextView bankTotal = ViewBindings.findChildViewById(rootView, id);
      if (bankTotal == null) {
        break missingId;
      }

      id = R.id.bankView;
      final LinearLayout bankView = ViewBindings.findChildViewById(rootView, id);
      if (bankView == null) {
        break missingId;
      }

      // The card is the root, not a child, so it needs no id and no null check.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.cash_total;
      final TextView cashTotal = ViewBindings.findChildViewById(rootView, id);
      if (cashTotal == null) {
        break missingId;
      }

      id = R.id.cash_view;
      final LinearLayout cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.other_total;
      final TextView otherTotal = ViewBindings.findChildViewById(rootView, id);
      if (otherTotal == null) {
        break missingId;
      }

      id = R.id.other_view;
      final LinearLayout otherView = ViewBindings.findChildViewById(rootView, id);
      if (otherView == null) {
        break missingId;
      }

      id = R.id.student_attendance_overview;
      final LinearLayout studentAttendanceOverview = ViewBindings.findChildViewById(rootView, id);
      if (studentAttendanceOverview == null) {
        break missingId;
      }

      return new LayoutDTodayFeeCollectionBinding((MaterialCardView) rootView, amount, bankTotal, bankView, cardView, cashTotal, cashView, otherTotal, otherView, studentAttendanceOverview);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
