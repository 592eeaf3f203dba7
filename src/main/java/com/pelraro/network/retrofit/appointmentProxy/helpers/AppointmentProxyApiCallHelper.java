/*
 * Declares the HTTP endpoints of an appointment backend as a Retrofit service interface, covering
 * providers, patients, appointments and their status, triage forms, consents, prescriptions,
 * medications, files, ratings, notifications, devices, payments and video sessions. Each method
 * only describes a request. Retrofit builds the URL from the annotation, substitutes each @Path
 * value, appends @Query and @QueryMap entries, adds every entry of the caller's header map, and
 * serializes any @Body with its configured converter. Nothing is sent until the caller executes or
 * enqueues the returned Call, and a Call can run only once. All but two paths carry a tenantId
 * segment that the caller supplies.
 */
package com.pelraro.network.retrofit.appointmentProxy.helpers;

import com.google.gson.JsonObject;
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
import com.pelraro.network.retrofit.appointmentProxy.models.request.SessionDetailResponse;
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
import com.pelraro.network.utils.models.SuccessResponseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.DELETE;
import retrofit2.Call;

/**
 * Retrofit generates the implementation at runtime. It checks each method when that method is
 * first used, and it fails on a method that lacks a single HTTP method annotation or mixes
 * incompatible parameter annotations. Because each path starts with a slash, it resolves against
 * the host root, and any path in the base URL is dropped.
 */
public interface AppointmentProxyApiCallHelper {

