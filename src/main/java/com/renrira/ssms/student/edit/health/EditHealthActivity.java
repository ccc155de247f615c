/*
 * Screen for editing a student's health details. onCreate takes the HealthModel from getData() and
 * binds six text fields into it, parsing height and weight as doubles. It then fetches the
 * physical-disability categories from the server. When they arrive, the disability field becomes a
 * pick-from-list dialog that preselects the model's category and records a new pick's pk.
 */
package com.renrira.ssms.student.edit.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;
import com.renrira.ssms.views.editText.configuration.ConfirmationDialogEditTextConfiguration;

/**
 * Edits the student's height, weight, eye vision, dental hygiene, blood group and physical
 * disability (picked from the server's list).
 */
public class EditHealthActivity extends AbstractStudentEditInfoActivity {

    /**
     * Passes the model under the "data" extra.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditHealthActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_health_info);
        setupToolbar("Health Info", null, true);
        // The cast assumes a HealthModel was supplied; any other type throws ClassCastException.
        HealthModel data = (HealthModel) getData();
        // Text that is not a number gives 0, as the guardian editor does for the age.
        bindText(findViewById(R.id.heightTextInput), data.height, s -> data.height = TryExpression.executeAndGet(() -> Double.parseDouble(s.toString()), 0d));
        bindText(findViewById(R.id.weightTextInput), data.weight, s -> data.weight = TryExpression.executeAndGet(() -> Double.parseDouble(s.toString()), 0d));
        bindText(findViewById(R.id.leftVisionTextInput), data.leftVision, s -> data.leftVision = s.toString());
        bindText(findViewById(R.id.rightVisionTextInput), data.rightVision, s -> data.rightVision = s.toString());
        bindText(findViewById(R.id.dentalHygieneTextInput), data.dentalHygiene, s -> data.dentalHygiene = s.toString());
        bindText(findViewById(R.id.bloodGroupTextInput), data.bloodGroup, s -> data.bloodGroup = s.toString());

        TextInputLayout disabilityTextInput = findViewById(R.id.physicalDisabilityTextInput);
        EditText disabilityEditText = disabilityTextInput.getEditText();
        // Shows the stored disability name straight away, so the field is not blank while the
        // category request is running.
        disabilityEditText.setText(data.physicalDisability);
        new AppServiceRepository(this).fetchPhysicalDisabilityCategories(categories -> {
            ConfirmationDialogEditTextConfiguration<UniqueObject> configuration = new ConfirmationDialogEditTextConfiguration<>(categories);
            // A linear scan for the category whose pk matches the model. If none matches, no
            // position is set; if several share the pk, the last one wins.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getPk() == data.physicalDisabilityPk) configuration.setSelectedItemPosition(i);
            }
            // A pick updates only the pk; the model's physicalDisability name keeps its old text.
            configuration.setListener(selectedObject -> data.physicalDisabilityPk = selectedObject.getPk());
            // This runs inside the fetch callback, so the picker is attached only after the
            // categories have loaded.
            configuration.configure(disabilityEditText);
        });
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.HEALTH_INFO;
    }
}
