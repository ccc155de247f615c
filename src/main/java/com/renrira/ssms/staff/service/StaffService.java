/*
 * Retrofit declaration of the staff-side REST calls. Every method sends the platform and the
 * session token as the "__platform__" and "__token__" query parameters and returns a ZResponse
 * call that the caller must enqueue or execute. Calls about one record add that record's primary
 * key as a further query parameter. The guardian image upload sends the picture as a multipart
 * part.
 */
package com.renrira.ssms.staff.service;

import com.renrira.ssms.model.ZResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and each relative path is
 * resolved against the base URL of the Retrofit instance that creates it.
 */
public interface StaffService {
    @GET("rest/dashboard")
    Call<ZResponse> dashboard(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    @GET("rest/student/list")
    Call<ZResponse> studentList(@Query("__platform__") String platform,
                                @Query("__token__") String token);

    /**
     * The key travels as a query parameter, so a pk of 42 adds "student_profile_pk=42" to the
     * query string.
     */
    @GET("rest/student/profile")
    Call<ZResponse> studentProfile(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("student_profile_pk") long studentProfilePk);

    @GET("rest/staff/list")
    Call<ZResponse> staffList(@Query("__platform__") String platform,
                              @Query("__token__") String token);

    @Multipart
    @POST("rest/student/guardian-image")
    Call<ZResponse> uploadGuardianImage(@Query("__platform__") String platform,
                                        @Query("__token__") String token,
                                        @Query("student_profile_pk") long studentProfilePk,
                                        @Query("guardian") String guardian,
                                        @Part MultipartBody.Part image);

    @GET("rest/class-sections")
    Call<ZResponse> classSections(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /** class_sections and stations are JSON arrays of pks; an empty array means all. */
    @GET("rest/attendance/absent-students")
    Call<ZResponse> absentStudents(@Query("__platform__") String platform,
                                   @Query("__token__") String token,
                                   @Query("days") int days,
                                   @Query("class_sections") String classSections,
                                   @Query("stations") String stations,
                                   @Query("offset") int offset,
                                   @Query("page_size") int pageSize);

    @GET("rest/staff-attendance/today")
    Call<ZResponse> todayStaffAttendance(@Query("__platform__") String platform,
                                         @Query("__token__") String token);

    @GET("rest/leave-request/list")
    Call<ZResponse> leaveRequests(@Query("__platform__") String platform,
                                  @Query("__token__") String token);

    /**
     * Fetches a single record by "leave_request_pk", unlike the list call above, which takes no
     * key.
     */
    @GET("rest/leave-request/detail")
    Call<ZResponse> leaveRequest(@Query("__platform__") String platform,
                                 @Query("__token__") String token,
                                 @Query("leave_request_pk") long leaveRequestPk);

    @GET("rest/class-test/list")
    Call<ZResponse> classTests(@Query("__platform__") String platform,
                               @Query("__token__") String token);
}
