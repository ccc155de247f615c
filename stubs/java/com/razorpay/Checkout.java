// Stand-in for Razorpay's checkout (com.razorpay:checkout), a payment service: it opens CheckoutActivity, which answers unpaid.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class Checkout {
    public static final int RZP_REQUEST_CODE = 7296;
    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        Intent intent = new Intent(activity, CheckoutActivity.class);
        intent.putExtra("key_id", keyId);
        intent.putExtra("options", options.toString());
        activity.startActivityForResult(intent, RZP_REQUEST_CODE);
    }
}
