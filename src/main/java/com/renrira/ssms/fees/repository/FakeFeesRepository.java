/*
 * Answers two fee calls, feeReceiptDetail and collectionReceipts, with sample data delivered on
 * the main thread after a fixed delay. Its enqueue hooks throw UnsupportedOperationException, so
 * any inherited request that reaches them fails, and the other overridden calls throw directly.
 */
package com.renrira.ssms.fees.repository;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummary;
import com.renrira.ssms.fees.model.FeeDue;
import com.renrira.ssms.fees.model.FeeReceiptCollectionSummary;
import com.renrira.ssms.fees.model.ReceiptDetail;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;

public final class FakeFeesRepository extends FeesRepository {

    /**
     * Delay in milliseconds before a sample result is delivered, passed to postDelayed.
     */
    public static final int SERVICE_DELAY = 1500;

    public FakeFeesRepository(Context context) {
        super(context);
    }

    @Override
    protected void enqueueArray(Call<ZResponse> call, OnSuccessListener<JsonArray> responseListener) {
        // Throwing here makes the inherited ledger call fail immediately, because it goes through
        // enqueueArray.
        throw new UnsupportedOperationException();
    }

    @Override
    protected void enqueueObject(Call<ZResponse> call, OnSuccessListener<JsonObject> responseListener) {
        // Throwing here makes the inherited classFeeSummary and studentFeeSummary calls fail
        // immediately, because they go through enqueueObject.
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUserToken() {
        // Token is not required for Fake Repository
        return null;
    }

    @Override
    public void feeDueSession(OnSuccessListener<FeeDue> feeDueListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void feeDue(int page, int pageSize, String date, long sessionPk,
                       int percentage, String status, String searchText,
                       OnSuccessListener<SchoolFeeDue> feeDueListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void collectionSummary(String fromDate, String toDate, OnSuccessListener<FeeCollectionSummary> responseListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void feeReceiptDetail(long receiptPk, OnSuccessListener<ReceiptDetail> receiptDetailListener) {

        // receiptPk is ignored, so the listener always gets the same sample detail built from
        // context.
        afterFakeCall(() -> receiptDetailListener.onSuccess(ReceiptDetail.generateSampleData(context)));
    }

    @Override
    public void collectionReceipts(int page, int pageSize, String fromDate, String toDate,
                                   String mode, boolean includeAll, Long sessionPk,
                                   OnSuccessListener<FeeReceiptCollectionSummary> collectionReceiptListener) {
        // All paging and filter arguments are ignored, and every call yields the same sample
        // summary.
        afterFakeCall(() -> collectionReceiptListener.onSuccess(FeeReceiptCollectionSummary.sampleData(context)));
    }

    private void afterFakeCall(Runnable runnable) {
        // Posting to the main looper runs the listener on the UI thread once SERVICE_DELAY has
        // passed; the Handler is not kept, so a posted result cannot be cancelled.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, SERVICE_DELAY);
    }
}
