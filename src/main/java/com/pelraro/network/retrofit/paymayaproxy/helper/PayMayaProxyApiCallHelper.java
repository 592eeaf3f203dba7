/*
 * Retrofit service definition: Retrofit generates an implementation that POSTs the card request as
 * the serialized body and converts the reply into a PaymentTokenResponse.
 */
package com.pelraro.network.retrofit.paymayaproxy.helper;

import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentCardRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentTokenResponse;
import com.pelraro.network.retrofit.paymayaproxy.PayMayaApiConstant;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PayMayaProxyApiCallHelper {

    /**
     * The path is a full URL, so Retrofit uses it as given instead of resolving it against the
     * instance's base URL; any header the endpoint needs is passed per call through headerMap.
     */
    @POST(PayMayaApiConstant.PAYMENT_TOKEN)
    Call<PaymentTokenResponse> generatePaymentToken(@HeaderMap Map<String, String> headerMap,
                                                    @Body PaymentCardRequestModel paymentCardRequestModel);
}
