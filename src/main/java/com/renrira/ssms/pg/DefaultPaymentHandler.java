package com.renrira.ssms.pg;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.renrira.ssms.base.BaseActivity;

/**
 * A gateway whose payment page the server hosts: the page opens in DefaultPaymentGatewayActivity,
 * and the server itself learns the outcome, so the answer carries nothing.
 */
public class DefaultPaymentHandler extends PaymentHandler {
    private final String gatewayId;

    public DefaultPaymentHandler(BaseActivity activity, String gatewayId) {
        super(activity);
        this.gatewayId = gatewayId;
    }

    @Override
    public void makePayment(JsonObject paymentJsonParams) {
        String paymentUrl = paymentJsonParams.get("payment_url").getAsString();
        getActivity().startActivityForResult(DefaultPaymentGatewayActivity.getIntent(getActivity(), paymentUrl), PAYMENT_REQUEST_CODE);
    }

    @Override
    public JsonObject getFormattedData(Intent data) {
        return new JsonObject();
    }

    @Override
    public String getGatewayID() {
        return gatewayId;
    }
}
