package com.renrira.ssms.staff.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.renrira.ssms.model.Subject;

import java.util.List;

/** A member of staff in the directory, with the subjects they teach. It travels through a Parcel as its JSON. */
public class Staff implements Parcelable {
    private long pk;
    private String name;
    private String code;
    private String department;
    private String designation;
    private String mobile;
    private String photo;
    private List<Subject> subjects;

    public static final Creator<Staff> CREATOR = new Creator<Staff>() {
        @Override
        public Staff createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Staff.class);
        }

        @Override
        public Staff[] newArray(int size) {
            return new Staff[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
