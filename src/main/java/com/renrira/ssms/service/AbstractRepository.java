/*
 * Subclasses get a Retrofit service and the signed-in user at construction, then send calls
 * through enqueueObject or enqueueArray. Those helpers unwrap the ZResponse envelope and pass
 * either the data or null to an OnSuccessListener. onSuccess is the only path the listener sees,
 * and null stands for every kind of failure.
 */
package com.renrira.ssms.service;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of the repositories: the service for the current user, and the unwrapping of the server's
 * envelope. A failed call hands the listener null.
 */
public abstract class AbstractRepository<S> {
    protected final Context context;
    protected final S service;
    protected final User currentUser;

    public AbstractRepository(Context context, Class<S> serviceClass) {
        this.context = context;
        this.service = ServiceLoader.createService(serviceClass);
        // getUserToken guards against a null user here and returns null in that case.
        this.currentUser = Util.getUser(context);
    }

    public String getUserToken() {
        return currentUser != null ? currentUser.getToken() : null;
    }

    protected void enqueueObject(Call<ZResponse> call, OnSuccessListener<JsonObject> listener) {
        // Data of the wrong shape, such as an array or a JSON null, gives null here, just like a
        // failed call.
        enqueue(call, data -> listener.onSuccess(data != null && data.isJsonObject() ? data.getAsJsonObject() : null));
    }

    protected void enqueueArray(Call<ZResponse> call, OnSuccessListener<JsonArray> listener) {
        enqueue(call, data -> listener.onSuccess(data != null && data.isJsonArray() ? data.getAsJsonArray() : null));
    }

    private void enqueue(Call<ZResponse> call, OnSuccessListener<JsonElement> listener) {
        call.enqueue(new Callback<ZResponse>() {
            @Override
            public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                ZResponse body = response.body();
                // A null body (such as from a non-2xx reply) and success false both give null, so
                // an error reply looks the same as an empty result to the listener.
                listener.onSuccess(body != null && body.isSuccess() ? body.getData() : null);
            }

            @Override
            public void onFailure(Call<ZResponse> call, Throwable t) {
                // Network errors also arrive through onSuccess, as null.
                listener.onSuccess(null);
            }
        });
    }

    /** The boolean under key, false when the object or the key is missing. */
    protected boolean getAsBoolean(String key, JsonObject object) {
        // A non-boolean primitive goes through Boolean.parseBoolean of its text, so "true" gives
        // true but 1 or "yes" give false; an object value throws.
        return object != null && object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsBoolean();
    }
}
