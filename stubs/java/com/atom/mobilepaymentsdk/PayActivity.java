// Stand-in for Atom's payment screen (com.atom.mobilepaymentsdk), a payment service no registry here serves: it takes no payment and answers unpaid.
package com.atom.mobilepaymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

public class PayActivity extends Activity {
    /** Only tests set this, to have the payment answered as paid. */
    public static boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject response = new JsonObject();
        response.addProperty("mer_txn", getIntent().getStringExtra("txnid"));
        response.addProperty("amt", getIntent().getStringExtra("amt"));
        response.addProperty("f_code", paid ? "Ok" : "F");
        Intent data = new Intent();
        data.putExtra("status", paid ? "Transaction Successful!" : "Transaction Failed!");
        data.putExtra("response", response.toString());
        setResult(paid ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }
}
