/*
 * Binds the drop-point layout, rooted at a MaterialCardView, to typed fields for the bus number,
 * location, operator row, time text and time row. Both inflate overloads funnel into bind, which
 * resolves each child by id and returns an instance only if all five are present; otherwise it
 * throws and names the first missing id. The fields are final and assigned once, so a constructed
 * binding always refers to the views of a single inflated tree.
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

public final class DropTransportLocationPointBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView busNo;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final LinearLayout operatorDetails;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeContainer;

  private DropTransportLocationPointBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView busNo, @NonNull TextView locationView,
      @NonNull LinearLayout operatorDetails, @NonNull TextView time,
      @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.busNo = busNo;
    this.locationView = locationView;
    this.operatorDetails = operatorDetails;
    this.time = time;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DropTransportLocationPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropTransportLocationPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // The root is added separately below, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.drop_transport_location_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropTransportLocationPointBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first view that was not found.
    int id;
    // Children are checked in the order bus number, location, operator details, time, time
    // container. If location and time are both absent, only location is reported, because the
    // search stops there.
    missingId: {
      id = R.id.bus_no;
      TextView busNo = ViewBindings.findChildViewById(rootView, id);
      if (busNo == null) {
        break missingId;
      }

      id = R.id.location_view;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.operator_details;
      LinearLayout operatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (operatorDetails == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      return new DropTransportLocationPointBinding((MaterialCardView) rootView, busNo, locationView,
          operatorDetails, time, timeContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
