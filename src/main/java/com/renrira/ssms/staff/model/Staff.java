/*
 * Read-only staff record with getters and no setters, so its values come only from JSON
 * deserialization, for example through the Gson-based creator inherited from JsonParcelable. It
 * passes between Android components as that JSON string.
 */
package com.renrira.ssms.staff.model;

import com.renrira.ssms.model.Subject;
import com.renrira.ssms.student.edit.JsonParcelable;

import java.util.List;

/** A member of staff in the directory, with the subjects they teach. It travels through a Parcel as its JSON. */
public class Staff extends JsonParcelable {
    private long pk;
    private String name;
    private String code;
    private String department;
    private String designation;
    private String mobile;
    private String photo;
    private List<Subject> subjects;

    /**
     * Android looks up this static field by name to rebuild a Staff from the JSON string that
     * writeToParcel put in the Parcel.
     */
    public static final Creator<Staff> CREATOR = JsonParcelable.creator(Staff.class);

    public long getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDepartment() {
        return department;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhoto() {
        return photo;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }
}
