/*
 * Turns fee requests into FeesService calls and hands the parsed results to listeners. Each method
 * builds a Retrofit Call with the platform "mobile" and the current user token, passes it to the
 * base class's enqueueObject or enqueueArray, and converts the delivered JSON with the model's
 * parse method or a list converter. The constructor gives FeesService.class to the base class,
 * which supplies the service field used throughout.
 */
package com.renrira.ssms.fees.repository;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.fees.collection_summary.FeeCollectionSummary;
import com.renrira.ssms.fees.model.FeeDue;
import com.renrira.ssms.fees.model.FeeReceiptCollectionSummary;
import com.renrira.ssms.fees.model.ReceiptDetail;
import com.renrira.ssms.fees.model.SchoolFeeDue;
import com.renrira.ssms.fees.model.SchoolFeeSummary;
import com.renrira.ssms.fees.service.FeesService;
import com.renrira.ssms.model.ClassFeeDetail;
import com.renrira.ssms.model.LedgerFeeTransaction;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;

import java.util.List;

public class FeesRepository extends AbstractRepository<FeesService> {

    public FeesRepository(Context context) {
        super(context, FeesService.class);
    }

    public void feeDueSession(OnSuccessListener<FeeDue> feeDueListener) {

        // The response goes to FeeDue.parse with no null check here, unlike collectionSummary and
        // collectionReceipts.
        enqueueObject(service.feeDueSession("mobile", getUserToken()),
                response -> feeDueListener.onSuccess(FeeDue.parse(response)));
    }

    public void feeDue(int page, int pageSize, String date, long sessionPk,
                       int percentage, String status, String searchText,
                       OnSuccessListener<SchoolFeeDue> feeDueListener) {

        // Like collectionReceipts, the page index is turned into a row offset. The long sessionPk
        // is boxed, so session_pk is always sent.
        enqueueObject(service.feeDue("mobile", getUserToken(), page * pageSize, pageSize, date, sessionPk, percentage, status, searchText),
                response -> feeDueListener.onSuccess(SchoolFeeDue.parse(response)));
    }

    public void collectionSummary(String fromDate, String toDate, OnSuccessListener<FeeCollectionSummary> responseListener) {
        enqueueObject(service.collectionSummary("mobile", getUserToken(), fromDate, toDate), response -> {
            // For a null response the listener is not called at all, so callers get neither a
            // result nor an error from this method.
            if (response != null)
                responseListener.onSuccess(FeeCollectionSummary.parse(response));
        });
    }

    public void collectionReceipts(int page, int pageSize, String fromDate, String toDate,
                                   String mode, boolean includeAll, Long sessionPk,
                                   OnSuccessListener<FeeReceiptCollectionSummary> collectionReceiptListener) {

        // Offset is page * pageSize: page 2 with a page size of 20 gives offset 40, and page 0
        // gives 0. sessionPk is forwarded as given, so it may be null.
        enqueueObject(service.collectionReceipts("mobile", getUserToken(), (page * pageSize), pageSize, fromDate, toDate,
                mode, includeAll, sessionPk), response -> {
            if (response != null)
                collectionReceiptListener.onSuccess(FeeReceiptCollectionSummary.parse(response));
        });
    }

    public void classFeeSummary(OnSuccessListener<SchoolFeeSummary> feeSummaryListener) {

        // As in feeDueSession, the response reaches parse without a null check.
        enqueueObject(service.classFeeSummary("mobile", getUserToken()),
                response -> feeSummaryListener.onSuccess(SchoolFeeSummary.parse(response)));
    }

    /**
     * sectionPk is unboxed into the service's long parameter, so a null value throws
     * NullPointerException before any request is built.
     */
    public void studentFeeSummary(Long sectionPk, OnSuccessListener<ClassFeeDetail> classFeeDetailListener){

        enqueueObject(service.studentFeeSummary("mobile", getUserToken(), sectionPk),
                response -> classFeeDetailListener.onSuccess(ClassFeeDetail.parse(response)));
    }

    /**
     * The student's ledger rows, session by session.
     */
    public void ledger(long studentPk, OnSuccessListener<List<LedgerFeeTransaction>> ledgerListener) {
        // The anonymous TypeToken subclass keeps the full generic type List<LedgerFeeTransaction>,
        // which erasure would otherwise lose, so the converter can build typed rows from the JSON
        // array.
        enqueueArray(service.ledger("mobile", getUserToken(), studentPk),
                new JsonArrayToListConverter<>(ledgerListener, new TypeToken<List<LedgerFeeTransaction>>() {}.getType()));
    }

    public void feeReceiptDetail(long receiptPk, OnSuccessListener<ReceiptDetail> receiptDetailListener) {

        // receiptPk is boxed into the service's Long parameter, and as in collectionReceipts, a
        // null response skips the listener.
        enqueueObject(service.feeReceiptDetail("mobile", getUserToken(), receiptPk), response -> {
            if (response != null) {
                receiptDetailListener.onSuccess(ReceiptDetail.parse(response));
            }
        });
    }
}
