/*
 * Wraps OnlineFeeService for the student's online payment. Each method sends the "mobile" platform
 * name and the user's token, queues the call through AbstractRepository, and passes the answer to
 * the listener. payableFees converts the object into an OnlineFeeDetail, and gateways turns the
 * array into a list of PaymentGatewayInfo. paymentData and paymentResult hand the raw JsonObject
 * on.
 */
package com.renrira.ssms.fees.repository;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.fees.model.OnlineFeeDetail;
import com.renrira.ssms.fees.model.PaymentGatewayInfo;
import com.renrira.ssms.fees.service.OnlineFeeService;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.util.Util;

import java.util.List;

public class OnlineFeeRepository extends AbstractRepository<OnlineFeeService> {

    public OnlineFeeRepository(Context context) {
        super(context, OnlineFeeService.class);
    }

    public void payableFees(OnSuccessListener<OnlineFeeDetail> listener) {
        enqueueObject(service.payableFees("mobile", getUserToken()),
                response -> listener.onSuccess(Util.convert(response, OnlineFeeDetail.class)));
    }

    public void gateways(OnSuccessListener<List<PaymentGatewayInfo>> listener) {
        // The anonymous TypeToken subclass keeps the generic element type at run time, so the
        // converter can build PaymentGatewayInfo objects for the list.
        enqueueArray(service.gateways("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<PaymentGatewayInfo>>() {}.getType()));
    }

    public void paymentData(String gatewayId, double amount, boolean includePrevious, boolean includeLateFee,
                            OnSuccessListener<JsonObject> listener) {
        enqueueObject(service.paymentData("mobile", getUserToken(), gatewayId, amount, includePrevious, includeLateFee), listener);
    }

    public void paymentResult(String orderId, JsonObject response, OnSuccessListener<JsonObject> listener) {
        // The null check avoids calling toString on a missing answer; the resulting null goes to
        // Retrofit, which leaves a null field out of the form.
        enqueueObject(service.paymentResult("mobile", getUserToken(), orderId, response == null ? null : response.toString()), listener);
    }
}
