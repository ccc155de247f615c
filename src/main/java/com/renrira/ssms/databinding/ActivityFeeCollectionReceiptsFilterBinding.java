/*
 * Binds activity_fee_collection_receipts_filter, over a CoordinatorLayout root, to twelve final
 * fields: toolbar parts, an apply button, a date range button, a payment mode toggle group with
 * cash and online buttons, a session chip group with chips one and two, and a suspense entry
 * switch. inflate produces the tree and bind looks up each of the twelve ids in turn, building the
 * holder only when all are present. The fields hold references only; checked state, selection and
 * listeners live on the views themselves.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renrira.ssms.R;

public final class ActivityFeeCollectionReceiptsFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * cash and online are found by their own ids, independently of paymentMode, so they are separate
   * references from the toggle group.
   */
  @NonNull
  public final MaterialButton cash;

  @NonNull
  public final MaterialButton dateRangeButton;

  /**
   * Chips one and two are looked up by their own ids, not through sessionGroup.
   */
  @NonNull
  public final Chip one;

  @NonNull
  public final MaterialButton online;

  @NonNull
  public final MaterialButtonToggleGroup paymentMode;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ChipGroup sessionGroup;

  @NonNull
  public final SwitchMaterial suspenseEntry;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip two;

  /**
   * Private; instances exist only after bind has found all twelve views.
   */
  private ActivityFeeCollectionReceiptsFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull MaterialButton cash, @NonNull MaterialButton dateRangeButton, @NonNull Chip one,
      @NonNull MaterialButton online, @NonNull MaterialButtonToggleGroup paymentMode,
      @NonNull NestedScrollView scrollView, @NonNull ChipGroup sessionGroup,
      @NonNull SwitchMaterial suspenseEntry, @NonNull MaterialToolbar toolbar, @NonNull Chip two) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.cash = cash;
    this.dateRangeButton = dateRangeButton;
    this.one = one;
    this.online = online;
    this.paymentMode = paymentMode;
    this.scrollView = scrollView;
    this.sessionGroup = sessionGroup;
    this.suspenseEntry = suspenseEntry;
    this.toolbar = toolbar;
    this.two = two;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeCollectionReceiptsFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeCollectionReceiptsFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToRoot stays false so the conditional addView
    // below is the sole attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fee_collection_receipts_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeCollectionReceiptsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field-name order from app_bar_layout to two; the first gap in that order
    // decides the reported id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cash;
      MaterialButton cash = ViewBindings.findChildViewById(rootView, id);
      if (cash == null) {
        break missingId;
      }

      id = R.id.dateRangeButton;
      MaterialButton dateRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeButton == null) {
        break missingId;
      }

      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.online;
      MaterialButton online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.paymentMode;
      // As with the other lookups, a view with this id but a different class fails with
      // ClassCastException rather than the missing-view message.
      MaterialButtonToggleGroup paymentMode = ViewBindings.findChildViewById(rootView, id);
      if (paymentMode == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sessionGroup;
      ChipGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.suspenseEntry;
      SwitchMaterial suspenseEntry = ViewBindings.findChildViewById(rootView, id);
      if (suspenseEntry == null) {
        break missingId;
      }

      // The search is confined to this rootView, so only this layout's toolbar is bound even
      // though other layouts use the same id name.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two;
      Chip two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The twelve arguments must stay in constructor order; the cast requires a CoordinatorLayout
      // root.
      return new ActivityFeeCollectionReceiptsFilterBinding((CoordinatorLayout) rootView,
          appBarLayout, applyButton, cash, dateRangeButton, one, online, paymentMode, scrollView,
          sessionGroup, suspenseEntry, toolbar, two);
    }
    // For example, with every view present except two, id ends as R.id.two and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
