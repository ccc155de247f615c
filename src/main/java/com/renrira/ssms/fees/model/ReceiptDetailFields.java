/*
 * Maps a receipt's snake_case JSON keys onto camelCase fields through SerializedName, so Gson
 * reads and writes them under those keys. Values come in through Gson or the setters, and only the
 * receipt number has a getter.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.annotations.SerializedName;

/**
 * The fields printed on a receipt.
 */
public class ReceiptDetailFields {
    /**
     * Renaming a Java field keeps working while its SerializedName stays the same; changing the
     * annotation changes the JSON key.
     */
    @SerializedName("receipt_no")
    private String receiptNo;
    @SerializedName("receipt_date")
    private String receiptDate;
    @SerializedName("receipt_of_date")
    private String receiptOfDate;
    @SerializedName("receipt_total_amount")
    private String receiptTotalAmount;
    @SerializedName("receipt_total_discount")
    private String receiptTotalDiscount;
    /**
     * mode and session carry no annotation, so their JSON keys are the field names themselves.
     */
    private String mode;
    private String session;
    @SerializedName("receipt_by")
    private String receiptBy;

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptOfDate(String receiptOfDate) {
        this.receiptOfDate = receiptOfDate;
    }

    public void setReceiptTotalAmount(String receiptTotalAmount) {
        this.receiptTotalAmount = receiptTotalAmount;
    }

    public void setReceiptTotalDiscount(String receiptTotalDiscount) {
        this.receiptTotalDiscount = receiptTotalDiscount;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setReceiptBy(String receiptBy) {
        this.receiptBy = receiptBy;
    }
}
