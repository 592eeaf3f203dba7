/*
 * Requests a payment token for card data through a separate singleton proxy built on
 * PayMayaAbstractApiProxy. getPaymentToken reads a stored public key and wraps the token call in a
 * DataSupplyHelper. It then passes that supplier and the callback to NonSslApiCall instead of
 * ApiCall.
 */
package com.pelraro.network.retrofit.paymayaproxy

import android.content.Context

import app.util.PreferenceStore

import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentTokenResponse
import com.pelraro.network.retrofit.paymayaproxy.helper.PayMayaApiProxyHelper
import com.pelraro.network.retrofit.paymayaproxy.helper.PayMayaProxyApiCallHelper
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.retrofit.utils.NonSslApiCall
import com.pelraro.network.retrofit.utils.PayMayaAbstractApiProxy
import com.pelraro.network.utils.HeaderUtils

import retrofit2.Call

class PayMayaApiProxy private constructor(vararg certificatePinningInfo: String) : PayMayaAbstractApiProxy(*certificatePinningInfo),
    PayMayaApiProxyHelper {

    companion object {
        private var instance: PayMayaApiProxy? = null

        /**
         * As in the booking proxy, the pinning strings apply only to the first call, and arguments
         * given to later calls are ignored.
         */
        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String): PayMayaApiProxy {
            if (instance == null) {
                instance =
                    PayMayaApiProxy(*certificatePinningInfo)
            }
            return instance as PayMayaApiProxy
        }
    }

    override fun getPaymentToken(
        context: Context, dataCallback: DataCallbackHelper<PaymentTokenResponse>,
        request: PaymentCardRequestModel
    ) {
        // The key is read once, before the supplier exists, so every later get() on this supplier
        // reuses the value read when getPaymentToken ran.
        val publicKey = PreferenceStore.AuthTokenHelper.getString(context, "payment_gateway_public_key", "")
        val dataSupplier = object : DataSupplyHelper<Call<PaymentTokenResponse>> {
            override fun get(): Call<PaymentTokenResponse> = client.create(PayMayaProxyApiCallHelper::class.java)
                .generatePaymentToken(HeaderUtils.getHeaderParams("Basic", publicKey), request)
        }
        NonSslApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }
}
