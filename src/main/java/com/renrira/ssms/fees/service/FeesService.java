/*
 * Declares the fee endpoints as Retrofit GET requests, each returning an unexecuted Call whose
 * body is read as ZResponse. Every method takes the platform name and token as the __platform__
 * and __token__ query parameters, followed by endpoint-specific filters. Retrofit leaves out any
 * query parameter whose value is null, so String and boxed arguments can be dropped, while
 * primitive int, long and boolean ones are always sent.
 */
package com.renrira.ssms.fees.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeesService {
    /**
     * from_days is a primitive int, so zero is sent as 0 rather than omitted.
     */
    @GET("rest/fees/active_students_fee_summary")
    Call<ZResponse> activeStudentFeeSummary(@Query("__platform__")String platformName,
                                            @Query("__token__")String token,
                                            @Query("from_days")int fromDays);

    /**
     * Same parameters as activeStudentFeeSummary, but for a different endpoint path.
     */
    @GET("rest/fees/absent_students_previous_fees")
    Call<ZResponse> absentStudentsPreviousFee(@Query("__platform__")String platformName,
                                              @Query("__token__")String token,
                                              @Query("from_days")int fromDays);

    @GET("rest/fees/due/session")
    Call<ZResponse> feeDueSession(@Query("__platform__") String platformName,
                                  @Query("__token__") String token);

    /**
     * offset counts rows, not pages; FeesRepository computes it as page * pageSize. session_pk is
     * a Long and is dropped when null, while percentage is always sent.
     */
    @GET("rest/fees/due")
    Call<ZResponse> feeDue(@Query("__platform__") String platformName,
                           @Query("__token__") String token,
                           @Query("offset") int offset,
                           @Query("page_size") int pageSize,
                           @Query("date") String date,
                           @Query("session_pk") Long sessionPk,
                           @Query("percentage") int percentage,
                           @Query("status") String status,
                           @Query("search_text") String searchText);

    /**
     * Both dates are passed as the caller's strings with no formatting here, and either is omitted
     * when null.
     */
    @GET("rest/fees/collection-summary")
    Call<ZResponse> collectionSummary(@Query("__platform__") String platformName,
                                      @Query("__token__") String token,
                                      @Query("from_date") String fromDate,
                                      @Query("to_date") String toDate);

    /**
     * The query key suspense carries the includeAll flag, always sent as true or false; a null
     * sessionPk is left out of the URL.
     */
    @GET("rest/fees/receipts")
    Call<ZResponse> collectionReceipts(@Query("__platform__") String platformName,
                                       @Query("__token__") String token,
                                       @Query("offset") int offset,
                                       @Query("page_size") int pageSize,
                                       @Query("from_date") String fromDate,
                                       @Query("to_date") String toDate,
                                       @Query("mode") String mode,
                                       @Query("suspense") boolean includeAll,
                                       @Query("session_pk") Long sessionPk);

    /**
     * Needs only the platform and token, with no filters.
     */
    @GET("rest/fees/class-fee-summary")
    Call<ZResponse> classFeeSummary(@Query("__platform__") String platformName,
                                    @Query("__token__") String token);

    /**
     * receipt_pk is a Long, so a null value drops the parameter from the request.
     */
    @GET("rest/fees/receipt-detail")
    Call<ZResponse> feeReceiptDetail(@Query("__platform__") String platformName,
                                     @Query("__token__") String token,
                                     @Query("receipt_pk") Long receiptPk);

    /**
     * section_pk is a primitive long, so a caller holding a Long has to unbox it before this call.
     */
    @GET("rest/fees/student-fee-summary")
    Call<ZResponse> studentFeeSummary(@Query("__platform__") String platformName,
                                      @Query("__token__") String token,
                                      @Query("section_pk") long section_pk);

    /**
     * student_pk is always sent; FeesRepository reads this endpoint's result as an array rather
     * than an object.
     */
    @GET("rest/fees/ledger")
    Call<ZResponse> ledger(@Query("__platform__") String platformName,
                           @Query("__token__") String token,
                           @Query("student_pk") long studentPk);

}
