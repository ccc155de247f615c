/*
 * Holds one student's row in a weekly test, with marks kept as text and a status string compared
 * with Present, Leave and Absent. setStatus and updateMarks keep marks empty for students who are
 * not present. isValid checks the marks against max_marks when validation is on, and formatMarks
 * normalises numeric text through one shared DecimalFormat.
 */
package com.renrira.ssms.model;

import android.text.TextUtils;

import com.renrira.ssms.common.ExceptionHandler.TryExpression;

import java.text.DecimalFormat;

public class WeeklyTestResult {
    public static final double NO_MARKS = -1d;
    private int student_pk;
    private int pk;
    private String name;
    private String marks;
    private String status;
    private String father_name;
    private String gender;
    private String roll_no;
    private String admission_no;
    private double max_marks;
    private boolean validationEnable;

    public int getStudent_pk() {
        return student_pk;
    }

    public int getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Leave or Absent clears marks before the status is stored; any other value leaves marks
        // untouched. A null status throws NullPointerException from the switch.
        switch (status) {
            case "Leave":
            case "Absent":
                setMarks("");
                break;
        }
        this.status = status;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getGender() {
        return gender;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public double getMax_marks() {
        return max_marks;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public String getAdmission_no() {
        return admission_no;
    }

    public boolean isValid() {
        if (!validationEnable) return true;
        try {
            double marks = Double.parseDouble(getMarks());
            // When the marks parse, the second clause cannot hold. So the row is valid only when
            // status is Present and 0 <= marks <= max_marks: with a max of 20, 12.5 passes, 25
            // fails, and NaN fails both bounds.
            return !(TextUtils.isEmpty(getMarks()) || !getStatus().equals("Present") || !(marks >= 0) || !(marks <= getMax_marks()))
                    || (!getStatus().equals("Present") && TextUtils.isEmpty(getMarks()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the marks do not parse, such as empty text; the row is then valid only for
        // a status other than Present with empty marks.
        return !getStatus().equals("Present") && TextUtils.isEmpty(getMarks());
    }

    public double getMarksAsDouble() {
        return TryExpression.executeAndGet(() -> Double.parseDouble(getMarks()), 0d);
    }

    public void updateMarks() {
        String originalMarks = getStatus().equals("Present") ? getMarks() : "";
        // Rows that are not present get empty marks, which formatMarks returns unchanged; present
        // rows are normalised, so 12.50 becomes 12.5.
        setMarks(formatMarks(originalMarks));
    }

    public String getFormattedMarks() {
        return formatMarks(getMarks());
    }

    private String formatMarks(String marks) {
        try {
            double v = Double.parseDouble(marks);
            DecimalFormat formatter = getMarksFormatter();
            return formatter.format(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return marks;
    }

    private static DecimalFormat decimalFormat;

    private DecimalFormat getMarksFormatter() {
        if (decimalFormat == null) {
            // The no-argument DecimalFormat uses the default locale's pattern and symbols; with
            // grouping off, 1000 stays 1000.
            decimalFormat = new DecimalFormat();
            decimalFormat.setMinimumFractionDigits(0);
            decimalFormat.setGroupingUsed(false);
        }
        return decimalFormat;
    }

    public void setValidationEnable(boolean validationEnable) {
        this.validationEnable = validationEnable;
    }
}
