package com.renrira.ssms.assignments.model;

import java.util.List;

/**
 * The selected day's assignments, and every date (yyyy-MM-dd) that has some.
 */
public class StudentAssignmentData {
    private List<StudentAssignment> assignments;
    private List<String> dates;

    public List<StudentAssignment> getAssignments() {
        return assignments;
    }

    public List<String> getDates() {
        return dates;
    }
}
