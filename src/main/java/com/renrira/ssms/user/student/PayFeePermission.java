package com.renrira.ssms.user.student;

/**
 * The "pay_fee" object of the student's permissions.
 */
public class PayFeePermission {
}
