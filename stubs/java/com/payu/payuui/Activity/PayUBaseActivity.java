// Stand-in for PayU's payment screen (com.payu.payuui), a payment service no registry here serves: it takes no payment and answers unpaid.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.payu.india.Model.PaymentParams;

public class PayUBaseActivity extends Activity {
    /** Only tests set this, to have the payment answered as paid. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentParams params = (PaymentParams) getIntent().getSerializableExtra("payment_params");
        JsonObject response = new JsonObject();
        response.addProperty("txnid", params.getTxnId());
        response.addProperty("amount", params.getAmount());
        response.addProperty("status", paid ? "success" : "failure");
        setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("payu_response", response.toString()));
        finish();
    }
}