    /**
     * The fixed projection=patient query stays in the annotation, and the caller's queryMap
     * entries are appended after it. Retrofit rejects null keys or values in the map, as well as a
     * null header map.
     */
    @GET("/api/v1/{tenantId}/public/providers?projection=patient")
    public Call<ProviderListResponseModel> getProviderList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @QueryMap Map<String, String> queryMap);

    /**
     * Retrofit forbids {placeholders} in the query part of an annotation, so the variable provider
     * id goes in the path and the projection value is fixed.
     */
    @GET("/api/v1/{tenantId}/public/providers/{providerUserId}?projection=public-profile")
    public Call<ProviderDetailResponseModel> getProviderDetails(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("providerUserId") String providerUserId);

    /**
     * The converter returns the reply as an ArrayList of answered triage questions for one
     * appointment. getTriageQuestionForm is the matching call that fetches the blank questions.
     */
    @GET("/api/v1/{tenantId}/pre-appointment-triages/question-answers/{appointmentId}")
    public Call<ArrayList<TriageFormDetailResponse>> getTriageFormDetail(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);


    /**
     * The same POST is declared again below as addAppointmentNew, so changing this path means
     * changing both declarations.
     */
    @POST("/api/v1/{tenantId}/appointments")
    public Call<AddAppointmentResponseModel> addAppointment(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddAppointmentRequestModel addAppointmentRequestModel);


    /**
     * This is the same POST as addAppointment with the same body. It differs in sending
     * deviceTimezone and in mapping the reply to AppointmentResponseNewModel.
     */
    @POST("/api/v1/{tenantId}/appointments")
    public Call<AppointmentResponseNewModel> addAppointmentNew(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Query("deviceTimezone") String deviceTimeZone,
                                                               @Body AddAppointmentRequestModel addAppointmentRequestModel);


    /**
     * Both flags are fixed in the URL, so the caller only chooses which file id to fetch. The
     * reply is mapped to AppointmentRecordModel, the same type used for appointment details.
     */
    @GET("/api/v1/{tenantId}/file/{fileId}?download=no&thumb=no")
    public Call<AppointmentRecordModel> getProfileImage(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("fileId") String fileId);

    /**
     * This card list and getSavedCards return the same element type but come from different path
     * prefixes. Callers must pick the endpoint that matches the payment backend in use.
     */
    @GET("/api/v1/{tenantId}/payment-gateway/cusomers/cards")
    public Call<List<SavedCardResponseModel>> getCard(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId);

    /**
     * Every filter and paging value comes from queryMap. An empty map requests the list with no
     * query parameters.
     */
    @GET("/api/v1/{tenantId}/patients?")
    public Call<PatientListResponseModel> getPatientList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @QueryMap Map<String, String> queryMap);

    /**
     * This is the same response type as getPatientList but from the associated-with-provider path.
     * Only the path and the caller's query map differ.
     */
    @GET("/api/v1/{tenantId}/patients/associated-with-provider?")
    public Call<PatientListResponseModel> getPatientListV2(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @QueryMap Map<String, String> queryMap);

    /**
     * The patient id is path-encoded by Retrofit. A null id throws before any request is sent.
     */
    @GET("/api/v1/{tenantId}/patients/{patientUserId}")
    public Call<PatientListRecordModel> getPatientDetails(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("patientUserId") String patientUserId);

    /**
     * This PUT to the appointments collection is shared with updateFile. The server can only tell
     * the two apart by the body type that is serialized.
     */
    @PUT("/api/v1/{tenantId}/appointments")
    public Call<SuccessResponseModel> updatePhysicianNotes(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PatientInfoRequestModel patientInfoRequestModel);

    /**
     * The URL is identical to getUpcomingAppointmentList. Past versus upcoming is decided only by
     * the query map the caller passes.
     */
    @GET("/api/v1/{tenantId}/appointments?")
    public Call<AppointmentListResponseModel> getPastAppointmentList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @QueryMap Map<String, String> queryMap);

    /**
     * When deviceTimeZone is null, Retrofit leaves the query parameter out entirely instead of
     * sending an empty value.
     */
    @GET("/api/v1/{tenantId}/appointments/{appointmentId}")
    public Call<AppointmentRecordModel> getAppointmentDetails(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId,
                                                              @Query("deviceTimezone") String deviceTimeZone);


    /**
     * addPrescription posts to this same URL with a different request and response type. Whichever
     * model is used must match what the server expects at this path.
     */
    @POST("/api/v1/{tenantId}/appointment-prescriptions")
    public Call<AddPrescriptionResponse> createPrescription(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddPrescriptionRequest addprescriptionRequestModel);

    /**
     * The list is keyed by appointment id, whereas prescriptions are created through a body that
     * carries its own fields.
     */
    @GET("/api/v1/{tenantId}/appointment-prescriptions/{appointmentId}")
    public Call<List<PrescriptionResponseModel>> getPrescription(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    /**
     * The response type here is also used as the element type of getAddedMedication, so one model
     * describes both a created medication and a listed one.
     */
    @POST("/api/v1/{tenantId}/appointment-medications")
    public Call<AddMedicationResponseModel> addMedication(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddMedicationRequestModel addMedicationRequestModel);

    /**
     * Medications are fetched per appointment here but deleted per medication id below, so callers
     * need the id from each returned item.
     */
    @GET("/api/v1/{tenantId}/appointment-medications/{appointmentId}")
    public Call<List<AddMedicationResponseModel>> getAddedMedication(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    /**
     * The path takes a medication id, not an appointment id, even though the path prefix is shared
     * with the appointment-scoped GET.
     */
    @DELETE("/api/v1/{tenantId}/appointment-medications/{medicationId}")
    public Call<SuccessResponseModel> deleteMedication(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("medicationId") String medicationId);

    /**
     * This payment call uses the payment-gateway prefix. The Stripe-style and PayMongo calls
     * further down post to their own prefixes.
     */
    @POST("/api/v1/{tenantId}/payment-gateway/payments")
    public Call<PaymentResponseModel> doPayment(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PaymentRequestModel paymentRequestModel);


    /**
     * The URL is shared with appointCancelByPatientProvider. Only the body model differs, and the
     * server sees nothing but the serialized fields.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/cancel-appointment")
    public Call<SuccessResponseModel> appointCancelByProvider(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body ProviderCancelAppointmentRequestModel providerCancelAppointmentRequestModel);


    /**
     * This is the same cancel-appointment PUT as above, carrying the variant body model that
     * includes notes.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/cancel-appointment")
    public Call<SuccessResponseModel> appointCancelByPatientProvider(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body ProviderCancelAppointmentWithNotesRequestModel providerCancelAppointmentWithNotesRequestModel);


    /**
     * This uses a separate request-cancellation endpoint rather than cancel-appointment, so the
     * patient files a request instead of cancelling directly.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/request-cancellation")
    public Call<SuccessResponseModel> appointCancelByPatient(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body CancelAppointmentRequestModel patientCancelRequestModel);


    /**
     * The reply type comes from the account proxy models package, while the request type belongs
     * to this package.
     */
    @POST("/api/v1/{tenantId}/providerRatings")
    public Call<RatingResponseModel> addProviderRating(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddProviderRatingRequest ratingRequestModel);


    /**
     * Five methods here PUT to this same status URL with different body types. Only this one also
     * sends deviceTimezone, which is omitted when null.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> updateStatus(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Query("deviceTimezone") String deviceTimeZone, @Body UpdateMeetingStatusRequestModel updateMeetingStatusRequestModel);

    /**
     * The body is a raw Gson JsonObject, so the caller builds the status fields by hand and no
     * request model checks them.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> completeHouseClinicAppointment(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body JsonObject statusBody);


    /**
     * This fetches the blank triage questions. Answers go back through uploadTriageForm and are
     * read later through getTriageFormDetail.
     */
    @GET("/api/v1/{tenantId}/pre-appointment-triages/questions")
    public Call<ArrayList<TriageFormResponse>> getTriageQuestionForm(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId);

    /**
     * The triage is read per appointment, but it is saved through a PUT to the collection path, so
     * the appointment id must travel in the body.
     */
    @GET("/api/v1/{tenantId}/pre-appointment-triages/{appointmentId}")
    public Call<PreAppointmentTriageResponseModel> getPreAppointmentTriage(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    /**
     * Unlike uploadTriageForm, this saves triage through a PUT on the collection, and the reply is
     * only a success model.
     */
    @PUT("/api/v1/{tenantId}/pre-appointment-triages")
    public Call<SuccessResponseModel> addPreAppointmentTriage(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PreAppointmentTriageRequestModel preAppointmentTriageRequestModel);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. The raw ResponseBody is buffered in memory and must be closed by the
     * caller.
     */
    @GET("api/v1/{tenantId}/appointments/{appointmentId}/consents")
    public Call<ResponseBody> getConsentPdf(@HeaderMap Map<String, String> headers,
                                            @Path("tenantId") String tenantId,
                                            @Path("appointmentId") String appointmentId);

    /**
     * The path is the same as getConsentPdf, but data=yes is fixed in the URL and the reply is
     * converted into ConsentResponse instead of raw bytes.
     */
    @GET("/api/v1/{tenantId}/appointments/{appointmentId}/consents?data=yes")
    public Call<ConsentResponse> consentFormHtml(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);


    /**
     * This POSTs to the consents path that the two GETs above read, so the patient's agreement is
     * recorded against the same appointment resource.
     */
    @POST("/api/v1/{tenantId}/appointments/{appointmentId}/consents")
    public Call<SuccessResponseModel> consentAgreedByPatient(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdatePatientConsentStatusRequestModel updatePatientConsentStatusRequestModel);


    /**
     * The status PUT is reused for a rejection, and the server distinguishes it by the fields in
     * UpdateRejectStatusRequestModel.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> providerRejectStatus(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdateRejectStatusRequestModel updateRejectStatusRequestModel);


    /**
     * This uses data-consents, a different resource from the consents path above, and it is read
     * with the same ConsentResponse model.
     */
    @GET("/api/v1/{tenantId}/appointments/{appointmentId}/data-consents")
    public Call<ConsentResponse> providerConsentForm(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);


    /**
     * This is the public variant of the data-consents read. Whatever keys the caller puts in the
     * timeZoneId map are appended as query parameters.
     */
    @GET("/api/v1/{tenantId}/public/appointments/{appointmentId}/data-consents?")
    public Call<ConsentResponse> providerConsentFormPublic(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @QueryMap Map<String, String> timeZoneId);


    /**
     * The request model is the same one consentAgreedByPatient POSTs, but here it goes as a PUT to
     * the status URL.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> updatePatientConsent(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdatePatientConsentStatusRequestModel updatePatientConsentStatusRequestModel);


    @Multipart
    @POST("/api/v1/{tenantId}/file/{type}")
    public Call<FileUploadResponseModel> uploadFile(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId,
                                                    @Path("type") String type,
                                                    @Part MultipartBody.Part attachments);

    /**
     * This sends two parts: the prebuilt file part, and a second part named "file" whose content
     * and content type come from the given RequestBody.
     */
    @Multipart
    @POST("/api/v1/{tenantId}/file/{type}")
    public Call<FileUploadResponseModel> uploadFileV2(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("type") String type,
                                                      @Part MultipartBody.Part file, @Part("file") RequestBody body);

    /**
     * This is the same PUT to the appointments collection as updatePhysicianNotes. Here the body
     * links uploaded file data to an appointment.
     */
    @PUT("/api/v1/{tenantId}/appointments")
    public Call<SuccessResponseModel> updateFile(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body FileUploadRequestModel fileUploadRequestModel);

    /**
     * Both ids are needed, because the file id is scoped under its appointment in the path.
     */
    @DELETE("/api/v1/{tenantId}/appointments/{appointmentId}/files/{appointmentsFileId}")
    public Call<SuccessResponseModel> deleteDoc(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Path("appointmentsFileId") String appointmentsFileId);

    /**
     * Ratings of an appointment go to appointment-rating, separate from the providerRatings
     * endpoint used by addProviderRating.
     */
    @POST("/api/v1/{tenantId}/appointment-rating")
    public Call<AppointmentRatingResponse> addVideoRating(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AddAppointmentRatingRequest addAppointmentRatingRequest);


    /**
     * The user id goes in the path, and paging or filter values go in queryMap. A null value in
     * the map throws before sending.
     */
    @GET("/api/v1/{tenantId}/notifications/{userId}?")
    public Call<NotificationListResponseModel> getNotificationList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userId") String userId, @QueryMap Map<String, String> queryMap);


    /**
     * No user id is in the path, so the body model must identify whose notifications to mark as
     * read.
     */
    @PUT("/api/v1/{tenantId}/notifications/readall")
    public Call<SuccessResponseModel> readAllNotification(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body ReadAllNotificationRequestModel readAllNotificationRequestModel);


    /**
     * This is the count for the same user path as getNotificationList, returned as its own small
     * model.
     */
    @GET("/api/v1/{tenantId}/notifications/{userId}/unread-count")
    public Call<UnreadCountResponseModel> getUnreadCount(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userId") String userId);


    /**
     * The device is registered under the user given in the path, and the body carries the device
     * details.
     */
    @POST("/api/v1/{tenantId}/users/{userId}/user-devices")
    public Call<SuccessResponseModel> registerDevice(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userId") String userId, @Body DeviceUpdateRequestModel deviceUpdateRequestModel);


    /**
     * requestPayment and processRefund both send PaymentIntentRequestModel to different Stripe
     * paths, so the same fields drive a charge here and a refund there.
     */
    @POST("/api/v1/{tenantId}/stripes/payments")
    public Call<PaymentIntentResponseModel> requestPayment(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PaymentIntentRequestModel paymentIntentRequestModel);

    /**
     * This is the PayMongo counterpart of requestPayment, with its own request and response
     * models.
     */
    @POST("/api/v1/{tenantId}/paymongo/payments")
    public Call<PaymongoIntentResponse> requestPaymongoIntent(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PaymongoIntentRequest paymongoIntentRequest);

    /**
     * A GET with no body. The reply is mapped into PaymongoBasicAuthResponse for the caller to use
     * in later PayMongo calls.
     */
    @GET("/api/v1/{tenantId}/paymongo/basic-authorization")
    public Call<PaymongoBasicAuthResponse> getPaymongoAuth(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId);

    /**
     * The invitation target is described entirely by the body. The path holds only the tenant.
     */
    @POST("/api/v1/{tenantId}/video-sessions/users")
    public Call<InviteParticipantResponseModel> inviteParticipant(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body InviteParticipantRequestModel inviteParticipantRequestModel);


    /**
     * These saved cards are listed from the Stripe prefix. saveCardPrimary below acts on one of
     * them by id.
     */
    @GET("/api/v1/{tenantId}/stripes/user-save-cards")
    public Call<List<SavedCardResponseModel>> getSavedCards(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId);

    @HTTP(method = "DELETE", path = "/api/v1/{tenantId}/payment-gateway/cusomers/card", hasBody = true)
    public Call<SuccessResponseModel> deleteCard(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body DeleteCardRequestModel deleteCardRequestModel);

    /**
     * This uses the same path as deleteCard but as a PUT, where the body marks a card as primary
     * instead of removing it.
     */
    @PUT("/api/v1/{tenantId}/payment-gateway/cusomers/card")
    public Call<SuccessResponseModel> primaryCard(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PrimaryCardRequestModel primaryCardRequestModel);


    /**
     * There is no tenant parameter here, because that segment is fixed in the annotation. The
     * caller supplies only the headers and the token.
     */
    @GET("/api/v1/1/video-sessions/meeting-details/{meetingToken}")
    public Call<MeetingDetailsResponseModel> getMeetingDetails(@HeaderMap Map<String, String> headers, @Path("meetingToken") String token);

    /**
     * The URL template is the same as getMeetingDetails. Only the name of the single path value
     * differs, so both send identical requests for an identical string.
     */
    @GET("/api/v1/1/video-sessions/meeting-details/{meetingCode}")
    public Call<MeetingDetailsResponseModel> getMeetingDetailsByMeetingCode(@HeaderMap Map<String, String> headers, @Path("meetingCode") String meetingCode);


    /**
     * The same request model as requestPayment goes to the refund path, and the reply is mapped to
     * a refund result model.
     */
    @POST("/api/v1/{tenantId}/stripes/refund")
    public Call<ProcessRefundResponseModel> processRefund(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PaymentIntentRequestModel paymentIntentRequestModel);

    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/cancel-due-to-payment-failure")
    public Call<SuccessResponseModel> appointCancelDueToPaymentFailure(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);


    @DELETE("/api/v1/{tenantId}/payment-gateway/cusomers/card/{userSaveCardId}")
    public Call<SuccessResponseModel> deleteSavedCard(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userSaveCardId") String userSaveCardId);


    /**
     * There is no body. The card id in the path alone names the card to make primary under the
     * Stripe prefix.
     */
    @PUT("/api/v1/{tenantId}/stripes/user-save-cards/{userSaveCardId}/primary")
    public Call<SuccessResponseModel> saveCardPrimary(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("userSaveCardId") String userSaveCardId);


    /**
     * This uses the same URL as viewRecording, but the reply is converted into ChatResponseModel,
     * so it fits only files whose content is chat data.
     */
    @GET("/api/v1/{tenantId}/appointments/{appointmentId}/recordings/{appointmentFileId}?download=yes/no")
    public Call<ChatResponseModel> viewChat(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Path("appointmentFileId") String appointmentFileId);

    @GET("/api/v1/{tenantId}/appointments/{appointmentId}/recordings/{appointmentFileId}?download=yes/no")
    public Call<ResponseBody> viewRecording(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Path("appointmentFileId") String appointmentFileId);

    /**
     * This is another body type sent to the shared status PUT, and it carries the provider's
     * consent state.
     */
    @PUT("/api/v1/{tenantId}/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> updateProviderConsent(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdateProviderConsentStatusRequestModel updateProviderConsentStatusRequestModel);

    /**
     * This posts to the same URL as createPrescription but with PrescriptionRequestModel, and it
     * expects a single PrescriptionResponseModel back.
     */
    @POST("/api/v1/{tenantId}/appointment-prescriptions")
    public Call<PrescriptionResponseModel> addPrescription(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body PrescriptionRequestModel prescriptionRequestModel);

    /**
     * This PUT has no body, so Retrofit sends an empty one. The reply carries the extension result
     * for the appointment's video session.
     */
    @PUT("/api/v1/{tenantId}/public/appointments/{appointmentId}/video-session")
    public Call<ExtendMeetingResponseModel> extendMeeting(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    /**
     * This is the public status path. updateMeetingStatus PUTs to the same URL with a different
     * body model.
     */
    @PUT("/api/v1/{tenantId}/public/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> updatePublicMeeting(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdatePublicMeetingStatusRequestModel updatePublicMeetingStatusRequestModel);

    /**
     * Sessions are saved to the collection path, and they are read back per meeting code through
     * fetchAppointmentSession.
     */
    @PUT("/api/v1/{tenantId}/public/appointment-sessions")
    public Call<SuccessResponseModel> saveAppointmentSession(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body AppointmentSessionRequestModel appointmentSessionRequestModel);

    /**
     * This returns every session recorded for one meeting code as a list. An unknown code leaves
     * it to the server whether the list comes back empty or an error is returned.
     */
    @GET("/api/v1/{tenantId}/public/appointment-sessions/{meetingCode}")
    public Call<List<AppointmentSessionResponseModel>> fetchAppointmentSession(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("meetingCode") String meetingCode);

    /**
     * This is the same request as getPastAppointmentList. The query map alone decides which
     * appointments come back.
     */
    @GET("/api/v1/{tenantId}/appointments?")
    public Call<AppointmentListResponseModel> getUpcomingAppointmentList(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @QueryMap Map<String, String> queryMap);

    /**
     * The join-call reply reuses AppointmentRecordModel, so the call details arrive in the same
     * model as appointment details.
     */
    @GET("/api/v1/{tenantId}/appointments/{appointmentId}/join-call")
    Call<AppointmentRecordModel> getZoomMeetingDetails(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);


    /**
     * This reuses UpdateMeetingStatusRequestModel from updateStatus, but sends it to the public
     * status path and without deviceTimezone.
     */
    @PUT("/api/v1/{tenantId}/public/appointments/{appointmentId}/status")
    public Call<SuccessResponseModel> updateMeetingStatus(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId, @Body UpdateMeetingStatusRequestModel updateMeetingStatusRequestModel);

    /**
     * The session detail is fetched by appointment id from the provider-sessions resource. Its
     * reply type sits in the request models package.
     */
    @GET("/api/v1/{tenantId}/appointment-provider-sessions/{appointmentId}")
    public Call<SessionDetailResponse> getSessionDetail(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Path("appointmentId") String appointmentId);

    /**
     * This submits triage answers as a POST and returns a TriageFormApiResponse. That sets it
     * apart from addPreAppointmentTriage, which PUTs and returns only success.
     */
    @POST("/api/v1/{tenantId}/pre-appointment-triages/submit-answers")
    public Call<TriageFormApiResponse> uploadTriageForm(@HeaderMap Map<String, String> headers, @Path("tenantId") String tenantId, @Body TriageFormRequest triageFormRequest);

}
