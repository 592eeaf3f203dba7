/*
 * Declares how a payment token is requested from card details, with the result handed to a
 * callback instead of being returned.
 */
package com.pelraro.network.retrofit.paymayaproxy.helper;

import android.content.Context;

import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentCardRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentTokenResponse;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;

public interface PayMayaApiProxyHelper {

    /**
     * Implementations send the card request model and pass the token response to dataCallback; the
     * Context is handed through for the implementation's own use.
     */
    void getPaymentToken(Context context, DataCallbackHelper<PaymentTokenResponse> dataCallback,
                         PaymentCardRequestModel paymentCardRequestModel);
}
