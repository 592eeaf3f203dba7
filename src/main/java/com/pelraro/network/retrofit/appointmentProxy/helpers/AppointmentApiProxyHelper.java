/*
 * Declares the contract for calls to the appointment back end: patients and providers,
 * appointments and their cancellation, meetings and sessions, consent forms, medications,
 * prescriptions, triage forms, files, notifications, ratings, cards and payments. Every method
 * returns void and hands its result to a DataCallbackHelper typed with the expected response
 * model, so callers read outcomes only through that callback. Context always comes first and the
 * callback second. A bearer-style token string comes next in every method except
 * getMeetingDetailsByMeetingCode and getMeetingDetails. Path-style identifiers follow as plain
 * strings, and request bodies or query maps come last.
 */
package com.pelraro.network.retrofit.appointmentProxy.helpers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelraro.network.retrofit.accountproxy.models.response.RatingResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRatingRequest;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddMedicationRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddPrescriptionRequest;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddProviderRatingRequest;
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentSessionRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.CancelAppointmentRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeleteCardRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeviceUpdateRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileUploadRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.InviteParticipantRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PatientInfoRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentIntentRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymongoIntentRequest;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PreAppointmentTriageRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrescriptionRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.PrimaryCardRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderCancelAppointmentRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderCancelAppointmentWithNotesRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.ReadAllNotificationRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.TriageFormRequest;
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePatientConsentStatusRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateProviderConsentStatusRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePublicMeetingStatusRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateRejectStatusRequestModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddAppointmentResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddMedicationResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddPrescriptionResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentListResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRatingResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ChatResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ExtendMeetingResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.InviteParticipantResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.NotificationListResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentIntentResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoBasicAuthResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoIntentResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.PrescriptionResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProcessRefundResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderDetailResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.ProviderListResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormDetailResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;
import com.pelraro.network.retrofit.appointmentProxy.models.response.UnreadCountResponseModel;
import com.pelraro.network.retrofit.utils.DataCallbackHelper;
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

public interface AppointmentApiProxyHelper {

    /**
     * Filters and paging go in as free-form string pairs, so the key names must match what the
     * server expects. An empty map asks for the list with no filters.
     */
    void getPatientList(@NonNull Context mContext, @NonNull DataCallbackHelper<PatientListResponseModel> callback,
                        @NonNull String mToken, @NonNull HashMap<String, String> mQueryParams);

    /**
     * The result is a single PatientListRecordModel, the same record type that makes up a patient
     * list, selected by user id.
     */
    void getPatientDetails(@NonNull Context mContext, @NonNull DataCallbackHelper<PatientListRecordModel> callback,
                           @NonNull String mToken, @NonNull String mUserId);

    void getProviderDetails(@NonNull Context mContext, @NonNull DataCallbackHelper<ProviderDetailResponseModel> callback,
                            @NonNull String mToken, @NonNull String mUserId);

    /**
     * The callback receives the same model type that getAddedMedication returns in a list, so a
     * newly added entry can be appended to an already loaded list.
     */
    void addMedication(@NonNull Context mContext, @NonNull DataCallbackHelper<AddMedicationResponseModel> callback,
                       @NonNull String mToken, @NonNull AddMedicationRequestModel mRequestModel);

    /**
     * Medications are looked up by patient id. The id of each returned entry is what
     * deleteMedication expects as its medication id.
     */
    void getAddedMedication(@NonNull Context mContext, @NonNull DataCallbackHelper<List<AddMedicationResponseModel>> callback,
                            @NonNull String mToken, @NonNull String mPatientId);

    void deleteMedication(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                          @NonNull String mToken, @NonNull String mMedicationId);

    /**
     * Its signature matches getSavedCards exactly: only the token, and a list of
     * SavedCardResponseModel back.
     */
    void getCard(@NonNull Context mContext, @NonNull DataCallbackHelper<List<SavedCardResponseModel>> callback,
                 @NonNull String mToken);

    /**
     * The card to remove travels in a request model, unlike deleteSavedCard, which takes the card
     * id as a plain string.
     */
    void deleteCard(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                    @NonNull String mToken, @NonNull DeleteCardRequestModel mRequestModel);


