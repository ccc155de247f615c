/*
 * Address editor. It shows each AddressModel field in its text input and writes every text change
 * back into that same model. The inherited Save then sends the model as JSON under the address
 * update type.
 */
package com.renrira.ssms.student.edit.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.renrira.ssms.R;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;

/**
 * Edits the student's address, city, state and PIN code.
 */
public class EditAddressActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        // The model must be an AddressModel, because onCreate casts getData() to that type.
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_address_info);
        setupToolbar("Address", null, true);
        AddressModel data = (AddressModel) getData();
        // Each listener stores the whole current text, so a cleared field is saved as an empty
        // string, not null.
        bindText(findViewById(R.id.addressTextInput), data.address, s -> data.address = s.toString());
        bindText(findViewById(R.id.cityTextInput), data.city, s -> data.city = s.toString());
        bindText(findViewById(R.id.stateTextInput), data.state, s -> data.state = s.toString());
        bindText(findViewById(R.id.pinCodeTextInput), data.pinCode, s -> data.pinCode = s.toString());
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.ADDRESS_INFO;
    }
}
