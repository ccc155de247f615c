/*
 * Lets the user change a student's BPL flag, category, religion and caste on one screen. onCreate
 * takes the CategoryModel returned by getData(), fills the switch and three text fields from it,
 * and asks AppServiceRepository for three option lists. configureDynamicEditText wires each list
 * to its field. Every selection or switch change goes through update, which writes only the
 * model's BPL flag and key fields. getUpdateType tags the save as CATEGORY_INFO.
 */
package com.renrira.ssms.student.edit.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.renrira.ssms.R;
import com.renrira.ssms.helper.util.DefaultSwitchClickListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppServiceRepository;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;
import com.renrira.ssms.views.editText.configuration.ConfirmationDialogEditTextConfiguration;

import java.util.List;

public class EditCategoryActivity extends AbstractStudentEditInfoActivity {
    /**
     * Selects which model field update writes. The three list types carry a long key, and BPL
     * carries a boolean.
     */
    enum UpdateType { CATEGORY, CASTE, BPL, RELIGION }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_category_info);
        setupToolbar("Category Detail", null, true);
        TextInputLayout categoryTextInputLayout = findViewById(R.id.categoryTextInput);
        TextInputLayout religionTextInputLayout = findViewById(R.id.religionTextInput);
        TextInputLayout casteTextInputLayout = findViewById(R.id.casteTextInput);
        SwitchMaterial BPLSwitch = findViewById(R.id.BPLSwitch);

        BPLSwitch.setOnClickListener(new DefaultSwitchClickListener());

        CategoryModel data = (CategoryModel) getData();

        // This listener is registered before setChecked below, so restoring the saved state may
        // call update with the value just read, which leaves the model unchanged.
        BPLSwitch.setOnCheckedChangeListener((compoundButton, b) -> update(UpdateType.BPL, b));


        AppServiceRepository appServiceRepository = new AppServiceRepository(EditCategoryActivity.this);
        appServiceRepository.fetchCasteCategories(it -> {
            configureDynamicEditText(categoryTextInputLayout.getEditText(), it, data.getCategoryPk(), UpdateType.CATEGORY);
        });

        appServiceRepository.fetchReligions(it -> {
            configureDynamicEditText(religionTextInputLayout.getEditText(), it, data.getReligionPk(), UpdateType.RELIGION);
        });

        appServiceRepository.fetchCastes(it -> {
            configureDynamicEditText(casteTextInputLayout.getEditText(), it, data.getCastePk(), UpdateType.CASTE);
        });

        BPLSwitch.setChecked(data.isBPL());
        casteTextInputLayout.getEditText().setText(data.getCaste());
        categoryTextInputLayout.getEditText().setText(data.getCategory());
        religionTextInputLayout.getEditText().setText(data.getReligion());
    }

    private void configureDynamicEditText(EditText categoryEditText, List<UniqueObject> categories, long selectedCategoryPk, UpdateType updateType) {
        ConfirmationDialogEditTextConfiguration<UniqueObject> configuration = new ConfirmationDialogEditTextConfiguration<>(categories);
        // Finds the option whose key equals the stored key. When none matches (for example, a
        // stored key of 0 that is absent from the list), selectedCategory is null and indexOf
        // returns -1 as the selected position.
        UniqueObject selectedCategory = categories.stream().filter(category -> category.getPk() == selectedCategoryPk).findFirst().orElse(null);
        configuration.setSelectedItemPosition(categories.indexOf(selectedCategory));
        // Passes the chosen option's key rather than its name, so the model's category, caste and
        // religion strings keep their loaded values.
        configuration.setListener(selectedObject -> update(updateType, selectedObject.getPk()));
        configuration.configure(categoryEditText);
    }

    private void update(UpdateType updateType, Object object) {
        // Each cast must match its UpdateType: a long key for the three lists and a boolean for
        // BPL. A mismatch throws ClassCastException.
        CategoryModel data = (CategoryModel) getData();
        switch (updateType) {
            case CATEGORY: data.setCategoryPk((long) object); break;
            case CASTE: data.setCastePk((long) object); break;
            case BPL: data.setBPL((boolean) object); break;
            case RELIGION: data.setReligionPk((long) object); break;
        }
    }

    @Override
    protected String getUpdateType() {
        return StudentProfileUpdate.CATEGORY_INFO;
    }

    /**
     * Puts the model under the "data" extra. onCreate casts getData()'s result to CategoryModel,
     * so passing another Parcelable type fails there.
     */
    public static void start(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, EditCategoryActivity.class);
        intent.putExtra("data", parcelable);
        context.startActivity(intent);
    }
}
