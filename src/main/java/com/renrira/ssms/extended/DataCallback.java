/*
 * Adapts Retrofit's Callback into three hooks: success() for an HTTP 2xx answer, failure(Response)
 * for any other HTTP status, and failure(Throwable) when no answer arrived. Only success() must be
 * overridden; the two failure hooks do nothing unless a subclass overrides them.
 */
package com.renrira.ssms.extended;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits a call's outcome into success (an HTTP 2xx answer) and the two kinds of failure.
 */
public abstract class DataCallback<T> implements Callback<T> {
    protected final Context context;

    public DataCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful() holds for status codes 200 to 299.
        if (response.isSuccessful()) {
            success(response);
        } else {
            failure(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        failure(t);
    }

    protected abstract void success(Response<T> response);

    protected void failure(Throwable t) {
    }

    protected void failure(Response<T> response) {
    }
}
