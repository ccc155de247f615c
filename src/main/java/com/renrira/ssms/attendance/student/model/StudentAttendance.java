/*
 * Requests one page of absent students through the Retrofit staff service and converts the reply
 * for the app's own callback. A reply counts as success only when the body exists, reports success
 * and carries data. Otherwise the failure carries the server's message, or the HTTP status message
 * when there is no body.
 */
package com.renrira.ssms.attendance.student.model;

import android.content.Context;

import com.google.gson.Gson;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.ServiceLoader;
import com.renrira.ssms.staff.service.StaffService;

import retrofit2.Call;
import retrofit2.Response;

public class StudentAttendance {

    /**
     * One page of the students absent in the last days, limited to the class sections and stations
     * given as JSON arrays of pks (an empty array means all).
     */
    public static void absentStudentReport(Context context, String token, int days, String classSections, String stations,
                                           int offset, int pageSize, Callback<AbsentStudent[]> callback) {
        // enqueue runs the call off the calling thread. Network errors reach the callback with
        // their original throwable.
        ServiceLoader.createService(StaffService.class)
                .absentStudents("mobile", token, days, classSections, stations, offset, pageSize)
                .enqueue(new retrofit2.Callback<ZResponse>() {
                    @Override
                    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                        ZResponse body = response.body();
                        if (body != null && body.isSuccess() && body.getData() != null) {
                            // The data element must be a JSON array of absent-student objects for
                            // Gson to map it.
                            callback.onSuccess(new Gson().fromJson(body.getData(), AbsentStudent[].class));
                        } else {
                            callback.onFailure(new IllegalStateException(body != null ? body.getMessage() : response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ZResponse> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }
}
