/*
 * Address section copied out of the loaded profile and edited in place by EditAddressActivity,
 * which sets the package-private fields directly.
 */
package com.renrira.ssms.student.edit.address;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's address, city, state and PIN code, as their editor changes them.
 */
public class AddressModel extends JsonParcelable {
    /**
     * Rebuilds the model from the JSON string that writeToParcel wrote.
     */
    public static final Creator<AddressModel> CREATOR = creator(AddressModel.class);

    String address;
    String city;
    String state;
    String pinCode;

    /**
     * Values are copied as they are, so absent ones stay null until they are edited.
     */
    public static AddressModel newInstanceFrom(EditableStudentProfile profile) {
        AddressModel model = new AddressModel();
        model.address = profile.getAddress();
        model.city = profile.getCity();
        model.state = profile.getState();
        model.pinCode = profile.getPinCode();
        return model;
    }
}
