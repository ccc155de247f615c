/*
 * Screen for editing the student's Aadhaar number, voter card number and family UID. onCreate
 * takes the IdentityModel from getData() and binds each of the three text fields so typed text is
 * written into that model. getUpdateType() labels the change as identification for the shared base
 * activity.
 */
package com.renrira.ssms.student.edit.identification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.renrira.ssms.R;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;

/**
 * Edits the student's Aadhaar, voter card and family ids.
 */
public class EditIdentityActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditIdentityActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_identity_info);
        setupToolbar("Identification", null, true);
        // The cast assumes an IdentityModel was supplied; any other type throws
        // ClassCastException.
        IdentityModel data = (IdentityModel) getData();
        // All three values are stored as raw text; no format check happens here.
        bindText(findViewById(R.id.aadhaarNoTextInput), data.aadhaarNo, s -> data.aadhaarNo = s.toString());
        bindText(findViewById(R.id.voterCardNoTextInput), data.voterCardNo, s -> data.voterCardNo = s.toString());
        bindText(findViewById(R.id.familyUIDTextInput), data.familyUID, s -> data.familyUID = s.toString());
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.IDENTIFICATION;
    }
}
