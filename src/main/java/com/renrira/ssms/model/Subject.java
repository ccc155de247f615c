package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;

/** A subject on a profile: who teaches it to a student, or which class a teacher takes it in. */
public class Subject {
    private String name;
    private String teacher;
    @SerializedName("class_name")
    private String className;

    public String getName() {
        return name;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getClassName() {
        return className;
    }
}
