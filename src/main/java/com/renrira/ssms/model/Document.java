/*
 * Holds one student profile document as a plain bean whose fields map to JSON keys through the
 * SerializedName annotations, and passes it between Android components as a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order, and Parcel readers rebuild
 * instances through CREATOR.
 */
package com.renrira.ssms.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Document implements Parcelable {
    @SerializedName("submitted_date")
    private Date submittedDate;
    /**
     * These two fields carry no SerializedName, so their JSON keys are the field names themselves,
     * submitted and original.
     */
    private boolean submitted, original;
    @SerializedName("student_profile_pk")
    private long studentProfilePk;
    @SerializedName("document_image")
    private String documentImage;
    @SerializedName("document_name")
    private String documentName;
    /**
     * The JSON key c_type fills documentType; renaming the field does not change the key.
     */
    @SerializedName("c_type")
    private String documentType;
    @SerializedName("profile_document_pk")
    private long profileDocumentPk;

    public Date getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(Date submittedDate) {
        this.submittedDate = submittedDate;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isOriginal() {
        return original;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public long getStudentProfilePk() {
        return studentProfilePk;
    }

    public void setStudentProfilePk(long studentProfilePk) {
        this.studentProfilePk = studentProfilePk;
    }

    public String getDocumentImage() {
        return documentImage;
    }

    public void setDocumentImage(String documentImage) {
        this.documentImage = documentImage;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public long getProfileDocumentPk() {
        return profileDocumentPk;
    }

    public void setProfileDocumentPk(long profileDocumentPk) {
        this.profileDocumentPk = profileDocumentPk;
    }

    /**
     * This is the only constructor; it reads a Parcel and is called by CREATOR, so adding a field
     * means adding a read here at the matching position in writeToParcel.
     */
    protected Document(Parcel in) {
        // Each boolean arrives as one byte, and any nonzero byte reads as true.
        submitted = in.readByte() != 0;
        original = in.readByte() != 0;
        studentProfilePk = in.readLong();
        documentImage = in.readString();
        documentName = in.readString();
        documentType = in.readString();
        profileDocumentPk = in.readLong();
        // Read last because writeToParcel writes it last; the Date goes through Java
        // serialization, and the cast relies on that slot holding a Date.
        submittedDate = (Date) in.readSerializable();
    }

    public static final Creator<Document> CREATOR = new Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The write order is submitted, original, studentProfilePk, documentImage, documentName,
     * documentType, profileDocumentPk, submittedDate. The constructor above reads in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (submitted ? 1 : 0));
        parcel.writeByte((byte) (original ? 1 : 0));
        parcel.writeLong(studentProfilePk);
        parcel.writeString(documentImage);
        parcel.writeString(documentName);
        parcel.writeString(documentType);
        parcel.writeLong(profileDocumentPk);
        parcel.writeSerializable(submittedDate);
    }
}
