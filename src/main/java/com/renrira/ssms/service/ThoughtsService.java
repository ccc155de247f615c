/*
 * Declares the Retrofit calls for thoughts: listing a page of them, and saving, deleting and
 * notifying, each answered as a ZResponse. Every call carries the platform and the token, as query
 * parameters on the GET and as form fields on the POSTs.
 */
package com.renrira.ssms.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ThoughtsService {

    /** The data is {"thoughts": [...]}. */
    @GET("rest/thought/list")
    Call<ZResponse> fetchThoughts(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("offset") int offset,
                                  @Query("limit") int limit);

    /** This and the calls below answer {"success": true|false}. */
    @FormUrlEncoded
    @POST("rest/thought/save")
    Call<ZResponse> saveThought(@Field("__platform__") String platform,
                                @Field("__token__") String token,
                                @Field("thought_type_pk") Long thoughtTypePk,
                                @Field("title") String title,
                                @Field("content") String content,
                                @Field("start_date") String startDate);

    /**
     * The thought to delete is named only by its key, sent as the pk field.
     */
    @FormUrlEncoded
    @POST("rest/thought/delete")
    Call<ZResponse> thoughtDeletion(@Field("__platform__") String platform,
                                    @Field("__token__") String token,
                                    @Field("pk") Long id);

    /**
     * Sends only the platform and token; the request names no thought and no message.
     */
    @FormUrlEncoded
    @POST("rest/thought/notify")
    Call<ZResponse> sendNotification(@Field("__platform__") String platform,
                                     @Field("__token__") String token);
}
