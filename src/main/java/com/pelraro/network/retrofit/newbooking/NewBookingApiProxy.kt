/*
 * Issues the booking-flow requests: provider ratings, promo terms and promo application, date and
 * time slots, and insurance updates. Each method wraps a Retrofit interface call in a
 * DataSupplyHelper whose get() builds the authenticated Call. It then hands that supplier, not a
 * ready Call, to the ApiCall singleton together with the caller's DataCallbackHelper. The Retrofit
 * client comes from AbstractApiProxy, configured by the pinning strings passed to getInstance. The
 * proxy keeps no per-request state, so methods can be called in any order.
 */
package com.pelraro.network.retrofit.newbooking

import android.content.Context

import app.util.PreferenceStore

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ApplyPromoResponse
import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PromoDataResponse
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2
import com.pelraro.network.retrofit.newbooking.helpers.NewBookingApiProxyHelper
import com.pelraro.network.retrofit.newbooking.helpers.NewBookingProxyApiCallHelper
import com.pelraro.network.retrofit.utils.AbstractApiProxy
import com.pelraro.network.retrofit.utils.ApiCall
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.utils.HeaderUtils
import com.pelraro.network.utils.models.SuccessResponseModel

import retrofit2.Call

/**
 * The constructor is private, so instances come only from getInstance, and the vararg pinning
 * strings are forwarded unchanged to AbstractApiProxy.
 */
