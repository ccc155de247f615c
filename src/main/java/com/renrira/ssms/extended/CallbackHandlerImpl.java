package com.renrira.ssms.extended;

import android.content.Context;

import com.google.gson.Gson;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.util.Util;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the server's envelope and hands its data, as dataClass, to success(). showErrorMessage
 * shows the server's message on a failed answer; goToLoginWhenUnauthorized opens the sign-in screen
 * when the server no longer accepts the token (HTTP 401). A call cancelled by the app is no failure to
 * reach the server and shows nothing.
 */
public abstract class CallbackHandlerImpl<T> implements Callback<ZResponse> {
    private final Context context;
    private final boolean showErrorMessage;
    private final boolean goToLoginWhenUnauthorized;
    private final Class<T> dataClass;

    public CallbackHandlerImpl(Context context, boolean showErrorMessage, boolean goToLoginWhenUnauthorized, Class<T> dataClass) {
        this.context = context;
        this.showErrorMessage = showErrorMessage;
        this.goToLoginWhenUnauthorized = goToLoginWhenUnauthorized;
        this.dataClass = dataClass;
    }

    @Override
    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
        ZResponse body = response.isSuccessful() ? response.body() : errorBody(response);
        if (response.isSuccessful() && body != null && body.isSuccess()) {
            success(new Gson().fromJson(body.getData(), dataClass));
            return;
        }
        if (showErrorMessage && body != null && body.getMessage() != null) {
            Util.showToast(context, body.getMessage());
        }
        if (goToLoginWhenUnauthorized && response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Util.goToLogin(context);
        }
        failure(response);
    }

    /** The envelope of an unsuccessful answer, or null when its body is none. */
    private static ZResponse errorBody(Response<ZResponse> response) {
        try {
            return new Gson().fromJson(response.errorBody().charStream(), ZResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onFailure(Call<ZResponse> call, Throwable t) {
        if (showErrorMessage && !call.isCanceled()) {
            Util.showToast(context, "Could not reach the server");
        }
        failure(t);
    }

    protected abstract void success(T data);

    protected void failure(Throwable t) {
    }

    protected void failure(Response<ZResponse> response) {
    }
}
