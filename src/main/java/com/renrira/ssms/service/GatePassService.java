/*
 * Declares the Retrofit GET endpoints for listing gate passes and for fetching one by primary key.
 * Each endpoint takes the platform marker and user token as query parameters and returns a
 * ZResponse body.
 */
package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GatePassService {

    /**
     * GatePassRepository fills offset and page_size from its offset and limit arguments. Retrofit
     * omits status, start_date and end_date from the query when they are null.
     */
    @GET("rest/gate-pass/list")
    Call<ZResponse> list(
            @Query("__platform__") String platform,
            @Query("__token__") String token,
            @Query("status") String status,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("offset") int offset,
            @Query("page_size") int pageSize
    );

    @GET("rest/gate-pass/detail")
    Call<ZResponse> detail(
            @Query("__platform__") String platform,
            @Query("__token__") String token,
            @Query("gate_pass_pk") long gatePassPk
    );
}
