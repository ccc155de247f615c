package com.renrira.ssms.events.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EventService {

    /** The branch's events that fall in the month (1-12) of the year. */
    @GET("rest/events")
    Call<ZResponse> events(@Query("__platform__") String platform,
                           @Query("__token__") String token,
                           @Query("month") int month,
                           @Query("year") int year);
}
