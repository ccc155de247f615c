/*
 * Gson model of a full fee receipt: heads, student details, bank details, and the receipt's header
 * values. Those header values may arrive nested under receipt_fields or as flat top-level keys.
 * getReceiptDetailFields merges the two forms by building the nested object from the flat fields
 * when it is missing. generateSampleData parses a bundled raw JSON file through the same parse
 * path.
 */
package com.renrira.ssms.fees.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.renrira.ssms.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.List;

public class ReceiptDetail {

    /**
     * Null when the key is absent.
     */
    private List<FeeReceiptHeadItem> heads;

    @SerializedName("student_details")
    private StudentDetails studentDetails;



    private String mode;

    @SerializedName("bank_details")
    private BankDetails bankDetails;

    private String remarks;

    @SerializedName("receipt_fields")
    private ReceiptDetailFields receiptDetailFields;

    @SerializedName("receipt_by")
    private String receiptBy;
    private String date;
    /**
     * Parsed as numbers, unlike the receipt_total_* strings below.
     */
    private double amount;
    private double discount;

    private long pk;
    @SerializedName("receipt_date")
    private String receiptDate;

    @SerializedName("receipt_no")
    private String receiptNo;
    @SerializedName("receipt_of_date")
    private String receiptOfDate;
    @SerializedName("receipt_total_amount")
    private String receiptTotalAmount;
    @SerializedName("receipt_total_discount")
    private String receiptTotalDiscount;
    private String session;

    /**
     * try-with-resources closes the stream; an IOException is rethrown unchecked.
     */
    public static ReceiptDetail generateSampleData(Context context) {
        try (InputStream content = context.getResources().openRawResource(R.raw.fee_receipt_detail_sample_data)) {
            return parse(new InputStreamReader(content));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Builds a new Gson each call; keys absent from the JSON leave fields null or 0.
     */
    public static ReceiptDetail parse(JsonObject jsonObject) {
        return new Gson().fromJson(jsonObject, ReceiptDetail.class);
    }

    public static ReceiptDetail parse(Reader reader) {

        return new Gson().fromJson(reader, ReceiptDetail.class);
    }


    public List<FeeReceiptHeadItem> getHeads() {
        return heads;
    }

    public StudentDetails getStudentDetails() {
        return studentDetails;
    }


    public BankDetails getBankDetails() {
        return bankDetails;
    }

    public String getRemarks() {
        return remarks;
    }

    public ReceiptDetailFields getReceiptDetailFields() {
        // When receipt_fields was absent, the object is built once from the flat fields and
        // cached, so later calls return the same instance. When it was present, the flat fields
        // are ignored.
        if(receiptDetailFields == null) {
            receiptDetailFields = new ReceiptDetailFields();
            receiptDetailFields.setReceiptNo(this.receiptNo);
            receiptDetailFields.setReceiptDate(this.receiptDate);
            receiptDetailFields.setReceiptOfDate(this.receiptOfDate);
            receiptDetailFields.setReceiptTotalAmount(this.receiptTotalAmount);
            receiptDetailFields.setReceiptTotalDiscount(this.receiptTotalDiscount);
            receiptDetailFields.setMode(this.mode);
            receiptDetailFields.setSession(this.session);
            receiptDetailFields.setReceiptBy(this.receiptBy);
        }
        return receiptDetailFields;
    }
}
