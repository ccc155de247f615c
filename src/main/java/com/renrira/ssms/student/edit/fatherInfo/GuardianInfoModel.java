/*
 * Holds one parent's editable details (salutation, name, contacts, age, education, work, income,
 * Aadhaar id and photo) copied from an EditableStudentProfile. newInstanceFrom chooses the
 * father's or the mother's getters by the GuardianType it receives. The setters then let an editor
 * change this copy field by field. It extends JsonParcelable and publishes a CREATOR for its own
 * class, so Android can rebuild it from a Parcel on the receiving screen.
 */
package com.renrira.ssms.student.edit.fatherInfo;

import com.renrira.ssms.student.edit.EditableStudentProfile;
import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * The father's or the mother's details of the student's profile, as their editor changes them.
 */
public class GuardianInfoModel extends JsonParcelable {
    /**
     * Android looks up this static CREATOR by name when unparcelling; passing the class lets
     * JsonParcelable's creator build GuardianInfoModel instances.
     */
    public static final Creator<GuardianInfoModel> CREATOR = creator(GuardianInfoModel.class);

    /**
     * Set only in newInstanceFrom and never by a setter, so a model stays tied to the parent it
     * was built for.
     */
    private GuardianType guardianType;
    private String salutation;
    private String name;
    private String phone;
    private String email;
    /**
     * A primitive int, so unlike the String fields it can never be null.
     */
    private int age;
    private String qualification;
    private String occupation;
    /**
     * Kept as text, so whatever the profile returns is stored without any numeric parsing.
     */
    private String annualIncome;
    private String aadhaarID;
    private String image;

    public static GuardianInfoModel newInstanceFrom(GuardianType guardianType, EditableStudentProfile profile) {
        // Any value other than FATHER, null included, selects the mother's getters; for example,
        // MOTHER reads getMotherName(), getMotherPhone() and so on for every field.
        boolean father = guardianType == GuardianType.FATHER;
        GuardianInfoModel model = new GuardianInfoModel();
        // Stored so the edited copy still records which parent it describes.
        model.guardianType = guardianType;
        model.salutation = father ? profile.getFatherSalutation() : profile.getMotherSalutation();
        model.name = father ? profile.getFatherName() : profile.getMotherName();
        model.phone = father ? profile.getFatherPhone() : profile.getMotherPhone();
        model.email = father ? profile.getFatherEmail() : profile.getMotherEmail();
        model.age = father ? profile.getFatherAge() : profile.getMotherAge();
        model.qualification = father ? profile.getFatherQualification() : profile.getMotherQualification();
        model.occupation = father ? profile.getFatherOccupation() : profile.getMotherOccupation();
        model.annualIncome = father ? profile.getFatherAnnualIncome() : profile.getMotherAnnualIncome();
        model.aadhaarID = father ? profile.getFatherAadhaarID() : profile.getMotherAadhaarID();
        model.image = father ? profile.getFatherImage() : profile.getMotherImage();
        return model;
    }

    public GuardianType getGuardianType() {
        return guardianType;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getAnnualIncome() {
        return annualIncome;
    }

    public void setAnnualIncome(String annualIncome) {
        this.annualIncome = annualIncome;
    }

    public String getAadhaarId() {
        return aadhaarID;
    }

    public void setAadhaarId(String aadhaarID) {
        this.aadhaarID = aadhaarID;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
