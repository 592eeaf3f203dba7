/*
 * Turns each appointment, consent, payment, card, medication, prescription, triage, notification,
 * meeting and file operation into a Retrofit Call, then hands it to ApiCall together with the
 * caller's DataCallbackHelper, so results arrive through the callback and no method returns a
 * value. One AppointmentApiProxy is shared through getInstance, and its pinning arguments reach
 * AbstractApiProxy only on the first call. Every method wraps its request in a DataSupplyHelper
 * whose get() creates the AppointmentProxyApiCallHelper service from the inherited client, builds
 * headers through HeaderUtils and forwards the method's arguments in a fixed order. Most methods
 * send the stored "token" preference under a "Bearer" scheme; a few use the no-argument header set
 * without a token, and three use the image header set.
 */
package com.pelraro.network.retrofit.appointmentProxy

import android.content.Context

import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel
import com.pelraro.network.retrofit.appointmentProxy.helpers.AppointmentApiProxyHelper
import com.pelraro.network.retrofit.appointmentProxy.helpers.AppointmentProxyApiCallHelper
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRatingRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddMedicationRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddPrescriptionRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddProviderRatingRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentSessionRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.CancelAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeleteCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeviceUpdateRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileUploadRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.InviteParticipantRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PatientInfoRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentIntentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymongoIntentRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.PreAppointmentTriageRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrescriptionRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrimaryCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderCancelAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderCancelAppointmentWithNotesRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ReadAllNotificationRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.SessionDetailResponse
import com.pelraro.network.retrofit.appointmentProxy.models.request.TriageFormRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePatientConsentStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateProviderConsentStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePublicMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateRejectStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddAppointmentResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddMedicationResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddPrescriptionResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRatingResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ChatResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.ExtendMeetingResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.InviteParticipantResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentIntentResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoBasicAuthResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoIntentResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PrescriptionResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProcessRefundResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderDetailResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormDetailResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.UnreadCountResponseModel
import com.pelraro.network.retrofit.utils.AbstractApiProxy
import com.pelraro.network.retrofit.utils.ApiCall
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.utils.DataSupplyHelper
import com.pelraro.network.utils.HeaderUtils
import com.pelraro.network.utils.models.SuccessResponseModel

import app.datetime.DateTimeUtils
import app.util.PreferenceStore

import com.google.gson.JsonObject

import retrofit2.Call

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody

import java.util.ArrayList
import java.util.HashMap

/**
 * Implements AppointmentApiProxyHelper for callers that hold the interface, and also defines
 * getSessionDetail and completeHouseClinicAppointment, which only the concrete type exposes. The
 * private constructor spreads the vararg pinning strings into AbstractApiProxy as separate
 * arguments, so an instance can only be made from inside the class, which in practice means
 * getInstance. Each method body is independent: no field of this class is written after
 * construction, and the only shared state used is the inherited client and the values read from
 * PreferenceStore and DateTimeUtils.
 */
