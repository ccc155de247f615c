package com.renrira.ssms.model;

import com.google.gson.JsonElement;

/**
 * The envelope of every server reply: whether the call succeeded, a message, and the data.
 */
public class ZResponse {
    private boolean success;
    private String message;
    private JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public JsonElement getData() {
        return data;
    }
}
