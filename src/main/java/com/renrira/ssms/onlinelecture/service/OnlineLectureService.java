package com.renrira.ssms.onlinelecture.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnlineLectureService {

    /** The user's live lectures: a student's classes, or those a teacher hosts. */
    @GET("rest/live-lectures")
    Call<ZResponse> liveLectures(@Query("__platform__") String platform,
                                 @Query("__token__") String token);

    /** The reply is {"success": true|false, "message"}. */
    @FormUrlEncoded
    @POST("rest/live-lecture/leave")
    Call<JsonObject> leaveLecture(@Field("__platform__") String platform,
                                  @Field("__token__") String token,
                                  @Field("lecture_pk") long lecturePk);
}
