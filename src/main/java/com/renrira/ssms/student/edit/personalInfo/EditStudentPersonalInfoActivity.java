/*
 * Screen for editing the student's first and last name, gender, date of birth and birth place.
 * onCreate takes the PersonalInfoModel from getData() and binds five text fields so each edit
 * lands in the matching model field. getUpdateType() identifies the change as personal info.
 */
package com.renrira.ssms.student.edit.personalInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.renrira.ssms.R;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;

/**
 * Edits the student's name, gender, date of birth and place of birth.
 */
public class EditStudentPersonalInfoActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditStudentPersonalInfoActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_personal_info);
        setupToolbar("Personal Info", null, true);
        // The cast assumes a PersonalInfoModel was supplied; any other type throws
        // ClassCastException.
        PersonalInfoModel data = (PersonalInfoModel) getData();
        bindText(findViewById(R.id.firstNameTextInput), data.firstName, s -> data.firstName = s.toString());
        bindText(findViewById(R.id.lastNameTextInput), data.lastName, s -> data.lastName = s.toString());
        // Gender and date of birth are free text fields here, so whatever is typed is stored as
        // is, with no choice list and no date check.
        bindText(findViewById(R.id.genderTextInput), data.gender, s -> data.gender = s.toString());
        bindText(findViewById(R.id.dobTextInput), data.dob, s -> data.dob = s.toString());
        bindText(findViewById(R.id.birthPlaceTextInput), data.birthPlace, s -> data.birthPlace = s.toString());
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.PERSONAL_INFO;
    }
}
