/*
 * Each row reads either as a transaction or, when isFooter is true, as a session's footer, and
 * this one class carries the fields of both kinds. Amounts are kept as the strings received, and
 * no arithmetic happens here; expanded is the only field a caller can change.
 */
package com.renrira.ssms.model;

/**
 * One row of a student's fee ledger: a fee charged (debit) or a receipt (credit) with the running
 * balance, or a session's footer with its totals. expanded is the row's state on screen only.
 */
public class LedgerFeeTransaction {
    private long pk;
    private String session;
    private String opening_balance_value;
    private boolean footer;
    private String credit_total;
    private String debit_total;
    private String closing_balance;
    /**
     * transient keeps this out of Java serialization, and Gson skips transient fields by default.
     * The flag therefore starts false and is never written out with the row.
     */
    private transient boolean expanded;
    private String credit;
    private String debit;
    private String voucher_date;
    private String name;
    private String balance;
    private String class_name;
    private String father_name;
    private String mobile;
    private String receipt_no;
    private String discount;
    private String paid_amount;

    public long getPk() {
        return pk;
    }

    public String getSession() {
        return session;
    }

    public String getOpening_balance_value() {
        return opening_balance_value;
    }

    public boolean isFooter() {
        return footer;
    }

    public String getCredit_total() {
        return credit_total;
    }

    public String getDebit_total() {
        return debit_total;
    }

    public String getClosing_balance() {
        return closing_balance;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getVoucher_date() {
        return voucher_date;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    /**
     * This is the only setter. A caller flips it to expand or collapse a row, and the value lasts
     * only as long as this object.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