    /**
     * The primary card is chosen through a request model here. saveCardPrimary does the same kind
     * of change from a bare card id.
     */
    void primaryCard(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                     @NonNull String mToken, @NonNull PrimaryCardRequestModel mRequestModel);


    /**
     * Provider filters are passed as query pairs, in the same way as getPatientList.
     */
    void getProviderList(@NonNull Context mContext, @NonNull DataCallbackHelper<ProviderListResponseModel> callback,
                         @NonNull String mToken, @NonNull HashMap<String, String> mQueryParams);


    /**
     * Takes the same request model as addAppointmentNew but reports an
     * AddAppointmentResponseModel. Pick the variant whose response type the caller consumes.
     */
    void addAppointment(@NonNull Context mContext, @NonNull DataCallbackHelper<AddAppointmentResponseModel> callback,
                        @NonNull String mToken, @NonNull AddAppointmentRequestModel mRequestModel);

    /**
     * Sends the same AddAppointmentRequestModel as addAppointment, but the callback is typed
     * AppointmentResponseNewModel.
     */
    void addAppointmentNew(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentResponseNewModel> callback,
                           @NonNull String mToken, @NonNull AddAppointmentRequestModel mRequestModel);

    /**
     * The user id is a separate argument from the query map, so it need not be repeated among the
     * query pairs.
     */
    void getNotificationList(@NonNull Context mContext, @NonNull DataCallbackHelper<NotificationListResponseModel> callback,
                             @NonNull String mToken, @NonNull String mUserId, @NonNull HashMap<String, String> mQueryParams);

    void updatePhysicianNotes(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                              @NonNull String mToken, @NonNull PatientInfoRequestModel mRequestModel);


    /**
     * There are three cancellation variants keyed by meeting id, and they differ only in the
     * request model. This one carries the CancelAppointmentRequestModel.
     */
    void appointCancelByPatient(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                @NonNull String mToken, @NonNull String mMeetingId, @NonNull CancelAppointmentRequestModel mRequestModel);

    /**
     * Uses the provider cancellation model that carries notes, while appointCancelByProvider uses
     * the plain provider model.
     */
    void appointCancelByPatientProvider(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                        @NonNull String mToken, @NonNull String mMeetingId, @NonNull ProviderCancelAppointmentWithNotesRequestModel mRequestModel);

    void appointCancelByProvider(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                 @NonNull String mToken, @NonNull String mMeetingId, @NonNull ProviderCancelAppointmentRequestModel mRequestModel);

    /**
     * Takes both a meeting id and a user id with the same UpdateMeetingStatusRequestModel as
     * updateMeetingStatus, which takes only the meeting id.
     */
    void updateStatus(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                      @NonNull String mToken, @NonNull String mMeetingId, @NonNull String mUserId, @NonNull UpdateMeetingStatusRequestModel mRequestModel);

    /**
     * Uses the same list response type and query-map form as getPastAppointmentList, so one
     * adapter can render either result.
     */
    void getUpcomingAppointmentList(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentListResponseModel> callback,
                                    @NonNull String mToken, @NonNull HashMap<String, String> mQueryParams);

    /**
     * The request model is the only input besides the token. Which notifications count as read
     * depends on its contents.
     */
    void readAllNotification(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                             @NonNull String mToken, @NonNull ReadAllNotificationRequestModel mReadAllNotificationRequestModel);

    /**
     * The rating is attached to a meeting by id, and the response type differs from
     * addProviderRating.
     */
    void addVideoRating(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentRatingResponse> callback,
                        @NonNull String mToken, @NonNull String mMeetingId, @NonNull AddAppointmentRatingRequest mRequestModel);

    /**
     * The callback type RatingResponseModel comes from the account proxy models rather than the
     * appointment models imported by the other methods.
     */
    void addProviderRating(@NonNull Context mContext, @NonNull DataCallbackHelper<RatingResponseModel> callback,
                           @NonNull String mToken, @NonNull AddProviderRatingRequest mRequestModel);

