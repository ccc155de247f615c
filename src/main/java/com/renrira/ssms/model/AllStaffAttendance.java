/*
 * A staff member's contact details and the day's attendance, all kept as plain strings and read
 * back through getters. isCallingAvailable is the only value worked out here.
 */
package com.renrira.ssms.model;

import android.text.TextUtils;

/** A staff member with today's attendance. */
public class AllStaffAttendance {
    private String name;
    private String designation;
    private String department;
    private String image;
    private String mobile;
    private String phone;
    private String status;
    private String in_time;
    private String out_time;

    /** True when there is a number to call. */
    public boolean isCallingAvailable() {
        // Either number is enough, and TextUtils.isEmpty treats null and the empty string alike: a
        // null mobile with a phone set gives true, and both null or empty gives false.
        return !TextUtils.isEmpty(mobile) || !TextUtils.isEmpty(phone);
    }

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getIn_time() {
        return in_time;
    }

    public String getOut_time() {
        return out_time;
    }
}
