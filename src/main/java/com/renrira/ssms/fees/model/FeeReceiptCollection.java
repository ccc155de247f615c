/*
 * Gson model of one receipt in a collection listing; amounts and the date stay strings as sent,
 * and pk identifies the receipt.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.annotations.SerializedName;

public class FeeReceiptCollection {

    private String date;
    private String amount;
    @SerializedName("receipt_no")
    private String receiptNo;
    private String mode;
    private String name;
    @SerializedName("admission_no")
    private String admissionNo;
    /**
     * The JSON key "class" is a Java keyword, so it maps to className.
     */
    @SerializedName("class")
    private String className;
    private String session;
    /**
     * Left false when the key is absent.
     */
    private boolean suspense;
    /**
     * Paired with session_amount_label, which carries its display label.
     */
    @SerializedName("session_amount")
    private String sessionAmount;
    @SerializedName("session_amount_label")
    private String sessionAmountLabel;

    /**
     * Left 0 when the key is absent.
     */
    private long pk;

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public String getClassName() {
        return className;
    }

    public String getSession() {
        return session;
    }

    public boolean isSuspense() {
        return suspense;
    }

    public String getSessionAmount() {
        return sessionAmount;
    }

    public String getSessionAmountLabel() {
        return sessionAmountLabel;
    }

    public long getPk() {
        return pk;
    }
}
