/*
 * Edits one parent's details (name, salutation, phone, email, age, Aadhaar, qualification,
 * occupation, income and photo) held in the GuardianInfoModel from getData(). start puts the model
 * and an optional list of editable-field keys into the Intent. onCreate shows only the listed
 * inputs (all of them when the list is empty), fills them from the model, then attaches text
 * listeners that send each edit through update into the model. A picked photo is shown at once and
 * kept as a multipart part for getFiles. getUpdateType uses the same field list to choose an image
 * or info update for father or mother.
 */
package com.renrira.ssms.student.edit.fatherInfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.renrira.ssms.Interfaces.OnChangeCharSequence;
import com.renrira.ssms.Interfaces.OnTextChangedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.common.ImagePickerManager;
import com.renrira.ssms.databinding.ActivityEditStudentGuardianInfoBinding;
import com.renrira.ssms.helper.ContentUriUtils;
import com.renrira.ssms.helper.FileUtils;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.StudentProfileUpdate;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;

public class EditStudentFatherInfoActivity extends AbstractStudentEditInfoActivity {
    /**
     * Intent extra names used by start; getEditableFields reads KEY_EDITABLE_FIELDS back.
     */
    public static final String KEY_DATA = "data";
    public static final String KEY_EDITABLE_FIELDS = "editable_fields";

    /**
     * Keys that callers put in the editable-fields list. Each one makes the matching input
     * visible, and EDIT_IMAGE also switches getUpdateType to the image variant.
     */
    public static final String EDIT_EMAIL = "edit_email";
    public static final String EDIT_AADHAAR = "edit_aadhaar";
    public static final String EDIT_OCCUPATION = "edit_occupation";
    public static final String EDIT_QUALIFICATION = "edit_qualification";
    public static final String EDIT_INCOME = "edit_income";
    public static final String EDIT_SALUTATION = "edit_salutation";
    public static final String EDIT_NAME = "edit_name";
    public static final String EDIT_AGE = "edit_age";
    public static final String EDIT_PHONE = "edit_phone";
    public static final String EDIT_IMAGE = "edit_image";

    /**
     * Holds the latest picked photo as an image_file part. It stays null until a pick with at
     * least one URI, and each new pick replaces it.
     */
    private MultipartBody.Part guardianImageFile;

    public static void start(Context context, Parcelable parcelable) {
        // An empty list means no field filter, so every input stays visible and getUpdateType
        // returns the info variant.
        start(context, parcelable, new ArrayList<>());
    }

