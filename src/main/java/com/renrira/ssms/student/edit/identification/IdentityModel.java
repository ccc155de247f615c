/*
 * Copies the student's three identity numbers from an EditableStudentProfile into a parcelable
 * holder. The identity editor then writes the package-private fields directly.
 */
package com.renrira.ssms.student.edit.identification;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's Aadhaar, voter card and family ids, as their editor changes them.
 */
public class IdentityModel extends JsonParcelable {
    public static final Creator<IdentityModel> CREATOR = creator(IdentityModel.class);

    String aadhaarNo;
    String voterCardNo;
    String familyUID;

    public static IdentityModel newInstanceFrom(EditableStudentProfile profile) {
        IdentityModel model = new IdentityModel();
        model.aadhaarNo = profile.getAadhaarNo();
        model.voterCardNo = profile.getVoterCardNo();
        model.familyUID = profile.getFamilyUID();
        return model;
    }
}
