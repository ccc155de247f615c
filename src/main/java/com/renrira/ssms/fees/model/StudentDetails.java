/*
 * Gson model of the student block in a receipt detail; keys map through SerializedName, and absent
 * keys leave fields null.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.annotations.SerializedName;

public class StudentDetails {

    @SerializedName("name")
    private String name;

    @SerializedName("class_name")
    private String className;

    @SerializedName("fathers_name")
    private String fathersName;

    @SerializedName("roll_no")
    private String rollNo;

    /**
     * Reads adm_no, a different key from the admission_no that FeeReceiptCollection uses.
     */
    @SerializedName("adm_no")
    private String admNo;

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getFathersName() {
        return fathersName;
    }

    public String getRollNo() {
        return rollNo;
    }

    public String getAdmNo() {
        return admNo;
    }
}
