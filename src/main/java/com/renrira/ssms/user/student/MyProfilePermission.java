/*
 * Holds the student-profile permission flags that Gson reads from JSON, one boolean per key named
 * in each @SerializedName. A shared all-false instance serves as the fallback, and
 * StudentUserPermissions points its own default at that same object. Each flag is stored on its
 * own and none is derived from another, so a caller checking an edit has to read both the master
 * switch and the specific flag.
 */
package com.renrira.ssms.user.student;

import com.google.gson.annotations.SerializedName;

public class MyProfilePermission {
    /**
     * Built with the implicit constructor, so every flag is false. The field is static and not
     * final, and the object is mutable. A setter called on it, or a reassignment, changes what
     * every holder of this default sees, including StudentUserPermissions.DEFAULT, which holds
     * this very instance.
     */
    public static MyProfilePermission DEFAULT = new MyProfilePermission();
    /**
     * The master switch is the key my_profile inside this object. In the student payload this
     * object itself sits under a my_profile key, so the boolean arrives as {"my_profile":
     * {"my_profile": true, ...}}.
     */
    @SerializedName("my_profile")
    private boolean enable;
    @SerializedName("edit_my_profile")
    private boolean myProfileEditEnabled;
    /**
     * When Gson fills an instance, a key missing from the JSON leaves its field at false, so a
     * trimmed payload reads as false rather than failing.
     */
    @SerializedName("edit_my_profile_pic")
    private boolean myPhotoChangeEnable;
    @SerializedName("edit_my_guardian_pic")
    private boolean guardianPhotoChangeEnable;
    @SerializedName("edit_personal_info")
    private boolean editPersonalInfoEnabled;
    @SerializedName("edit_contact_info")
    private boolean editContactInfoEnabled;
    @SerializedName("edit_category_info")
    private boolean editCategoryInfoEnabled;
    @SerializedName("edit_health_info")
    private boolean editHealthInfoEnabled;
    @SerializedName("edit_father_info")
    private boolean editFatherInfoEnabled;
    @SerializedName("edit_mother_info")
    private boolean editMotherInfoEnabled;
    @SerializedName("edit_address_info")
    private boolean editAddressInfoEnabled;
    @SerializedName("edit_bank_info")
    private boolean editBankInfoEnabled;
    @SerializedName("edit_identification_info")
    private boolean editIdentificationInfoEnabled;

    /**
     * Returns only the master flag. It does not gate the edit flags below, which keep whatever
     * value they were given even when this one is false.
     */
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isMyProfileEditEnabled() {
        return myProfileEditEnabled;
    }

    public void setMyProfileEditEnabled(boolean myProfileEditEnabled) {
        this.myProfileEditEnabled = myProfileEditEnabled;
    }

    public boolean isMyPhotoChangeEnable() {
        return myPhotoChangeEnable;
    }

    public void setMyPhotoChangeEnable(boolean myPhotoChangeEnable) {
        this.myPhotoChangeEnable = myPhotoChangeEnable;
    }

    public boolean isGuardianPhotoChangeEnable() {
        return guardianPhotoChangeEnable;
    }

    public void setGuardianPhotoChangeEnable(boolean guardianPhotoChangeEnable) {
        this.guardianPhotoChangeEnable = guardianPhotoChangeEnable;
    }

    public boolean isEditPersonalInfoEnabled() {
        return editPersonalInfoEnabled;
    }

    public void setEditPersonalInfoEnabled(boolean editPersonalInfoEnabled) {
        this.editPersonalInfoEnabled = editPersonalInfoEnabled;
    }

    public boolean isEditContactInfoEnabled() {
        return editContactInfoEnabled;
    }

    public void setEditContactInfoEnabled(boolean editContactInfoEnabled) {
        this.editContactInfoEnabled = editContactInfoEnabled;
    }

    public boolean isEditCategoryInfoEnabled() {
        return editCategoryInfoEnabled;
    }

    public void setEditCategoryInfoEnabled(boolean editCategoryInfoEnabled) {
        this.editCategoryInfoEnabled = editCategoryInfoEnabled;
    }

    public boolean isEditHealthInfoEnabled() {
        return editHealthInfoEnabled;
    }

    public void setEditHealthInfoEnabled(boolean editHealthInfoEnabled) {
        this.editHealthInfoEnabled = editHealthInfoEnabled;
    }

    public boolean isEditFatherInfoEnabled() {
        return editFatherInfoEnabled;
    }

    public void setEditFatherInfoEnabled(boolean editFatherInfoEnabled) {
        this.editFatherInfoEnabled = editFatherInfoEnabled;
    }

    public boolean isEditMotherInfoEnabled() {
        return editMotherInfoEnabled;
    }

    public void setEditMotherInfoEnabled(boolean editMotherInfoEnabled) {
        this.editMotherInfoEnabled = editMotherInfoEnabled;
    }

    public boolean isEditAddressInfoEnabled() {
        return editAddressInfoEnabled;
    }

    public void setEditAddressInfoEnabled(boolean editAddressInfoEnabled) {
        this.editAddressInfoEnabled = editAddressInfoEnabled;
    }

    public boolean isEditBankInfoEnabled() {
        return editBankInfoEnabled;
    }

    public void setEditBankInfoEnabled(boolean editBankInfoEnabled) {
        this.editBankInfoEnabled = editBankInfoEnabled;
    }

    /**
     * Like every accessor here, returns or overwrites the stored flag directly, with no
     * validation.
     */
    public boolean isEditIdentificationInfoEnabled() {
        return editIdentificationInfoEnabled;
    }

    public void setEditIdentificationInfoEnabled(boolean editIdentificationInfoEnabled) {
        this.editIdentificationInfoEnabled = editIdentificationInfoEnabled;
    }
}