    /**
     * Takes no token, unlike almost every other method. The lookup key is the meeting id string
     * and the result type matches getMeetingDetails.
     */
    void getMeetingDetailsByMeetingCode(@NonNull Context mContext, @NonNull DataCallbackHelper<MeetingDetailsResponseModel> callback, @NonNull String mMeetingId);

    /**
     * Keyed by a meeting code rather than an id, and returns the same AppointmentRecordModel as
     * getAppointmentDetails.
     */
    void joinZoomMeeting(@NonNull Context mContext, @NonNull DataCallbackHelper< AppointmentRecordModel> callback,
                         @NonNull String mToken, @NonNull String mMeetingCode);

    /**
     * Shares UpdateMeetingStatusRequestModel with updateStatus. updatePublicMeeting uses its own
     * model for the same meeting id.
     */
    void updateMeetingStatus(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                             @NonNull String mToken, @NonNull String mMeetingId, @NonNull UpdateMeetingStatusRequestModel mRequestModel);

    void updatePublicMeeting(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                             @NonNull String mToken, @NonNull String mMeetingId, @NonNull UpdatePublicMeetingStatusRequestModel mRequestModel);

    /**
     * Pairs with fetchAppointmentSession. Sessions saved through this call are later read back as
     * a list by meeting id.
     */
    void saveAppointmentSession(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                @NonNull String mToken, @NonNull AppointmentSessionRequestModel mRequestModel);

    /**
     * The result is a list, so a meeting can yield more than one session record, or none.
     */
    void fetchAppointmentSession(@NonNull Context mContext, @NonNull DataCallbackHelper<List<AppointmentSessionResponseModel>> callback,
                                 @NonNull String mToken, @NonNull String mMeetingId);

    /**
     * Like getMeetingDetailsByMeetingCode, it takes no token and is keyed by appointment id.
     */
    void getMeetingDetails(@NonNull Context mContext, @NonNull DataCallbackHelper<MeetingDetailsResponseModel> callback,
                           @NonNull String mAppointmentId);

    void getAppointmentDetails(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentRecordModel> callback,
                               @NonNull String mToken, @NonNull String mAppointmentId);

    /**
     * The callback is typed AppointmentRecordModel, the same type as getAppointmentDetails, and it
     * is keyed by appointment id.
     */
    void getProfileImage(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentRecordModel> callback,
                         @NonNull String mToken, @NonNull String mAppointmentId);

    /**
     * Counts are requested per patient id.
     */
    void getUnreadCount(@NonNull Context mContext, @NonNull DataCallbackHelper<UnreadCountResponseModel> callback,
                        @NonNull String mToken, @NonNull String mPatientId);

    /**
     * Same inputs and response type as getPatientList, so either can serve the same list screen.
     */
    void getPatientListV2(@NonNull Context mContext, @NonNull DataCallbackHelper<PatientListResponseModel> callback,
                          @NonNull String mToken, @NonNull HashMap<String, String> mQueryParams);

    /**
     * The device details are registered against a meeting id, not a user id.
     */
    void registerDevice(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback, @NonNull String mToken,
                        @NonNull String mMeetingId, @NonNull DeviceUpdateRequestModel mRequestModel);

    /**
     * Pairs with getPreAppointmentTriage. The submission reports only a success model, and the
     * stored data is read back by appointment id.
     */
    void addPreAppointmentTriage(@NonNull Context mContext, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                 @NonNull String mToken, @NonNull PreAppointmentTriageRequestModel mRequestModel);

    void getPreAppointmentTriage(@NonNull Context mContext, @NonNull DataCallbackHelper<PreAppointmentTriageResponseModel> callback,
                                 @NonNull String mToken, @NonNull String mAppointmentId);

    /**
     * Returns a PaymentIntentResponseModel. processRefund accepts the same request model type but
     * reports a refund result.
     */
    void requestPayment(@NonNull Context mContext, @NonNull DataCallbackHelper<PaymentIntentResponseModel> callback,
                        @NonNull String mToken, @NonNull PaymentIntentRequestModel mRequestModel);

