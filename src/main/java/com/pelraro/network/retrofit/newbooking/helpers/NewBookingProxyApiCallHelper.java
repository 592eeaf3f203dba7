/*
 * Retrofit service interface for the booking endpoints. Each method yields a Call whose URL comes
 * from a NewBookingProxyApiConstant template and whose headers come from the caller's map. @Path
 * arguments fill the braces in the path, @Query arguments are appended as query parameters, and
 * the insurance update is the only request with a body. Nothing is sent until the caller executes
 * or enqueues the returned Call.
 */
package com.pelraro.network.retrofit.newbooking.helpers;

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateInsuranceRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ApplyPromoResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.PhysicianRatingResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.PromoDataResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;
import com.pelraro.network.retrofit.newbooking.NewBookingProxyApiConstant;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewBookingProxyApiCallHelper {

    /**
     * PUT with a body: the request model is serialized by the Retrofit instance's converter, and
     * tenantId and appointmentId are URL-encoded into the path. A null for either path value makes
     * Retrofit throw when the call is built.
     */
    @PUT(NewBookingProxyApiConstant.UPDATE_INSURANCE_DETAILS)
    Call<SuccessResponseModel> updateInsuranceData(@HeaderMap Map<String, String> headers,
                                              @Path("tenantId") String tenantId,
                                              @Path("appointmentId") String appointmentId,
                                              @Body UpdateInsuranceRequestModel updateInsuranceRequestModel);


    /**
     * Both queries are primitive longs, so they are always sent; a value of 42 for
     * appointmentTypeId is written as appointmentTypeId=42.
     */
    @GET(NewBookingProxyApiConstant.GET_PHYSICIAN_TIME_SLOTS)
    Call<List<TimeSlotResponseModel>> getProviderTimeSlots(@HeaderMap Map<String, String> headers,
                                                      @Path("tenantId") String tenantId,
                                                      @Path("providerUserId") String providerId,
                                                      @Query("date") long date,
                                                      @Query("appointmentTypeId") long appoitmentTypeId);


    @GET(NewBookingProxyApiConstant.GET_PHYSICIAN_TIME_SLOTS_V2)
    Call<List<TimeSlotsResponseV2>> getProviderTimeSlotsNew(@HeaderMap Map<String, String> headers,
                                                       @Path("tenantId") String tenantId,
                                                       @Path("providerUserId") String providerId,
                                                       @Query("date") String date,
                                                       @Query("appointmentTypeId") long appoitmentTypeId,
                                                       @Query("deviceTimezone") String deviceTimeZone);


    /**
     * Requests slots for one provider and appointment type between fromDate and toDate. Both
     * bounds are strings and are sent exactly as the caller formats them, apart from URL encoding.
     */
    @GET(NewBookingProxyApiConstant.GET_PHYSICIAN_DATE_SLOTS_V2)
    Call<List<DateSlotsResponse>> getProviderDateSlots(@HeaderMap Map<String, String> header,
                                                  @Path("tenantId") String tenantId,
                                                  @Path("providerUserId") String providerUserId,
                                                  @Query("fromDate") String fromDate,
                                                  @Query("toDate") String toDate,
                                                  @Query("appointmentTypeId") long appointmentTypeId,
                                                  @Query("deviceTimezone") String deviceTimeZone);


    /**
     * Checks a promo code with a GET, so the code and amount travel in the query string. An amount
     * such as "150.50" is sent unchanged apart from URL encoding.
     */
    @GET(NewBookingProxyApiConstant.APPLY_PROMO_CODE)
    Call<ApplyPromoResponse> applyPromoCode(@HeaderMap Map<String, String> headers,
                                       @Path("tenantId") String tenantId,
                                       @Query("promoCode") String promoCode,
                                       @Query("totalAmount") String totalAmount,
                                       @Query("appointmentTypeId") long appoitmentTypeId);


    /**
     * Here the promo code is a path segment, and Retrofit encodes it, so a code containing a slash
     * becomes %2F rather than an extra segment.
     */
    @GET(NewBookingProxyApiConstant.GET_PROMO_TERMS_AND_CONDITIONS)
    Call<PromoDataResponse> getPromoCodeTermsAndConditions(@HeaderMap Map<String, String> headers,
                                                      @Path("tenantId") String tenantId,
                                                      @Path("promoCode") String promoCode);


    @GET(NewBookingProxyApiConstant.GET_PHYSICIAN_RATINGS)
    Call<List<PhysicianRatingResponseModel>> getPhysicianRatings(@HeaderMap Map<String, String> headers,
                                                            @Path("tenantId") String tenantId,
                                                            @Path("providerUserId") String providerUserId);


}
