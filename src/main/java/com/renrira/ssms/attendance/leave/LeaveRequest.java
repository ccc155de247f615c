/*
 * Leave request data parsed from the server, with Gson field names matching the JSON keys.
 */
package com.renrira.ssms.attendance.leave;

/** A student's request for leave, with its status (Pending, Approved, Rejected or Cancelled). */
public class LeaveRequest {
    private long pk;
    private String student_name;
    private String class_name;
    private String father_name;
    private String gender;
    private String requested_date;
    private String from_date;
    private String to_date;
    /**
     * Taken as sent by the server; it is not computed from from_date and to_date.
     */
    private int leave_days;
    private String reason;
    /**
     * Compared exactly, case included, against the ACTIONS strings in LeaveRequestDetailActivity,
     * so the status a request already has is left out of its menu.
     */
    private String status;
    /**
     * May be null or empty; in either case the detail screen hides the remarks view.
     */
    private String remarks;

    public long getPk() {
        return pk;
    }

    public String getStudent_name() {
        return student_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getGender() {
        return gender;
    }

    public String getRequested_date() {
        return requested_date;
    }

    public String getFrom_date() {
        return from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public int getLeave_days() {
        return leave_days;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }
}
