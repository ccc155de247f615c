/*
 * Shows a student's profile as read-only text and photos, and opens a separate editor for each
 * section the user's permissions allow. On create it binds every view, hides the photo card and
 * any section whose edit permission is off, wires each edit button, registers a local broadcast
 * receiver and then fetches the profile with the saved user token. A successful fetch goes through
 * updateView, which stores the profile in studentProfile and rewrites every view. Each edit
 * handler builds a model for its section from that stored profile and starts that section's
 * editor, so edit clicks do nothing until the first fetch succeeds. When an update arrives through
 * the receiver, update() fetches the whole profile again and the screen is redrawn.
 */
package com.renrira.ssms.student.edit;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.student.edit.address.AddressModel;
import com.renrira.ssms.student.edit.address.EditAddressActivity;
import com.renrira.ssms.student.edit.bankDetail.BankDetailModel;
import com.renrira.ssms.student.edit.bankDetail.EditBankDetailActivity;
import com.renrira.ssms.student.edit.category.CategoryModel;
import com.renrira.ssms.student.edit.category.EditCategoryActivity;
import com.renrira.ssms.student.edit.contactInfo.ContactInfoModel;
import com.renrira.ssms.student.edit.contactInfo.EditStudentContactInfoActivity;
import com.renrira.ssms.student.edit.fatherInfo.EditStudentFatherInfoActivity;
import com.renrira.ssms.student.edit.fatherInfo.GuardianInfoModel;
import com.renrira.ssms.student.edit.fatherInfo.GuardianType;
import com.renrira.ssms.student.edit.health.EditHealthActivity;
import com.renrira.ssms.student.edit.health.HealthModel;
import com.renrira.ssms.student.edit.identification.EditIdentityActivity;
import com.renrira.ssms.student.edit.identification.IdentityModel;
import com.renrira.ssms.student.edit.personalInfo.EditStudentPersonalInfoActivity;
import com.renrira.ssms.student.edit.personalInfo.PersonalInfoModel;
import com.renrira.ssms.user.student.MyProfilePermission;
import com.renrira.ssms.user.student.StudentUserPermissions;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * As a StudentProfileUpdating it is handed to the receiver built in onCreate; its update method
 * ignores which section changed and always reloads the full profile.
 */
public class EditableStudentProfileActivity extends BaseActivity implements StudentProfileUpdating {

    /**
     * Registered in onCreate and unregistered in onDestroy, so updates are only heard while this
     * activity exists.
     */
    private BroadcastReceiver profileUpdateReceiver;
    private ImageView userImage;
    private ImageView fatherImage;
    private ImageView motherImage;
    private TextView studentNameTextView;
    private TextView genderTextView;
    private TextView dobTextView;
    private TextView birthPlaceTextView;

    private TextView emailTextView;
    private TextView mobileTextView;
    private TextView phoneTextView;

    private TextView fatherNameTextView;
    private TextView fatherAgeTextView;
    private TextView fatherEmailTextView;
    private TextView fatherMobileTextView;
    private TextView fatherQualificationTextView;
    private TextView fatherOccupationTextView;
    private TextView fatherAnnualIncomeTextView;
    private TextView fatherAadhaarTextView;

    private TextView motherNameTextView;
    private TextView motherAgeTextView;
    private TextView motherEmailTextView;
    private TextView motherMobileTextView;
    private TextView motherQualificationTextView;
    private TextView motherOccupationTextView;
    private TextView motherAnnualIncomeTextView;
    private TextView motherAadhaarTextView;

    private TextView religionTextView;
    private TextView categoryTextView;
    private TextView casteTextView;
    private TextView disabilityTextView;

    private TextView heightTextView;
    private TextView weightTextView;
    private TextView eyeVisionTextView;
    private TextView dentalHygieneTextView;
    private TextView bloodGroupTextView;
    private TextView bplTextView;

    private TextView addressTextView;
    private TextView cityTextView;
    private TextView stateTextView;
    private TextView pinCodeTextView;

    private TextView bankNameTextView;
    private TextView bankAccountNoTextView;
    private TextView bankIFSCCodeTextView;

