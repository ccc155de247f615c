/*
 * Starts Atom's PayActivity with the server's payment fields as intent extras, then reads the
 * gateway's answer back as JSON from the response extra.
 */
package com.renrira.ssms.pg.atom;

import android.content.Intent;

import com.atom.mobilepaymentsdk.PayActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.pg.PaymentHandler;
import com.renrira.ssms.util.Util;

import java.util.Map;

public class AtomPaymentHandler extends PaymentHandler {

    public AtomPaymentHandler(BaseActivity activity) {
        super(activity);
    }

    /** Atom's screen takes each field of the server's JSON (merchant, txnid, amt, ...) as a text extra. */
    @Override
    public void makePayment(JsonObject paymentJsonParams) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        // Each value goes through getAsString, so the number 100 becomes the text "100"; an object
        // value is not a string and would throw.
        for (Map.Entry<String, JsonElement> entry : paymentJsonParams.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue().getAsString());
        }
        // The answer comes back to the activity's onActivityResult under PAYMENT_REQUEST_CODE.
        getActivity().startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    @Override
    public JsonObject getFormattedData(Intent data) {
        return Util.convert(data.getStringExtra("response"), JsonObject.class);
    }

    @Override
    public String getGatewayID() {
        return "atom";
    }
}
