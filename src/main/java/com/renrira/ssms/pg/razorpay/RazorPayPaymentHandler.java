/*
 * Opens Razorpay's Checkout with options the server prepared, and reads the gateway's answer from
 * the RESULT extra as JSON.
 */
package com.renrira.ssms.pg.razorpay;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.pg.PaymentHandler;
import com.renrira.ssms.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class RazorPayPaymentHandler extends PaymentHandler {

    public RazorPayPaymentHandler(BaseActivity activity) {
        super(activity);
    }

    /** The server's JSON holds the key and the checkout options (order_id, amount in paise, ...). */
    @Override
    public void makePayment(JsonObject paymentJsonParams) {
        Checkout checkout = new Checkout();
        // The key is set on Checkout directly, and it also stays inside the options passed to
        // open.
        checkout.setKeyID(paymentJsonParams.get("key").getAsString());
        try {
            // Checkout takes an org.json JSONObject, so the Gson object is copied through its
            // text. If a JSONException occurs, the user sees a message and no checkout opens.
            checkout.open(getActivity(), new JSONObject(paymentJsonParams.toString()));
        } catch (JSONException e) {
            getActivity().showMessage("Could not open Razorpay");
        }
    }

    @Override
    public JsonObject getFormattedData(Intent data) {
        return Util.convert(data.getStringExtra("RESULT"), JsonObject.class);
    }

    @Override
    public String getGatewayID() {
        return "razorpay";
    }
}
