/*
 * Holds one gate pass as Gson fills it from a JSON object, with read-only getters for each field
 * and a helper that colours a status icon. Fields marked with SerializedName read snake_case keys,
 * and the others read keys spelled like the field. Keys missing from the JSON leave strings null,
 * pk 0 and registered false.
 */
package com.renrira.ssms.staff;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.R;
import com.renrira.ssms.util.Colors;

/**
 * One gate pass: the student let out, the guardian who took them, and the pass's status.
 */
public class GatePassModel {
    private long pk;
    @SerializedName("gate_pass_id")
    private String gatePassId;
    private String status;
    @SerializedName("student_name")
    private String studentName;
    private String date;
    private String time;
    @SerializedName("class_name")
    private String className;
    @SerializedName("adm_no")
    private String admNo;
    @SerializedName("father_name")
    private String fatherName;
    @SerializedName("bus_name")
    private String busName;
    @SerializedName("route_name")
    private String routeName;
    @SerializedName("guardian_name")
    private String guardianName;
    private boolean registered;
    private String mobile;
    private String relation;
    @SerializedName("approved_by")
    private String approvedBy;
    private String reason;
    private String image;

    /** Null when there is no object. */
    public static GatePassModel parse(JsonObject object) {
        // Gson builds a new instance on each call.
        return object == null ? null : new Gson().fromJson(object, GatePassModel.class);
    }

    /** The status dot: green when approved, lime while pending, red when rejected, grey otherwise. */
    public void setStatusImageDrawable(Context context, ImageView imageView) {
        // The match is exact and case-sensitive, so "approved" or a null status gets grey.
        int color = "Approved".equals(status) ? R.color.list_green
                : "Pending".equals(status) ? R.color.list_lime
                : "Rejected".equals(status) ? R.color.list_red : R.color.material_grey_500;
        // One icon serves every status; only its tint changes with the status.
        imageView.setImageResource(R.drawable.ic_gate_pass_status);
        imageView.setImageTintList(ColorStateList.valueOf(Colors.getColor(context, color)));
    }

    public long getPk() {
        return pk;
    }

    public String getGatePassId() {
        return gatePassId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getClassName() {
        return className;
    }

    public String getAdmNo() {
        return admNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getBusName() {
        return busName;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRelation() {
        return relation;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the value read from the JSON key image.
     */
    public String getGatePassImage() {
        return image;
    }
}
