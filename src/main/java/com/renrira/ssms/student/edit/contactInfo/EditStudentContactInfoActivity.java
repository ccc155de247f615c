/*
 * Screen for changing the student's email, mobile and phone numbers. start() launches it with the
 * model under "data". onCreate inflates the view binding, takes the model back through getData()
 * and ties each text field to one model field. getUpdateType() tags the edit as contact info for
 * the shared base activity.
 */
package com.renrira.ssms.student.edit.contactInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.renrira.ssms.databinding.ActivityEditStudentContactInfoBinding;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;

/**
 * Edits the student's email, mobile and phone.
 */
public class EditStudentContactInfoActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditStudentContactInfoActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditStudentContactInfoBinding binding = ActivityEditStudentContactInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Contact Info", null, true);
        // The cast assumes getData() yields a ContactInfoModel; any other type throws
        // ClassCastException here.
        ContactInfoModel data = (ContactInfoModel) getData();
        // Each lambda assigns the field's text to the model object itself, so edits land in the
        // same object getData() returned rather than in a copy.
        bindText(binding.emailTextInput, data.email, s -> data.email = s.toString());
        bindText(binding.mobileTextInput, data.mobile, s -> data.mobile = s.toString());
        bindText(binding.phoneTextInput, data.phone, s -> data.phone = s.toString());
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.CONTACT_INFO;
    }
}
