/*
 * Holds one row of the staff class test list, read only through getters. Its kind decides which
 * marks screen ClassTestsActivity opens, and its pk, names and max_marks become that screen's
 * extras.
 */
package com.renrira.ssms.exam.model;

/** A class test or an exam of the staff member's classes (kind "class_test" or "exam"). */
public class ClassTest {
    /**
     * The only kind value the code compares against; every other value is treated as a class test.
     */
    public static final String KIND_EXAM = "exam";

    private int pk;
    private String kind;
    private String name;
    private String class_name;
    private String subject;
    private String teacher;
    private String date;
    private double max_marks;

    public int getPk() {
        return pk;
    }

    public String getKind() {
        return kind;
    }

    public String getName() {
        return name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getDate() {
        return date;
    }

    public double getMax_marks() {
        return max_marks;
    }
}
