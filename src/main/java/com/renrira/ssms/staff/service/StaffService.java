package com.renrira.ssms.staff.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StaffService {
    @GET("rest/dashboard")
    Call<ZResponse> dashboard(@Query("__platform__") String platform,
                              @Query("__token__") String token);
}