    /**
     * Takes a PaymentRequestModel, a different model from the intent request used by
     * requestPayment.
     */
    void doPayment(@NonNull Context mContext, @NonNull DataCallbackHelper<PaymentResponseModel> callback,
                   @NonNull String mToken, @NonNull PaymentRequestModel mRequestModel);

    /**
     * Reuses PaymentIntentRequestModel, so refund input is shaped like a payment intent request.
     */
    void processRefund(@NonNull Context mContext, @NonNull DataCallbackHelper<ProcessRefundResponseModel> callback,
                       @NonNull String mToken, @NonNull PaymentIntentRequestModel mRequestModel);

    /**
     * Shares UpdatePatientConsentStatusRequestModel with consentAgreedByPatient, and both are
     * keyed by appointment id.
     */
    void updatePatientConsent(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                              @NonNull String token, @NonNull String appointmentId, @NonNull UpdatePatientConsentStatusRequestModel mRequestModel);

    void updateProviderConsent(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                               @NonNull String token, @NonNull String appointmentId, @NonNull UpdateProviderConsentStatusRequestModel mRequestModel);

    /**
     * There are three consent form getters, all returning ConsentResponse. This one needs only the
     * token and the appointment id.
     */
    void providerConsentForm(@NonNull Context context, @NonNull DataCallbackHelper<ConsentResponse> callback,
                             @NonNull String token, @NonNull String appointmentId);

    /**
     * Matches providerConsentForm but adds a query map, which the other two consent getters do not
     * accept.
     */
    void providerConsentFormPublic(@NonNull Context context, @NonNull DataCallbackHelper<ConsentResponse> callback,
                             @NonNull String token, @NonNull String appointmentId, @NonNull HashMap<String, String> mQueryParams);

    /**
     * Uses a reject-status model rather than the provider consent model of updateProviderConsent.
     */
    void providerRejectStatus(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                              @NonNull String token, @NonNull String appointmentId, @NonNull UpdateRejectStatusRequestModel mRequestModel);

    void consentAgreedByPatient(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                                @NonNull String token, @NonNull String appointmentId, @NonNull UpdatePatientConsentStatusRequestModel mRequestModel);

    /**
     * Same inputs and response type as providerConsentForm.
     */
    void consentFormHtml(@NonNull Context context, @NonNull DataCallbackHelper<ConsentResponse> callback,
                         @NonNull String token, @NonNull String appointmentId);

    /**
     * The file arrives as an already built multipart part, so the caller chooses the part name,
     * file name and media type. It is uploaded under a user id.
     */
    void uploadFile(@NonNull Context context, @NonNull DataCallbackHelper<FileUploadResponseModel> callback,
                    @NonNull String token, @NonNull String userId, @NonNull MultipartBody.Part body);

    /**
     * Removal needs two identifiers: the appointment id and a separate zoom appointment id.
     */
    void deleteDoc(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                   @NonNull String token, @NonNull String appointmentId, @NonNull String zoomAppointmentId);

    /**
     * Takes no multipart body. File details go in a FileUploadRequestModel instead.
     */
    void updateFile(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel> callback,
                    @NonNull String token, @NonNull FileUploadRequestModel mRequestModel);

    void requestPaymongoIntent(@NonNull Context context, @NonNull DataCallbackHelper<PaymongoIntentResponse> callback,
                               @NonNull String token, @NonNull PaymongoIntentRequest mRequestModel);

    /**
     * addPrescription and createPrescription use different request and response models.
     */
    void addPrescription(@NonNull Context context, @NonNull DataCallbackHelper<PrescriptionResponseModel> callback,
                         @NonNull String token, @NonNull PrescriptionRequestModel mRequestModel);

    /**
     * The list can hold several prescriptions for one appointment id.
     */
    void getPrescription(@NonNull Context context, @NonNull DataCallbackHelper<List<PrescriptionResponseModel>> callback,
                         @NonNull String token, @NonNull String mAppointmentId);

    /**
     * The callback is typed ResponseBody rather than one of the response models used elsewhere here.
     */
    void getConsentPdf(@NonNull Context context, @NonNull DataCallbackHelper<ResponseBody> callback,
                       @NonNull String token, @NonNull String mAppointmentId);

