package com.renrira.ssms.fees.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The fees pending in a session: the amount and how many students owe it.
 */
public class FeeDue {
    private long session_pk;
    private String session;
    private String total_amount;
    private int student_count;

    public static FeeDue parse(JsonObject object) {
        return new Gson().fromJson(object, FeeDue.class);
    }

    public String getSession() {
        return session;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getStudent_count() {
        return student_count;
    }
}