    public static void start(Context context, Parcelable parcelable, ArrayList<String> editableFields) {
        Intent intent = new Intent(context, EditStudentFatherInfoActivity.class);
        intent.putExtra(KEY_DATA, parcelable);
        intent.putExtra(KEY_EDITABLE_FIELDS, editableFields);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditStudentGuardianInfoBinding binding = ActivityEditStudentGuardianInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        GuardianType guardianType = getGuardianType();
        List<String> editableFields = getEditableFields();

        // A null type means the data is not a GuardianInfoModel. Any type other than FATHER gets
        // the "Mother Info" title.
        if(guardianType != null) {
            setupToolbar(guardianType == GuardianType.FATHER ? "Father Info" : "Mother Info", null, true);
        } else {
            setupToolbar("", null, true);
        }

        // Visibility is only changed when a filter is given. For example, a list holding just
        // EDIT_IMAGE hides all nine text inputs and leaves only the photo card.
        if(!editableFields.isEmpty()) {
            binding.salutationTextInput.setVisibility(editableFields.contains(EDIT_SALUTATION) ? View.VISIBLE : View.GONE);
            binding.nameTextInput.setVisibility(editableFields.contains(EDIT_NAME) ? View.VISIBLE : View.GONE);
            binding.phoneTextInput.setVisibility(editableFields.contains(EDIT_PHONE) ? View.VISIBLE : View.GONE);
            binding.ageTextInput.setVisibility(editableFields.contains(EDIT_AGE) ? View.VISIBLE : View.GONE);
            binding.emailTextInput.setVisibility(editableFields.contains(EDIT_EMAIL) ? View.VISIBLE : View.GONE);
            binding.occupationTextInput.setVisibility(editableFields.contains(EDIT_OCCUPATION) ? View.VISIBLE : View.GONE);
            binding.qualificationTextInput.setVisibility(editableFields.contains(EDIT_QUALIFICATION) ? View.VISIBLE : View.GONE);
            binding.aadhaarTextInput.setVisibility(editableFields.contains(EDIT_AADHAAR) ? View.VISIBLE : View.GONE);
            binding.incomeTextInput.setVisibility(editableFields.contains(EDIT_INCOME) ? View.VISIBLE : View.GONE);
            binding.userImageCardView.setVisibility(editableFields.contains(EDIT_IMAGE) ? View.VISIBLE : View.GONE);
        }

        Parcelable data = getData();

        if (data instanceof GuardianInfoModel) {
            GuardianInfoModel guardianInfoModel = (GuardianInfoModel) data;
            Glide.with(this)
                .load(guardianInfoModel.getImage())
                .placeholder(R.drawable.ic_user_fill)
                .into(binding.userImage);
            binding.nameTextInput.getEditText().setText(guardianInfoModel.getName());
            binding.salutationTextInput.getEditText().setText(guardianInfoModel.getSalutation());
            binding.phoneTextInput.getEditText().setText(guardianInfoModel.getPhone());
            binding.emailTextInput.getEditText().setText(guardianInfoModel.getEmail());
            // An age of 0 shows as "0" rather than as an empty field.
            binding.ageTextInput.getEditText().setText(String.valueOf(guardianInfoModel.getAge()));
            binding.aadhaarTextInput.getEditText().setText(guardianInfoModel.getAadhaarId());
            binding.qualificationTextInput.getEditText().setText(guardianInfoModel.getQualification());
            binding.occupationTextInput.getEditText().setText(guardianInfoModel.getOccupation());
            // Income is shown through toCurrencyString, so the field can hold formatted text. The
            // INCOME listener stores that text as-is once the field changes.
            binding.incomeTextInput.getEditText().setText(toCurrencyString(guardianInfoModel.getAnnualIncome()));
        }

        ImagePickerManager imagePickerManager = new ImagePickerManager(this);
        imagePickerManager.addObserver(new ImagePickerManager.OnImagesPickedObserver(uriList -> {
            // Only the first URI is used. An empty result leaves the current photo and the stored
            // part unchanged.
            if(!CollectionsUtil.isEmpty(uriList)) {
                Uri uri = uriList.get(0);
                Glide.with(this)
                        .load(uri)
                        .into(binding.userImage);
                guardianImageFile = createMultipartFile(uri);
            }
        }));

        binding.editImageButton.setOnClickListener(view -> imagePickerManager.start());

        // Listeners are attached after the fields are filled, so loading the model does not call
        // update. Every later change stores the field's whole current text.
        addTextChangeListener(binding.nameTextInput.getEditText(), charSequence -> update(UpdateType.NAME, charSequence));
        addTextChangeListener(binding.salutationTextInput.getEditText(), charSequence -> update(UpdateType.SALUTATION, charSequence));
        addTextChangeListener(binding.phoneTextInput.getEditText(), charSequence -> update(UpdateType.PHONE, charSequence));
        addTextChangeListener(binding.emailTextInput.getEditText(), charSequence -> update(UpdateType.EMAIL, charSequence));
        addTextChangeListener(binding.ageTextInput.getEditText(), charSequence -> update(UpdateType.AGE, charSequence));
        addTextChangeListener(binding.aadhaarTextInput.getEditText(), charSequence -> update(UpdateType.AADHAAR, charSequence));
        addTextChangeListener(binding.qualificationTextInput.getEditText(), charSequence -> update(UpdateType.QUALIFICATION, charSequence));
        addTextChangeListener(binding.occupationTextInput.getEditText(), charSequence -> update(UpdateType.OCCUPATION, charSequence));
        addTextChangeListener(binding.incomeTextInput.getEditText(), charSequence -> update(UpdateType.INCOME, charSequence));
    }

    @Override
    protected void prepareData(Parcelable parcelable, JsonObject jsonObject) {
        // When the JSON holds image_url, its string becomes the model's image. Otherwise the model
        // is left as it was.
        if(parcelable instanceof GuardianInfoModel && jsonObject.has("image_url")) {
            GuardianInfoModel guardianInfoModel = (GuardianInfoModel) parcelable;
            guardianInfoModel.setImage(jsonObject.get("image_url").getAsString());
        }
    }

    @Override
    protected List<MultipartBody.Part> getFiles() {
        // Sends the picked photo as the only file. With no pick, the parent's list is used.
        if(guardianImageFile != null) {
            return Collections.singletonList(guardianImageFile);
        }
        return super.getFiles();
    }

