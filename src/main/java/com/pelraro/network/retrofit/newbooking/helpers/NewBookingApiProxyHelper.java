/*
 * Declares the booking operations the app calls with plain arguments: provider time and date
 * slots, promo-code checks and terms, provider ratings and insurance updates. Each method returns
 * nothing and delivers its result through a DataCallbackHelper typed to the response model, which
 * is a list for the slot and rating calls. No method takes headers, so an implementation must
 * supply the header map that every NewBookingProxyApiCallHelper method requires.
 */
package com.pelraro.network.retrofit.newbooking.helpers;

import android.content.Context;

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateInsuranceRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ApplyPromoResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.PromoDataResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.List;

public interface NewBookingApiProxyHelper {


    /**
     * Takes the appointment date as a long, matching the long date query of the first time-slot
     * endpoint.
     */
    void getProviderTimeSlots(Context context,
                              DataCallbackHelper<List<TimeSlotResponseModel>> dataCallbackHelper,
                              String tenantId, String userId, long appointmentDate, long AppointmentTypeId);

    /**
     * Takes the start date as text plus the device time zone, which map to the date and
     * deviceTimezone queries of the tz-aware endpoint.
     */
    void getProviderTimeSlotsV2(Context context,
                                DataCallbackHelper<List<TimeSlotsResponseV2>> dataCallbackHelper,
                                String tenantId, String userId, String appointmentFromDate, long appointmentTypeId, String deviceTimeZone);


    void getProviderDateSlotsV2(Context context,
                                DataCallbackHelper<List<DateSlotsResponse>> dataCallbackHelper,
                                String tenantId, String providerUserId, String fromDate, String toDate, long appoitmentTypeId, String deviceTimeZone);

    /**
     * The total amount is passed as a String and sent as is, so its number format is left to the
     * caller.
     */
    void applyPromoCode(Context context, DataCallbackHelper<ApplyPromoResponse> dataCallbackHelper,
                        String tenantId, String promoCode, String totalamount, long appoitmentTypeId);

    void getPromoCodeTermsAndConditions(Context context, DataCallbackHelper<PromoDataResponse> dataCallbackHelper,
                                        String tenantId, String promoCode);


    void getPhysicianRatings(Context context,
                             DataCallbackHelper<List<PhysicianRatingResponseModel>> dataCallbackHelper,
                             String tenantId, String providerUserId);

    /**
     * tenantId and appointmentId fill the path segments of a PUT request whose body is the given
     * request model.
     */
    void updateInsuranceData(Context context,
                             DataCallbackHelper<SuccessResponseModel> dataCallbackHelper,
                             String tenantId,
                             String appointmentId,
                             UpdateInsuranceRequestModel updateInsuranceRequestModel);

}
