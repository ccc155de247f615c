package com.renrira.ssms.fees.service;

import com.renrira.ssms.model.ZResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The student's online fee payment: the fees to pay, the school's gateways, a payment and its result. */
public interface OnlineFeeService {
    @GET("rest/online-fee/fees")
    Call<ZResponse> payableFees(@Query("__platform__") String platformName,
                                @Query("__token__") String token);

    @GET("rest/online-fee/gateways")
    Call<ZResponse> gateways(@Query("__platform__") String platformName,
                             @Query("__token__") String token);

    /** The data the gateway's handler starts the payment with; it names the new order's order_id. */
    @FormUrlEncoded
    @POST("rest/online-fee/payment-data")
    Call<ZResponse> paymentData(@Field("__platform__") String platformName,
                                @Field("__token__") String token,
                                @Field("gateway_id") String gatewayId,
                                @Field("amount") double amount,
                                @Field("include_previous") boolean includePrevious,
                                @Field("include_late_fee") boolean includeLateFee);

    /** response is the gateway's answer (JSON); the server records the order as paid or unpaid. */
    @FormUrlEncoded
    @POST("rest/online-fee/payment-result")
    Call<ZResponse> paymentResult(@Field("__platform__") String platformName,
                                  @Field("__token__") String token,
                                  @Field("order_id") String orderId,
                                  @Field("response") String response);
}
