/*
 * Snapshot of the student's name, gender, date of birth and birth place, taken by newInstanceFrom.
 * The CREATOR makes it parcelable so it can reach the personal-info editor, which writes its
 * package-private fields directly.
 */
package com.renrira.ssms.student.edit.personalInfo;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The student's name, gender, date of birth and place of birth, as their editor changes them.
 */
public class PersonalInfoModel extends JsonParcelable {
    public static final Creator<PersonalInfoModel> CREATOR = creator(PersonalInfoModel.class);

    String firstName;
    String lastName;
    String gender;
    /**
     * Holds the date of birth as the profile's string; it is not parsed.
     */
    String dob;
    String birthPlace;

    public static PersonalInfoModel newInstanceFrom(EditableStudentProfile profile) {
        PersonalInfoModel model = new PersonalInfoModel();
        model.firstName = profile.getFirstName();
        model.lastName = profile.getLastName();
        model.gender = profile.getGender();
        model.dob = profile.getDob();
        model.birthPlace = profile.getBirthPlace();
        return model;
    }
}
