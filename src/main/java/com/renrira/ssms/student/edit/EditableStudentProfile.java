/*
 * Read-only view of the signed-in student's profile, filled by Gson from the server's JSON by
 * field name. fetchProfile loads it asynchronously and reports back through the app's Callback.
 * StudentProfileUpdateReceiver turns the profile string broadcast after a save into this type
 * through Util.convert. Each section model copies its own fields out of it with newInstanceFrom.
 * There are no setters, so edits are made on those section models and not here.
 */
package com.renrira.ssms.student.edit;

import android.content.Context;

import com.google.gson.Gson;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.model.ZResponse;
import com.renrira.ssms.service.AppService;
import com.renrira.ssms.service.ServiceLoader;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The signed-in student's own profile as the server holds it, section by section.
 */
public class EditableStudentProfile {
    /**
     * Address of the student's own photo, kept as the server sent it.
     */
    private String image;
    private String fatherSalutation;
    private String fatherName;
    private String fatherPhone;
    private String fatherEmail;
    /**
     * An int, so a missing or null value reads as 0 rather than as absent.
     */
    private int fatherAge;
    private String fatherQualification;
    private String fatherOccupation;
    private String fatherAnnualIncome;
    private String fatherAadhaarID;
    private String fatherImage;
    /**
     * Mother's details, mirroring the father's block field for field.
     */
    private String motherSalutation;
    private String motherName;
    private String motherPhone;
    private String motherEmail;
    private int motherAge;
    private String motherQualification;
    private String motherOccupation;
    private String motherAnnualIncome;
    private String motherAadhaarID;
    private String motherImage;
    /**
     * Name, birth and contact details, which ContactInfoModel partly copies.
     */
    private String firstName;
    private String lastName;
    private String gender;
    private String dob;
    private String birthPlace;
    private String email;
    private String mobile;
    private String phone;
    private String religion;
    private String category;
    private String caste;
    /**
     * Keys that sit beside the religion, category and caste names; a missing key leaves 0.
     */
    private long religionPk;
    private long categoryPk;
    private long castePk;
    /**
     * The field name is upper case, so the JSON key must match it exactly; a missing value reads
     * as false.
     */
    private boolean BPL;
    /**
     * Doubles, so a missing value reads as 0.0.
     */
    private double height;
    private double weight;
    private String leftVision;
    private String rightVision;
    private String dentalHygiene;
    private String bloodGroup;
    private String physicalDisability;
    private long physicalDisabilityPk;
    /**
     * Copied into AddressModel by its newInstanceFrom.
     */
    private String address;
    private String city;
    private String state;
    private String pinCode;
    /**
     * Copied into BankDetailModel by its newInstanceFrom.
     */
    private String bankName;
    private String bankAccountNo;
    private String bankIFSCCode;
    /**
     * Identity numbers are kept as strings, as the server sends them.
     */
    private String aadhaarNo;
    private String voterCardNo;
    private String familyUID;

    /** The profile of the student the token belongs to; null data when the server has none. */
    public static void fetchProfile(Context context, String token, Callback<EditableStudentProfile> callback) {
        // The call is queued, so fetchProfile returns at once, and the result arrives later
        // through exactly one of the callback's two methods.
        ServiceLoader.createService(AppService.class).studentProfile("mobile", token).enqueue(new retrofit2.Callback<ZResponse>() {
            @Override
            public void onResponse(Call<ZResponse> call, Response<ZResponse> response) {
                ZResponse body = response.body();
                // An HTTP error with no parsed body and a body whose success flag is false both
                // end in onFailure. The message is the server's when there is a body, and the HTTP
                // status message otherwise.
                if (body == null || !body.isSuccess()) {
                    callback.onFailure(new IllegalStateException(body != null ? body.getMessage() : response.message()));
                } else {
                    // A success whose data is missing or is not an object gives onSuccess(null),
                    // so callers must treat null as "no profile", which is separate from a
                    // failure.
                    callback.onSuccess(body.getData() != null && body.getData().isJsonObject()
                            ? new Gson().fromJson(body.getData(), EditableStudentProfile.class) : null);
                }
            }

            @Override
            public void onFailure(Call<ZResponse> call, Throwable t) {
                // Network and conversion errors reach the callback unchanged.
                callback.onFailure(t);
            }
        });
    }

    public String getImage() {
        return image;
    }

    public String getFatherSalutation() {
        return fatherSalutation;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFatherPhone() {
        return fatherPhone;
    }

    public String getFatherEmail() {
        return fatherEmail;
    }

    /**
     * Returns 0 when the server gave no age.
     */
    public int getFatherAge() {
        return fatherAge;
    }

    public String getFatherQualification() {
        return fatherQualification;
    }

    public String getFatherOccupation() {
        return fatherOccupation;
    }

    public String getFatherAnnualIncome() {
        return fatherAnnualIncome;
    }

    public String getFatherAadhaarID() {
        return fatherAadhaarID;
    }

    public String getFatherImage() {
        return fatherImage;
    }

    public String getMotherSalutation() {
        return motherSalutation;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMotherPhone() {
        return motherPhone;
    }

    public String getMotherEmail() {
        return motherEmail;
    }

    public int getMotherAge() {
        return motherAge;
    }

    public String getMotherQualification() {
        return motherQualification;
    }

    public String getMotherOccupation() {
        return motherOccupation;
    }

    public String getMotherAnnualIncome() {
        return motherAnnualIncome;
    }

    public String getMotherAadhaarID() {
        return motherAadhaarID;
    }

    public String getMotherImage() {
        return motherImage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getDob() {
        return dob;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getReligion() {
        return religion;
    }

    public String getCategory() {
        return category;
    }

    public String getCaste() {
        return caste;
    }

    public long getReligionPk() {
        return religionPk;
    }

    public long getCategoryPk() {
        return categoryPk;
    }

    public long getCastePk() {
        return castePk;
    }

    /**
     * Returns false when the JSON had no "BPL" key.
     */
    public boolean isBPL() {
        return BPL;
    }

    public double getHeight() {
        return height;
    }

    public double getWeight() {
        return weight;
    }

    public String getLeftVision() {
        return leftVision;
    }

    public String getRightVision() {
        return rightVision;
    }

    public String getDentalHygiene() {
        return dentalHygiene;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    public long getPhysicalDisabilityPk() {
        return physicalDisabilityPk;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankIFSCCode() {
        return bankIFSCCode;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public String getVoterCardNo() {
        return voterCardNo;
    }

    /**
     * Like the other getters, returns the parsed value, or null when the key was absent.
     */
    public String getFamilyUID() {
        return familyUID;
    }
}
