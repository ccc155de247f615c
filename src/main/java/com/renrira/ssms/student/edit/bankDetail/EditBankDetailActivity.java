/*
 * Bank editor. It binds each BankDetailModel field to its input and updates the model on every
 * text change. Saving is left to the base class, under the bank-detail update type.
 */
package com.renrira.ssms.student.edit.bankDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.renrira.ssms.R;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;

/**
 * Edits the student's bank name, account number and IFSC code.
 */
public class EditBankDetailActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditBankDetailActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_bank_detail);
        setupToolbar("Bank Detail", null, true);
        // getData returns the same instance that Save serializes, so the edits made here are what
        // gets sent.
        BankDetailModel data = (BankDetailModel) getData();
        // bindText sets the text before it adds the listener, so showing the initial value does
        // not write it back into the model.
        bindText(findViewById(R.id.bankNameTextInput), data.bankName, s -> data.bankName = s.toString());
        bindText(findViewById(R.id.bankAccountNoTextInput), data.bankAccountNo, s -> data.bankAccountNo = s.toString());
        bindText(findViewById(R.id.bankIFSCCodeTextInput), data.bankIFSCCode, s -> data.bankIFSCCode = s.toString());
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.BANK_DETAIL;
    }
}
