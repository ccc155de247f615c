/*
 * Binds the attendance card layout to typed fields. inflate builds the view tree from
 * layout_d_my_attendance and hands its root to bind. bind looks up each required child by id and
 * constructs the binding only when all of them are present, so every public field is set once and
 * is never null. The root is the card itself, so rootView, cardView and getRoot all refer to one
 * object.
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

public final class LayoutDMyAttendanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;



  public final @NonNull TextView attendanceNote;

  @NonNull
  public final MaterialCardView cardView;



  public final @NonNull TextView expectedIn;



  public final @NonNull TextView expectedOut;



  public final @NonNull TextView inTime;



  public final @NonNull TextView outTime;




  public final @NonNull TextView status;



  public final @NonNull LinearLayout timings;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the first two
   * arguments are the same card view.
   */
  private LayoutDMyAttendanceBinding(@NonNull final MaterialCardView rootView, @NonNull final TextView attendanceNote, @NonNull final MaterialCardView cardView, @NonNull final TextView expectedIn, @NonNull final TextView expectedOut, @NonNull final TextView inTime, @NonNull final TextView outTime, @NonNull final TextView status, @NonNull final LinearLayout timings) {
    this.rootView = rootView;
    this.attendanceNote = attendanceNote;
    this.cardView = cardView;
    this.expectedIn = expectedIn;
    this.expectedOut = expectedOut;
    this.inTime = inTime;
    this.outTime = outTime;
    this.status = status;
    this.timings = timings;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutDMyAttendanceBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutDMyAttendanceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater would return the parent instead
    // of the inflated card, and bind would search the wrong tree. The parent still supplies layout
    // params, and addView attaches afterwards, so parent must be non-null whenever attachToParent
    // is true.
    final View root = inflater.inflate(R.layout.layout_d_my_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutDMyAttendanceBinding bind(@NonNull final View rootView) {

    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. Lookups stop
    // at the first gap: with in_time and out_time both absent, only in_time is reported.
    missingId: {
      id = R.id.attendance_note;
      final TextView attendanceNote = ViewBindings.findChildViewById(rootView, id);
      if (attendanceNote == null) {
        break missingId;
      }

      // The card is the root itself, cast rather than looked up; a root of another type throws
      // ClassCastException here, not the missing-view error.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.expected_in;
      final TextView expectedIn = ViewBindings.findChildViewById(rootView, id);
      if (expectedIn == null) {
        break missingId;
      }

      id = R.id.expected_out;
      final TextView expectedOut = ViewBindings.findChildViewById(rootView, id);
      if (expectedOut == null) {
        break missingId;
      }

      id = R.id.in_time;
      final TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      id = R.id.out_time;
      final TextView outTime = ViewBindings.findChildViewById(rootView, id);
      if (outTime == null) {
        break missingId;
      }

      id = R.id.status;
      final TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timings;
      final LinearLayout timings = ViewBindings.findChildViewById(rootView, id);
      if (timings == null) {
        break missingId;
      }

      return new LayoutDMyAttendanceBinding((MaterialCardView) rootView, attendanceNote, cardView, expectedIn, expectedOut, inTime, outTime, status, timings);
    }
    // getResourceName gives the package:type/entry form, so the message names the absent view by
    // its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
