/*
 * Turns a gateway id into a new PaymentHandler for that gateway on each call.
 */
package com.renrira.ssms.pg;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.pg.atom.AtomPaymentHandler;
import com.renrira.ssms.pg.payu.PayUPaymentHandler;
import com.renrira.ssms.pg.razorpay.RazorPayPaymentHandler;

public class PaymentGatewayRegistry {

    private PaymentGatewayRegistry() {}

    public static PaymentHandler get(BaseActivity activity, String gatewayId) {
        // A null id returns null instead of a handler, and it also keeps the string switch from
        // throwing. Any other unknown id, such as "xyz", falls to DefaultPaymentHandler with that
        // id.
        if (gatewayId == null) return null;
        return switch (gatewayId) {
            case "razorpay" -> new RazorPayPaymentHandler(activity);
            case "payu" -> new PayUPaymentHandler(activity);
            case "atom" -> new AtomPaymentHandler(activity);
            default -> new DefaultPaymentHandler(activity, gatewayId);
        };
    }
}
