package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppService {

    @FormUrlEncoded
    @POST("rest/login")
    Call<ZResponse> login(@Field("__platform__") String platform,
                          @Field("username") String username,
                          @Field("password") String password);

    /** The user context again, for another branch or session when given. */
    @GET("rest/user/context")
    Call<ZResponse> userContext(@Query("__platform__") String platform,
                                @Query("__token__") String token,
                                @Query("branch_pk") Integer branchPk,
                                @Query("session_pk") Long sessionPk);

    @FormUrlEncoded
    @POST("rest/logout")
    Call<JsonObject> logout(@Field("__platform__") String platform,
                            @Field("__token__") String token);

    @FormUrlEncoded
    @POST("rest/device")
    Call<JsonObject> updateDeviceInfo(@Field("__platform__") String platform,
                                      @Field("__token__") String token,
                                      @Field("model") String model,
                                      @Field("os_version") String osVersion);

    /** The reply is {"Success": true|false}. */
    @FormUrlEncoded
    @POST("rest/leave-request/update")
    Call<JsonObject> updateLeaveRequests(@Field("__platform__") String platform,
                                         @Field("__token__") String token,
                                         @Field("status") String status,
                                         @Field("leave_request_pk") long leaveRequestPk,
                                         @Field("remarks") String remarks);

    /** The reply is a plain array of the test's result rows. */
    @GET("rest/class-test/result")
    Call<ResponseBody> weeklyTestResult(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("test_pk") int testPk);

    @FormUrlEncoded
    @POST("rest/class-test/result/upload")
    Call<JsonObject> uploadWeeklyTestResult(@Field("__platform__") String platform,
                                            @Field("__token__") String token,
                                            @Field("data") String data);

    /** The reply is a plain array of the exam's result rows. */
    @GET("rest/exam/result")
    Call<ResponseBody> examResult(@Query("__platform__") String platform,
                                  @Query("__token__") String token,
                                  @Query("exam_pk") int examPk);

    @FormUrlEncoded
    @POST("rest/exam/result/upload")
    Call<JsonObject> uploadExamResult(@Field("__platform__") String platform,
                                      @Field("__token__") String token,
                                      @Field("data") String data);

    @GET("rest/lookup/physical-disability-categories")
    Call<ZResponse> physicalDisabilityCategories(@Query("__platform__") String platform,
                                                 @Query("__token__") String token);

    @GET("rest/lookup/caste-categories")
    Call<ZResponse> casteCategories(@Query("__platform__") String platform,
                                    @Query("__token__") String token);

    @GET("rest/lookup/castes")
    Call<ZResponse> castes(@Query("__platform__") String platform,
                           @Query("__token__") String token);

    @GET("rest/lookup/religions")
    Call<ZResponse> religions(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    @GET("rest/visitor/list")
    Call<ZResponse> getVisitorList(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("offset") int offset,
                                   @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("rest/visitor/check")
    Call<ZResponse> checkVisitor(@Field("__platform__") String platform,
                                 @Field("__token__") String token,
                                 @Field("pass_pk") long passPk,
                                 @Field("timestamp") long timestamp,
                                 @Field("visit_type") int visitType);

    @FormUrlEncoded
    @POST("rest/attendance/mark")
    Call<ZResponse> markAttendance(@Field("__platform__") String platform,
                                   @Field("__token__") String token,
                                   @Field("data") String data);

    @GET("rest/stations")
    Call<ZResponse> stations(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("route_pk") Long routePk);
}