    /**
     * Returns an AddPrescriptionResponse from an AddPrescriptionRequest, separate from the
     * PrescriptionRequestModel pair used by addPrescription.
     */
    void createPrescription(@NonNull Context context, @NonNull DataCallbackHelper<AddPrescriptionResponse> callback,
                            @NonNull String token, @NonNull AddPrescriptionRequest mRequestModel);

    void uploadTriageForm(@NonNull Context context, @NonNull DataCallbackHelper<TriageFormApiResponse> callback,
                          @NonNull String token, @NonNull TriageFormRequest mRequestModel);

    /**
     * The result is typed ArrayList rather than List, so implementations must build that concrete
     * class.
     */
    void getTriageQuestionForm(@NonNull Context context, @NonNull DataCallbackHelper<ArrayList<TriageFormResponse>> callback,
                               @NonNull String token);

    /**
     * Details are fetched by question set id, and an ArrayList comes back as in
     * getTriageQuestionForm.
     */
    void getTriageFormDetail(@NonNull Context context, @NonNull DataCallbackHelper<ArrayList<TriageFormDetailResponse>> callback,
                             @NonNull String token, @NonNull String questionSetId);

    /**
     * Only the meeting id is sent. The new timing comes back in ExtendMeetingResponseModel.
     */
    void extendMeeting(@NonNull Context mContext, @NonNull DataCallbackHelper<ExtendMeetingResponseModel> callback,
                       @NonNull String mToken, @NonNull String mMeetingId);

    void getPastAppointmentList(@NonNull Context mContext, @NonNull DataCallbackHelper<AppointmentListResponseModel> callback,
                                @NonNull String mToken, @NonNull HashMap<String, String> mQueryParams);

    /**
     * Differs from uploadFile by an extra RequestBody key sent alongside the multipart part.
     */
    void uploadFileV2(@NonNull Context context, @NonNull DataCallbackHelper<FileUploadResponseModel> callback,
                      @NonNull String token, @NonNull String userId, @NonNull MultipartBody.Part body, @NonNull RequestBody key);
    
    /**
     * Needs both the appointment id and a session id to select the chat.
     */
    void viewChat(@NonNull Context context, @NonNull DataCallbackHelper<ChatResponseModel> callback,
                   @NonNull String token, @NonNull String appointmentId, @NonNull String opentokSessionId);
    
    /**
     * As with getConsentPdf, the callback is typed ResponseBody. The file path is passed together with the
     * appointment id.
     */
    void viewRecording(@NonNull Context context, @NonNull DataCallbackHelper<ResponseBody> callback,
                   @NonNull String token, @NonNull String appointmentId, @NonNull String filePath);

    /**
     * Takes only the token. The auth data for Paymongo comes back in PaymongoBasicAuthResponse.
     */
    void getPaymongoAuth(@NonNull Context context, @NonNull DataCallbackHelper<PaymongoBasicAuthResponse> callback,
                       @NonNull String token);

    /**
     * Takes the card id as a plain string, unlike primaryCard, which wraps the selection in a
     * request model.
     */
    void saveCardPrimary(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel>callback,
                         @NonNull String token, @NonNull String cardId);

    /**
     * The invite details travel in the request model, and no meeting id argument is given
     * separately.
     */
    void inviteParticipant(@NonNull Context context,
                           @NonNull DataCallbackHelper<InviteParticipantResponseModel> callback,
                           @NonNull String token, @NonNull InviteParticipantRequestModel mRequestModel);

    /**
     * The card-id string counterpart of deleteCard.
     */
    void deleteSavedCard(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel>callback,
                         @NonNull String token, @NonNull String cardId);

    /**
     * Unlike the other cancellation methods, it takes only the appointment id, with no request
     * body.
     */
    void appointCancelDueToPaymentFailure(@NonNull Context context, @NonNull DataCallbackHelper<SuccessResponseModel>callback,
                                    @NonNull String token, @NonNull String appointmentId);

    /**
     * Same inputs and list type as getCard.
     */
    void getSavedCards(@NonNull Context context, @NonNull DataCallbackHelper<List<SavedCardResponseModel>> callback,
                       @NonNull String mToken);
}
