/*
 * Holds one student's fee-due row as plain fields read from JSON, mostly strings (including the
 * amount and day count), plus the numeric keys pk and student_pk. Getters and setters cover every
 * field except studentType, which can only be read. getContacts turns the three phone fields into
 * labelled JSON entries, and equals and hashCode let rows be compared: equality checks every
 * field, while the hash uses only pk.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StudentFeeDue {
    private String amount;
    private String name;
    private String father_name;
    private String class_name;
    private String due_date;
    private String mobile;
    private String father_phone;
    private String mother_phone;
    private String reg_no;
    private String no_of_days;
    /**
     * Key of this due row and the only field hashCode uses, so it should not change while the
     * object is held in a HashSet or used as a HashMap key.
     */
    private long pk;
    private String section_wise_due_fee;
    private String image;
    /**
     * Key of the student, separate from pk; equals requires both keys to match.
     */
    private long student_pk;
    /**
     * Filled from the JSON key status by Gson rather than from a key named studentType, and since
     * there is no setter, this class only reads it.
     */
    @SerializedName("status") private String studentType;

    /**
     * Annotation type used only as a holder of String constants for the status values;
     * STRUCK_OFF's text has a space where the constant name has an underscore, so compare against
     * the constant rather than a typed literal.
     */
    public @interface StudentType {
        String ACTIVE = "ACTIVE";
        String LEFT = "LEFT";
        String STRUCK_OFF = "STRUCK OFF";
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFather_phone() {
        return father_phone;
    }

    public void setFather_phone(String father_phone) {
        this.father_phone = father_phone;
    }

    public String getMother_phone() {
        return mother_phone;
    }

    public void setMother_phone(String mother_phone) {
        this.mother_phone = mother_phone;
    }

    public String getReg_no() {
        return reg_no;
    }

    public void setReg_no(String reg_no) {
        this.reg_no = reg_no;
    }

    public String getNo_of_days() {
        return no_of_days;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public long getPk() {
        return pk;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public String getSection_wise_due_fee() {
        return section_wise_due_fee;
    }

    public void setSection_wise_due_fee(String section_wise_due_fee) {
        this.section_wise_due_fee = section_wise_due_fee;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStudent_pk() {
        return student_pk;
    }

    public void setStudent_pk(long student_pk) {
        this.student_pk = student_pk;
    }

    public String getStudentType() {
        return studentType;
    }

    /**
     * Builds a new list of up to three contact objects, each with a mobile and a type label,
     * always in the order Primary, Father, Mother. A number is skipped when it is null or only
     * whitespace, but a kept number is stored untrimmed. Example: mobile null, father_phone "123"
     * and mother_phone " " give one entry, {mobile: "123", type: "Father"}; all three blank give
     * an empty list, not null.
     */
    public List<JsonObject> getContacts() {
        List<JsonObject> contacts = new ArrayList<>();

        // trim() is what rejects whitespace-only values such as " ", which isEmpty alone would
        // accept.
        if (this.getMobile() != null && !this.getMobile().trim().isEmpty()) {
            JsonObject primary = new JsonObject();
            primary.addProperty("mobile", this.getMobile());
            primary.addProperty("type", "Primary");
            contacts.add(primary);
        }

        if (this.getFather_phone() != null && !this.getFather_phone().trim().isEmpty()) {
            JsonObject father = new JsonObject();
            father.addProperty("mobile", this.getFather_phone());
            father.addProperty("type", "Father");
            contacts.add(father);
        }

        if (this.getMother_phone() != null && !this.getMother_phone().trim().isEmpty()) {
            JsonObject mother = new JsonObject();
            mother.addProperty("mobile", this.getMother_phone());
            mother.addProperty("type", "Mother");
            contacts.add(mother);
        }
        return contacts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain StudentFeeDue, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        StudentFeeDue that = (StudentFeeDue) o;
        // Objects.equals treats two nulls as equal, so rows with the same unset fields still
        // match.
        return pk == that.pk
                && student_pk == that.student_pk
                && Objects.equals(amount, that.amount)
                && Objects.equals(name, that.name)
                && Objects.equals(father_name, that.father_name)
                && Objects.equals(class_name, that.class_name)
                && Objects.equals(due_date, that.due_date)
                && Objects.equals(mobile, that.mobile)
                && Objects.equals(father_phone, that.father_phone)
                && Objects.equals(mother_phone, that.mother_phone)
                && Objects.equals(reg_no, that.reg_no)
                && Objects.equals(image, that.image)
                && Objects.equals(no_of_days, that.no_of_days)
                && Objects.equals(section_wise_due_fee, that.section_wise_due_fee)
                && Objects.equals(studentType, that.studentType)
                ;
    }

    @Override
    public int hashCode() {
        // Hashing pk alone stays consistent with equals, because equal rows must share pk; rows
        // that differ only in other fields share a hash bucket.
        return Objects.hash(pk);
    }
}
