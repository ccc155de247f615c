/*
 * Runs a payment through the PayU SDK screen and turns its reply into JSON. makePayment maps the
 * JSON payment data onto PayuParams and builds an Intent for PayUBaseActivity with the config, the
 * payment parameters and the hashes. It then starts that screen for a result on the owning
 * activity. When the result arrives, getFormattedData parses the SDK's response extra.
 */
package com.renrira.ssms.pg.payu;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.payu.india.Model.PayuConfig;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.pg.PaymentHandler;
import com.renrira.ssms.util.Util;

public class PayUPaymentHandler extends PaymentHandler {

    public PayUPaymentHandler(BaseActivity activity) {
        super(activity);
    }

    @Override
    public JsonObject getFormattedData(Intent data) {
        // Reads the SDK's reply from the "payu_response" extra and converts it into a JsonObject.
        return Util.convert(data.getStringExtra("payu_response"), JsonObject.class);
    }

    @Override
    public void makePayment(JsonObject paymentJsonParams) {
        final PayuParams payuParams = convertToPayuParams(paymentJsonParams);
        final Intent intent = getPayUIntent(payuParams, getPayuConfig());
        // The result comes back to the owning activity's onActivityResult under
        // PAYMENT_REQUEST_CODE.
        getActivity().startActivityForResult(intent, PAYMENT_REQUEST_CODE);
    }

    private PayuConfig getPayuConfig() {
        PayuConfig payuConfig = new PayuConfig();
        // The environment is 2 when the boolean resource is true, else 0.
        payuConfig.setEnvironment(isEnvironmentStaging() ? 2 : 0);
        return payuConfig;
    }

    private boolean isEnvironmentStaging() {
        return getActivity().getResources().getBoolean(R.bool.is_payu_environment_stagging);
    }

    private PayuParams convertToPayuParams(JsonObject jsonParams) {
        return Util.convert(jsonParams, PayuParams.class);
    }

    private Intent getPayUIntent(PayuParams payuParams, PayuConfig payuConfig) {
        final Intent intent = new Intent(getActivity(), PayUBaseActivity.class);
        // These extra keys are the names PayUBaseActivity reads, so they must stay as they are.
        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", payuParams.getPaymentParams());
        intent.putExtra("payu_hashes", payuParams.getPayuHashes());
        return intent;
    }

    @Override
    public String getGatewayID() {
        return "payu";
    }
}
