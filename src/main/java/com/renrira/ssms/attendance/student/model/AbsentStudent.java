package com.renrira.ssms.attendance.student.model;

/** A student absent at least once in the report's days, with the count and the latest absence. */
public class AbsentStudent {
    private String name;
    private String admission_no;
    private String father_name;
    private String class_section;
    private int absent_days;
    private String last_absent_date;

    public String getName() {
        return name;
    }

    public String getAdmission_no() {
        return admission_no;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getClass_section() {
        return class_section;
    }

    public int getAbsent_days() {
        return absent_days;
    }

    public String getLast_absent_date() {
        return last_absent_date;
    }
}
