/*
 * Wraps each account, sign-in, profile, scheduling, address, organisation and location lookup
 * endpoint of the Retrofit interface AccountProxyApiCallHelper in a method that takes a Context, a
 * DataCallbackHelper and the request values. Every method builds an anonymous DataSupplyHelper
 * whose get() creates the service from the inherited getClient() and returns a Call. It then hands
 * that supplier and the callback to the shared ApiCall instance. As a result, headers, the stored
 * token and the service proxy are only built when ApiCall invokes get(). One proxy is kept in the
 * companion object, and the certificate pinning strings from the first getInstance call fix its
 * setup.
 */
package com.pelraro.network.retrofit.accountproxy

import android.content.Context

import app.util.PreferenceStore

import com.pelraro.network.retrofit.accountproxy.helpers.AccountApiProxyHelper
import com.pelraro.network.retrofit.accountproxy.helpers.AccountProxyApiCallHelper
import com.pelraro.network.retrofit.accountproxy.models.request.AddAddressRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequest
import com.pelraro.network.retrofit.accountproxy.models.request.ContactUsRequest
import com.pelraro.network.retrofit.accountproxy.models.request.DeleteAccountRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.EmailVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordEmailOtpVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordOtpVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordResetRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.LinkRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.LoginRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.PatientSignUpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.PostContactUsRequest
import com.pelraro.network.retrofit.accountproxy.models.request.PostInvitePatientRequest
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderSignUpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ResetPasswordRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateAppointmentTypeRequest
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.VerifyOtpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequest
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AppointmentTypeResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CityListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ForgotPasswordOtpVerifyResponse
import com.pelraro.network.retrofit.accountproxy.models.response.LinkResponeModel
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.LogoutResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgConsentsResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityResponse
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse
import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationsResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.StateListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationsResponseModel
import com.pelraro.network.retrofit.utils.AbstractApiProxy
import com.pelraro.network.retrofit.utils.ApiCall
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.utils.HeaderUtils
import com.pelraro.network.utils.models.SuccessResponseModel

import java.util.ArrayList
import java.util.HashMap

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import retrofit2.Call

/**
 * The private constructor forwards the pinning strings unchanged to AbstractApiProxy. Code outside
 * this class can only get an instance through getInstance, which keeps a single proxy.
 */
