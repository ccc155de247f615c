/*
 * Retrofit callback base that parses a raw response body into a dataClass object with Gson and
 * hands it to success(). A non-2xx answer or an empty body goes to failure(Response), and a
 * network error goes to failure(Throwable), each after an optional toast. Subclasses must
 * implement success() and may override either failure.
 */
package com.renrira.ssms.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Parses a plain (unwrapped) JSON answer as dataClass and hands it to success().
 */
public abstract class CallbackHandler<T> implements Callback<ResponseBody> {
    private final Context context;
    private final boolean showErrorMessage;
    private final Class<T> dataClass;

    public CallbackHandler(Context context, boolean showErrorMessage, Class<T> dataClass) {
        this.context = context;
        this.showErrorMessage = showErrorMessage;
        this.dataClass = dataClass;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && response.body() != null) {
            try {
                // Only an IOException while reading the body is caught here; it is routed through
                // onFailure, so the user sees the network toast.
                success(new Gson().fromJson(response.body().string(), dataClass));
                return;
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
        }
        if (showErrorMessage) {
            Util.showToast(context, "Something went wrong (" + response.code() + ")");
        }
        failure(response);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (showErrorMessage) {
            Util.showToast(context, "Could not reach the server");
        }
        failure(t);
    }

    protected abstract void success(T data);

    /**
     * Empty by default, so a subclass that ignores errors does not need to override it.
     */
    protected void failure(Throwable t) {
    }

    protected void failure(Response<ResponseBody> response) {
    }
}
