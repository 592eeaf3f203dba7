/*
 * Drives an appointment consent screen: it picks a signed-out or signed-in flow, loads the consent
 * text and the appointment's consent state, tracks the signer name and checkbox, and submits the
 * patient or provider agreement. Results travel through DataCallbackHelper callbacks to the
 * AppointmentConsentListener, while shared state lives in PreferenceStore keys ("userId", "token",
 * "roleId", "meetingCode", "4321") that one step writes and a later step reads. After consent, the
 * flow either fetches meeting details by meeting code or joins the meeting by appointment id. The
 * matching callback checks the meeting time window, stores the meeting times and ids, and hands
 * off through onSignatureSaved. initWithAppointmentId must run first, because every later request
 * sends the appointmentId it sets.
 */
package com.meltalin.link.appointment.consent

import android.content.Context
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.update.NumberParser
import app.util.PreferenceStore
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.appointmentconsent.AppointmentConsentActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.OrgConsentsResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePatientConsentStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateProviderConsentStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdatePublicMeetingStatusRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.ConsentResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.MeetingDetailsResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.HashMap

class AppointmentConsentViewModel(
    private val appContext: Context,
    private val listener: AppointmentConsentListener
) : BaseObservable(), ActionListener {
    /**
     * The cast throws ClassCastException at construction unless the Context passed in is an
     * AppointmentConsentActivity; the activity is then passed to NetworkUtils and
     * listener.onFailure.
     */
    private val activity: AppointmentConsentActivity = appContext as AppointmentConsentActivity

    /**
     * Stays empty until initWithAppointmentId sets it; the private setter keeps callers from
     * changing it afterwards.
     */
    @get:Bindable
    var appointmentId: String = ""
        private set

    /**
     * Unlike the other bindable fields, this setter sends no notifyPropertyChanged. The value is
     * read later by submitPatientAgreement to choose between the fee path and the status-update
     * path.
     */
    @get:Bindable
    var appointmentRecord: AppointmentRecordModel? = null
        set(value) {
            field = value
        }

    /**
     * Set to true together with consentSkipped, either when the user is signed out or when either
     * party has not yet consented.
     */
    @get:Bindable
    var meetingAllowed: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.meetingAllowed)
        }

    /**
     * Becomes true only when the signer name is filled and the checkbox is ticked; the input
     * handlers reset it to false when either condition fails.
     */
    @get:Bindable
    var inProgress: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.inProgress)
        }

    @get:Bindable
    var consentChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentChecked)
        }

    /**
     * Nullable and starts empty; checks read a trimmed copy. In both roles it is saved under
     * "patientConsentBy" and sent in the consent request models.
     */
    @get:Bindable
    var signerName: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signerName)
        }

    /**
     * Filled only for non-provider roles, with the organisation consent HTML converted to plain
     * text.
     */
    @get:Bindable
    var consentText: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentText)
        }

    /**
     * Written by two paths: the public form sets it to the HTML-stripped string form of the whole
     * ConsentResponse, and applyAppointmentRecord sets it to the "Consent agreed by" line.
     */
    @get:Bindable
    var consentSummary: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentSummary)
        }

    @get:Bindable
    var patientConsentedAt: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.patientConsentedAt)
        }

    @get:Bindable
    var providerConsentBy: String? = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.providerConsentBy)
        }

    @get:Bindable
    var providerConsentedAt: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerConsentedAt)
        }

    /**
     * Only loadAppointmentDetails assigns this or providerConsented in this class, so in the
     * provider-form path both keep their false default.
     */
    @get:Bindable
    var patientConsented: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.patientConsented)
        }

    @get:Bindable
    var providerConsented: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerConsented)
        }

    /**
     * Has no notifying setter; it is saved and sent with the patient agreement and stays empty
     * when the org consent has not loaded.
     */
    @get:Bindable
    var orgConsentId: String = ""


    @get:Bindable
    var consentSkipped: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentSkipped)
        }

    /**
     * Holds the last email found by applyAppointmentRecord and keeps its earlier value when a
     * record has no email entry.
     */
    private var patientEmail: String = ""

    /**
     * Requests the organisation consent using the tenant id stored under "4321" and the stored
     * "orgId"; empty strings are sent when either key is missing.
     */
    fun loadOrgConsent() {

        AccountApiProxy.getInstance().getOrgConsent(appContext,
            object : DataCallbackHelper<OrgConsentsResponseModel>() {
                override fun onSuccess(response: OrgConsentsResponseModel?) {
                    // A missing response or id leaves orgConsentId empty. This value is later
                    // persisted and sent with the patient agreement.
                    orgConsentId = response?.orgConsentId?.toString() ?: ""
                    if (!isProviderRole()) {
                        consentText = (Html.fromHtml(response?.consent ?: "")).toString().trim()
                    }

                    // Every callback in this class calls showProgress on both success and failure,
                    // before any other handling.
                    listener.showProgress()

                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    listener.showProgress()
                    showErrors(errorResponse)
                }

            }, PreferenceStore.getString(
                appContext, "4321", ""
            ),
            PreferenceStore.getString(
                appContext, "orgId", ""
            )
        )
    }

    /**
     * Shows only the first error's message and falls back to the generic text on a null or empty
     * list; a null message is printed as "null" by the string template.
     */
    private fun showErrors(response: MutableList<ErrorResponseModel>?) {
        if (response.isNullOrEmpty()) listener.showError(appContext.getString(R.string.something_went_wrong))
        else listener.showError("${response[0].message}")
    }

    /**
     * Handles the joinZoomMeeting result in the signed-in flow. It checks the time window,
     * persists the meeting times and zoom id, and for the provider role also stores bufferEndTime
     * and hands the meeting off.
     */
    inner class AppointmentDetailsCallback : DataCallbackHelper<AppointmentRecordModel>() {
        override fun onSuccess(response: AppointmentRecordModel?) {
            listener.showProgress()
            // A null response or missing meetingInfo ends the handling after showProgress, without any
            // message.
            if (response != null && response.meetingInfo != null) {

                // Only checked when both start and end times are known
                val withinMeetingWindow = response.meetingInfo?.expectedStartAt?.let { startTimeStamp ->
                    response.meetingInfo?.expectedEndAt?.let { endTimeStamp ->
                        validateMeetingWindow(
                            startAt = startTimeStamp.toLong(),
                            endAt = endTimeStamp.toLong(),
                            listener = object : ValueListener {
                                // The window check reports its reason here, and that reason goes
                                // straight to the screen as an error.
                                override fun onValueChanged(value: String, message: String) {
                                    listener.showError(message)
                                }

                            },
                        )
                    }
                }
                // A null result, meaning a missing start or end time, does not stop the flow; only
                // an explicit false from validateMeetingWindow returns early.
                if (withinMeetingWindow == false) return
                // These stored values are read by later screens through the same preference keys.
                response.meetingInfo?.expectedStartAt?.let {
                    PreferenceStore.putLong(
                        appContext, "expectedStartAt", it.toLong()
                    )
                }
                response.meetingInfo?.expectedEndAt?.let {
                    PreferenceStore.putLong(
                        appContext, "expectedEndAt", it.toLong()
                    )
                }
                response.meetingInfo?.zoomMeetingId?.let {
                    PreferenceStore.putString(
                        appContext, "zoom_meeting_id", it
                    )
                }
                // Non-provider roles stop after persisting the values, with no listener hand-off
                // from this callback.
                if (isProviderRole()) {
                    response.meetingInfo?.expectedEndAt?.let {
                        PreferenceStore.putString(
                            appContext,
                            "bufferEndTime",
                            it.toString()
                        )
                    }

                    Logger.debug("checkUserTypeIsProvider")
                    // onSignatureSaved fires only when appointmentId, zoomMeetingId, zoomUserId
                    // and meetingCode are all non-null; if any one is missing, nothing further
                    // happens.
                    response.appointmentId?.let {
                        response.meetingInfo?.zoomMeetingId?.let { meetingId ->
                            response.meetingInfo?.zoomUserId?.let { zoomUserId ->
                                response.meetingInfo?.meetingCode?.let { meetingCode ->
                                    listener.onSignatureSaved(
                                        it, meetingId, zoomUserId, meetingCode
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
            listener.showProgress()
            showErrors(errorResponse)
        }
    }

    /**
     * Handles getMeetingDetails in the signed-out flow. Unlike AppointmentDetailsCallback, it also
     * stores roleId and tenantId, always writes bufferEndTime, and hands off without a role check.
     */
    inner class MeetingDetailsCallback : DataCallbackHelper<MeetingDetailsResponseModel>() {
        override fun onSuccess(response: MeetingDetailsResponseModel?) {
            listener.showProgress()
            if (response != null) {
                Logger.debug("getMeetingDetails-- $response")
                // Only checked when both start and end times are known
                val withinMeetingWindow = response.expectedStartAt?.let { startTimeStamp ->
                    response.expectedEndAt?.let { endTimeStamp ->
                        validateMeetingWindow(startTimeStamp.toLong(), endTimeStamp.toLong(), listener =
                        object : ValueListener {
                            override fun onValueChanged(value: String, message: String) {
                                listener.showError(message)
                            }

                        })
                    }
                }
                if (withinMeetingWindow == false) return
                response.expectedStartAt?.let {
                    PreferenceStore.putLong(
                        appContext, "expectedStartAt", it.toLong()
                    )
                }
                response.expectedEndAt?.let {
                    PreferenceStore.putLong(
                        appContext, "expectedEndAt", it.toLong()
                    )
                }
                response.zoomMeetingId?.let {
                    PreferenceStore.putString(
                        appContext, "zoom_meeting_id", it
                    )
                }
                // Storing roleId here changes what isProviderRole returns for every later call.
                response.roleId?.let {
                    PreferenceStore.putString(
                        appContext, "roleId", it
                    )
                }
                // The tenant id is kept under "4321", which every later request in this class
                // reads as its tenant argument.
                response.tenantId?.let {
                    PreferenceStore.putString(
                        appContext, "4321", it
                    )
                }
                Logger.debug("tenantId-- ${response.tenantId}")
                // This write happens even when expectedEndAt is null, in which case toString
                // stores the text "null".
                PreferenceStore.putString(
                    appContext,
                    "bufferEndTime",
                    response.expectedEndAt.toString()
                )
                response.appointmentId?.let {
                    response.zoomMeetingId?.let { meetingId ->
                        response.zoomUserId?.let { zoomUserId ->
                            response.meetingCode?.let { meetingCode ->
                                listener.onSignatureSaved(
                                    it, meetingId, zoomUserId, meetingCode
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * A null list shows no message at all, unlike showErrors, which falls back to a generic
         * text.
         */
        override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
            listener.showProgress()
            if (errorResponse != null) {
                errorResponse[0]?.message?.let { listener.showError(it) }
            }
        }
    }

    /**
     * Builds a single-entry map of the stored meeting code (empty when unset) for the public
     * consent-form request.
     */
    private fun buildMeetingCodeParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["meetingCode"] = PreferenceStore.getString(
            appContext, "meetingCode", ""
        )
        return map
    }

    /**
     * Reads the preference on each call, so the result follows the latest roleId, including one
     * written by MeetingDetailsCallback.
     */
    private fun isProviderRole(): Boolean {
        return PreferenceStore.getString(appContext, "roleId", "") == "202"
    }

    /**
     * Whitespace-only names count as empty: "  " trims to "" and gives false, and a null name
     * gives false too.
     */
    private fun isSignerNameFilled(): Boolean {
        return !TextUtils.isEmpty(signerName?.trim())
    }

    private fun isConsentAccepted(): Boolean {
        if (!consentChecked) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the signer name is non-blank and the consent box is checked; the name
     * is checked first.
     */
    private fun validateConsentInput(listener: ValueListener): Boolean {
        if (!isSignerNameFilled()) {
            return false
        }
        if (!isConsentAccepted()) {
            return false
        }
        return true
    }

    /**
     * This is the entry point. A missing userId selects the public flow, and signed-in users need
     * a network connection before any request is made.
     */
    fun initWithAppointmentId(appointmentId: String) {
        this.appointmentId = appointmentId
        val consentFormEnabled =
            PreferenceStore.getBoolean(appContext, "consentFormEnabled", false)
        Logger.debug("CONSENT_FORM_ENABLED-- $consentFormEnabled")
        val userId = PreferenceStore.getString(
            appContext,
            "userId", ""
        )
        Logger.debug("userId-- $userId")
        // Signed-out users skip the consent gate: both flags are set before the public form loads.
        if (userId.isEmpty()) {
            consentSkipped = true
            meetingAllowed = true
            loadPublicConsentForm()
        } else {
            // When offline, only onComplete and showProgress run and no request is sent.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                listener.onComplete()
                listener.showProgress()
            } else {
                listener.onRetry()
                listener.onFailure(activity)

                if (isProviderRole()) loadProviderConsentForm() else {
                    // Handler() binds to the calling thread's Looper, so this must run on a thread
                    // that has one. The appointment details load 1000 ms later.
                    Handler().postDelayed({
                        loadAppointmentDetails(appointmentId)
                    }, 1000)
                }
            }
        }
    }

    private fun loadAppointmentDetails(id: String) {
        Logger.debug("tenantId-- ${PreferenceStore.getString(appContext, "4321", "")}")
        AppointmentApiProxy.getInstance()
            .getAppointmentDetails(appContext, object : DataCallbackHelper<AppointmentRecordModel>() {

                // showProgress is not called here; the loadOrgConsent request started below calls
                // it in both of its callbacks.
                override fun onSuccess(response: AppointmentRecordModel?) {
                    appointmentRecord = response
                    providerConsented = response?.providerConsented == true
                    patientConsented = response?.patientConsented == true

                    // The gate is skipped when either side is missing: providerConsented true with
                    // patientConsented false still sets both flags.
                    if (!providerConsented || !patientConsented) {
                        consentSkipped = true
                        meetingAllowed = true
                    }

                    loadOrgConsent()

                    // Only a non-null record is formatted; a null response leaves the summary
                    // fields unchanged.
                    response?.let { applyAppointmentRecord(it) }
                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    listener.showProgress()
                    showErrors(errorResponse)
                }

            },
                PreferenceStore.getString(
                    appContext, "4321", ""
                ),
                id
            )
    }

    /**
     * Loads the provider form for the stored tenant and current appointment, passes the raw
     * response to the listener, then loads the org consent.
     */
    private fun loadProviderConsentForm() {
        Logger.debug("tenantId-- ${PreferenceStore.getString(appContext, "4321", "")}")
        val tenantId = PreferenceStore.getString(appContext, "4321", "")
        Logger.debug("meetingCode-- ${PreferenceStore.getString(appContext, "meetingCode", "")}")

        AppointmentApiProxy.getInstance().providerConsentForm(appContext,
            object : DataCallbackHelper<ConsentResponse>() {
                override fun onSuccess(response: ConsentResponse?) {

                    listener.showProgress()
                    listener.onConsentLoaded(response)
                    Logger.debug("ConsentResponse-- $response")

                    // In this path patientConsented and providerConsented have not been loaded, so
                    // both still hold false and this branch is taken.
                    if (!providerConsented || !patientConsented) {
                        consentSkipped = true
                        meetingAllowed = true
                    }
                    loadOrgConsent()


                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    listener.showProgress()
                    showErrors(errorResponse)
                }

            },
            tenantId,
            appointmentId
        )
    }

    /**
     * Used in the signed-out flow, and sends the stored meeting code along with the tenant and
     * appointment ids.
     */
    private fun loadPublicConsentForm() {
        Logger.debug("tenantId-- ${PreferenceStore.getString(appContext, "4321", "")}")
        val tenantId = PreferenceStore.getString(appContext, "4321", "")
        Logger.debug("meetingCode-- ${PreferenceStore.getString(appContext, "meetingCode", "")}")

        AppointmentApiProxy.getInstance().providerConsentFormPublic(appContext,
            object : DataCallbackHelper<ConsentResponse>() {
                override fun onSuccess(response: ConsentResponse?) {

                    listener.showProgress()
                    listener.onConsentLoaded(response)
                    Logger.debug("ConsentResponse-- $response")
                    // The summary is built from the response object's string form, not from a
                    // single field of it.
                    consentSummary =
                        Html.fromHtml("$response").toString()
                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    listener.showProgress()
                    showErrors(errorResponse)
                }

            },
            tenantId,
            appointmentId,
            buildMeetingCodeParams()
        )
    }

    /**
     * Turns consent names and timestamps from the record into display strings; each field is
     * written only when its source value is non-null.
     */
    fun applyAppointmentRecord(response: AppointmentRecordModel) {


        Logger.debug("patientConsentBy--- ${response.patientConsentBy}")
        Logger.debug("providerConsentBy--- ${response.providerConsentBy}")
        if (response.patientConsentBy != null) {

            // patientInfo must be non-null whenever patientConsentBy is set, because the !! throws
            // otherwise. Keys are matched with a case-sensitive contains("email"), and the last
            // matching entry with a non-empty value wins.
            for (i in 0..<response.patientInfo!!.size) {
                if (response.patientInfo?.get(i)?.infoKey?.contains("email") == true) {
                    val email = response.patientInfo?.get(i)?.infoValue
                    if (!(email.isNullOrEmpty())) {
                        patientEmail = email.toString()
                    }
                }
            }
            // With no email found (and none kept from an earlier call), the text ends in an empty
            // pair of parentheses, for example "Consent agreed by X ()".
            consentSummary =
                "Consent agreed by " + response.patientConsentBy + " (" + patientEmail + ")"
        }
        if (response.providerConsentBy != null) {
            providerConsentBy = "Consent agreed by " + response.providerConsentBy
        }
        if (response.patientConsentedAt != null) {
            val time = NumberParser.parseLongOrNull(response.patientConsentedAt)
            val timezone = response.timezone
            // Nulls join as text: if parsing yields no time, the result reads "Agreed on: null -
            // null null" followed by the zone initials. With a time but no timezone, only the date
            // is real.
            patientConsentedAt =
                "Agreed on: " + time?.let { DateTimeUtils.helper.formatMonthDayYearShort(it) } +
                        " - " +
                        (if (time != null && timezone != null) {
                            DateTimeUtils.helper.formatTimeUpper(
                                time,
                                timezone
                            )
                        } else null) +
                        " " +
                        (if (time != null && timezone != null) {
                            DateTimeUtils.helper.formatAmPm(
                                time,
                                timezone
                            )
                        } else null) +
                        " " +
                        DateTimeUtils.helper.getTimeZoneInitials(response.timezone, time)
        }
        // Uses the same format as the patient line but without time-zone initials.
        if (response.providerConsentedAt != null) {
            val time = NumberParser.parseLongOrNull(response.providerConsentedAt)
            val timezone = response.timezone
            providerConsentedAt = "Agreed on: " + time?.let {
                DateTimeUtils.helper.formatMonthDayYearShort(
                    it,
                )
            } + " - " + (if (time != null && timezone != null) {
                DateTimeUtils.helper.formatTimeUpper(
                    time,
                    timezone
                )
            } else null) + " " + (if (time != null && timezone != null) {
                DateTimeUtils.helper.formatAmPm(
                    time,
                    timezone
                )
            } else null)

        }
    }

    fun refreshSignerField(value: Boolean) {
        // Re-notifies signerFocused so bound views re-read their focus state.
        notifyPropertyChanged(BR.signerFocused)
    }

    override fun onAction() {
        // not required
    }

    /**
     * Runs on each text change: it stores the name and re-validates.
     */
    fun onSignerNameChanged(s: CharSequence) {
        signerName = s.toString()

        if (signerName.isNullOrBlank()) {
            Logger.debug("sdd-- $signerName")
        }
        startConsent()
        val flag = isSignerNameFilled()

        // startConsent only ever sets inProgress to true, so this reset is what clears it once the
        // name is emptied.
        if (!flag) {
            inProgress = false
            notifyPropertyChanged(BR.inProgress)
        }
        Logger.debug("flag-- $flag")
    }

    /**
     * Flips the checkbox, re-validates, and clears inProgress when the box is now unchecked.
     */
    fun toggleConsentChecked() {
        if (consentChecked) {
            consentChecked = false
        } else if (!consentChecked) {
            consentChecked = true
        }
        startConsent()
        if (!isConsentAccepted()) {
            inProgress = false
            notifyPropertyChanged(BR.inProgress)
        }
    }

    /**
     * Writes the preferences before the network call, so they remain even if the request fails.
     * Both roles save the signer name under "patientConsentBy".
     */
    fun onConsentAgreed() {
        if (isProviderRole()) {
            signerName?.let {
                PreferenceStore.putString(
                    appContext,
                    "patientConsentBy",
                    it
                )
            }
            PreferenceStore.putBoolean(
                appContext,
                "providerConsented", true
            )
            // The provider path calls onFailure(activity) before submitting, the same call made
            // when the signed-in flow starts.
            listener.onFailure(activity)
            submitMeetingConsent()
        } else {
            // When the org consent never loaded, an empty orgConsentId is saved and sent.
            PreferenceStore.putString(
                appContext,
                "orgConsentId",
                orgConsentId
            )
            signerName?.let {
                PreferenceStore.putString(
                    appContext,
                    "patientConsentBy",
                    it
                )
            }
            PreferenceStore.putBoolean(
                appContext,
                "patientConsented",
                true
            )

            submitPatientAgreement()
        }
    }

    /**
     * On focus loss, validation runs again so inProgress reflects the final name.
     */
    fun onSignerFocusChanged(view: View, hasFocus: Boolean) {
        refreshSignerField(hasFocus)
        notifyPropertyChanged(BR.signerFocused)

        if (!hasFocus) {
            isSignerNameFilled()
            startConsentStep()
        }
    }

    /**
     * Posts the patient agreement with the signer name and orgConsentId. A fee above zero, for
     * example 25, goes to listener.onAppointmentLoaded; a null fee, a fee of 0, or no loaded
     * record leads to submitPatientConsent.
     */
    private fun submitPatientAgreement() {
        val tenantId =
            PreferenceStore.getString(appContext, "4321", "")
        AppointmentApiProxy.getInstance().consentAgreedByPatient(appContext,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {
                    // The !! is used because appointmentRecord is a mutable property, which Kotlin
                    // will not smart-cast after the null check.
                    if (appointmentRecord?.appointmentFee != null && appointmentRecord?.appointmentFee!! > 0) {
                        listener.onAppointmentLoaded(appointmentRecord!!)
                    } else {
                        submitPatientConsent()
                    }
                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    // When the agreement call fails, the error is shown and no status update is
                    // sent.
                    listener.showProgress()
                    showErrors(errorResponse)

                }

            },
            tenantId,
            appointmentId,
            UpdatePatientConsentStatusRequestModel(
                null,
                true,
                signerName,
                orgConsentId
            )
        )
    }

    /**
     * Sets inProgress to true once both inputs are valid and never clears it; the callers reset it
     * themselves.
     */
    private fun startConsent() {
        if (validateConsentInput(object : ValueListener {
                override fun onValueChanged(value: String, message: String) {
                    inProgress = false
                    notifyPropertyChanged(BR.inProgress)
                }

            })) {
            inProgress = true
            notifyPropertyChanged(BR.inProgress)
        }
    }

    /**
     * Sends a status-only update (code 40, other fields null) and reports the appointment id
     * through onMessage on success. "R" is sent as the tenant when "4321" is unset.
     */
    private fun submitPatientConsent() {
        val proxy = AppointmentApiProxy.getInstance()
        val tenantId = PreferenceStore.getString(appContext, "4321", "R")
        val request = UpdatePatientConsentStatusRequestModel(40, null, null, null)
        Logger.debug("updateMeeting-|-$request")
        proxy.updatePatientConsent(
            appContext,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {
                    listener.showProgress()

                    listener.onMessage(appointmentId)
                }

                override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                    listener.showProgress()
                    showErrors(errorResponse)
                }

            },
            tenantId,
            appointmentId,
            request
        )
    }

    /**
     * Uses the same validation as startConsent; it is reached from focus loss rather than from
     * input changes.
     */
    private fun startConsentStep() {
        if (validateConsentInput(object : ValueListener {
                override fun onValueChanged(value: String, message: String) {
                    inProgress = false
                    notifyPropertyChanged(BR.inProgress)
                }

            })) {
            inProgress = true
            notifyPropertyChanged(BR.inProgress)
        }
    }

    /**
     * An empty stored "token" selects the public meeting update, which carries the meeting code;
     * otherwise the provider consent update is sent. Both send code 70, true and the signer name.
     */
    private fun submitMeetingConsent() {
        if (PreferenceStore.getString(appContext, "token", "").isEmpty()
        ) {
            AppointmentApiProxy.getInstance().updatePublicMeeting(
                appContext,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    // Success itself calls no showProgress; the next step's callbacks do. An empty
                    // userId means the meeting is fetched by code (MeetingDetailsCallback),
                    // otherwise it is joined by appointment id (AppointmentDetailsCallback).
                    override fun onSuccess(response: SuccessResponseModel?) {
                        if (PreferenceStore.getString(appContext, "userId", "").isEmpty()
                        ) {
                            val meetingCode = PreferenceStore.getString(appContext, "meetingCode", "")
                            Logger.debug("FETCH")
                            fetchMeetingDetails(meetingCode)
                        } else {
                            Logger.debug("JOIN")
                            joinZoomMeeting(appointmentId)
                        }
                    }

                    override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                        listener.showProgress()
                        showErrors(errorResponse)
                    }
                },
                PreferenceStore.getString(appContext, "4321", "R"),
                appointmentId,
                UpdatePublicMeetingStatusRequestModel(
                    70,
                    PreferenceStore.getString(appContext, "meetingCode", ""),
                    true,
                    signerName
                )
            )
        } else {
            Logger.debug("Started-- Started")
            AppointmentApiProxy.getInstance().updateProviderConsent(
                appContext,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    // Takes the same next step as the public branch, so either update leads into
                    // the same meeting hand-off.
                    override fun onSuccess(response: SuccessResponseModel?) {
                        if (PreferenceStore.getString(appContext, "userId", "").isEmpty()
                        ) {
                            val meetingCode = PreferenceStore.getString(appContext, "meetingCode", "")
                            Logger.debug("FETCH")
                            fetchMeetingDetails(meetingCode)
                        } else {
                            Logger.debug("JOIN")
                            joinZoomMeeting(appointmentId)
                        }
                    }

                    override fun onError(errorResponse: MutableList<ErrorResponseModel>?) {
                        listener.showProgress()
                        showErrors(errorResponse)
                    }
                },
                PreferenceStore.getString(appContext, "4321", "ORG001"),
                appointmentId,
                UpdateProviderConsentStatusRequestModel(
                    70,
                    true,
                    signerName
                )
            )
        }
    }

    /**
     * The result goes to AppointmentDetailsCallback, which checks the window and, for providers,
     * calls onSignatureSaved.
     */
    private fun joinZoomMeeting(it: String) {
        AppointmentApiProxy.getInstance().joinZoomMeeting(appContext,
            AppointmentDetailsCallback(),
            PreferenceStore.getString(appContext, "4321", ""),
            it
        )
    }

    /**
     * Only the meeting code is sent; the tenant id arrives in the response and is stored by
     * MeetingDetailsCallback.
     */
    private fun fetchMeetingDetails(it: String) {
        AppointmentApiProxy.getInstance().getMeetingDetails(
            appContext, MeetingDetailsCallback(), it
        )
    }

    /**
     * The start time is tested first, so a meeting whose start is in the future reports
     * err_not_started even if its end also counts as past. Each failure reports its message
     * through onValueChanged with an empty value and returns false; otherwise the result is true.
     */
    private fun validateMeetingWindow(
        startAt: Long, endAt: Long, listener: ValueListener
    ): Boolean {
        val helper = DateTimeUtils.helper
        return when {
            helper.isFuture(startAt) -> {
                listener.onValueChanged(
                    "", appContext.getString(R.string.err_not_started)
                )
                false
            }

            helper.isPast(endAt) -> {
                listener.onValueChanged(
                    "", appContext.getString(R.string.err_meeting_expired)
                )
                false
            }

            else -> true
        }
    }

}
