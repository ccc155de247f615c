/*
 * Wraps the activity_competition_test layout in a holder of typed view references. inflate builds
 * the view tree, then bind finds each required child by id and passes them all to the private
 * constructor, so a holder exists only when every view was found. The eight references are final
 * and set once, so callers read views from the fields instead of searching the tree again.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityCompetitionTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose return type
   * stays LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout appForm;

  @NonNull
  public final TextView averagePercentage;

  @NonNull
  public final TextView highestPercentage;

  @NonNull
  public final TextView highestRank;

  @NonNull
  public final TextView highestRankOutOf;

  /**
   * Found like the text views; if a view of another class carries this id, the assignment in bind
   * throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final RecyclerView testRecyclerView;

  @NonNull
  public final TextView totalTest;

  @NonNull
  public final TextView totalTestOutOf;

  /**
   * Private so that holders come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ActivityCompetitionTestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout appForm, @NonNull TextView averagePercentage,
      @NonNull TextView highestPercentage, @NonNull TextView highestRank,
      @NonNull TextView highestRankOutOf, @NonNull RecyclerView testRecyclerView,
      @NonNull TextView totalTest, @NonNull TextView totalTestOutOf) {
    this.rootView = rootView;
    this.appForm = appForm;
    this.averagePercentage = averagePercentage;
    this.highestPercentage = highestPercentage;
    this.highestRank = highestRank;
    this.highestRankOutOf = highestRankOutOf;
    this.testRecyclerView = testRecyclerView;
    this.totalTest = totalTest;
    this.totalTestOutOf = totalTestOutOf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false stops
    // the inflater from attaching it, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_competition_test, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so only the first missing view in this order is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.app_form;
      FrameLayout appForm = ViewBindings.findChildViewById(rootView, id);
      if (appForm == null) {
        break missingId;
      }

      id = R.id.average_percentage;
      TextView averagePercentage = ViewBindings.findChildViewById(rootView, id);
      if (averagePercentage == null) {
        break missingId;
      }

      id = R.id.highest_percentage;
      TextView highestPercentage = ViewBindings.findChildViewById(rootView, id);
      if (highestPercentage == null) {
        break missingId;
      }

      id = R.id.highest_rank;
      TextView highestRank = ViewBindings.findChildViewById(rootView, id);
      if (highestRank == null) {
        break missingId;
      }

      id = R.id.highest_rank_out_of;
      TextView highestRankOutOf = ViewBindings.findChildViewById(rootView, id);
      if (highestRankOutOf == null) {
        break missingId;
      }

      id = R.id.test_recycler_view;
      RecyclerView testRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerView == null) {
        break missingId;
      }

      id = R.id.total_test;
      TextView totalTest = ViewBindings.findChildViewById(rootView, id);
      if (totalTest == null) {
        break missingId;
      }

      id = R.id.total_test_out_of;
      TextView totalTestOutOf = ViewBindings.findChildViewById(rootView, id);
      if (totalTestOutOf == null) {
        break missingId;
      }

      return new ActivityCompetitionTestBinding((LinearLayout) rootView, appForm, averagePercentage,
          highestPercentage, highestRank, highestRankOutOf, testRecyclerView, totalTest,
          totalTestOutOf);
    }
    // getResourceName gives a name of the form package:id/entry, e.g. ending in
    // id/average_percentage when app_form was found but average_percentage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
