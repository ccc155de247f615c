/*
 * Binds the bottom_sheet_fee_due_filter layout: a FrameLayout root holding an app bar with a
 * toolbar, a scroll view, a calendar, a chip group with two chips, a slider with its label, and an
 * apply button. inflate creates the tree and delegates to bind. bind resolves the ten children by
 * ID in a fixed order and fails on the first one that is absent. The resulting object only carries
 * references and holds no filter state of its own.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.renrira.ssms.R;

/**
 * A view binding class for the layout file R.layout.bottom_sheet_fee_due_filter.
 */
public final class BottomSheetFeeDueFilterBinding implements ViewBinding {
  /**
   * Returned from getRoot as a FrameLayout. It is the only view here that bind does not look up by
   * ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final CalendarView calendarView;

  /**
   * one and two are looked up separately from sessionGroup, so they are reachable directly without
   * going through the group.
   */
  @NonNull
  public final Chip one;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ChipGroup sessionGroup;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView sliderLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip two;

  /**
   * Reached only from bind, after each view has been found, so none of these fields is ever null.
   */
  private BottomSheetFeeDueFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton applyButton,
      @NonNull CalendarView calendarView, @NonNull Chip one, @NonNull NestedScrollView scrollView,
      @NonNull ChipGroup sessionGroup, @NonNull Slider slider, @NonNull TextView sliderLabel,
      @NonNull MaterialToolbar toolbar, @NonNull Chip two) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.calendarView = calendarView;
    this.one = one;
    this.scrollView = scrollView;
    this.sessionGroup = sessionGroup;
    this.slider = slider;
    this.sliderLabel = sliderLabel;
    this.toolbar = toolbar;
    this.two = two;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeeDueFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeeDueFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params while attachToRoot stays false. The root
    // passed to bind is therefore always the layout's top element.
    View root = inflater.inflate(R.layout.bottom_sheet_fee_due_filter, parent, false);
    // Calling with attachToParent true and a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeeDueFilterBinding bind(@NonNull View rootView) {
    // Tracks the most recent ID tried, so that after a break it names the view that was not found.
    int id;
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

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.one;
      Chip one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // scroll_view is a descendant of the root, not the root itself, so it is found through the
      // child search like the other views.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sessionGroup;
      ChipGroup sessionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sessionGroup == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderLabel;
      TextView sliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabel == null) {
        break missingId;
      }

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

      // The cast expects the layout's top element to be a FrameLayout.
      return new BottomSheetFeeDueFilterBinding((FrameLayout) rootView, appBarLayout, applyButton,
          calendarView, one, scrollView, sessionGroup, slider, sliderLabel, toolbar, two);
    }
    // If several views are missing, only the first in lookup order is named. For example, if
    // toolbar and two are both absent, the message cites toolbar because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
