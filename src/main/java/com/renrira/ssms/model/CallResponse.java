package com.renrira.ssms.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A server answer that only says whether the call succeeded, with a message.
 */
public class CallResponse {
    private boolean success;
    private String message;

    public static CallResponse parse(JsonObject object) {
        return object == null ? new CallResponse() : new Gson().fromJson(object, CallResponse.class);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
