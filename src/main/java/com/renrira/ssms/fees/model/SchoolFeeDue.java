/*
 * parse hands the JSON object to Gson, which fills the snake_case fields by name. A key the server
 * omits or renames leaves its field null, or 0 for the counts, and amounts stay the strings sent.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A page of students with pending fees, with the totals of every student the filter keeps.
 */
public class SchoolFeeDue {
    /**
     * Holds only the students of this page, so its size need not match active_count plus
     * struck_off_count.
     */
    private List<StudentFeeDue> students;
    private String total_amount;
    /**
     * A missing key reads as 0, the same as a real count of zero.
     */
    private int struck_off_count;
    private int active_count;
    private String struck_off_amount;
    private String active_amount;

    public static SchoolFeeDue parse(JsonObject object) {
        return new Gson().fromJson(object, SchoolFeeDue.class);
    }

    public List<StudentFeeDue> getStudents() {
        return students;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public int getStruck_off_count() {
        return struck_off_count;
    }

    public int getActive_count() {
        return active_count;
    }

    public String getStruck_off_amount() {
        return struck_off_amount;
    }

    public String getActive_amount() {
        return active_amount;
    }
}