    private TextView aadhaarUIDTextView;
    private TextView voterCardIDTextView;
    private TextView familyUIDTextView;
    /**
     * Last successfully fetched profile; null until the first fetch returns data, and every edit
     * handler returns early while it is null.
     */
    private EditableStudentProfile studentProfile;

    /**
     * Views are bound before the fetch starts because updateView writes straight into these fields
     * when the callback runs.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editable_student_profile);
        setupToolbar("", null, true);

        //All Include View Image ImageViews
        userImage = findViewById(R.id.userImage);
        fatherImage = findViewById(R.id.fatherImageView);
        motherImage = findViewById(R.id.motherImageView);

        //All Include View TextViews
        studentNameTextView = findViewById(R.id.nameTextView);
        genderTextView = findViewById(R.id.genderTextView);
        dobTextView = findViewById(R.id.dobTextView);
        birthPlaceTextView = findViewById(R.id.birthPlaceTextView);

        emailTextView = findViewById(R.id.emailTextView);
        mobileTextView = findViewById(R.id.mobileTextView);
        phoneTextView = findViewById(R.id.phoneTextView);

        religionTextView = findViewById(R.id.religionTextView);
        categoryTextView = findViewById(R.id.categoryTextView);
        casteTextView = findViewById(R.id.casteTextView);
        bplTextView = findViewById(R.id.bplTextView);

        heightTextView = findViewById(R.id.heightTextView);
        weightTextView = findViewById(R.id.weightTextView);
        eyeVisionTextView = findViewById(R.id.eyeVisionTextView);
        bloodGroupTextView = findViewById(R.id.bloodGroupTextView);
        dentalHygieneTextView = findViewById(R.id.dentalHygieneTextView);
        disabilityTextView = findViewById(R.id.disabilityTextView);

        fatherNameTextView = findViewById(R.id.fatherNameTextView);
        fatherAgeTextView = findViewById(R.id.fatherAgeTextView);
        fatherEmailTextView = findViewById(R.id.fatherEmailTextView);
        fatherMobileTextView = findViewById(R.id.fatherMobileTextView);
        fatherQualificationTextView = findViewById(R.id.fatherQualificationTextView);
        fatherOccupationTextView = findViewById(R.id.fatherOccupationTextView);
        fatherAnnualIncomeTextView = findViewById(R.id.fatherAnnualIncomeTextView);
        fatherAadhaarTextView = findViewById(R.id.fatherAadhaarTextView);

        motherNameTextView = findViewById(R.id.motherNameTextView);
        motherAgeTextView = findViewById(R.id.motherAgeTextView);
        motherEmailTextView = findViewById(R.id.motherEmailTextView);
        motherMobileTextView = findViewById(R.id.motherMobileTextView);
        motherQualificationTextView = findViewById(R.id.motherQualificationTextView);
        motherOccupationTextView = findViewById(R.id.motherOccupationTextView);
        motherAnnualIncomeTextView = findViewById(R.id.motherAnnualIncomeTextView);
        motherAadhaarTextView = findViewById(R.id.motherAadhaarTextView);

        addressTextView = findViewById(R.id.addressTextView);
        cityTextView = findViewById(R.id.cityTextView);
        stateTextView = findViewById(R.id.stateTextView);
        pinCodeTextView = findViewById(R.id.pinCodeTextView);

        bankNameTextView = findViewById(R.id.bankNameTextView);
        bankAccountNoTextView = findViewById(R.id.bankAccountNoTextView);
        bankIFSCCodeTextView = findViewById(R.id.bankIFSCCodeTextView);

        aadhaarUIDTextView = findViewById(R.id.aadhaarUIDTextView);
        voterCardIDTextView = findViewById(R.id.voterCardIDTextView);
        familyUIDTextView = findViewById(R.id.familyUIDTextView);

        View userImageCardView = findViewById(R.id.userImageCardView);
        View editImageButton = findViewById(R.id.editImageButton);

        View editPersonalInfoButton = findViewById(R.id.editPersonalInfoButton);
        View editContactInfoButton = findViewById(R.id.editContactInfoButton);
        View editFatherInfoButton = findViewById(R.id.editFatherInfoButton);
        View editMotherInfoButton = findViewById(R.id.editMotherInfoButton);
        View editCategoryButton = findViewById(R.id.editCategoryButton);
        View editHealthButton = findViewById(R.id.editHealthButton);
        View editAddressButton = findViewById(R.id.editAddressButton);
        View editBankDetailButton = findViewById(R.id.editBankDetailButton);
        View editIdentificationButton = findViewById(R.id.editIdentificationButton);

        View personalInfoLayout = findViewById(R.id.personalInfoLayout);
        View fatherInfoLayout = findViewById(R.id.fatherInfoLayout);
        View motherInfoLayout = findViewById(R.id.motherInfoLayout);
        View contactInfoLayout = findViewById(R.id.contactInfoLayout);
        View categoryLayout = findViewById(R.id.categoryLayout);
        View healthLayout = findViewById(R.id.healthLayout);
        View addressLayout = findViewById(R.id.addressLayout);
        View bankDetailLayout = findViewById(R.id.bankDetailLayout);
        View identificationLayout = findViewById(R.id.identificationLayout);

        // One permission lookup drives all section visibility below; when it is null the photo
        // card and every section are hidden.
        MyProfilePermission myProfile = getMyProfilePermission();

        if ((myProfile != null) && myProfile.isMyPhotoChangeEnable()) {
            userImageCardView.setVisibility(View.VISIBLE);
        } else {
            userImageCardView.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditPersonalInfoEnabled()) {
            personalInfoLayout.setVisibility(View.VISIBLE);
        } else {
            personalInfoLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditContactInfoEnabled()) {
            contactInfoLayout.setVisibility(View.VISIBLE);
        } else {
            contactInfoLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditFatherInfoEnabled()) {
            fatherInfoLayout.setVisibility(View.VISIBLE);
        } else {
            fatherInfoLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditMotherInfoEnabled()) {
            motherInfoLayout.setVisibility(View.VISIBLE);
        } else {
            motherInfoLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditCategoryInfoEnabled()) {
            categoryLayout.setVisibility(View.VISIBLE);
        } else {
            categoryLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditHealthInfoEnabled()) {
            healthLayout.setVisibility(View.VISIBLE);
        } else {
            healthLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditAddressInfoEnabled()) {
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditBankInfoEnabled()) {
            bankDetailLayout.setVisibility(View.VISIBLE);
        } else {
            bankDetailLayout.setVisibility(View.GONE);
        }

        if ((myProfile != null) && myProfile.isEditIdentificationInfoEnabled()) {
            identificationLayout.setVisibility(View.VISIBLE);
        } else {
            identificationLayout.setVisibility(View.GONE);
        }

        //All Buttons Or View Setup
        editImageButton.setOnClickListener(this::editImageAction);
        // Listeners are attached even to buttons inside hidden sections; the null check on
        // studentProfile in each handler is the only guard at click time.
        editPersonalInfoButton.setOnClickListener(this::onPersonalInfoEditAction);
        editContactInfoButton.setOnClickListener(this::onContactInfoEditAction);
        editFatherInfoButton.setOnClickListener(this::onFatherInfoEditAction);
        editMotherInfoButton.setOnClickListener(this::onMotherInfoEditAction);
        editCategoryButton.setOnClickListener(this::onCategoryInfoEditAction);
        editHealthButton.setOnClickListener(this::onHealthInfoEditAction);
        editAddressButton.setOnClickListener(this::onAddressInfoEditAction);
        editBankDetailButton.setOnClickListener(this::onBankDetailEditAction);
        editIdentificationButton.setOnClickListener(this::onIdentificationDetailEditAction);

        // The receiver is given this activity as its StudentProfileUpdating target and listens
        // only for the editors' ACTION_PROFILE_UPDATE through LocalBroadcastManager, so broadcasts
        // from outside the app process are not delivered.
        profileUpdateReceiver = new StudentProfileUpdateReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(profileUpdateReceiver, new IntentFilter(AbstractStudentEditInfoActivity.ACTION_PROFILE_UPDATE));

        // Runs last so the receiver is already registered and all fields are bound when results
        // arrive.
        fetchStudentProfileForEdit();
    }

    /**
     * Pairs with the registration in onCreate; the null check skips unregistering when no receiver
     * was stored.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (profileUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(profileUpdateReceiver);
        }
    }

    /**
     * Reads the token from the stored user on every call, so a refetch after an update uses the
     * current token. A null payload with success shows "No Data Found." and leaves the previous
     * profile and views untouched; a failure shows the throwable's message.
     */
    private void fetchStudentProfileForEdit() {
        String authToken = Util.getUser(this).getToken();
        EditableStudentProfile.fetchProfile(this, authToken, new Callback<EditableStudentProfile>() {

            @Override public void onSuccess(EditableStudentProfile data) {
                if (data != null) {
                    updateView(data);
                } else {
                    showMessage("No Data Found.");
                }

            }

            @Override public void onFailure(Throwable throwable) {
                showMessage(throwable.getMessage());
            }

        });
    }

