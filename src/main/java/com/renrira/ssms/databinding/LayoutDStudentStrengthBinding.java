/*
 * Binds the student strength card layout to typed fields. inflate creates the
 * layout_d_student_strength tree, and bind resolves the root card and the five text views, failing
 * on the first one that is absent. The binding is built only after every lookup succeeds, so its
 * fields are final and never null, and cardView is the same object getRoot returns.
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

public final class LayoutDStudentStrengthBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;




  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView totalBoys;

  @NonNull
  public final TextView totalGirls;

  @NonNull
  public final TextView totalStudents;

  @NonNull
  public final TextView totalTransgenders;

  private LayoutDStudentStrengthBinding(@NonNull final MaterialCardView rootView, @NonNull final MaterialCardView cardView, @NonNull final TextView text, @NonNull final TextView totalBoys, @NonNull final TextView totalGirls, @NonNull final TextView totalStudents, @NonNull final TextView totalTransgenders) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.text = text;
    this.totalBoys = totalBoys;
    this.totalGirls = totalGirls;
    this.totalStudents = totalStudents;
    this.totalTransgenders = totalTransgenders;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutDStudentStrengthBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied to any container params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }


  @NonNull
  public static LayoutDStudentStrengthBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated card rather than the parent;
    // attaching, when requested, happens through addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_d_student_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static LayoutDStudentStrengthBinding bind(@NonNull final View rootView) {

    int id;
    // Each lookup first stores its id, so leaving the block by break carries the id of the missing
    // view to the message below. For example, a missing total_girls stops the search before
    // total_students and total_transgenders are tried.
    missingId: {
      // Cast before any lookup: a root that is not a MaterialCardView throws ClassCastException,
      // never the missing-view exception.
      final MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.text;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.total_boys;
      final TextView totalBoys = ViewBindings.findChildViewById(rootView, id);
      if (totalBoys == null) {
        break missingId;
      }

      id = R.id.total_girls;
      final TextView totalGirls = ViewBindings.findChildViewById(rootView, id);
      if (totalGirls == null) {
        break missingId;
      }

      id = R.id.total_students;
      final TextView totalStudents = ViewBindings.findChildViewById(rootView, id);
      if (totalStudents == null) {
        break missingId;
      }

      id = R.id.total_transgenders;
      final TextView totalTransgenders = ViewBindings.findChildViewById(rootView, id);
      if (totalTransgenders == null) {
        break missingId;
      }

      return new LayoutDStudentStrengthBinding((MaterialCardView) rootView, cardView, text, totalBoys, totalGirls, totalStudents, totalTransgenders);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
