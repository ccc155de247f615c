package com.renrira.ssms.pg;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.renrira.ssms.base.BaseActivity;

/**
 * Base of the gateways' handlers: a handler starts its gateway for the activity, whose
 * onActivityResult then receives the gateway's answer.
 */
public abstract class PaymentHandler {
    public static final int PAYMENT_REQUEST_CODE = 100;

    private final BaseActivity activity;

    public PaymentHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    /** Starts the payment with the data the server gave for this gateway. */
    public abstract void makePayment(JsonObject paymentJsonParams);

    /** The gateway's answer in the result intent, as JSON for the server. */
    public abstract JsonObject getFormattedData(Intent data);

    public abstract String getGatewayID();
}
