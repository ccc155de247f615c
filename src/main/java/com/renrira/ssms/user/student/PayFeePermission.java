package com.renrira.ssms.user.student;

import com.google.gson.annotations.SerializedName;

/**
 * The "pay_fee" object of the student's permissions.
 */
public class PayFeePermission {
    /** The student may pay less than the whole payable amount online. */
    @SerializedName("partial_payment")
    private boolean partialPayment;

    public boolean isPartialPayment() {
        return partialPayment;
    }
}