class NewBookingApiProxy private constructor(vararg certificatePinningInfo: String) : AbstractApiProxy(*certificatePinningInfo),
    NewBookingApiProxyHelper {

    companion object {
        /**
         * Holds the one shared proxy; it is null until the first getInstance call and is never
         * reset here.
         */
        private var instance: NewBookingApiProxy? = null

        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String): NewBookingApiProxy {
            if (instance == null) {
                instance = NewBookingApiProxy(*certificatePinningInfo)
            }
            // The cast cannot fail because the branch above assigned instance under the same lock.
            return instance as NewBookingApiProxy
        }
    }

    override fun getPhysicianRatings(
        context: Context,
        dataCallback: DataCallbackHelper<List<PhysicianRatingResponseModel>>,
        tenantId: String,
        providerUserId: String
    ) {
        // The supplier defers all work: no service, header or token lookup happens until get() is
        // invoked.
        val dataSupplier = object : DataSupplyHelper<Call<List<PhysicianRatingResponseModel>>> {
            // The token is read from PreferenceStore inside get(), so each invocation uses the
            // token stored at that moment rather than the one stored when getPhysicianRatings was
            // called. HeaderUtils builds the header from the "Bearer" scheme and that token.
            override fun get(): Call<List<PhysicianRatingResponseModel>> = client.create(NewBookingProxyApiCallHelper::class.java)
                .getPhysicianRatings(
                    HeaderUtils.getHeaderParams(
                        "Bearer",
                        PreferenceStore.AuthTokenHelper.getString(
                            context,
                            "token",
                            ""
                        )
                    ), tenantId, providerUserId
                )
        }
        // Results and errors reach the caller only through dataCallback; this method itself
        // returns nothing.
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun getPromoCodeTermsAndConditions(
        context: Context,
        dataCallback: DataCallbackHelper<PromoDataResponse>,
        tenantId: String,
        promoCode: String
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<PromoDataResponse>> {
            // Same deferred Bearer-token pattern as getPhysicianRatings, with tenantId and
            // promoCode passed through unchanged.
            override fun get(): Call<PromoDataResponse> = client.create(NewBookingProxyApiCallHelper::class.java)
                .getPromoCodeTermsAndConditions(
                    HeaderUtils.getHeaderParams(
                        "Bearer",
                        PreferenceStore.AuthTokenHelper.getString(
                            context,
                            "token",
                            ""
                        )
                    ), tenantId, promoCode
                )
        }
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun applyPromoCode(
        context: Context,
        dataCallback: DataCallbackHelper<ApplyPromoResponse>,
        tenantId: String,
        promoCode: String,
        totalAmount: String,
        appointmentTypeId: Long
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<ApplyPromoResponse>> {
            // totalAmount travels as a String and appointmentTypeId as a Long exactly as received;
            // nothing here formats or checks them.
            override fun get(): Call<ApplyPromoResponse> = client.create(NewBookingProxyApiCallHelper::class.java)
                .applyPromoCode(
                    HeaderUtils.getHeaderParams(
                        "Bearer",
                        PreferenceStore.AuthTokenHelper.getString(
                            context,
                            "token",
                            ""
                        )
                    ), tenantId, promoCode, totalAmount, appointmentTypeId
                )
        }
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun getProviderTimeSlots(
        context: Context, dataCallback: DataCallbackHelper<List<TimeSlotResponseModel>>,
        tenantId: String, providerUserId: String, date: Long, appointmentTypeId: Long
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<List<TimeSlotResponseModel>>> {
            // date is a Long here, unlike getProviderTimeSlotsV2, where it is a String sent
            // alongside deviceTimeZone.
            override fun get(): Call<List<TimeSlotResponseModel>> =
                client.create(NewBookingProxyApiCallHelper::class.java)
                    .getProviderTimeSlots(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(
                                context,
                                "token",
                                ""
                            )
                        ),
                        tenantId,
                        providerUserId,
                        date,
                        appointmentTypeId
                    )
        }
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun getProviderDateSlotsV2(
        context: Context,
        dataCallback: DataCallbackHelper<List<DateSlotsResponse>>,
        tenantId: String,
        providerUserId: String,
        fromDate: String,
        toDate: String,
        appointmentTypeId: Long,
        deviceTimeZone: String
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<List<DateSlotsResponse>>> {
            // This V2 method maps onto the interface's getProviderDateSlots. The arguments keep
            // the order tenantId, providerUserId, fromDate, toDate, appointmentTypeId,
            // deviceTimeZone, and that order must match the interface. All but one are Strings, so
            // swapping two of them would still compile.
            override fun get(): Call<List<DateSlotsResponse>> = client.create(NewBookingProxyApiCallHelper::class.java)
                .getProviderDateSlots(
                    HeaderUtils.getHeaderParams(
                        "Bearer",
                        PreferenceStore.AuthTokenHelper.getString(
                            context,
                            "token",
                            ""
                        )
                    ),
                    tenantId,
                    providerUserId,
                    fromDate,
                    toDate,
                    appointmentTypeId,
                    deviceTimeZone
                )
        }
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun getProviderTimeSlotsV2(
        context: Context, dataCallback: DataCallbackHelper<List<TimeSlotsResponseV2>>,
        tenantId: String, providerUserId: String, date: String,
        appointmentTypeId: Long, deviceTimeZone: String
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<List<TimeSlotsResponseV2>>> {
            // Calls getProviderTimeSlotsNew rather than getProviderTimeSlots, so this method and
            // the older one reach different interface methods.
            override fun get(): Call<List<TimeSlotsResponseV2>> =
                client.create(NewBookingProxyApiCallHelper::class.java)
                    .getProviderTimeSlotsNew(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(
                                context,
                                "token",
                                ""
                            )
                        ),
                        tenantId,
                        providerUserId,
                        date,
                        appointmentTypeId,
                        deviceTimeZone
                    )
        }
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

    override fun updateInsuranceData(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        requestModel: UpdateInsuranceRequestModel
    ) {
        val dataSupplier = object : DataSupplyHelper<Call<SuccessResponseModel>> {
            // requestModel is handed straight to the interface call along with the appointmentId
            // it applies to.
            override fun get(): Call<SuccessResponseModel> = client.create(NewBookingProxyApiCallHelper::class.java)
                .updateInsuranceData(
                    HeaderUtils.getHeaderParams(
                        "Bearer",
                        PreferenceStore.AuthTokenHelper.getString(
                            context,
                            "token",
                            ""
                        )
                    ), tenantId, appointmentId, requestModel
                )
        }
        // Uses the same ApiCall singleton as every other method in this proxy.
        ApiCall.getInstance().call(context, dataSupplier, dataCallback)
    }

}
