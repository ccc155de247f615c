/*
 * A class's name and its per-student fee rows, built in one step from a JSON object by Gson
 * through parse.
 */
package com.renrira.ssms.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A class's students with their fees for the session and the balance left from earlier sessions.
 */
public class ClassFeeDetail {
    private String class_name;
    private List<StudentFee> students;

    /**
     * Unlike CallResponse.parse, this has no null guard. Gson's fromJson returns null for a null
     * element, so a null object yields null, not an empty detail.
     */
    public static ClassFeeDetail parse(JsonObject object) {
        return new Gson().fromJson(object, ClassFeeDetail.class);
    }

    public String getClass_name() {
        return class_name;
    }

    public List<StudentFee> getStudents() {
        return students;
    }

    public static class StudentFee {
        private long student_pk;
        private String student_name;
        private String father_name;
        private String total_fee;
        private String fee_paid;
        private String current_balance;
        private String previous_balance;
        /**
         * Amounts stay as the strings received. total_balance is read as given and is not summed
         * here from previous and current.
         */
        private String total_balance;

        public long getStudent_pk() {
            return student_pk;
        }

        public String getPrevious_balance() {
            return previous_balance;
        }

        public String getTotal_balance() {
            return total_balance;
        }
    }
}
