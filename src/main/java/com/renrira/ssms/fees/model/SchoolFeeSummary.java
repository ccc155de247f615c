/*
 * parse fills the school totals and one ClassFee per class from the reply by field name through
 * Gson. Only the school balance and the class list have getters, and each ClassFee exposes its
 * section_pk and balance.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The session's fees charged, paid and left, for the school and for each class.
 */
public class SchoolFeeSummary {
    private String total_fee;
    private String paid;
    private String balance;
    private List<ClassFee> classes;

    public static SchoolFeeSummary parse(JsonObject object) {
        return new Gson().fromJson(object, SchoolFeeSummary.class);
    }

    public String getBalance() {
        return balance;
    }

    public List<ClassFee> getClasses() {
        return classes;
    }

    /**
     * Mirrors the school totals for one class, plus its student count and section_pk.
     */
    public static class ClassFee {
        private long section_pk;
        private String class_name;
        private int student_count;
        private String total_fee;
        private String paid;
        private String balance;

        public long getSection_pk() {
            return section_pk;
        }

        public String getBalance() {
            return balance;
        }
    }
}
