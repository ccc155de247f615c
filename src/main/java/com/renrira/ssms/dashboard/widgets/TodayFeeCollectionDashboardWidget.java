/*
 * Shows today's fee collection card from the "today_fee_collection" object in the dashboard data.
 * It formats each total as rupees and shows the "other" row only when that amount is positive.
 * Tapping the card opens the fee collection summary limited to today's date.
 */
package com.renrira.ssms.dashboard.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummaryActivity;
import com.renrira.ssms.util.Util;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class TodayFeeCollectionDashboardWidget extends DashboardWidget {
  public TodayFeeCollectionDashboardWidget(JsonObject config, JsonObject data) {
    super(config, data);
  }

  @Override
  protected View provideViewFor(ViewGroup parent) {
    LayoutInflater inflate = LayoutInflater.from(parent.getContext());
    View view = inflate.inflate(R.layout.layout_d_today_fee_collection, parent, false);
    TextView bankTotalView = view.findViewById(R.id.bank_total);
    TextView amountView = view.findViewById(R.id.amount);
    TextView cashTotalView = view.findViewById(R.id.cash_total);
    TextView otherTotalView = view.findViewById(R.id.other_total);
    View otherView = view.findViewById(R.id.other_view);

    // Reads from getData rather than getWidgetData, so the dashboard data must contain a
    // "today_fee_collection" object.
    JsonObject todayFeeCollection = getData().getAsJsonObject("today_fee_collection");
    // An empty object gets four zero properties written into it, so the get(...) calls below find
    // a value instead of null.
    if (todayFeeCollection.size() == 0) {
      todayFeeCollection.addProperty("total_collection", 0);
      todayFeeCollection.addProperty("cash_collection", 0);
      todayFeeCollection.addProperty("bank_collection", 0);
      todayFeeCollection.addProperty("other_collection", 0);
    }
    // toString returns the element's JSON text, for example 1500 for a numeric value, and that
    // text is passed to formatRupee.
    amountView.setText(Util.formatRupee(parent.getContext(), todayFeeCollection.get("total_collection").toString()));
    cashTotalView.setText(Util.formatRupee(parent.getContext(), todayFeeCollection.get("cash_collection").toString()));
    bankTotalView.setText(Util.formatRupee(parent.getContext(), todayFeeCollection.get("bank_collection").toString()));
    String otherCollection = todayFeeCollection.get("other_collection").toString();
    // The raw text is parsed as a double. For example, "0" hides the row, and "250.5" shows it
    // with the formatted amount.
    if (Double.parseDouble(otherCollection) > 0) {
        otherView.setVisibility(View.VISIBLE);
        otherTotalView.setText(Util.formatRupee(parent.getContext(), otherCollection));
    } else {
        otherView.setVisibility(View.GONE);
    }

    view.setOnClickListener(v -> {
        // Today's device date in ISO form (year-month-day) is passed as both the start and the
        // end, so the summary covers this single day.
        LocalDate today = LocalDate.now();
        String date = today.format(DateTimeFormatter.ISO_LOCAL_DATE);
        FeeCollectionSummaryActivity.start(v.getContext(), date, date);
    });

    return view;
  }
}