    /**
     * Passes only the current image URL; the photo editor receives no other profile data.
     */
    private void editImageAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        EditStudentImageActivity.start(this, studentProfile.getImage());
    }

    /**
     * The editor gets a model built from the stored profile; the values shown here change only
     * after an update broadcast triggers a new fetch.
     */
    private void onPersonalInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary PersonalInfoModel
        PersonalInfoModel data = PersonalInfoModel.newInstanceFrom(studentProfile);
        EditStudentPersonalInfoActivity.start(this, data);
    }

    private void onContactInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary ContactInfoModel
        ContactInfoModel data = ContactInfoModel.newInstanceFrom(studentProfile);
        EditStudentContactInfoActivity.start(this, data);
    }

    private void onFatherInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary Father GuardianInfoModel
        GuardianInfoModel data = GuardianInfoModel.newInstanceFrom(GuardianType.FATHER, studentProfile);

        // The EDIT_IMAGE option is added only when guardian photo change is enabled. An empty
        // list starts the editor without it.
        ArrayList<String> options = new ArrayList<>();
        // Permissions are looked up afresh on each click rather than reusing the value read in
        // onCreate.
        if (getMyProfilePermission().isGuardianPhotoChangeEnable()) {
            options.add(EditStudentFatherInfoActivity.EDIT_IMAGE);
        }
        EditStudentFatherInfoActivity.start(this, data, options);
    }

    /**
     * Mother details use the same editor as the father, selected by GuardianType.MOTHER, with the
     * same photo option rule.
     */
    private void onMotherInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary Mother GuardianInfoModel
        GuardianInfoModel data = GuardianInfoModel.newInstanceFrom(GuardianType.MOTHER, studentProfile);
        ArrayList<String> options = new ArrayList<>();
        if (getMyProfilePermission().isGuardianPhotoChangeEnable()) {
            options.add(EditStudentFatherInfoActivity.EDIT_IMAGE);
        }
        EditStudentFatherInfoActivity.start(this, data, options);
    }

    private void onCategoryInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary CategoryModel
        CategoryModel data = CategoryModel.newInstanceFrom(studentProfile);
        EditCategoryActivity.start(this, data);
    }

    private void onHealthInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary HealthModel
        HealthModel data = HealthModel.newInstanceFrom(studentProfile);
        EditHealthActivity.start(this, data);
    }

    private void onAddressInfoEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary AddressModel
        AddressModel data = AddressModel.newInstanceFrom(studentProfile);
        EditAddressActivity.start(this, data);
    }

    private void onBankDetailEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary BankDetailModel
        BankDetailModel data = BankDetailModel.newInstanceFrom(studentProfile);
        EditBankDetailActivity.start(this, data);
    }

    private void onIdentificationDetailEditAction(View view) {
        if (Objects.isNull(studentProfile)) {
            return;
        }
        // Creating Temporary IdentityModel
        IdentityModel data = IdentityModel.newInstanceFrom(studentProfile);
        EditIdentityActivity.start(this, data);
    }

    /**
     * Stores the profile before drawing so any edit click after this point builds its model from
     * the newest data. Every text goes through setTextViewTextOrDefault, so empty or null values
     * show as "-".
     */
    private void updateView(EditableStudentProfile studentProfile) {
        this.studentProfile = studentProfile;
        loadImage(this.userImage, studentProfile.getImage());
        loadImage(this.fatherImage, studentProfile.getFatherImage());
        loadImage(this.motherImage, studentProfile.getMotherImage());

        //Personal Info
        updatePersonalInfo(studentProfile);
        //Contact Info
        updateContactInfo(studentProfile);

        // The salutation and name are joined with a space before the empty check, so the result is
        // never empty and "-" never appears here; a salutation "Mr" with an empty name shows "Mr
        // ", and a null part is printed as "null".
        setTextViewTextOrDefault(fatherNameTextView, String.format("%s %s", studentProfile.getFatherSalutation(), studentProfile.getFatherName()));
        // The value is turned into text with String.valueOf before the empty check, so "-" appears
        // only if that conversion gives empty text.
        setTextViewTextOrDefault(fatherAgeTextView, String.valueOf(studentProfile.getFatherAge()));
        setTextViewTextOrDefault(fatherEmailTextView, studentProfile.getFatherEmail());
        setTextViewTextOrDefault(fatherMobileTextView, studentProfile.getFatherPhone());
        setTextViewTextOrDefault(fatherQualificationTextView, studentProfile.getFatherQualification());
        setTextViewTextOrDefault(fatherOccupationTextView, studentProfile.getFatherOccupation());
        setTextViewTextOrDefault(fatherAnnualIncomeTextView, studentProfile.getFatherAnnualIncome());
        setTextViewTextOrDefault(fatherAadhaarTextView, studentProfile.getFatherAadhaarID());

        setTextViewTextOrDefault(motherNameTextView, String.format("%s %s", studentProfile.getMotherSalutation(), studentProfile.getMotherName()));
        setTextViewTextOrDefault(motherAgeTextView, String.valueOf(studentProfile.getMotherAge()));
        setTextViewTextOrDefault(motherEmailTextView, studentProfile.getMotherEmail());
        setTextViewTextOrDefault(motherMobileTextView, studentProfile.getMotherPhone());
        setTextViewTextOrDefault(motherQualificationTextView, studentProfile.getMotherQualification());
        setTextViewTextOrDefault(motherOccupationTextView, studentProfile.getMotherOccupation());
        setTextViewTextOrDefault(motherAnnualIncomeTextView, studentProfile.getMotherAnnualIncome());
        setTextViewTextOrDefault(motherAadhaarTextView, studentProfile.getMotherAadhaarID());

        setTextViewTextOrDefault(religionTextView, studentProfile.getReligion());
        setTextViewTextOrDefault(categoryTextView, studentProfile.getCategory());
        setTextViewTextOrDefault(casteTextView, studentProfile.getCaste());
        // The BPL flag is always shown as "YES" or "NO" and never falls back to "-".
        setTextViewTextOrDefault(bplTextView, studentProfile.isBPL() ? "YES" : "NO");

        // Height and weight go through String.valueOf like the ages, so "-" shows only if that
        // text is empty.
        setTextViewTextOrDefault(heightTextView, String.valueOf(studentProfile.getHeight()));
        setTextViewTextOrDefault(weightTextView, String.valueOf(studentProfile.getWeight()));

        String leftVision = studentProfile.getLeftVision();
        String rightVision = studentProfile.getRightVision();
        // Both sides are always written into one label, which is never empty; left "6/6" and right
        // "6/9" give "Left: 6/6, Right: 6/9", and a null side prints as "null".
        setTextViewTextOrDefault(eyeVisionTextView, String.format("Left: %s, Right: %s", leftVision, rightVision));
        setTextViewTextOrDefault(dentalHygieneTextView, studentProfile.getDentalHygiene());
        setTextViewTextOrDefault(bloodGroupTextView, studentProfile.getBloodGroup());
        setTextViewTextOrDefault(disabilityTextView, studentProfile.getPhysicalDisability());

        setTextViewTextOrDefault(addressTextView, studentProfile.getAddress());
        setTextViewTextOrDefault(cityTextView, studentProfile.getCity());
        setTextViewTextOrDefault(stateTextView, studentProfile.getState());
        setTextViewTextOrDefault(pinCodeTextView, studentProfile.getPinCode());

        setTextViewTextOrDefault(bankNameTextView, studentProfile.getBankName());
        setTextViewTextOrDefault(bankAccountNoTextView, studentProfile.getBankAccountNo());
        setTextViewTextOrDefault(bankIFSCCodeTextView, studentProfile.getBankIFSCCode());

        setTextViewTextOrDefault(aadhaarUIDTextView, studentProfile.getAadhaarNo());
        setTextViewTextOrDefault(voterCardIDTextView, studentProfile.getVoterCardNo());
        setTextViewTextOrDefault(familyUIDTextView, studentProfile.getFamilyUID());
    }

    /**
     * Contact fields are passed through as stored; each empty or null one shows "-".
     */
    private void updateContactInfo(EditableStudentProfile studentProfile) {
        setTextViewTextOrDefault(emailTextView, studentProfile.getEmail());
        setTextViewTextOrDefault(mobileTextView, studentProfile.getMobile());
        setTextViewTextOrDefault(phoneTextView, studentProfile.getPhone());
    }

    /**
     * First and last names are joined with a space, so the name label is never empty and never
     * shows "-". The date of birth is parsed first; if parsing gives null the label shows "-",
     * otherwise it uses an abbreviated month, an unpadded day and a four-digit year.
     */
    private void updatePersonalInfo(EditableStudentProfile studentProfile) {
        setTextViewTextOrDefault(studentNameTextView, studentProfile.getFirstName() + " " + studentProfile.getLastName());
        setTextViewTextOrDefault(genderTextView, studentProfile.getGender());
        Date date = Util.convertToDate(studentProfile.getDob());
        setTextViewTextOrDefault(dobTextView, date == null ? null : Util.formatDate(date, "MMM d, yyyy"));
        setTextViewTextOrDefault(birthPlaceTextView, studentProfile.getBirthPlace());
    }

    /**
     * Glide is started with the application context, so the load follows the application's
     * lifecycle rather than this activity's. The user icon is shown as placeholder until the image
     * arrives.
     */
    private void loadImage(ImageView imageView, String url) {
        Glide.with(getApplicationContext()).load(url).placeholder(AppCompatResources.getDrawable(this, R.drawable.ic_user_fill)).into(imageView);
    }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, but whitespace-only text such as " " is
     * shown as is.
     */
    private void setTextViewTextOrDefault(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setText("-");
        } else {
            textView.setText(text);
        }
    }

    /**
     * Builds a new permission map on each call; when no student permissions are present, a default
     * StudentUserPermissions supplies the profile permission instead.
     */
    private MyProfilePermission getMyProfilePermission() {
        return new UserPermissionMap(this).getStudentPermissions().orElse(new StudentUserPermissions()).getMyProfile();
    }

    /**
     * Only bitmap-backed drawables are handled; for any other drawable the target's shadow colours
     * stay as they were. The palette's dominant colour, or black when none is found, is used for
     * both the ambient and spot shadow.
     */
    private void setDominantShadowColor(View target, Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            Palette palette = createPaletteSync(bitmap);
            int color = palette.getDominantColor(Color.BLACK);
            target.setOutlineAmbientShadowColor(color);
            target.setOutlineSpotShadowColor(color);
        }
    }

    /**
     * Runs on the calling thread. For a 200×100 bitmap the sampled region is x 0–200 and y 50–100.
     * The filter drops only pixels exactly equal to opaque white, so near-white pixels still
     * count.
     */
    public Palette createPaletteSync(Bitmap bitmap) {
        // Samples the lower half of the bitmap and ignores white pixels
        return new Palette.Builder(bitmap).setRegion(0, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight()).addFilter((rgb, hsl) -> Color.WHITE != rgb).generate();
    }

    /**
     * Both arguments are ignored; any section change results in one full refetch and redraw.
     */
    @Override public void update(String type, EditableStudentProfile data) {
        fetchStudentProfileForEdit();
    }


}
