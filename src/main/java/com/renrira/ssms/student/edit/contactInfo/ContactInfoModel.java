/*
 * Email, mobile and phone copied from the loaded profile into a parcelable model whose
 * package-private fields its editor sets directly.
 */
package com.renrira.ssms.student.edit.contactInfo;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's email, mobile and phone, as their editor changes them.
 */
public class ContactInfoModel extends JsonParcelable {
    /**
     * Rebuilds the model from the JSON string that writeToParcel wrote.
     */
    public static final Creator<ContactInfoModel> CREATOR = creator(ContactInfoModel.class);

    String email;
    String mobile;
    String phone;

    /**
     * Profile values that are null stay null here.
     */
    public static ContactInfoModel newInstanceFrom(EditableStudentProfile profile) {
        ContactInfoModel model = new ContactInfoModel();
        model.email = profile.getEmail();
        model.mobile = profile.getMobile();
        model.phone = profile.getPhone();
        return model;
    }
}
