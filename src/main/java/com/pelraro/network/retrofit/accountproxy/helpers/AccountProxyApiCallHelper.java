/*
 * Describes the account service's HTTP endpoints for Retrofit, which generates the implementation
 * at runtime. Each method's annotation fixes the verb and path. @Path values fill the braced
 * placeholders, @HeaderMap adds every map entry as a request header, @Query and @QueryMap append
 * query parameters, and @Body is serialized by the configured converter. Each method returns an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue, and a Call runs
 * only once. Paths start with a slash, so Retrofit resolves them against the base URL's host and
 * drops any path the base URL carries.
 */
package com.pelraro.network.retrofit.accountproxy.helpers;

import com.pelraro.network.retrofit.accountproxy.models.request.AddAddressRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequest;
import com.pelraro.network.retrofit.accountproxy.models.request.ContactUsRequest;
import com.pelraro.network.retrofit.accountproxy.models.request.DeleteAccountRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.EmailVerifyRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordEmailOtpVerifyRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordOtpVerifyRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordResetRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.LinkRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.LoginRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.PatientSignUpRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.PostContactUsRequest;
import com.pelraro.network.retrofit.accountproxy.models.request.PostInvitePatientRequest;
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderSignUpRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.ResetPasswordRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateAppointmentTypeRequest;
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.VerifyOtpRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequest;
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.AppointmentTypeResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.CityListResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ForgotPasswordOtpVerifyResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.LinkResponeModel;
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.LogoutResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.OrgConsentsResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationsResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.StateListResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationsResponseModel;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountProxyApiCallHelper {

    /**
     * limit is passed as a String, so a value of 20 adds limit=20 to the query, and a null limit
     * leaves the parameter out entirely.
     */
    @GET("/api/v1/{tenantId}/specializations?")
    Call<SpecializationsResponseModel> getSpecializationList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Query("limit") String limit);

    /**
     * Same shape as the specializations call but against the qualifications path, with a different
     * response model.
     */
    @GET("/api/v1/{tenantId}/qualifications?")
    Call<SubSpecializationsResponseModel> getSubSpecializationList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Query("limit") String limit);

    @POST("/api/v1/{tenantId}/farmacias/generate-appointment-link")
    Call<LinkResponeModel> linkGenerate(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body LinkRequestModel linkRequestModel);

    /**
     * The tenant segment is the literal 1 written into the path, so this call takes no tenant id
     * and the same path is used whatever tenant the caller holds.
     */
    @GET("/api/v1/1/countries?")
    Call<CountryListResponseModel> getCountryCodeList(@HeaderMap Map<String, String> headers, @Query("limit") String limit);

    /**
     * The login model is posted as the body. loginFDAAPI below differs only by the extra farmacias
     * segment on the same sessions path.
     */
    @POST("/api/v1/{tenantId}/users/sessions")
    Call<LoginResponseModel> loginAPI(@HeaderMap Map<String, String> headers, @Body LoginRequestModel loginRequestModel, @Path("tenantId") String tenantId);

    @POST("/api/v1/{tenantId}/users/sessions/farmacias")
    Call<LoginResponseModel> loginFDAAPI(@HeaderMap Map<String, String> headers, @Body LoginRequestModel loginRequestModel, @Path("tenantId") String tenantId);

    /**
     * Logout is a DELETE on the sessions path that login posts to, with no body, so the request
     * carries nothing beyond the tenant segment and the headers map.
     */
    @DELETE("/api/v1/{tenantId}/users/sessions")
    Call<LogoutResponseModel> logoutApi(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId);

    /**
     * The path already holds search with an empty value. Each QueryMap entry is appended after it,
     * and an entry also named search is added alongside rather than replacing it. A null map, key
     * or value makes Retrofit throw.
     */
    @GET("/api/v1/1/cities?search=")
    Call<CityListResponse> getCityMetaDataAPI(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> requestModel);

    /**
     * Follows the same query rules and fixed tenant segment as the city lookup, against the states
     * path.
     */
    @GET("/api/v1/1/states?search=")
    Call<StateListResponse> getStateMetaDataAPI(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> requestModel);

    @POST("/api/v1/{tenantId}/signup")
    Call<LoginResponseModel> patientSignUp(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PatientSignUpRequestModel patientSignUpRequestModel);

    /**
     * Sending and verifying an OTP share one request model but differ by verb and path: POST to
     * otps versus PUT to otps/verify.
     */
    @POST("/api/v1/{tenantId}/otps")
    Call<SuccessResponseModel> sendOtp(@HeaderMap Map<String, String> headers, @Body VerifyOtpRequestModel verifyOtpRequestModel, @Path("tenantId") String tenantId);

    @PUT("/api/v1/{tenantId}/otps/verify")
    Call<SuccessResponseModel> verifyOtp(@HeaderMap Map<String, String> headers, @Body VerifyOtpRequestModel verifyOtpRequestModel, @Path("tenantId") String tenantId);

    @GET("/api/v1/{tenantId}/patients/{patientUserId}")
    Call<PatientResponseModel> getPatientDetail(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("patientUserId") String patientUserId);

    @PUT("/api/v1/{tenantId}/patients/{patientUserId}")
    Call<SuccessResponseModel> updatePatientProfile(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("patientUserId") String patientUserId, @Body UpdatePatientRequestModel updatePatientRequestModel);

    @POST("/api/v1/{tenantId}/forgot-password")
    Call<SuccessResponseModel> forgotPassword(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body ForgotPasswordRequestModel forgotPasswordRequestModel);

    /**
     * The projection=forgot-password query is fixed in the path, so it is sent on every call, and
     * the response maps to ForgotPasswordOtpVerifyResponse rather than SuccessResponseModel.
     */
    @PUT("/api/v1/{tenantId}/otps/verify?projection=forgot-password")
    Call<ForgotPasswordOtpVerifyResponse> forgotPasswordOtpVerify(@HeaderMap Map<String, String> headers, @Body ForgotPasswordOtpVerifyRequestModel forgotPasswordOtpVerifyRequestModel, @Path("tenantId") String tenantId);

    /**
     * Same verb, path and projection as the method above; the two requests differ only in the
     * serialized body model.
     */
    @PUT("/api/v1/{tenantId}/otps/verify?projection=forgot-password")
    Call<ForgotPasswordOtpVerifyResponse> forgotPasswordByEmailOtpVerify(@HeaderMap Map<String, String> headers, @Body ForgotPasswordEmailOtpVerifyRequestModel forgotPasswordEmailOtpVerifyRequestModel, @Path("tenantId") String tenantId);

    /**
     * The body comes before the tenant argument here, which works because annotations, not
     * positions, bind each value.
     */
    @POST("/api/v1/{tenantId}/reset-password")
    Call<SuccessResponseModel> forgotPasswordReset(@HeaderMap Map<String, String> headers, @Body ForgotPasswordResetRequestModel forgotPasswordResetRequestModel, @Path("tenantId") String tenantId);

    @POST("/api/v1/{tenantId}/user-invitation")
    Call<SuccessResponseModel> postInvitePatient(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PostInvitePatientRequest postInvitePatientRequest);

    /**
     * Fills two placeholders, tenantId and orgCode; getOrgDetails further down returns the same
     * model from organizations/{orgId}.
     */
    @GET("/api/v1/{tenantId}/organizations/organization-code/{orgCode}")
    Call<OrgTenantIdResponseModel> getOrgTenantIdApi(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("orgCode") String orgCode);

    @POST("/api/v1/{tenantId}/providers-signup")
    Call<ProviderResponseModel> providerSignUp(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body ProviderSignUpRequestModel providerSignUpRequestModel);

    @GET("/api/v1/{tenantId}/providers/{providerUserId}")
    Call<ProviderResponseModel> getProviderTitle(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId);

    /**
     * A PUT on organizations carrying ContactUsRequest, distinct from postContactUs below, which
     * POSTs PostContactUsRequest to contact-us.
     */
    @PUT("/api/v1/{tenantId}/organizations")
    Call<SuccessResponseModel> addContactUs(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body ContactUsRequest contactUsRequest);

    @POST("/api/v1/{tenantId}/contact-us")
    Call<SuccessResponseModel> postContactUs(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PostContactUsRequest postContactUsRequest);
    /**
     * A GET with no body that identifies the user only by the userId segment, unlike
     * verifyEmailAddress, which POSTs a body to verify-email.
     */
    @GET("/api/v1/{tenantId}/users/{userId}/verify-email")
    Call<SuccessResponseModel> verifyEmail(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userId") String userId);
    /**
     * No provider id appears in the path; the update goes to the providers collection with only
     * the body.
     */
    @PUT("/api/v1/{tenantId}/providers")
    Call<SuccessResponseModel> updateProviderProfile(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body UpdateProviderRequestModel updateProviderRequestModel);

    /**
     * Account deletion is a PUT to a delete-patient sub-path with a body, not an HTTP DELETE.
     */
    @PUT("/api/v1/{tenantId}/patients/{patientUserId}/delete-patient")
    Call<SuccessResponseModel> deleteAccountPatient(@HeaderMap Map<String, String> headers, @Body DeleteAccountRequestModel deleteAccountRequestModel, @Path("tenantId") String tenantId, @Path("patientUserId") String patientUserId);

    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/payment-success")
    Call<SuccessResponseModel> updatePaymentSuccess(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    @GET("/api/v1/{tenantId}/org-consents/{orgId}")
    Call<OrgConsentsResponseModel> getOrgConsent(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("orgId") String orgId);

    @GET("/api/v1/{tenantId}/organizations/{orgId}")
    Call<OrgTenantIdResponseModel> getOrgDetails(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("orgId") String orgId);

    /**
     * The placeholder is named userId while the Java parameter is patientUserId; the annotation
     * value, not the parameter name, decides which segment is filled.
     */
    @GET("/api/v1/{tenantId}/addresses/user-addresses/{userId}")
    Call<AddressListResponse> getAddressList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userId") String patientUserId);

    /**
     * Creating and updating an address share AddAddressRequestModel and AddAddressResponse; the
     * update differs by verb and the addressId segment.
     */
    @POST("/api/v1/{tenantId}/addresses")
    Call<AddAddressResponse> addAddress(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddAddressRequestModel addAddressRequestModel);

    @PUT("/api/v1/{tenantId}/addresses/{addressId}")
    Call<AddAddressResponse> updateAddress(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("addressId") String addressId, @Body AddAddressRequestModel addAddressRequestModel);

    @DELETE("/api/v1/{tenantId}/addresses/{addressId}")
    Call<SuccessResponseModel> deleteAddress(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("addressId") String addressId);

    @POST("/api/v1/{tenantId}/verify-email")
    Call<SuccessResponseModel> verifyEmailAddress(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body EmailVerifyRequestModel emailVerifyRequestModel);

    /**
     * The response body is deserialized into an ArrayList rather than a wrapper model, as are the
     * next three GETs.
     */
    @GET("/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}")
    Call<ArrayList<ProviderWeeklyScheduleResponse>> getWeeklySchedule(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId);

    /**
     * Besides the two path values, every entry of the param map is appended as a query parameter,
     * under the same null rules as other query maps.
     */
    @GET("/api/v1/{tenantId}/provider-date-interval-schedules/{providerUserId}?")
    Call<ArrayList<ProviderAvailabilityResponse>> getAvailabilityData(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId, @QueryMap HashMap<String, String> param);

    @GET("/api/v1/{tenantId}/provider-appointment-types/{providerUserId}")
    Call<ArrayList<AppointmentTypeResponse>> getAppointmentType(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId);

    @GET("/api/v1/{tenantId}/providerRatings/{providerUserId}")
    Call<ArrayList<RatingResponseModel>> getRatings(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId);

    /**
     * Appointment types are written with a PUT to the same path the GET above reads.
     */
    @PUT("/api/v1/{tenantId}/provider-appointment-types/{providerUserId}")
    Call<SuccessResponseModel> updateProviderAppointmentType(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId, @Body UpdateAppointmentTypeRequest updateAppointmentTypeRequest);

    /**
     * Removing a weekly schedule entry takes both the provider id and the entry id;
     * deleteAvailability below does the same under provider-exception-schedules.
     */
    @DELETE("/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}/{providerWeeklyScheduleId}")
    Call<SuccessResponseModel> deleteSchedule(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId, @Path("providerWeeklyScheduleId") String providerWeeklyScheduleId);

    @DELETE("/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}/{providerExceptionScheduleId}")
    Call<SuccessResponseModel> deleteAvailability(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId, @Path("providerExceptionScheduleId") String providerExceptionScheduleId);

    /**
     * A PUT to change-password for one user, separate from the reset-password POST used by the
     * forgot-password calls, which takes no user id.
     */
    @PUT("/api/v1/{tenantId}/users/{userId}/change-password")
    Call<SuccessResponseModel> resetPassword(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId,@Path("userId") String userId,  @Body ResetPasswordRequestModel resetPasswordRequestModel);

    /**
     * Weekly slots are PUT to the path that getWeeklySchedule reads, and exception slots to the
     * exception-schedule path that deleteAvailability extends with an id.
     */
    @PUT("/api/v1/{tenantId}/provider-weekly-schedules/{providerUserId}")
    Call<SuccessResponseModel> addProviderSlot(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId,@Path("providerUserId") String providerUserId,  @Body AddSlotRequest addSlotRequest);

    @PUT("/api/v1/{tenantId}/provider-exception-schedules/{providerUserId}")
    Call<SuccessResponseModel> addExceptionSlot(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId,@Path("providerUserId") String providerUserId,  @Body AddAvailabilitySlotRequest addAvailabilitySlotRequest);
}
