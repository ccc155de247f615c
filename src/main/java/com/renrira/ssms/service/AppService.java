/*
 * Retrofit declarations for the app's REST endpoints. Every call sends __platform__, and every
 * call except login also sends __token__: as form fields in form-encoded POSTs and as query values
 * otherwise. Return types differ. Most calls wrap their answer in the ZResponse envelope, some
 * return a raw JsonObject, and those whose reply is a plain array return a ResponseBody.
 */
package com.renrira.ssms.service;

import com.google.gson.JsonObject;
import com.renrira.ssms.model.ZResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Each method returns a Call that has not started; nothing is sent until enqueue or execute is
 * called on it.
 */
public interface AppService {

    /**
     * This is the only call here without __token__; the username and password go as form fields in
     * the request body.
     */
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

    /**
     * Answered as a raw JsonObject, not the ZResponse envelope, so AbstractRepository's enqueue
     * helpers cannot take this call.
     */
    @FormUrlEncoded
    @POST("rest/logout")
    Call<JsonObject> logout(@Field("__platform__") String platform,
                            @Field("__token__") String token);

    /** The server checks the current password before it takes the new one. */
    @FormUrlEncoded
    @POST("rest/user/change-password")
    Call<ZResponse> changePassword(@Field("__platform__") String platform,
                                   @Field("__token__") String token,
                                   @Field("old_password") String oldPassword,
                                   @Field("new_password") String newPassword);

    /**
     * Sends the device model and OS version as form fields beside the token, and returns a raw
     * JsonObject.
     */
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

    /**
     * All result rows travel in one form field, data, as a single string the caller builds.
     */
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

    /**
     * Same shape as the weekly-test upload: the rows go in the single data field.
     */
    @FormUrlEncoded
    @POST("rest/exam/result/upload")
    Call<JsonObject> uploadExamResult(@Field("__platform__") String platform,
                                      @Field("__token__") String token,
                                      @Field("data") String data);

    /**
     * This lookup and the three that follow take only platform and token and return a ZResponse,
     * so AbstractRepository's helpers can unwrap them.
     */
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

    /** The signed-in student's own profile. */
    @GET("rest/student/my-profile")
    Call<ZResponse> studentProfile(@Query("__platform__") String platform,
                                   @Query("__token__") String token);

    /** Saves one section of the student's profile: its update type, the section as JSON, and files. */
    @Multipart
    @POST("rest/student/my-profile/update")
    Call<ZResponse> updateStudentProfile(@Query("__platform__") String platform,
                                         @Query("__token__") String token,
                                         @Part("update_type") RequestBody updateType,
                                         @Part("data") RequestBody data,
                                         @Part List<MultipartBody.Part> files);

    /**
     * Paged by offset and page_size, both plain ints sent as query values.
     */
    @GET("rest/visitor/list")
    Call<ZResponse> getVisitorList(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("offset") int offset,
                                   @Query("page_size") int pageSize);

    /**
     * Form-encoded, so pass_pk, timestamp and visit_type are sent as their decimal text.
     */
    @FormUrlEncoded
    @POST("rest/visitor/check")
    Call<ZResponse> checkVisitor(@Field("__platform__") String platform,
                                 @Field("__token__") String token,
                                 @Field("pass_pk") long passPk,
                                 @Field("timestamp") long timestamp,
                                 @Field("visit_type") int visitType);

    /**
     * The attendance marks go in one data string, as with the result uploads.
     */
    @FormUrlEncoded
    @POST("rest/attendance/mark")
    Call<ZResponse> markAttendance(@Field("__platform__") String platform,
                                   @Field("__token__") String token,
                                   @Field("data") String data);

    /**
     * route_pk is a boxed Long so it can be null. Retrofit leaves a null query parameter out of
     * the URL entirely, so a null here sends no route_pk at all.
     */
    @GET("rest/stations")
    Call<ZResponse> stations(@Query("__platform__") String platform,
                             @Query("__token__") String token,
                             @Query("route_pk") Long routePk);
}
