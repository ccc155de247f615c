/*
 * Gson model of the signed-in user from the server's user context, plus two static network calls.
 * getCurrentSession() picks the entry of sessions whose pk equals session_pk. reInitialise()
 * fetches the user context again for a branch and session, and logout() ends the token's session.
 * Both run asynchronously through Retrofit's enqueue, report to the caller's Callback, and turn
 * server-side refusals into IllegalStateException carrying the message.
 */
package com.renrira.ssms.user.model;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.Branch;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.model.Session;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A signed-in user, as the server describes it in the user context.
 */
public class User {
    /**
     * The expected values of the role field.
     */
    public static final String ROLE_STAFF = "staff";
    public static final String ROLE_STUDENT = "student";

    /**
     * The snake_case names follow the JSON keys, so Gson fills them without annotations.
     */
    private long user_pk;
    private String token;
    private String name;
    private String title;
    private String photo;
    private String role;
    private String session;
    private long session_pk;
    private List<Session> sessions;
    private Branch branch;
    private List<Branch> branches;

    public long getUser_pk() {
        return user_pk;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRole() {
        return role;
    }

    public String getSession() {
        return session;
    }

    public long getSession_pk() {
        return session_pk;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public Session getCurrentSession() {
        // Returns null when the list is absent or holds no session with session_pk; if pks repeat,
        // the first match is returned.
        if (sessions != null) {
            for (Session s : sessions) {
                if (s.getPk() == session_pk) {
                    return s;
                }
            }
        }
        return null;
    }

    public Branch getBranch() {
        return branch;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    /**
     * Asks the server for the user context again, for the given branch and session (null keeps the
     * current one).
     */
    public static void reInitialise(Context context, String token, Integer branchPk, Long sessionPk, Callback<JsonObject> callback) {
        // enqueue runs the request in the background, and on Android Retrofit delivers these
        // callbacks on the main thread.
        ServiceLoader.createService(AppService.class).userContext("mobile", token, branchPk, sessionPk)
                .enqueue(new retrofit2.Callback<ZResponse>() {
                    @Override
                    public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                        ZResponse body = response.body();
                        // Success needs all four conditions: a parsed body, its success flag,
                        // non-null data, and data being a JSON object. For example, a successful
                        // body whose data is an array still fails.
                        if (body != null && body.isSuccess() && body.getData() != null && body.getData().isJsonObject()) {
                            callback.onSuccess(body.getData().getAsJsonObject());
                        } else {
                            // Uses the server's message when a body was parsed, and otherwise the
                            // HTTP status message, for example after an error status with no
                            // readable body.
                            callback.onFailure(new IllegalStateException(body != null ? body.getMessage() : response.message()));
                        }
                    }

                    @Override
                    public void onFailure(Call<ZResponse> call, Throwable t) {
                        // Network and conversion errors arrive here and are passed on unchanged.
                        callback.onFailure(t);
                    }
                });
    }

    /**
     * user must be non-null, because its token is read straight away.
     */
    public static void logout(Context context, User user, Callback<CallResponse> callback) {
        ServiceLoader.createService(AppService.class).logout("mobile", user.getToken())
                .enqueue(new retrofit2.Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The body may be null on an HTTP error and is left to CallResponse.parse;
                        // only its success flag decides which callback runs.
                        CallResponse callResponse = CallResponse.parse(response.body());
                        if (callResponse.isSuccess()) {
                            callback.onSuccess(callResponse);
                        } else {
                            callback.onFailure(new IllegalStateException(callResponse.getMessage()));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        callback.onFailure(t);
                    }
                });
    }
}
