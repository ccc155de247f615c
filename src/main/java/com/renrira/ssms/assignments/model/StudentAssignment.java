/*
 * Assignment data parsed from the server. It is Serializable so the detail screen can receive it
 * as an Intent extra.
 */
package com.renrira.ssms.assignments.model;

import java.io.Serializable;

/**
 * One assignment given to the student: set on date, to hand in by due_date.
 */
public class StudentAssignment implements Serializable {
    /**
     * Sent back as assignment_pk when the assignment is submitted.
     */
    private long pk;
    private String subject;
    private String title;
    private String description;
    private String teacher;
    private String date;
    /**
     * Shown through the assignment_due string on both the list row and the detail screen.
     */
    private String due_date;
    /**
     * Chooses the status badge, and hides the submit button when true.
     */
    private boolean submitted;

    public long getPk() {
        return pk;
    }

    public String getSubject() {
        return subject;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getDate() {
        return date;
    }

    public String getDue_date() {
        return due_date;
    }

    public boolean isSubmitted() {
        return submitted;
    }
}
