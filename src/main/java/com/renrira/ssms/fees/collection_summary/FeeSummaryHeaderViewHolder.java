/*
 * Holds the header views of the summary list and fills the total, bank and cash amounts from a
 * FeeCollectionSummary.
 */
package com.renrira.ssms.fees.collection_summary;

import android.view.View;
import android.widget.TextView;

import com.renrira.ssms.R;

class FeeSummaryHeaderViewHolder {
    private final View view;
    private final TextView total;
    private final TextView cash;
    private final TextView bank;

    FeeSummaryHeaderViewHolder(View view) {
        this.view = view;
        total = view.findViewById(R.id.totalAmount);
        cash = view.findViewById(R.id.cashAmount);
        bank = view.findViewById(R.id.bankAmount);
    }

    void bind(FeeCollectionSummary data) {
        // A null summary leaves the header as it was.
        if (data == null) {
            return;
        }
        setViewText(total, data.getTotal());
        setViewText(bank, data.getBank());
        setViewText(cash, data.getCash());
    }

    /**
     * A null or empty value skips the update, so the previously shown amount stays.
     */
    private void setViewText(TextView textView, String data) {
        if (data != null && !data.isEmpty()) {
            textView.setText(data);
        }
    }

    public View getItemView() {
        return view;
    }
}