class AccountApiProxy private constructor(vararg certificatePinningInfo: String) : AbstractApiProxy(*certificatePinningInfo),
    AccountApiProxyHelper {

    companion object {
        /**
         * This field stays null until the first getInstance call. Nothing in this class resets it,
         * so the first proxy created is the one every later caller receives.
         */
        private var instance: AccountApiProxy? = null

        /**
         * The method is synchronized on the companion, so two threads calling at the same moment
         * cannot each construct a proxy. Only the first call's pinning strings are used. For
         * example, getInstance("a") followed by getInstance("b") returns the proxy built with "a",
         * and "b" is silently ignored.
         */
        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String): AccountApiProxy {
            if (instance == null) {
                instance = AccountApiProxy(*certificatePinningInfo)
            }
            // The cast cannot fail. The branch above has just assigned a non-null value while the
            // same lock was held, and nothing else writes the field.
            return instance as AccountApiProxy
        }
    }

    /**
     * This method sends the no-argument header set, so no bearer token goes out. It can therefore
     * run before anyone has signed in. tenantId and the request model are passed straight through
     * to the service.
     */
    override fun forgotPassword(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        forgotPasswordRequestModel: ForgotPasswordRequestModel
    ) {
        // The supplier object captures context, tenantId and the request model. No request is
        // built until ApiCall calls get(), so values read inside get() reflect the state at that
        // moment, not at the time this method was called.
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    // A fresh service proxy is created from getClient() on every get() call rather
                    // than being stored in a field. This pattern repeats in every method below.
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .forgotPassword(
                            HeaderUtils.getHeaderParams(),
                            tenantId,
                            forgotPasswordRequestModel
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * Unlike forgotPassword, this method sends the stored bearer token and identifies the user by
     * userId. The service receives tenantId, then userId, then the body.
     */
    override fun resetPassword(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        userId: String,
        resetPassword: ResetPasswordRequestModel
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    // The token is looked up in PreferenceStore.AuthTokenHelper under "token" when
                    // get() runs. If no entry exists, the empty-string default is used, so the
                    // header is built from "Bearer" and an empty token instead of failing locally.
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .resetPassword(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId,
                            userId,
                            resetPassword
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * This method sends the plain header set with no token, together with an
     * EmailVerifyRequestModel. Compare verifyEmail further down, which passes a userId and does
     * send the stored token.
     */
    override fun verifyEmailAddress(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        requestModel: EmailVerifyRequestModel
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .verifyEmailAddress(HeaderUtils.getHeaderParams(), tenantId, requestModel)
                }
            },
            dataCallback
        )
    }

    /**
     * This method passes only tenantId and the bearer header. Nothing here removes the "token"
     * entry from PreferenceStore, so later authenticated methods keep reading the same value until
     * that entry is cleared.
     */
    override fun logoutAPI(
        context: Context,
        dataCallback: DataCallbackHelper<LogoutResponseModel>,
        tenantId: String) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<LogoutResponseModel>> {
                override fun get(): Call<LogoutResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .logoutApi(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * This call sends no bearer token. The service method takes the request model before tenantId,
     * the reverse of forgotPassword. Because the two arguments have different types, a wrong order
     * is caught by the compiler rather than at run time.
     */
    override fun forgotPasswordOtpVerify(
        context: Context,
        dataCallback: DataCallbackHelper<ForgotPasswordOtpVerifyResponse>,
        tenantId: String,
        forgotPasswordOtpVerifyRequestModel: ForgotPasswordOtpVerifyRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ForgotPasswordOtpVerifyResponse>> {
            override fun get(): Call<ForgotPasswordOtpVerifyResponse> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .forgotPasswordOtpVerify(
                        HeaderUtils.getHeaderParams(),
                        forgotPasswordOtpVerifyRequestModel, tenantId
                    )
            }

        }, dataCallback)
    }
    /**
     * It uses the same response type and the same plain headers as forgotPasswordOtpVerify.
     * However, it takes the email-based request model and calls forgotPasswordByEmailOtpVerify, so
     * both OTP checks can report through one callback type.
     */
    override fun forgotPasswordEmailOtpVerify(
        context: Context,
        dataCallback: DataCallbackHelper<ForgotPasswordOtpVerifyResponse>,
        tenantId: String,
        forgotPasswordOtpVerifyRequestModel: ForgotPasswordEmailOtpVerifyRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ForgotPasswordOtpVerifyResponse>> {
            override fun get(): Call<ForgotPasswordOtpVerifyResponse> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .forgotPasswordByEmailOtpVerify(
                        HeaderUtils.getHeaderParams(),
                        forgotPasswordOtpVerifyRequestModel, tenantId
                    )
            }

        }, dataCallback)
    }



    /**
     * This method sends the reset model with the plain header set and no token. Like the two OTP
     * checks above, it passes the model before tenantId.
     */
    override fun forgotPasswordReset(
            context: Context,
            dataCallback: DataCallbackHelper<SuccessResponseModel>,
            tenantId: String,
            forgotPasswordResetRequestModel: ForgotPasswordResetRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .forgotPasswordReset(
                        HeaderUtils.getHeaderParams(),
                        forgotPasswordResetRequestModel, tenantId
                    )
            }

        }, dataCallback)
    }


    /**
     * Sign-up yields a LoginResponseModel, the same type loginAPI returns, so a callback written
     * for login results can also receive sign-up results. Only the plain headers are sent.
     */
    override fun patientSignUp(
        context: Context,
        dataCallback: DataCallbackHelper<LoginResponseModel>,
        tenantId: String,
        patientSignUpRequestModel: PatientSignUpRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<LoginResponseModel>> {
            override fun get(): Call<LoginResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .patientSignUp(HeaderUtils.getHeaderParams(), tenantId, patientSignUpRequestModel)
            }

        }, dataCallback)
    }

    /**
     * Provider sign-up yields ProviderResponseModel rather than LoginResponseModel. Its callback
     * type therefore differs from patientSignUp even though the argument pattern (headers,
     * tenantId, body) is the same.
     */
    override fun providerSignUp(
        context: Context,
        dataCallback: DataCallbackHelper<ProviderResponseModel>,
        tenantId: String,
        providerSignUpRequestModel: ProviderSignUpRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ProviderResponseModel>> {
            override fun get(): Call<ProviderResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .providerSignUp(HeaderUtils.getHeaderParams(), tenantId, providerSignUpRequestModel)
            }

        }, dataCallback)
    }

    /**
     * This is the only method in the class that uses getAppTypeHeaderParams. Login sends that
     * header set without a token, and passes the model before tenantId.
     */
    override fun loginAPI(
        context: Context,
        dataCallback: DataCallbackHelper<LoginResponseModel>,
        loginRequestModel: LoginRequestModel,
        tenantId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<LoginResponseModel>> {
            override fun get(): Call<LoginResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .loginAPI(HeaderUtils.getAppTypeHeaderParams(), loginRequestModel, tenantId)
            }

        }, dataCallback)
    }

    /**
     * It takes the same request and response types as loginAPI. However, it uses the plain
     * getHeaderParams() set instead of the app-type headers, and calls the separate loginFDAAPI
     * service method.
     */
    override fun loginFDAAPI(
        context: Context,
        dataCallback: DataCallbackHelper<LoginResponseModel>,
        loginRequestModel: LoginRequestModel,
        tenantId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<LoginResponseModel>> {
            override fun get(): Call<LoginResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .loginFDAAPI(HeaderUtils.getHeaderParams(), loginRequestModel, tenantId)
            }

        }, dataCallback)
    }

    /**
     * The method takes the model before tenantId as its own parameters. It then passes tenantId
     * before the model to the service, so the two orders must not be mixed up when editing.
     */
    override fun linkGenerate(
        context: Context,
        dataCallback: DataCallbackHelper<LinkResponeModel>,
        linkRequestModel: LinkRequestModel, tenantId: String
    ) {
        ApiCall.getInstance().call(context,
            object : DataSupplyHelper<Call<LinkResponeModel>> {
                override fun get(): Call<LinkResponeModel> {
                    // Authenticates with an "access-key" header pair through getAccessKeyHeaderParams
                    // instead of the stored bearer token.
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .linkGenerate(HeaderUtils.getAccessKeyHeaderParams("access-key", "YOUR_ACCESS_KEY"), tenantId,linkRequestModel)
                        }
                },
            dataCallback)
    }

    /**
     * The method sends the stored bearer token with a VerifyOtpRequestModel, passing the model
     * before tenantId.
     */
    override fun verifyOtp(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        verifyOtpRequestModel: VerifyOtpRequestModel,
        tenantId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .verifyOtp(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            verifyOtpRequestModel, tenantId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * It takes the same VerifyOtpRequestModel type and the same bearer header as verifyOtp. The
     * only difference is the service method called, sendOtp.
     */
    override fun sendOtp(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        verifyOtpRequestModel: VerifyOtpRequestModel,
        tenantId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .sendOtp(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            verifyOtpRequestModel,
                            tenantId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * No request body is sent. The user is identified only by tenantId, userId and the bearer
     * token read at get() time.
     */
    override fun verifyEmail(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        userId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .verifyEmail(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, userId
                        )
                }
            },
            dataCallback
        )
    }


    /**
     * No request model is sent. The service receives only tenantId, appointmentId and the bearer
     * header. The trailing comma after appointmentId is allowed by Kotlin and does not add a
     * parameter.
     */
    override fun updatePaymentSuccess(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .updatePaymentSuccess(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, appointmentId
                        )
                }
            },
            dataCallback
        )
    }


    /**
     * This is a read-only lookup keyed by patientUserId under tenantId. It uses the bearer header,
     * and the body is returned to the callback as a PatientResponseModel.
     */
    override fun getPatientDetail(
        context: Context,
        dataCallback: DataCallbackHelper<PatientResponseModel>,
        tenantId: String,
        patientUserId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<PatientResponseModel>> {
                override fun get(): Call<PatientResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getPatientDetail(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, patientUserId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * The lookup is keyed by providerUserId and yields a ProviderResponseModel, the same type
     * providerSignUp returns. A single callback type can therefore serve both.
     */
    override fun getProviderTitle(
        context: Context,
        dataCallback: DataCallbackHelper<ProviderResponseModel>,
        tenantId: String,
        providerUserId: String
    )
    {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<ProviderResponseModel>> {
                override fun get(): Call<ProviderResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getProviderTitle(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, providerUserId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * The target patient is named explicitly by patientUserId. The service receives tenantId, then
     * the id, then the update body.
     */
    override fun updatePatientProfile(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        patientUserId: String,
        updatePatientRequestModel: UpdatePatientRequestModel
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .updatePatientProfile(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, patientUserId, updatePatientRequestModel
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * Unlike updatePatientProfile, no user id is passed. The provider being updated is identified
     * only by tenantId, the update body and the bearer token.
     */
    override fun updateProviderProfile(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        updateProviderRequestModel: UpdateProviderRequestModel
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .updateProviderProfile(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, updateProviderRequestModel
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * This method is not declared with override, so it is not part of AccountApiProxyHelper.
     * Callers must hold an AccountApiProxy to reach it, and the same applies to every other method
     * here without override. The single UpdateAppointmentTypeRequest is sent as is.
     */
    fun updateProviderAppointmentType(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        providerId: String,
        requestModelList: UpdateAppointmentTypeRequest
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .updateProviderAppointmentType(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, providerId, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * The slot body follows tenantId and providerId. The call is authenticated with the stored
     * token and reports only a SuccessResponseModel, so the caller gets no slot data back.
     */
    fun addProviderSlot(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        providerId: String,
        requestModel: AddSlotRequest
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .addProviderSlot(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, providerId, requestModel
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * It has the same argument shape and bearer header as addProviderSlot, but posts an
     * AddAvailabilitySlotRequest to the addExceptionSlot service method instead.
     */
    fun addExceptionSlot(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        providerId: String,
        requestModelList: AddAvailabilitySlotRequest
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .addExceptionSlot(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId, providerId, requestModelList
                        )
                }
            },
            dataCallbackHelper
        )
    }

    /**
     * The response body is a bare ArrayList rather than a wrapper model, so the callback receives
     * the list itself. providerUserId is passed as the provider key after tenantId.
     */
    fun getAppointmentType(
        context: Context, dataCallback: DataCallbackHelper<ArrayList<AppointmentTypeResponse>>,
        tenantId: String,
        providerUserId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ArrayList<AppointmentTypeResponse>>> {
            override fun get(): Call<ArrayList<AppointmentTypeResponse>> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .getAppointmentType(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, providerUserId
                    )
            }

        }, dataCallback
        )
    }

    /**
     * Like getAppointmentType, this returns a bare ArrayList to the callback. It is keyed by
     * providerId and sent with the bearer header.
     */
    fun getRatings(
        context: Context, dataCallback: DataCallbackHelper<ArrayList<RatingResponseModel>>,
        tenantId: String,
        providerId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<ArrayList<RatingResponseModel>>> {
            override fun get(): Call<ArrayList<RatingResponseModel>> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .getRatings(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, providerId
                    )
            }

        }, dataCallback
        )
    }

    /**
     * This method takes no tenantId and sends the plain headers to getCountryCodeList. limit is a
     * String, so a count such as 250 must be passed as "250".
     */
    override fun getCountryMetaDataAPI(
            context: Context,
            dataCallback: DataCallbackHelper<CountryListResponseModel>,
            limit: String
    ) {
        ApiCall.getInstance().call(
            context,
            object : DataSupplyHelper<Call<CountryListResponseModel>> {
                override fun get(): Call<CountryListResponseModel> {
                    return getClient().create(
                        AccountProxyApiCallHelper::class.java
                    ).getCountryCodeList(HeaderUtils.getHeaderParams(), limit)
                }
            }, dataCallback
        )
    }

    /**
     * Callers must pass a non-null map. query is forced with !! inside get(), so a null throws
     * NullPointerException when ApiCall invokes get(), not when this method is called. Unlike the
     * country lookup, this one sends the bearer token.
     */
    override fun getStateMetaDataAPI(
            context: Context,
            dataCallback: DataCallbackHelper<StateListResponse>,
            query: HashMap<String, String>?
    ) {
        ApiCall.getInstance().call(
            context,
            object : DataSupplyHelper<Call<StateListResponse>> {
                override fun get(): Call<StateListResponse> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getStateMetaDataAPI(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ), query!!
                        )
                }
            }, dataCallback
        )
    }

    /**
     * This follows the same rules as getStateMetaDataAPI: it uses the bearer header, and query is
     * forced with !! inside get(). The map's keys and values reach getCityMetaDataAPI unchanged.
     */
    override fun getCityMetaDataAPI(
        context: Context,
        dataCallback: DataCallbackHelper<CityListResponse>,
        query: HashMap<String, String>?
    ) {
        ApiCall.getInstance().call(
            context,
            object : DataSupplyHelper<Call<CityListResponse>> {
                override fun get(): Call<CityListResponse> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getCityMetaDataAPI(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ), query!!
                        )
                }
            }, dataCallback
        )
    }

    /**
     * It needs no token and sends the plain headers. limit is passed as a String after tenantId.
     */
    override fun getSpecializationList(
        context: Context,
        dataCallback: DataCallbackHelper<SpecializationsResponseModel>,
        tenantId: String, limit: String
    ) {
        ApiCall.getInstance().call(
            context, object :
                DataSupplyHelper<Call<SpecializationsResponseModel>> {
                override fun get(): Call<SpecializationsResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getSpecializationList(HeaderUtils.getHeaderParams(), tenantId, limit)
                }
            }, dataCallback
        )
    }

    /**
     * It has the same shape as getSpecializationList (plain headers, tenantId, limit) but calls
     * getSubSpecializationList and yields its own response type.
     */
    override fun getSubSpecializationList(
        context: Context,
        dataCallback: DataCallbackHelper<SubSpecializationsResponseModel>,
        tenantId: String, limit: String
    ) {
        ApiCall.getInstance().call(
            context, object :
                DataSupplyHelper<Call<SubSpecializationsResponseModel>> {
                override fun get(): Call<SubSpecializationsResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getSubSpecializationList(HeaderUtils.getHeaderParams(), tenantId, limit)
                }
            }, dataCallback
        )
    }

    /**
     * The lookup is keyed by orgId and authenticated with the stored token. It returns the same
     * OrgTenantIdResponseModel type as getOrgTenantIdAPI below.
     */
    override fun getOrgDetails(
        context: Context,
        dataCallback: DataCallbackHelper<OrgTenantIdResponseModel>,
        tenantId: String, orgId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<OrgTenantIdResponseModel>> {
            override fun get(): Call<OrgTenantIdResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .getOrgDetails(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, orgId
                    )
            }

        }, dataCallback)
    }

     /**
      * This lookup uses orgCode and the plain headers with no token. It produces the same response
      * type as getOrgDetails, which instead needs an orgId and the bearer token.
      */
     override fun getOrgTenantIdAPI(
             context: Context,
             dataCallback: DataCallbackHelper<OrgTenantIdResponseModel>,
             tenantId: String, orgCode: String

     ) {
         ApiCall.getInstance().call(context, object :
             DataSupplyHelper<Call<OrgTenantIdResponseModel>> {
             override fun get(): Call<OrgTenantIdResponseModel> {
                 return getClient().create(AccountProxyApiCallHelper::class.java)
                         .getOrgTenantIdApi(
                                 HeaderUtils.getHeaderParams(),
                                 tenantId, orgCode
                         )
             }

         }, dataCallback)
     }

    /**
     * It uses the same orgId and bearer pattern as getOrgDetails, but yields
     * OrgConsentsResponseModel.
     */
    override fun getOrgConsent(
        context: Context,
        dataCallback: DataCallbackHelper<OrgConsentsResponseModel>,
        tenantId: String,
        orgId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<OrgConsentsResponseModel>> {
            override fun get(): Call<OrgConsentsResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .getOrgConsent(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, orgId
                    )
            }

        }, dataCallback)
    }

    /**
     * The address list is keyed by providerId under tenantId and read with the bearer token.
     */
    fun getAddressList(
        context: Context, dataCallback: DataCallbackHelper<AddressListResponse>,
        tenantId: String,
        providerId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<AddressListResponse>> {
            override fun get(): Call<AddressListResponse> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .getAddressList(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, providerId
                    )
            }

        }, dataCallback)
    }

    /**
     * Deletion is keyed only by addressId and tenantId. No providerId is passed, unlike
     * getAddressList.
     */
    fun deleteAddress(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        addressId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .deleteAddress(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, addressId
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * This method sends a ContactUsRequest to the addContactUs service method. postContactUs below
     * instead sends a PostContactUsRequest and is part of the interface. Both use the bearer
     * header.
     */
    fun addContactUs(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        requestModelList: ContactUsRequest
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .addContactUs(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * This sends a PostContactUsRequest body after tenantId with the stored token, and reports
     * only a SuccessResponseModel.
     */
    override fun postContactUs(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        requestModelList: PostContactUsRequest
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .postContactUs(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * The invite body goes after tenantId with the bearer header. Only a SuccessResponseModel
     * comes back, so the caller gets no invite details.
     */
    override fun postInvitePatient(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        requestModelList: PostInvitePatientRequest
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .postInvitePatient(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * It returns an AddAddressResponse rather than a SuccessResponseModel, so the callback
     * receives the service's address reply.
     */
    fun addAddress(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<AddAddressResponse>,
        tenantId: String,
        requestModelList: AddAddressRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<AddAddressResponse>> {
            override fun get(): Call<AddAddressResponse> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .addAddress(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * The address id is sent twice: once as a separate argument taken from
     * requestModelList.addressId, and again inside the body. It is forced with !!, so a model
     * without an addressId throws NullPointerException when get() runs.
     */
    fun updateAddress(
        context: Context,
        dataCallbackHelper: DataCallbackHelper<AddAddressResponse>,
        tenantId: String,
        requestModelList: AddAddressRequestModel
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<AddAddressResponse>> {
            override fun get(): Call<AddAddressResponse> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .updateAddress(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, requestModelList.addressId!!, requestModelList
                    )
            }

        }, dataCallbackHelper)
    }

    /**
     * Each call builds and returns a new OkHttpClient with one interceptor. Because OkHttp clients
     * hold their own pools, a caller should keep the returned instance instead of calling this
     * once per request.
     */
    fun client(context: Context): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.addInterceptor(object :
            Interceptor {
            // The interceptor runs once for every request sent through this client. The token is
            // therefore read from PreferenceStore at send time, and a token stored mid-session
            // applies to the next request.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()

                // Request customization: add request headers
                val requestBuilder: Request.Builder = original.newBuilder()
                // header() replaces any Authorization value already on the request rather than
                // adding a second one. With no stored token, the value becomes "Bearer " with
                // nothing after it.
                requestBuilder
                    .header(
                        "Authorization",
                        "Bearer " + PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                    )
                val request: Request = requestBuilder.build()
                // The rebuilt request, not the original, must be passed on. Otherwise the added
                // header would be dropped.
                return chain.proceed(request)
            }
        })
        return builder.build()
    }

    /**
     * Three ids reach the service in this order: tenantId, providerId, providerWeeklyScheduleId.
     * Because all three are Strings, swapping two of them still compiles but targets the wrong
     * entry.
     */
    fun deleteSchedule(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        providerId: String,
        providerWeeklyScheduleId: String
    ) {
        ApiCall.getInstance().call(
            context, object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .deleteSchedule(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId,
                            providerId,
                            providerWeeklyScheduleId
                        )
                }
            }, dataCallback
        )
    }

    /**
     * It takes the same three-String argument order as deleteSchedule, with
     * providerExceptionScheduleId last. A mix-up is therefore not caught by the compiler.
     */
    fun deleteAvailability(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        providerId: String,
        providerExceptionScheduleId: String
    ) {
        ApiCall.getInstance().call(context, object :
            DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return getClient().create(AccountProxyApiCallHelper::class.java)
                    .deleteAvailability(
                        HeaderUtils.getHeaderParams(
                            "Bearer",
                            PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                        ),
                        tenantId, providerId, providerExceptionScheduleId
                    )
            }

        }, dataCallback)
    }

    /**
     * The service receives the delete model first, then tenantId, then userId, with the bearer
     * token. The method's own parameters list the model before tenantId as well.
     */
    override fun deleteAccountPatient(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        deleteAccountRequestModel: DeleteAccountRequestModel,
        tenantId: String,
        userId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<SuccessResponseModel>> {
                override fun get(): Call<SuccessResponseModel> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .deleteAccountPatient(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            deleteAccountRequestModel, tenantId, userId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * This returns a bare ArrayList of weekly schedule entries for providerId. It uses the bearer
     * header and takes no query map.
     */
    fun getWeeklySchedule(
        context: Context,
        dataCallback: DataCallbackHelper<ArrayList<ProviderWeeklyScheduleResponse>>,
        tenantId: String,
        providerId: String
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<ArrayList<ProviderWeeklyScheduleResponse>>> {
                override fun get(): Call<ArrayList<ProviderWeeklyScheduleResponse>> {
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getWeeklySchedule(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId,
                            providerId
                        )
                }
            },
            dataCallback
        )
    }

    /**
     * Unlike the state and city lookups, dateRequest is passed through without !!. A null map
     * therefore reaches getAvailabilityData unchanged instead of throwing inside get().
     */
    fun getAvailabilityData(
        context: Context,
        dataCallback: DataCallbackHelper<ArrayList<ProviderAvailabilityResponse>>,
        tenantId: String,
        providerId: String,
        dateRequest: HashMap<String, String>?
    ) {
        ApiCall.getInstance().call(
            context,
            object :
                DataSupplyHelper<Call<ArrayList<ProviderAvailabilityResponse>>> {
                override fun get(): Call<ArrayList<ProviderAvailabilityResponse>> {
                    // Each get() call rebuilds the bearer header from the current stored token.
                    // The result arrives as a bare ArrayList of ProviderAvailabilityResponse
                    // entries.
                    return getClient().create(AccountProxyApiCallHelper::class.java)
                        .getAvailabilityData(
                            HeaderUtils.getHeaderParams(
                                "Bearer",
                                PreferenceStore.AuthTokenHelper.getString(context, "token", "")
                            ),
                            tenantId,
                            providerId,
                            dateRequest
                        )
                }
            },
            dataCallback
        )
    }

}
