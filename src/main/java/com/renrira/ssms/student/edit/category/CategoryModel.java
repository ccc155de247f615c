/*
 * Holds a student's category details (a BPL flag plus category, religion and caste, each as a
 * display string and a long key) and carries them between screens as a Parcelable. newInstanceFrom
 * copies the seven values out of an EditableStudentProfile. The Parcel constructor and
 * writeToParcel must read and write the fields in the same order. toString renders the object as
 * Gson JSON.
 */
package com.renrira.ssms.student.edit.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.renrira.ssms.student.edit.EditableStudentProfile;

public class CategoryModel implements Parcelable {
    private boolean BPL;
    private String category, religion, caste;
    private long categoryPk;
    private long religionPk;
    private long castePk;

    public CategoryModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field in one place but not the other shifts every later value, so a string could be read
     * where a long was written.
     */
    protected CategoryModel(Parcel in) {
        // The boolean travels as one byte: any non-zero byte reads as true, and writeToParcel only
        // writes 1 or 0.
        BPL = in.readByte() != 0;
        category = in.readString();
        religion = in.readString();
        caste = in.readString();
        categoryPk = in.readLong();
        religionPk = in.readLong();
        castePk = in.readLong();
    }

    public static final Creator<CategoryModel> CREATOR = new Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel in) {
            return new CategoryModel(in);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
        }
    };

    /**
     * Builds a new model through its setters, so later setter calls on the returned model do not
     * change the profile's values.
     */
    public static CategoryModel newInstanceFrom(EditableStudentProfile editableStudentProfile) {
        CategoryModel categoryModel = new CategoryModel();
        categoryModel.setBPL(editableStudentProfile.isBPL());
        categoryModel.setCategoryPk(editableStudentProfile.getCategoryPk());
        categoryModel.setCategory(editableStudentProfile.getCategory());
        categoryModel.setCastePk(editableStudentProfile.getCastePk());
        categoryModel.setCaste(editableStudentProfile.getCaste());
        categoryModel.setReligion(editableStudentProfile.getReligion());
        categoryModel.setReligionPk(editableStudentProfile.getReligionPk());
        return categoryModel;
    }

    @Override
    public String toString() {
        // Serializes every field with a new Gson instance, giving output such as
        // {"BPL":true,"category":...}. Under Gson's default settings, null strings are left out of
        // the JSON.
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (BPL ? 1 : 0));
        dest.writeString(category);
        dest.writeString(religion);
        dest.writeString(caste);
        dest.writeLong(categoryPk);
        dest.writeLong(religionPk);
        dest.writeLong(castePk);
    }

    public boolean isBPL() {
        return BPL;
    }

    public void setBPL(boolean BPL) {
        this.BPL = BPL;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public long getCategoryPk() {
        return categoryPk;
    }

    public void setCategoryPk(long categoryPk) {
        this.categoryPk = categoryPk;
    }

    public long getReligionPk() {
        return religionPk;
    }

    public void setReligionPk(long religionPk) {
        this.religionPk = religionPk;
    }

    public long getCastePk() {
        return castePk;
    }

    public void setCastePk(long castePk) {
        this.castePk = castePk;
    }
}
