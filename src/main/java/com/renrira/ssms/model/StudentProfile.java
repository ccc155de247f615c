/*
 * A read-only set of a student's profile fields, each read through a getter; nothing is derived or
 * changed here. As a JsonParcelable with a CREATOR from JsonParcelable.creator, the object can be
 * written into a Parcel, such as an Intent extra, and rebuilt as a StudentProfile on the other
 * side.
 */
package com.renrira.ssms.model;

import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.student.edit.JsonParcelable;

import java.util.List;

/**
 * A student's profile as the school keeps it: class, guardians, contacts, credentials and subjects.
 * It travels through a Parcel as its JSON.
 */
public class StudentProfile extends JsonParcelable {
    private long student_profile_pk;
    private String name;
    private String class_name;
    private String admission_no;
    private String image;
    private String father_salutation;
    private String father_name;
    private String father_phone;
    private String father_image;
    private String mother_salutation;
    private String mother_name;
    private String mother_phone;
    private String mother_image;
    private String board_reg_no;
    private String board_roll_no;
    private String sr_no;
    /**
     * Gson maps the JSON key class_incharge onto this camel-case field. Without the annotation,
     * Gson would look for a key named classIncharge and leave the field null.
     */
    @SerializedName("class_incharge")
    private String classIncharge;
    /**
     * Unlike most values here, this is an int, so a roll number that was never filled reads 0
     * rather than null.
     */
    private int roll_no;
    private String formatted_dob;
    private String house;
    private String address;
    private String email;
    private String mobile;
    private String phone;
    private String category;
    private String cast;
    private String marital_status;
    private String user_name;
    private String password;
    private String remarks;
    /**
     * Null unless filled, so callers should check it before iterating.
     */
    private List<Subject> subjects;

    /**
     * Android finds a Parcelable's creator through a public static field named exactly CREATOR.
     * Renaming it, or passing another class to creator, would stop a parcelled profile from coming
     * back as a StudentProfile.
     */
    public static final Creator<StudentProfile> CREATOR = JsonParcelable.creator(StudentProfile.class);

    public long getStudent_profile_pk() {
        return student_profile_pk;
    }

    public String getName() {
        return name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getAdmission_no() {
        return admission_no;
    }

    public String getImage() {
        return image;
    }

    public String getFather_salutation() {
        return father_salutation;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getFather_phone() {
        return father_phone;
    }

    public String getFather_image() {
        return father_image;
    }

    public String getMother_salutation() {
        return mother_salutation;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getMother_phone() {
        return mother_phone;
    }

    public String getMother_image() {
        return mother_image;
    }

    public String getBoard_reg_no() {
        return board_reg_no;
    }

    public String getBoard_roll_no() {
        return board_roll_no;
    }

    public String getSr_no() {
        return sr_no;
    }

    /**
     * The name is camel case, unlike its neighbours, because of the SerializedName mapping; the
     * JSON key is still class_incharge.
     */
    public String getClassIncharge() {
        return classIncharge;
    }

    public int getRoll_no() {
        return roll_no;
    }

    public String getFormatted_dob() {
        return formatted_dob;
    }

    public String getHouse() {
        return house;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getCategory() {
        return category;
    }

    public String getCast() {
        return cast;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }
}