    private String toCurrencyString(String amount) {
        // Empty or null income shows as an empty field. A value that Double.parseDouble rejects,
        // such as "abc", is shown unchanged because the exception is ignored.
        if(TextUtils.isEmpty(amount)) {
            return "";
        }

        String formatted = amount;

        try {
            formatted = Util.formatCurrency(Double.parseDouble(amount));
        } catch (Exception ignored) {}

        return formatted;
    }

    @Override
    public String getUpdateType() {
        // A null guardian type counts as not father, so it falls through to the mother variants.
        boolean isFather = getGuardianType() == GuardianType.FATHER;
        List<String> editableFields = getEditableFields();
        // The image variants win whenever EDIT_IMAGE is listed, even if text fields are listed
        // too. For a father with [EDIT_IMAGE, EDIT_NAME], this returns FATHER_IMAGE.
        if(editableFields.contains(EDIT_IMAGE)) {
            return isFather ? StudentProfileUpdate.FATHER_IMAGE : StudentProfileUpdate.MOTHER_IMAGE;
        }
        return isFather ? StudentProfileUpdate.FATHER_INFO : StudentProfileUpdate.MOTHER_INFO;
    }

    private void addTextChangeListener(EditText editText, OnChangeCharSequence onChangeCharSequence) {
        // The cast gives the lambda the OnTextChangedListener type so it can be added as the
        // watcher. Only the new text s is forwarded; start, before and count are dropped.
        editText.addTextChangedListener((OnTextChangedListener) (s, start, before, count) -> onChangeCharSequence.onChange(s));
    }

    private MultipartBody.Part createMultipartFile(Uri uri) {
        String mimeType = ContentUriUtils.getMimeType(this, uri);
        String displayName = ContentUriUtils.getName(this, uri);
        // When ContentUriUtils yields no MIME type, it is guessed from the display name's
        // extension through MimeTypeMap (photo.jpg gives image/jpeg). An unknown extension leaves
        // it null.
        if(mimeType == null) {
            String fileExt = FileUtils.extractExtension(displayName);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        }
        // The photo is sent under the form field name image_file.
        return Util.prepareFilePart(this, "image_file", uri, mimeType, displayName);
    }

    private void update(UpdateType updateType, Object object) {
        Parcelable data = getData();
        // Edits are dropped when the data is not a GuardianInfoModel.
        if(data instanceof GuardianInfoModel) {
            GuardianInfoModel guardianInfoModel = (GuardianInfoModel) data;
            switch (updateType) {
                case NAME: guardianInfoModel.setName(object.toString()); break;
                case SALUTATION: guardianInfoModel.setSalutation(object.toString()); break;
                case PHONE: guardianInfoModel.setPhone(object.toString()); break;
                // Text that is not an integer, such as an empty field or "4a", gets 0 passed as
                // the fallback age.
                case AGE: guardianInfoModel.setAge(
                        TryExpression.executeAndGet(()-> Integer.parseInt(object.toString()), 0)
                ); break;
                case EMAIL: guardianInfoModel.setEmail(object.toString()); break;
                case QUALIFICATION: guardianInfoModel.setQualification(object.toString()); break;
                case OCCUPATION: guardianInfoModel.setOccupation(object.toString()); break;
                case INCOME: guardianInfoModel.setAnnualIncome(object.toString()); break;
                case AADHAAR: guardianInfoModel.setAadhaarId(object.toString()); break;
            }
        }
    }

    private List<String> getEditableFields() {
        // A missing extra or any non-ArrayList value gives an empty list, which leaves every field
        // visible. The cast is unchecked, so the list is assumed to hold strings.
        Serializable serializable = getIntent().getSerializableExtra(KEY_EDITABLE_FIELDS);
        if(serializable instanceof ArrayList) {
            return (ArrayList<String>) serializable;
        }
        return new ArrayList<>();
    }

    private GuardianType getGuardianType() {
        // Returns null when the data is not a GuardianInfoModel; onCreate and getUpdateType both
        // accept that null.
        Parcelable data = getData();
        if(data instanceof GuardianInfoModel) {
            return ((GuardianInfoModel)data).getGuardianType();
        }
        return null;
    }

    /**
     * One constant per text input. The photo has no entry because it goes through
     * guardianImageFile rather than the model.
     */
    private enum UpdateType {
        NAME, SALUTATION, PHONE, AGE, EMAIL, OCCUPATION, QUALIFICATION, AADHAAR, INCOME
    }
}
