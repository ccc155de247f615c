/*
 * Shows a fee collection summary card with the total, cash and bank amounts and an optional date
 * range, all read from its widget data. Tapping the card opens the fee collection summary screen.
 */
package com.renrira.ssms.dashboard.widgets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummaryActivity;

public class CollectionSummaryDashboardWidget extends DashboardWidget {

    /**
     * Keys read from getWidgetData. Each value is read with get(...).getAsString(), so all five
     * keys must be present.
     */
    private static final String KEY_TOTAL = "total";
    private static final String KEY_BANK = "bank";
    private static final String KEY_CASH = "cash";
    private static final String KEY_FROM_DATE = "from_date";
    private static final String KEY_TO_DATE = "to_date";



    public CollectionSummaryDashboardWidget(JsonObject config, JsonObject data) {
        super(config, data);
    }

    @Override
    protected View provideViewFor(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_d_collection_summary, parent, false);
        TextView sessionDate = view.findViewById(R.id.sessionDate);
        TextView totalAmount = view.findViewById(R.id.totalAmount);
        TextView cashAmount = view.findViewById(R.id.cashAmount);
        TextView bankAmount = view.findViewById(R.id.bankAmount);
        JsonObject data = getWidgetData();
        String total = data.get(KEY_TOTAL).getAsString();
        String bank = data.get(KEY_BANK).getAsString();
        String cash = data.get(KEY_CASH).getAsString();
        String fromDate = data.get(KEY_FROM_DATE).getAsString();
        String toDate = data.get(KEY_TO_DATE).getAsString();
        // The range is shown only when fromDate is non-empty; for example, "A" and "B" become "(A
        // - B)". Otherwise null clears the text. toDate is not checked.
        sessionDate.setText((!TextUtils.isEmpty(fromDate))
                ? String.format("(%s - %s)", fromDate, toDate) : null);
        totalAmount.setText(total);
        cashAmount.setText(cash);
        bankAmount.setText(bank);
        // Opens the summary screen without a date range.
        view.setOnClickListener(v -> {
            FeeCollectionSummaryActivity.start(v.getContext());
        });
        return view;
    }
}
