/*
 * Binds activity_fee_collection_session_wise, whose CoordinatorLayout root contains a ListView, to
 * a holder with that single list. Both inflate overloads end in bind, which requires the list and
 * otherwise throws a NullPointerException naming its id.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrira.ssms.R;

public final class ActivityFeeCollectionSessionWiseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the ListView reference; the holder sets no adapter, so items come from whatever code uses
   * sessionList.
   */
  @NonNull
  public final ListView sessionList;

  private ActivityFeeCollectionSessionWiseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView sessionList) {
    this.rootView = rootView;
    this.sessionList = sessionList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeeCollectionSessionWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeeCollectionSessionWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachment happens only through the addView below, which
    // requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fee_collection_session_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeeCollectionSessionWiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the block is left only when sessionList is absent.
    missingId: {
      id = R.id.sessionList;
      ListView sessionList = ViewBindings.findChildViewById(rootView, id);
      if (sessionList == null) {
        break missingId;
      }

      return new ActivityFeeCollectionSessionWiseBinding((CoordinatorLayout) rootView, sessionList);
    }
    // Resolves R.id.sessionList to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
