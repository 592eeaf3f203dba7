/*
 * Declares the asynchronous account operations that callers invoke with an Android Context. Every
 * method returns void and reports its outcome through the DataCallbackHelper typed with that
 * operation's response model, so the result comes only through the callback. Most methods take a
 * tenant id string. The city and state lookups take a HashMap of query values instead, and the
 * other methods add path identifiers or a request model. Argument order is not uniform: loginAPI
 * puts the request model before tenantId while patientSignUp puts tenantId first, so positional
 * calls must follow each signature exactly.
 */
package com.pelraro.network.retrofit.accountproxy.helpers;

import android.content.Context;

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
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.request.VerifyOtpRequestModel;
import com.pelraro.network.retrofit.accountproxy.models.response.CityListResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ForgotPasswordOtpVerifyResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.LinkResponeModel;
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.LogoutResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.OrgConsentsResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationsResponseModel;
import com.pelraro.network.retrofit.accountproxy.models.response.StateListResponse;
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationsResponseModel;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.HashMap;

/**
 * Because every method returns void, nothing about success, failure or data can be read from the
 * call itself; a caller that needs the response must act on it inside the callback.
 */
public interface AccountApiProxyHelper {

    /**
     * Takes both tenantId and orgId and yields SubSpecializationsResponseModel, with the same
     * parameter order as getSpecializationList below.
     */
    void getSubSpecializationList(Context activity, DataCallbackHelper<SubSpecializationsResponseModel> dataCallbackHelper, String tenantId, String orgId);

    void getSpecializationList(Context activity, DataCallbackHelper<SpecializationsResponseModel> dataCallbackHelper, String tenantId, String orgId);

    /**
     * The request model comes before tenantId here, the reverse of patientSignUp and most later
     * methods.
     */
    void linkGenerate(Context activity, DataCallbackHelper<LinkResponeModel> dataCallbackHelper, LinkRequestModel linkRequestModel, String tenantId);

    /**
     * Takes only a tenant id, with no paging or filter argument, and yields
     * CountryListResponseModel.
     */
    void getCountryMetaDataAPI(Context activity, DataCallbackHelper<CountryListResponseModel> dataCallbackHelper, String tenantId);

    /**
     * loginAPI and loginFDAAPI have identical parameter and result types, so swapping one for the
     * other still compiles; only the method chosen tells which login is performed.
     */
    void loginAPI(Context activity, DataCallbackHelper<LoginResponseModel> dataCallbackHelper, LoginRequestModel loginRequestModel, String tenantId);

    void loginFDAAPI(Context activity, DataCallbackHelper<LoginResponseModel> dataCallbackHelper, LoginRequestModel loginRequestModel, String tenantId);

    /**
     * Logout takes no request model, only the tenant id, and reports a LogoutResponseModel.
     */
    void logoutAPI(Context activity, DataCallbackHelper<LogoutResponseModel> dataCallbackHelper, String tenantId);

    /**
     * City and state lookups take no tenant id; every filter value travels as a string pair in the
     * HashMap.
     */
    void getCityMetaDataAPI(Context activity, DataCallbackHelper<CityListResponse> dataCallbackHelper, HashMap<String, String> requestModel);

    void getStateMetaDataAPI(Context activity, DataCallbackHelper<StateListResponse> dataCallbackHelper, HashMap<String, String> requestModel);

    /**
     * Patient sign-up yields the same LoginResponseModel as a login, not PatientResponseModel.
     */
    void patientSignUp(Context activity, DataCallbackHelper<LoginResponseModel> dataCallbackHelper, String tenantId, PatientSignUpRequestModel patientSignUpRequestModel);

    /**
     * sendOtp and verifyOtp share VerifyOtpRequestModel and SuccessResponseModel, so only the
     * method chosen separates sending a code from checking one.
     */
    void sendOtp(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, VerifyOtpRequestModel verifyOtpRequestModel, String tenantId);

    void verifyOtp(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, VerifyOtpRequestModel verifyOtpRequestModel, String tenantId);

    void getPatientDetail(Context activity, DataCallbackHelper<PatientResponseModel> dataCallbackHelper, String tenantId, String patientUserId);

    void updatePatientProfile(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, String patientUserId, UpdatePatientRequestModel updatePatientRequestModel);

    /**
     * The forgot-password operations use four request models: forgotPassword takes
     * ForgotPasswordRequestModel, the two OTP checks below both yield
     * ForgotPasswordOtpVerifyResponse, and forgotPasswordReset takes its own reset model.
     */
    void forgotPassword(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, ForgotPasswordRequestModel forgotPasswordRequestModel);

    void forgotPasswordOtpVerify(Context activity, DataCallbackHelper<ForgotPasswordOtpVerifyResponse> dataCallbackHelper, String tenantId, ForgotPasswordOtpVerifyRequestModel forgotPasswordOtpVerifyRequestModel);

    void forgotPasswordEmailOtpVerify(Context activity, DataCallbackHelper<ForgotPasswordOtpVerifyResponse> dataCallbackHelper, String tenantId, ForgotPasswordEmailOtpVerifyRequestModel forgotPasswordEmailOtpVerifyRequestModel);

    /**
     * Takes only an appointment id beyond the tenant, with no request model.
     */
    void updatePaymentSuccess(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, String appointmentId);

    void forgotPasswordReset(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, ForgotPasswordResetRequestModel forgotPasswordResetRequestModel);

    void postInvitePatient(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, PostInvitePatientRequest postInvitePatientRequest);

    /**
     * Looks up by organization code; getOrgDetails yields the same OrgTenantIdResponseModel but is
     * keyed by orgId.
     */
    void getOrgTenantIdAPI(Context activity, DataCallbackHelper<OrgTenantIdResponseModel> dataCallbackHelper, String tenantId, String organizationCode);

    void providerSignUp(Context activity, DataCallbackHelper<ProviderResponseModel> dataCallbackHelper, String tenantId, ProviderSignUpRequestModel providerSignUpRequestModel);

    void getProviderTitle(Context activity, DataCallbackHelper<ProviderResponseModel> dataCallbackHelper, String tenantId, String providerUserId);

    void postContactUs(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, PostContactUsRequest postContactUsRequest);
    /**
     * verifyEmail identifies the user by userId alone, whereas verifyEmailAddress at the end
     * carries an EmailVerifyRequestModel, so the two take different inputs.
     */
    void verifyEmail(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, String userId);

    /**
     * Takes no user id parameter, unlike updatePatientProfile.
     */
    void updateProviderProfile(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, UpdateProviderRequestModel updateProviderRequestModel);

    /**
     * The only method whose request model precedes both tenantId and a patient id.
     */
    void deleteAccountPatient(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, DeleteAccountRequestModel deleteAccountRequestModel, String tenantId, String patientId);
    void getOrgDetails(Context activity, DataCallbackHelper<OrgTenantIdResponseModel> dataCallbackHelper, String tenantId, String orgId);
    /**
     * Needs both userId and ResetPasswordRequestModel, unlike forgotPasswordReset, which takes no
     * user id.
     */
    void resetPassword(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, String userId, ResetPasswordRequestModel resetPasswordRequestModel);

    void getOrgConsent(Context activity, DataCallbackHelper<OrgConsentsResponseModel> dataCallbackHelper, String tenantId, String orgId);

    void verifyEmailAddress(Context activity, DataCallbackHelper<SuccessResponseModel> dataCallbackHelper, String tenantId, EmailVerifyRequestModel emailVerifyRequestModel);
}
