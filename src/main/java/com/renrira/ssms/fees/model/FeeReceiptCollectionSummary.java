package com.renrira.ssms.fees.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummary;

import java.io.InputStreamReader;
import java.util.List;

/**
 * A collection summary with one page of its receipts.
 */
public class FeeReceiptCollectionSummary extends FeeCollectionSummary {
    private List<FeeReceiptCollection> receipts;

    public static FeeReceiptCollectionSummary parse(JsonObject object) {
        return new Gson().fromJson(object, FeeReceiptCollectionSummary.class);
    }

    /** The bundled sample, parsed with the same model as live responses. */
    public static FeeReceiptCollectionSummary sampleData(Context context) {
        return new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.fee_receipt_collection_sample_data)),
                FeeReceiptCollectionSummary.class);
    }

    public List<FeeReceiptCollection> getReceipts() {
        return receipts;
    }
}