class AppointmentApiProxy private constructor(vararg certificatePinningInfo: String) : AbstractApiProxy(*certificatePinningInfo),
    AppointmentApiProxyHelper {

    /**
     * Holds the single shared proxy and the factory that creates it on demand.
     */
    companion object {
        /**
         * Stays null until the first getInstance call and is never reset in this class, so the
         * pinning strings passed on that first call stay in force for the life of the process.
         */
        private var instance: AppointmentApiProxy? = null

        @Synchronized
        fun getInstance(vararg certificatePinningInfo: String): AppointmentApiProxy {
            // Only the first call's arguments are ever used. For example, getInstance("a", "b")
            // creates the proxy with pins a and b, and a later getInstance("c") returns that same
            // object with c ignored.
            if (instance == null) {
                // The spread operator passes the received array on as individual vararg values,
                // matching the private constructor's own vararg parameter.
                instance = AppointmentApiProxy(*certificatePinningInfo)
            }
            // The !! cannot throw here because the branch above assigns instance under the same
            // lock whenever it was null.
            return instance!!
        }
    }

    /**
     * Posts a new appointment with the Bearer token. Unlike addAppointmentNew, it sends no device
     * time zone, and it yields AddAppointmentResponseModel rather than
     * AppointmentResponseNewModel.
     */
    override fun addAppointment(
        context: Context,
        dataCallback: DataCallbackHelper<AddAppointmentResponseModel>,
        tenantId: String,
        addAppointmentRequestModel: AddAppointmentRequestModel,
    ) {
        // Every method below follows this shape. ApiCall receives a DataSupplyHelper instead of a
        // ready Call, so the service creation, the PreferenceStore read of "token" and the header
        // build all happen only when get() runs. A token stored after this method is entered but
        // before get() runs is the one that gets sent.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AddAppointmentResponseModel>> {
            override fun get(): Call<AddAppointmentResponseModel> {
                // client is inherited from AbstractApiProxy. create runs again on every get(),
                // producing the AppointmentProxyApiCallHelper implementation whose method is
                // invoked right after; nothing here caches that service object.
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addAppointment(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, addAppointmentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Uses the same AddAppointmentRequestModel as addAppointment, but also forwards the device
     * time zone and yields AppointmentResponseNewModel through the callback.
     */
    override fun addAppointmentNew(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentResponseNewModel>,
        tenantId: String,
        addAppointmentRequestModel: AddAppointmentRequestModel
    ) {
        // Read when addAppointmentNew is entered, not inside get(). The anonymous object captures
        // this value, so a zone change between this call and get() is not reflected. The variable
        // is never reassigned, so it acts as a val.
        var timeZone = DateTimeUtils.getTimeZone()
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentResponseNewModel>> {
            override fun get(): Call<AppointmentResponseNewModel> {
                // The helper receives headers, tenantId, timeZone and then the body, in that
                // order. A change to the helper's signature must keep this positional match,
                // because all four are plain values with no names at the call site.
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addAppointmentNew(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId,timeZone, addAppointmentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Sends one medication entry. The same AddMedicationResponseModel type comes back as a list
     * from getAddedMedication, and entries are removed by id through deleteMedication.
     */
    override fun addMedication(
        context: Context,
        dataCallback: DataCallbackHelper<AddMedicationResponseModel>,
        tenantId: String,
        addMedicationRequestModel: AddMedicationRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AddMedicationResponseModel>> {
            override fun get(): Call<AddMedicationResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addMedication(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, addMedicationRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Stores a triage payload and yields only a SuccessResponseModel. getPreAppointmentTriage
     * reads triage data back per appointmentId as PreAppointmentTriageResponseModel.
     */
    override fun addPreAppointmentTriage(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        preAppointmentTriageRequestModel: PreAppointmentTriageRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addPreAppointmentTriage(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, preAppointmentTriageRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Unlike createPrescription, which sends AddPrescriptionRequest with the standard Bearer
     * headers, this sends PrescriptionRequestModel with getHeaderParamsForImage. That is the same
     * header builder the file upload methods use.
     */
    override fun addPrescription(
        context: Context,
        dataCallback: DataCallbackHelper<PrescriptionResponseModel>,
        tenantId: String,
        prescriptionRequestModel: PrescriptionRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PrescriptionResponseModel>> {
            override fun get(): Call<PrescriptionResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addPrescription(HeaderUtils.getHeaderParamsForImage("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, prescriptionRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Rates a provider with an AddProviderRatingRequest. The response type RatingResponseModel is
     * imported from the account proxy's models package, not from this package's response models.
     */
    override fun addProviderRating(
        context: Context,
        dataCallback: DataCallbackHelper<RatingResponseModel>,
        tenantId: String,
        requestBody: AddProviderRatingRequest,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<RatingResponseModel>> {
            override fun get(): Call<RatingResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addProviderRating(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, requestBody)
            }
        }, dataCallback)
    }

    /**
     * Posts an AddAppointmentRatingRequest and yields AppointmentRatingResponse through the
     * callback. The helper call receives headers, tenantId and the request.
     */
    override fun addVideoRating(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentRatingResponse>,
        tenantId: String,
        appointmentId: String,
        request: AddAppointmentRatingRequest,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentRatingResponse>> {
            override fun get(): Call<AppointmentRatingResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .addVideoRating(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, request)
            }
        }, dataCallback)
    }

    /**
     * Patient-side cancellation. appointmentId and CancelAppointmentRequestModel follow tenantId
     * in the helper call.
     */
    override fun appointCancelByPatient(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        cancelAppointmentRequestModel: CancelAppointmentRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .appointCancelByPatient(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, appointmentId, cancelAppointmentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Takes ProviderCancelAppointmentWithNotesRequestModel, while appointCancelByProvider takes
     * ProviderCancelAppointmentRequestModel. Each maps to its own helper method, so the body type
     * picks the endpoint.
     */
    override fun appointCancelByPatientProvider(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        cancelAppointmentRequestModel: ProviderCancelAppointmentWithNotesRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .appointCancelByPatientProvider(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context,"token","")),tenantId, appointmentId, cancelAppointmentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Provider-side cancellation with ProviderCancelAppointmentRequestModel. The header call has
     * an extra space before the token read, which has no effect on the values passed.
     */
    override fun appointCancelByProvider(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        cancelAppointmentRequestModel: ProviderCancelAppointmentRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .appointCancelByProvider(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId, cancelAppointmentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Takes no request body. The helper gets only the headers, tenantId and appointmentId, so the
     * appointment alone identifies what to cancel.
     */
    override fun appointCancelDueToPaymentFailure(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .appointCancelDueToPaymentFailure(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Not an override, so it exists only on AppointmentApiProxy. Callers that hold the object as
     * AppointmentApiProxyHelper cannot reach it. The JsonObject argument is forwarded to the helper
     * untouched after appointmentId.
     */
    fun completeHouseClinicAppointment(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        jsonObject: JsonObject
    ) {
        // Built like the interface methods: Bearer headers with the token read when get() runs,
        // followed by tenantId and appointmentId.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .completeHouseClinicAppointment(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, appointmentId,jsonObject)
            }
        }, dataCallback)
    }
    /**
     * Shares UpdatePatientConsentStatusRequestModel with updatePatientConsent. Both forward
     * headers, tenantId, appointmentId and that body, but they call different helper methods, so
     * the two are not interchangeable.
     */
    override fun consentAgreedByPatient(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updatePatientConsentStatusRequestModel: UpdatePatientConsentStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .consentAgreedByPatient(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, appointmentId, updatePatientConsentStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Fetches a ConsentResponse for the appointment with the Bearer token. providerConsentForm
     * fetches the same type through another helper method, and providerConsentFormPublic does so
     * without a token.
     */
    override fun consentFormHtml(context:Context, dataCallback: DataCallbackHelper<ConsentResponse>, tenantId: String, appointmentId: String) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ConsentResponse>> {
            override fun get(): Call<ConsentResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .consentFormHtml(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Sends an AddPrescriptionRequest with the standard Bearer headers and yields
     * AddPrescriptionResponse. No appointmentId is passed separately; only tenantId and the
     * request follow the headers.
     */
    override fun createPrescription(
        context: Context, dataCallback: DataCallbackHelper<AddPrescriptionResponse>, tenantId: String,request: AddPrescriptionRequest) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AddPrescriptionResponse>> {
            override fun get(): Call<AddPrescriptionResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .createPrescription(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, request)
            }
        }, dataCallback)
    }


    /**
     * Deletes a card described by a DeleteCardRequestModel body, whereas deleteSavedCard
     * identifies the card only by the userSaveCardId string.
     */
    override fun deleteCard(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        request: DeleteCardRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .deleteCard(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),
                        tenantId,request)
            }
        }, dataCallback)
    }

    /**
     * Both ids go to the helper as appointmentId and then appointmentsFileId. Since both are plain
     * strings, swapping them at a call site would still compile but address a different file.
     */
    override fun deleteDoc(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String
        , appointmentsFileId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .deleteDoc(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, appointmentId
                        , appointmentsFileId)
            }
        }, dataCallback)
    }


    /**
     * Identified by medicationId alone, with no appointment id, so the id must be unique on its
     * own within the tenant.
     */
    override fun deleteMedication(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        medicationId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .deleteMedication(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),
                        tenantId, medicationId)
            }
        }, dataCallback)
    }

    /**
     * Deletes by userSaveCardId rather than by a request body. Compare deleteCard, which takes a
     * DeleteCardRequestModel.
     */
    override fun deleteSavedCard(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        userSaveCardId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .deleteSavedCard(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),
                        tenantId,userSaveCardId)
            }
        }, dataCallback)
    }

    /**
     * Sends a PaymentRequestModel and yields PaymentResponseModel. This is separate from
     * requestPayment, which sends a PaymentIntentRequestModel and yields
     * PaymentIntentResponseModel.
     */
    override fun doPayment(
        context: Context,
        dataCallback: DataCallbackHelper<PaymentResponseModel>,
        tenantId: String,
        request: PaymentRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PaymentResponseModel>> {
            override fun get(): Call<PaymentResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .doPayment(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),
                        tenantId, request)
            }
        }, dataCallback)
    }

    /**
     * Takes no body. Only tenantId and appointmentId accompany the Bearer headers, and the
     * callback receives ExtendMeetingResponseModel.
     */
    override fun extendMeeting(
        context: Context,
        dataCallback: DataCallbackHelper<ExtendMeetingResponseModel>,tenantId: String,  appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ExtendMeetingResponseModel>> {
            override fun get(): Call<ExtendMeetingResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .extendMeeting(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * One of the methods that uses the no-argument getHeaderParams(), so no token is read from
     * PreferenceStore, and context is used only by ApiCall. The session list is looked up by
     * meetingCode.
     */
    override fun fetchAppointmentSession(
        context: Context,
        dataCallback: DataCallbackHelper<List<AppointmentSessionResponseModel>>,
        tenantId: String,
        meetingCode: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<List<AppointmentSessionResponseModel>>> {
            override fun get(): Call<List<AppointmentSessionResponseModel>> {
                // The result type is a List, so the callback receives every session entry for that
                // meetingCode at once.
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .fetchAppointmentSession(HeaderUtils.getHeaderParams(),tenantId ,meetingCode)
            }
        }, dataCallback)
    }

    /**
     * Lists the medications recorded for one appointmentId as AddMedicationResponseModel entries,
     * the same type that addMedication yields for a single entry.
     */
    override fun getAddedMedication(
        context: Context,
        dataCallback: DataCallbackHelper<List<AddMedicationResponseModel>>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<List<AddMedicationResponseModel>>> {
            override fun get(): Call<List<AddMedicationResponseModel>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getAddedMedication(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),
                        tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Yields AppointmentRecordModel, the same type that getProfileImage and joinZoomMeeting use.
     * The device time zone is sent along with the request.
     */
    override fun getAppointmentDetails(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentRecordModel>,
        tenantId: String,
        appointmentId: String,
    ) {
        // Captured before ApiCall runs, as in addAppointmentNew. Here the zone is passed last,
        // after appointmentId, instead of before the body.
        var timeZone = DateTimeUtils.getTimeZone()
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentRecordModel>> {
            override fun get(): Call<AppointmentRecordModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getAppointmentDetails(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId,timeZone)
            }
        }, dataCallback)
    }

    /**
     * Returns the same List<SavedCardResponseModel> type as getSavedCards, but through the
     * helper's getCard method. The two are separate helper calls with identical arguments.
     */
    override fun getCard(context: Context, dataCallback: DataCallbackHelper<List<SavedCardResponseModel>>, tenantId: String) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<List<SavedCardResponseModel>>> {
            override fun get(): Call<List<SavedCardResponseModel>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getCard(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId)
            }
        }, dataCallback)
    }

    /**
     * The callback is typed on ResponseBody rather than a response model, so no model mapping happens in
     * this method.
     */
    override fun getConsentPdf(
        context: Context,
        dataCallback: DataCallbackHelper<ResponseBody>,
        tenantId: String,
        appointmentId: String,
    ) {
        // OkHttp's ResponseBody holds the underlying connection until it is read fully or closed,
        // so the code receiving it through the callback is responsible for consuming or closing
        // it.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ResponseBody>> {
            override fun get(): Call<ResponseBody> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getConsentPdf(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),
                        tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Needs no tenantId and no token. Only the no-argument header params and meetingId are sent,
     * so this call works without any stored "token" value.
     */
    override fun getMeetingDetails(
        context: Context,
        dataCallback: DataCallbackHelper<MeetingDetailsResponseModel>,
        meetingId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<MeetingDetailsResponseModel>> {
            override fun get(): Call<MeetingDetailsResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getMeetingDetails(HeaderUtils.getHeaderParams(),meetingId)
            }
        }, dataCallback)
    }

    /**
     * Yields the same MeetingDetailsResponseModel as getMeetingDetails, but keyed by meetingCode
     * instead of meetingId. It also uses the tokenless headers.
     */
    override fun getMeetingDetailsByMeetingCode(
        context: Context,
        dataCallback: DataCallbackHelper<MeetingDetailsResponseModel>,
        meetingCode: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<MeetingDetailsResponseModel>> {
            override fun get(): Call<MeetingDetailsResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getMeetingDetailsByMeetingCode(HeaderUtils.getHeaderParams(),meetingCode)
            }
        }, dataCallback)
    }

    /**
     * queryMap is passed through unchanged after tenantId and userId. Building the map, including
     * paging or filter keys, is left to the caller.
     */
    override fun getNotificationList(context: Context, dataCallback: DataCallbackHelper<NotificationListResponseModel>,
        tenantId: String,  userId: String, queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<NotificationListResponseModel>> {
            override fun get(): Call<NotificationListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getNotificationList(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId,userId,queryMap)
            }
        }, dataCallback)
    }

    /**
     * Same arguments and response type as getUpcomingAppointmentList. Only the helper method
     * differs, so the query keys a caller builds can be shared between the two.
     */
    override fun getPastAppointmentList(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentListResponseModel>,
        tenantId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentListResponseModel>> {
            override fun get(): Call<AppointmentListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getPastAppointmentList(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, queryMap)
            }
        }, dataCallback)
    }

    /**
     * Looks up one patient by patientUserId and yields PatientListRecordModel, a single record
     * rather than the list wrapper returned by getPatientList.
     */
    override fun getPatientDetails(
        context: Context,
        dataCallback: DataCallbackHelper<PatientListRecordModel>,
        tenantId: String,
        patientUserId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PatientListRecordModel>> {
            override fun get(): Call<PatientListRecordModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)

                    .getPatientDetails(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, patientUserId)
            }
        }, dataCallback)
    }

    /**
     * Sends queryMap after tenantId and yields PatientListResponseModel.
     */
    override fun getPatientList(
        context: Context,
        dataCallback: DataCallbackHelper<PatientListResponseModel>,
        tenantId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PatientListResponseModel>> {
            override fun get(): Call<PatientListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)

                    .getPatientList(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,queryMap)
            }
        }, dataCallback)
    }



    /**
     * Same parameters and response type as getPatientList. Only the helper method invoked,
     * getPatientListV2, differs.
     */
    override fun getPatientListV2(context: Context,
                                  dataCallback: DataCallbackHelper<PatientListResponseModel>,
        tenantId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PatientListResponseModel>> {
            override fun get(): Call<PatientListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getPatientListV2(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId,queryMap)
            }
        }, dataCallback)
    }

    /**
     * Takes only tenantId and yields PaymongoBasicAuthResponse. requestPaymongoIntent is the
     * separate call that sends a PaymongoIntentRequest.
     */
    override fun getPaymongoAuth(
        context: Context,
        dataCallback: DataCallbackHelper<PaymongoBasicAuthResponse>,
        tenantId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PaymongoBasicAuthResponse>> {
            override fun get(): Call<PaymongoBasicAuthResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getPaymongoAuth(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId)
            }
        }, dataCallback)
    }

    /**
     * Reads triage data for one appointmentId. addPreAppointmentTriage is the call that stores it.
     */
    override fun getPreAppointmentTriage(
        context: Context,
        dataCallback: DataCallbackHelper<PreAppointmentTriageResponseModel>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PreAppointmentTriageResponseModel>> {
            override fun get(): Call<PreAppointmentTriageResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)

                    .getPreAppointmentTriage(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Yields a list of PrescriptionResponseModel for the appointment. The single-item type is the
     * same one that addPrescription yields.
     */
    override fun getPrescription(
        context: Context, dataCallback: DataCallbackHelper<List<PrescriptionResponseModel>>, tenantId: String, appointmentId: String) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<List<PrescriptionResponseModel>>> {
            override fun get(): Call<List<PrescriptionResponseModel>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getPrescription(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
            }
        }, dataCallback)
    }


    /**
     * Keyed by fileId, with the callback typed on AppointmentRecordModel. The result is that
     * model, not image bytes as in the ResponseBody-typed methods.
     */
    override fun getProfileImage(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentRecordModel>,
        tenantId: String,
        fileId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentRecordModel>> {
            override fun get(): Call<AppointmentRecordModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getProfileImage(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,fileId)
            }
        }, dataCallback)
    }

    /**
     * Looks up one provider by providerUserId and yields ProviderDetailResponseModel.
     */
    override fun getProviderDetails(
        context: Context,
        dataCallback: DataCallbackHelper<ProviderDetailResponseModel>,
        tenantId: String,
        providerUserId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ProviderDetailResponseModel>> {
            override fun get(): Call<ProviderDetailResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getProviderDetails(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, providerUserId)
            }
        }, dataCallback)
    }

    /**
     * Forwards queryMap unchanged after tenantId and yields ProviderListResponseModel.
     */
    override fun getProviderList(
        context: Context,
        dataCallback: DataCallbackHelper<ProviderListResponseModel>,
        tenantId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ProviderListResponseModel>> {
            override fun get(): Call<ProviderListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getProviderList(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, queryMap)
            }
        }, dataCallback)
    }

    /**
     * Takes only tenantId. See getCard, which yields the same list type through a different helper
     * method.
     */
    override fun getSavedCards(
        context: Context,
        dataCallback: DataCallbackHelper<List<SavedCardResponseModel>>,
        tenantId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<List<SavedCardResponseModel>>> {
            override fun get(): Call<List<SavedCardResponseModel>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getSavedCards(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId)
            }
        }, dataCallback)
    }

    /**
     * Not declared with override, so it is reachable only through an AppointmentApiProxy
     * reference, not through AppointmentApiProxyHelper. SessionDetailResponse is imported from the
     * request models package even though it types the response here.
     */
    fun getSessionDetail(
        context: Context,
        dataCallback: DataCallbackHelper<SessionDetailResponse>,
        tenantId: String,
        appointmentId: String
    ){
        // Same construction as the other methods, written on one line: Bearer headers with the
        // token read when get() runs, then tenantId and appointmentId.
        ApiCall.getInstance().call(context,object : DataSupplyHelper<Call<SessionDetailResponse>>{override fun get(): Call<SessionDetailResponse> {
            return client.create(AppointmentProxyApiCallHelper::class.java)
                .getSessionDetail(HeaderUtils.getHeaderParams("Bearer",PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
        }},dataCallback)

    }

    /**
     * The callback is typed on ArrayList rather than List, so callers receive a mutable concrete
     * list type. Entries belong to one appointmentId.
     */
    override fun getTriageFormDetail(
        context: Context, dataCallback: DataCallbackHelper<ArrayList<TriageFormDetailResponse>>, tenantId: String, appointmentId: String) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ArrayList<TriageFormDetailResponse>>> {
            override fun get(): Call<ArrayList<TriageFormDetailResponse>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getTriageFormDetail(
                        HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")), tenantId, appointmentId
                    )
            }
        }, dataCallback)
    }

    /**
     * Needs only tenantId, so the question form is per tenant, not per appointment.
     * uploadTriageForm is the matching call that sends the answers.
     */
    override fun getTriageQuestionForm(
        context: Context, dataCallback: DataCallbackHelper<ArrayList<TriageFormResponse>>,  tenantId: String) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ArrayList<TriageFormResponse>>> {
            override fun get(): Call<ArrayList<TriageFormResponse>> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getTriageQuestionForm(
                        HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")), tenantId)
            }
        }, dataCallback)
    }

    /**
     * Counts unread notifications for userId. getNotificationList lists them with the same
     * tenantId and userId pair, and readAllNotification marks them read.
     */
    override fun getUnreadCount(
        context: Context,
        dataCallback: DataCallbackHelper<UnreadCountResponseModel>,
        tenantId: String, userId: String
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<UnreadCountResponseModel>> {
            override fun get(): Call<UnreadCountResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getUnreadCount(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,userId)
            }
        }, dataCallback)
    }

    /**
     * Shares its argument list and AppointmentListResponseModel result with
     * getPastAppointmentList. Only the helper method invoked differs.
     */
    override fun getUpcomingAppointmentList(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentListResponseModel>,
        tenantId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentListResponseModel>> {
            override fun get(): Call<AppointmentListResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getUpcomingAppointmentList(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, queryMap)
            }
        }, dataCallback)
    }

    /**
     * Sends an InviteParticipantRequestModel; no appointmentId is passed separately. The callback
     * receives InviteParticipantResponseModel.
     */
    override fun inviteParticipant(
        context: Context,
        dataCallback: DataCallbackHelper<InviteParticipantResponseModel>,
        tenantId: String,
        inviteParticipantRequestModel: InviteParticipantRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<InviteParticipantResponseModel>> {
            override fun get(): Call<InviteParticipantResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)

                    .inviteParticipant(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, inviteParticipantRequestModel)
            }
        }, dataCallback)
    }

    /**
     * The public name is joinZoomMeeting, but the helper method invoked is getZoomMeetingDetails,
     * which yields AppointmentRecordModel. A rename on either side has to keep this mapping.
     */
    override fun joinZoomMeeting(
        context: Context,
        dataCallback: DataCallbackHelper<AppointmentRecordModel>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<AppointmentRecordModel>> {
            override fun get(): Call<AppointmentRecordModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .getZoomMeetingDetails(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Sends a PrimaryCardRequestModel body, whereas saveCardPrimary takes only a userSaveCardId
     * string. Each goes to its own helper method.
     */
    override fun primaryCard(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        request: PrimaryCardRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .primaryCard(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,request)
            }
        }, dataCallback)
    }

    /**
     * Uses the same PaymentIntentRequestModel as requestPayment, but yields
     * ProcessRefundResponseModel instead of PaymentIntentResponseModel.
     */
    override fun processRefund(
        context: Context,
        dataCallback: DataCallbackHelper<ProcessRefundResponseModel>,
        tenantId: String,
        paymentIntentRequestModel: PaymentIntentRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ProcessRefundResponseModel>> {
            override fun get(): Call<ProcessRefundResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .processRefund(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, paymentIntentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Bearer-authenticated consent fetch for an appointment. The tokenless counterpart is
     * providerConsentFormPublic.
     */
    override fun providerConsentForm(
        context: Context,
        dataCallback: DataCallbackHelper<ConsentResponse>,
        tenantId: String,
        appointmentId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ConsentResponse>> {
            override fun get(): Call<ConsentResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .providerConsentForm(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId)
            }
        }, dataCallback)
    }

    /**
     * Uses the no-argument getHeaderParams(), so no stored token is read, and passes queryMap
     * after appointmentId. It yields the same ConsentResponse as providerConsentForm.
     */
    override fun providerConsentFormPublic(
        context: Context,
        dataCallback: DataCallbackHelper<ConsentResponse>,
        tenantId: String,
        appointmentId: String,
        queryMap: HashMap<String, String>,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ConsentResponse>> {
            override fun get(): Call<ConsentResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .providerConsentFormPublic(HeaderUtils.getHeaderParams(),tenantId, appointmentId,queryMap)
            }
        }, dataCallback)
    }

    /**
     * Sends an UpdateRejectStatusRequestModel for one appointmentId with the Bearer token.
     */
    override fun providerRejectStatus(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updateRejectStatusRequestModel: UpdateRejectStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .providerRejectStatus(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, appointmentId, updateRejectStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Sends a ReadAllNotificationRequestModel body after tenantId. Unlike getUnreadCount, userId
     * is not a separate argument here.
     */
    override fun readAllNotification(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        readAllRequestModel: ReadAllNotificationRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .readAllNotification(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,readAllRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Forwards userId before the DeviceUpdateRequestModel body. The argument order is headers,
     * tenantId, userId, body.
     */
    override fun registerDevice(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        userId: String,
        deviceUpdateRequestModel: DeviceUpdateRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .registerDevice(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, userId, deviceUpdateRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Sends a PaymentIntentRequestModel and yields PaymentIntentResponseModel. processRefund
     * accepts the same request type.
     */
    override fun requestPayment(
        context: Context,
        dataCallback: DataCallbackHelper<PaymentIntentResponseModel>,
        tenantId: String,
        paymentIntentRequestModel: PaymentIntentRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PaymentIntentResponseModel>> {
            override fun get(): Call<PaymentIntentResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .requestPayment(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId ,paymentIntentRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Sends a PaymongoIntentRequest and yields PaymongoIntentResponse. getPaymongoAuth is the
     * separate call for PaymongoBasicAuthResponse.
     */
    override fun requestPaymongoIntent(
        context: Context,
        dataCallback: DataCallbackHelper<PaymongoIntentResponse>,
        tenantId: String,
        request: PaymongoIntentRequest,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<PaymongoIntentResponse>> {
            override fun get(): Call<PaymongoIntentResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .requestPaymongoIntent(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,request)
            }
        }, dataCallback)
    }

    /**
     * Uses the no-argument getHeaderParams(), so the session is saved without the stored token. It
     * is the write counterpart of fetchAppointmentSession.
     */
    override fun saveAppointmentSession(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentSessionRequestModel: AppointmentSessionRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .saveAppointmentSession(HeaderUtils.getHeaderParams(),tenantId,appointmentSessionRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Marks a card primary by userSaveCardId alone. primaryCard does the same kind of update with
     * a request body.
     */
    override fun saveCardPrimary(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String, userSaveCardId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .saveCardPrimary(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId,userSaveCardId)
            }
        }, dataCallback)
    }

    /**
     * Takes a FileUploadRequestModel body, whereas uploadFile takes a MultipartBody.Part part.
     */
    override fun updateFile(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        file: FileUploadRequestModel,
    ) {
        // Uses the standard getHeaderParams with the Bearer token, not the image header set that
        // uploadFile and uploadFileV2 use.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updateFile(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, file)
            }
        }, dataCallback)
    }

    /**
     * Uses the no-argument getHeaderParams() and no time zone. updateStatus takes the same
     * UpdateMeetingStatusRequestModel but adds the Bearer token and a caller-supplied
     * deviceTimeZone.
     */
    override fun updateMeetingStatus(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updateMeetingStatusRequestModel: UpdateMeetingStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updateMeetingStatus(HeaderUtils.getHeaderParams(),tenantId, appointmentId, updateMeetingStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Same parameters as consentAgreedByPatient, but it calls the helper's updatePatientConsent
     * method instead.
     */
    override fun updatePatientConsent(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updatePatientConsentStatusRequestModel: UpdatePatientConsentStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updatePatientConsent(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, appointmentId, updatePatientConsentStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Sends only tenantId and a PatientInfoRequestModel, with no appointmentId argument.
     */
    override fun updatePhysicianNotes(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        patientInfoRequestModel: PatientInfoRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updatePhysicianNotes(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId, patientInfoRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Provider-side counterpart of updatePatientConsent, with
     * UpdateProviderConsentStatusRequestModel forwarded after appointmentId.
     */
    override fun updateProviderConsent(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updateProviderConsentStatusRequestModel: UpdateProviderConsentStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updateProviderConsent(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,appointmentId, updateProviderConsentStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Uses the no-argument getHeaderParams(), like updateMeetingStatus, and sends
     * UpdatePublicMeetingStatusRequestModel after appointmentId.
     */
    override fun updatePublicMeeting(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        updatePublicMeetingStatusRequestModel: UpdatePublicMeetingStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updatePublicMeeting(HeaderUtils.getHeaderParams(),tenantId, appointmentId, updatePublicMeetingStatusRequestModel)
            }
        }, dataCallback)
    }

    /**
     * deviceTimeZone comes from the caller and is forwarded between appointmentId and the body.
     * This differs from addAppointmentNew and getAppointmentDetails, which read
     * DateTimeUtils.getTimeZone() themselves.
     */
    override fun updateStatus(
        context: Context,
        dataCallback: DataCallbackHelper<SuccessResponseModel>,
        tenantId: String,
        appointmentId: String,
        deviceTimeZone: String,
        updateMeetingStatusRequestModel: UpdateMeetingStatusRequestModel,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<SuccessResponseModel>> {
            override fun get(): Call<SuccessResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .updateStatus(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId,appointmentId,deviceTimeZone, updateMeetingStatusRequestModel)
            }
        }, dataCallback)
    }

    override fun uploadFile(
        context: Context,
        dataCallback: DataCallbackHelper<FileUploadResponseModel>,
        tenantId: String,
        type: String,
        fileUploadRequestModel: MultipartBody.Part,
    ) {
        // Yields FileUploadResponseModel, the same type as uploadFileV2, whereas updateFile yields
        // only SuccessResponseModel.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<FileUploadResponseModel>> {
            override fun get(): Call<FileUploadResponseModel> {
                // Sent with getHeaderParamsForImage. The MultipartBody.Part part is passed through as-is after
                // tenantId and type.
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .uploadFile(HeaderUtils.getHeaderParamsForImage("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,type,fileUploadRequestModel)
            }
        }, dataCallback)
    }

    /**
     * Same as uploadFile plus a trailing RequestBody argument.
     */
    override fun uploadFileV2(
        context: Context,
        dataCallback: DataCallbackHelper<FileUploadResponseModel>,
        tenantId: String, type: String, fileUploadRequestModel: MultipartBody.Part,request: RequestBody
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<FileUploadResponseModel>> {
            override fun get(): Call<FileUploadResponseModel> {
                // Same image headers as uploadFile, plus the RequestBody argument forwarded last.
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .uploadFileV2(HeaderUtils.getHeaderParamsForImage("Bearer", PreferenceStore.getValue(context, "token", "")), tenantId, type, fileUploadRequestModel,request)
            }
        }, dataCallback)
    }


    /**
     * Sends a TriageFormRequest and yields TriageFormApiResponse. The form's questions come from
     * getTriageQuestionForm.
     */
    override fun uploadTriageForm(
        context: Context,
        dataCallback: DataCallbackHelper<TriageFormApiResponse>,
        tenantId: String,
        request: TriageFormRequest,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<TriageFormApiResponse>> {
            override fun get(): Call<TriageFormApiResponse> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .uploadTriageForm(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,request)
            }
        }, dataCallback)
    }

    /**
     * Chat is fetched per appointment file: appointmentFileId follows appointmentId, the same
     * addressing that viewRecording uses.
     */
    override fun viewChat(
        context: Context,
        dataCallback: DataCallbackHelper<ChatResponseModel>,
        tenantId: String,
        appointmentId: String,
        appointmentFileId: String,
    ) {
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ChatResponseModel>> {
            override fun get(): Call<ChatResponseModel> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .viewChat(HeaderUtils.getHeaderParams("Bearer",  PreferenceStore.getValue(context,"token","")),tenantId,appointmentId,appointmentFileId)
            }
        }, dataCallback)
    }

    /**
     * The callback is typed on ResponseBody, like getConsentPdf. The recording is addressed by appointmentId
     * and appointmentFileId.
     */
    override fun viewRecording(
        context: Context,
        dataCallback: DataCallbackHelper<ResponseBody>,
        tenantId: String,
        appointmentId: String,
        appointmentFileId: String,
    ) {
        // As with getConsentPdf, the ResponseBody handed to the callback keeps its connection open
        // until it is read fully or closed.
        ApiCall.getInstance().call(context, object : DataSupplyHelper<Call<ResponseBody>> {
            override fun get(): Call<ResponseBody> {
                return client.create(AppointmentProxyApiCallHelper::class.java)
                    .viewRecording(HeaderUtils.getHeaderParams("Bearer", PreferenceStore.getValue(context, "token", "")),tenantId, appointmentId, appointmentFileId)
            }
        }, dataCallback)
    }
}
