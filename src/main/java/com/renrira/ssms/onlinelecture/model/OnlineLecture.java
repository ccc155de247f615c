/*
 * Sends the leave-lecture request and turns the Retrofit outcome into the app's own Callback. Any
 * HTTP reply goes to onSuccess as a parsed CallResponse, and transport errors go to onFailure.
 */
package com.renrira.ssms.onlinelecture.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.onlinelecture.service.OnlineLectureService;
import com.renrira.ssms.service.ServiceLoader;

import retrofit2.Call;
import retrofit2.Response;

public class OnlineLecture {

    /** Tells the server the user left the lecture; the callback gets the server's answer. */
    public static void leaveLecture(Context context, String token, long lecturePk, Callback<CallResponse> callback) {
        // retrofit2.Callback is written out in full because the app's Callback is imported under
        // the same simple name.
        ServiceLoader.createService(OnlineLectureService.class).leaveLecture("mobile", token, lecturePk)
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // This runs for error codes too. body() is null for those, and
                        // CallResponse.parse then gives a default response with success false and
                        // message null.
                        callback.onSuccess(CallResponse.parse(response.body()));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }
}
