// Stand-in for Razorpay's checkout screen (com.razorpay:checkout), a payment service: it takes no payment and answers unpaid.
package com.razorpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CheckoutActivity extends Activity {
    /** Only tests set this, to have the payment answered as paid. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject options = JsonParser.parseString(getIntent().getStringExtra("options")).getAsJsonObject();
        JsonObject result = new JsonObject();
        result.add("razorpay_order_id", options.get("order_id"));
        if (paid) {
            result.addProperty("razorpay_payment_id", "pay_" + System.currentTimeMillis());
        } else {
            result.addProperty("error", "Payment cancelled");
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("RESULT", result.toString()));
        finish();
    }
}
