/*
 * Retrofit endpoints for a student's assignments: fetching one date's list and submitting an
 * assignment. Every call carries the platform and the user's token.
 */
package com.renrira.ssms.assignments.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both methods return a ZResponse that callers unwrap into their own types.
 */
public interface AssignmentService {

    /** The date's assignments; with includeDates also every date that has assignments. */
    @GET("rest/student/assignments")
    Call<ZResponse> studentAssignments(@Query("__platform__") String platform,
                                       @Query("__token__") String token,
                                       @Query("date") String date,
                                       @Query("include_dates") boolean includeDates);

    /**
     * Form-encoded POST, so the platform, token and pk go in the request body rather than the URL.
     */
    @FormUrlEncoded
    @POST("rest/student/assignment/submit")
    Call<ZResponse> submitAssignment(@Field("__platform__") String platform,
                                     @Field("__token__") String token,
                                     @Field("assignment_pk") long assignmentPk);
}
