/*
 * Gson model of a receipt's bank payment details; JSON keys map through SerializedName, and the
 * values stay strings as received.
 */
package com.renrira.ssms.fees.model;

import com.google.gson.annotations.SerializedName;

public class BankDetails {

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("account_no")
    private String accountNo;

    @SerializedName("cheque_no")
    private String chequeNo;

    @SerializedName("ref_no")
    private String refNo;

    /**
     * Stored unparsed; whatever format the server sends is passed through.
     */
    @SerializedName("issue_date")
    private String issueDate;

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getIssueDate() {
        return issueDate;
    }
}
