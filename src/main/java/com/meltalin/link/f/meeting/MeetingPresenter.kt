/*
 * Backs a meeting screen through data binding: it keeps the meeting identifiers, checks the
 * scheduled window stored in preferences, and loads meeting state from a Zoom proxy and
 * appointment data from an appointment proxy. initMeeting and onRefresh start two chains. In the
 * first, checkConnectionAndFetch runs fetchMeetingDetails, which either reports a meeting still in
 * progress or goes on, one second later, to past meeting details, then past participants, then
 * appointment sessions, whose newest session fills the time and participant texts. In the second,
 * fetchAppointmentDetails loads provider notes. Results land in @Bindable properties whose setters
 * call notifyPropertyChanged, and every failure callback opens a bottom-sheet error dialog.
 */
package com.meltalin.link.f.meeting

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.DialogFragment
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentDetail.DocumentItemListener
import com.meltalin.link.view.prescription.PrescriptionFileDialog
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.PatientInfoRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.zoomproxy.ZoomDataApiProxy
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingDetailsResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.PastMeetingParticipantResponseModel
import com.pelraro.network.retrofit.zoomproxy.models.response.ZoomMeetingDetailsResponseModel
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

/**
 * Receives document clicks from DocumentItemListener; the FormView screen may be null, and every
 * call on it is then skipped.
 */
class MeetingPresenter(context: Context, screen: FormView?) :
    BaseObservable(), ActionListener,
    DocumentItemListener {
    private val context: Context = context
    private val screen: FormView? = screen
    /**
     * The context must be a BaseActivity, or construction throws ClassCastException; activity
     * supplies strings, the layout inflater, the fragment manager and the network check.
     */
    private val activity: BaseActivity = context as BaseActivity
    /**
     * Sent only with the past-participant request, together with meetingPassword.
     */
    private val durationMinutes: String = "30"
    private var meetingPassword: String = ""


    private val zoomApi: ZoomDataApiProxy = ZoomDataApiProxy.getInstance()

    /**
     * Set by fetchPastMeetingDetails and read by updateParticipantsSummary for the start and end
     * times; a null response leaves the earlier value in place.
     */
    var pastMeetingDetails: PastMeetingDetailsResponseModel? = null

    var pastParticipants: PastMeetingParticipantResponseModel? = null

    /**
     * Null until initMeeting runs; the join methods do nothing while this, meetingId or
     * meetingCode is null.
     */
    private var zoomMeetingId: String? = null
    private var meetingId: String? = null

    /**
     * Only the value 1 is checked: it picks the removed-by-provider message for a patient when the
     * meeting is still running.
     */
    private var removalCode: Int? = null
    private var hostEmail: String = ""

    private var meetingCode: String? = null


    /**
     * Collects every session start time the session fetch returns; nothing in this class clears
     * it, so each refresh appends more, and updateAppointmentSessions matches against the last
     * element.
     */
    val startTimes: ArrayList<Long> = ArrayList<Long>()


    /**
     * Starts true and is set to false once a meeting-status or participant result arrives.
     */
    @Bindable
    var loading: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    /**
     * Set to false by every meeting-chain error and by both outcomes of the participant fetch;
     * nothing in this class sets it back to true.
     */
    @Bindable
    var buttonsEnabled: Boolean? = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonsEnabled)
        }

    @Bindable
    var sessionActive: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.sessionActive)


        }

    /**
     * Becomes true only when updateParticipantsSummary finds participants, and false when meeting
     * or past-meeting details fail.
     */
    @Bindable
    var meetingStarted: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.meetingStarted)
        }

    @Bindable
    var timeRangeText: String? = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.timeRangeText)
        }

    @Bindable
    var endTimeText: String? = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.endTimeText)
        }

    @Bindable
    var statusMessage: String? = activity.getString(R.string.err_session_end_without_participant)
        set(value) {
            field = value; notifyPropertyChanged(BR.statusMessage)
        }


    /**
     * Computed once in init and checked again in joinMeeting, which sets it to false when the
     * window has closed.
     */
    @Bindable
    var withinMeetingWindow: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.withinMeetingWindow)
        }


    /**
     * Written by onNotesChanged as the user types and by handleAppointmentRecord when a stored
     * note is loaded.
     */
    @Bindable
    var providerNotes: String = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.providerNotes)
        }

    @Bindable
    var participantNames: String? = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.participantNames)
        }

    /**
     * Follows providerNotes: true only while the notes are non-empty.
     */
    @Bindable
    var saveEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveEnabled)
        }

    /**
     * Set when notes are loaded non-empty or a save succeeds; clearNotesSaved resets it but leaves
     * notesSubmitted as it is.
     */
    @Bindable
    var notesSaved: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.notesSaved)
        }

    @Bindable
    var notesSubmitted: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.notesSubmitted)
        }

    @Bindable
    var providerRole: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.providerRole)
        }

    @Bindable
    var startTimeText: String? = ""
        set(value) {
            field = value; notifyPropertyChanged(BR.startTimeText)
        }


    val loadingState: ObservableBoolean = ObservableBoolean()

    @Bindable
    var hasToken: Boolean = false
        set(value) {
            field = value; notifyPropertyChanged(BR.hasToken)
        }


    /**
     * @init: reads the login token and checks whether the meeting window is open
     */
    init {

        // A missing token reads as "", so hasToken is false until a login token is stored.
        hasToken = PreferenceStore.prefs.getString(context, "token", "").length > 0

        // Missing window keys read as 0L, so an unsaved window reaches isBetween as 0 to 0.
        val start =
            PreferenceStore.prefs.getLong(context, "expectedStartAt", 0L)
        val end = PreferenceStore.prefs.getLong(context, "expectedEndAt", 0L)
        withinMeetingWindow = DateTimeUtils.helper.isBetween(start, end)

    }

    /**
     * @joinMeeting: joining the zoom meeting
     * ***/
    fun joinMeeting() {
        // The window is read again here because time has passed since init and the stored times
        // may have changed.
        val start =
            PreferenceStore.prefs.getLong(context, "expectedStartAt", 0L)
        val end = PreferenceStore.prefs.getLong(context, "expectedEndAt", 0L)
        val inWindow = DateTimeUtils.helper.isBetween(start, end)
        if (!inWindow) {
            withinMeetingWindow = false
            notifyPropertyChanged(BR.withinMeetingWindow)
            // Outside the window the user sees an error and no join is attempted.
            screen?.showError(activity.getString(R.string.err_meeting_expired))
            return
        }

        // The role is read from preferences at click time, so a role stored after construction
        // still applies.
        if (checkProviderRole()) {
            joinAsProvider()
        } else {
            joinAsPatient()
        }
    }

    /**
     * Hands the three identifiers to the screen's alert; with any of them missing, the click has
     * no effect.
     */
    private fun joinAsPatient() {
        if (meetingId != null && zoomMeetingId != null && meetingCode != null) {
            screen?.showAlert(meetingId!!, zoomMeetingId!!, meetingCode!!)

        }
    }

    /**
     * Also passes hostEmail, which initMeeting sets; like joinAsPatient it does nothing until all
     * identifiers are stored.
     */
    private fun joinAsProvider() {
        if (meetingId != null && zoomMeetingId != null && meetingCode != null) {
            screen?.saveCredentials(meetingId!!, zoomMeetingId!!, hostEmail!!, meetingCode!!)

        }
    }

    /**
     * Must run before joinMeeting, since it stores the identifiers the join methods need, then
     * starts the meeting chain and, when a token exists, the notes request.
     */
    fun initMeeting(
        meetingId: String, zoomMeetingId: String,
        userId: String, meetingCode: String, removalCode: Int
    ) {
        this.meetingId = meetingId
        this.zoomMeetingId = zoomMeetingId
        this.removalCode = removalCode
        this.meetingCode = meetingCode
        this.hostEmail = "host@mail.example"

        if (hasToken) {
            sessionActive = true
        }


        checkConnectionAndFetch()
        val token = PreferenceStore.prefs.getString(context, "token", "")
        // Without a token the notes request is skipped, so the provider-notes fields keep their
        // defaults.
        if (token != "") fetchAppointmentDetails()

    }

    /**
     * Role id "202" selects the provider path; a missing role reads as "" and selects the patient
     * path.
     */
    private fun checkProviderRole(): Boolean {

        val role = PreferenceStore.prefs.getString(context, "roleId", "")

        if (role == "202") return true
        else return false
    }


    private fun fetchMeetingDetails() {
        // No request is sent while zoomMeetingId is null.
        zoomMeetingId?.let {
            zoomApi.getMeetingDetails(context, object : DataCallbackHelper<ZoomMeetingDetailsResponseModel>() {
                override fun onSuccess(m: ZoomMeetingDetailsResponseModel?) {
                    handleMeetingDetails(m)
                }

                override fun onError(e: MutableList<ErrorResponseModel>?) {
                    meetingStarted=false
                    notifyPropertyChanged(BR.meetingStarted)
                    screen?.hideLoading()
                    buttonsEnabled = false
                    notifyPropertyChanged(BR.buttonsEnabled)

                    // Uses the first error's message when there is one; a null or empty list, or
                    // an empty first message, falls back to the generic text.
                    if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    } else {
                        showErrorDialog(e[0].message.toString())
                    }
                }
            }, it)
        }
    }

    /**
     * A "started" status means the meeting is still running, so only a role-specific message is
     * shown and the buttons are disabled. Any other status, or a null model, goes on to the
     * past-meeting chain. For example, a patient with removalCode 1 gets the removed-by-provider
     * message, while removalCode 0 gets the patient-left message.
     */
    private fun handleMeetingDetails(m: ZoomMeetingDetailsResponseModel?) {
        if (m?.status == "started") {
            if (checkProviderRole() == true) {
                loading=false
                statusMessage = activity.getString(R.string.err_meeting_left_provider)
            } else {
                if (removalCode == 1) {
                    loading=false
                    statusMessage = activity.getString(R.string.err_meeting_removed_provider)
                } else {
                    loading=false
                    statusMessage = activity.getString(R.string.err_meeting_left_patient)
                }
            }
            buttonsEnabled = false
            notifyPropertyChanged(BR.buttonsEnabled)
            screen?.hideLoading()
        } else {
            loading=false
            // Handler() binds to the calling thread's Looper, so this callback must run on a
            // thread that has one; the past-details request starts one second later.
            Handler().postDelayed({ fetchPastMeetingDetails() }, 1000)

        }
    }


    private fun fetchPastMeetingDetails() {
        zoomMeetingId?.let {
            zoomApi.getPastMeetingDetailsAPI(context, object : DataCallbackHelper<PastMeetingDetailsResponseModel>() {
                // Even a null model moves on to the participant fetch, so that step always runs
                // after a successful details call.
                override fun onSuccess(m: PastMeetingDetailsResponseModel?) {
                    m?.let { pastMeetingDetails = it }
                    fetchPastParticipants()
                }

                override fun onError(e: MutableList<ErrorResponseModel>?) {
                    meetingStarted = false
                    notifyPropertyChanged(BR.meetingStarted)
                    screen?.hideLoading()
                    buttonsEnabled = false
                    notifyPropertyChanged(BR.buttonsEnabled)

                    if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    } else {
                        showErrorDialog(e[0].message.toString())
                    }
                }
            }, it)
        }
    }

    private fun fetchPastParticipants() {
        zoomMeetingId?.let {
            zoomApi.getPastMeetingParticipantAPI(context, object : DataCallbackHelper<PastMeetingParticipantResponseModel>() {
                // Hiding loading and disabling the buttons happens whether or not participants
                // came back; only a non-null model updates the summary.
                override fun onSuccess(m: PastMeetingParticipantResponseModel?) {
                    m?.let {
                        pastParticipants = it
                        updateParticipantsSummary()
                    }
                    screen?.hideLoading()
                    buttonsEnabled = false
                    notifyPropertyChanged(BR.buttonsEnabled)
                }

                override fun onError(e: MutableList<ErrorResponseModel>?) {
                    screen?.hideLoading()
                    buttonsEnabled = false
                    notifyPropertyChanged(BR.buttonsEnabled)
                    if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    } else {
                        showErrorDialog(e[0].message.toString())
                    }

                }
            }, it, durationMinutes, meetingPassword)
        }
    }

    /**
     * Does work only when the participant list is non-empty, so an empty meeting leaves
     * meetingStarted false and the status message unchanged.
     */
    private fun updateParticipantsSummary() {
        val list = arrayListOf<String>()
        val record = pastParticipants
        if (!record?.participants.isNullOrEmpty()) {
            record!!.participants.forEach {
                list.add(it.name)
            }

            pastMeetingDetails?.let {
                // These first values come from the past-meeting UTC times;
                // updateAppointmentSessions may overwrite them about one second later.
                startTimeText =
                    it.startTime?.let { it1 -> DateTimeUtils.helper.convertUtcToTime(it1) }
                endTimeText = it.endTime?.let { it1 -> DateTimeUtils.helper.convertUtcToTime(it1) }
            }

            // The session request runs asynchronously, so the notifications below fire before its
            // results arrive.
            fetchAppointmentSessions()

            notifyPropertyChanged(BR.participantNames)
            notifyPropertyChanged(BR.endTimeText)
            notifyPropertyChanged(BR.startTimeText)
            notifyPropertyChanged(BR.timeRangeText)
            meetingStarted = true
            loading=false
            notifyPropertyChanged(BR.meetingStarted)
        }
    }


    /**
     * @fetchAppointmentSessions: fetching the Appointment sessions used for the participant list
     *                           and the appointment duration
     * **/
    private fun fetchAppointmentSessions() {
        screen?.showResult(activity)
        val instance = AppointmentApiProxy.getInstance()
        // The key "4321" is a preference entry; a missing entry is sent as "".
        val apiKey: String =
            PreferenceStore.prefs.getString(context, "4321", "")
        meetingCode?.let { code ->
            instance.fetchAppointmentSession(context, object :
                DataCallbackHelper<List<AppointmentSessionResponseModel>>() {
                override fun onSuccess(m: List<AppointmentSessionResponseModel>?) {

                    m?.let {
                        for (i in 0..m.lastIndex) {
                            // Only non-null start times are added, so sessions without one can
                            // never be matched later.
                            m[i].startTime?.let { startTimes.add(it.toLong()) }
                        }

                    }

                    // The list is passed even when null; updateAppointmentSessions then leaves
                    // every text unchanged.
                    Handler().postDelayed({
                        updateAppointmentSessions(m)
                    }, 1000)

                    // Loading is hidden at once, before the delayed update fills the texts.
                    screen?.hideLoading()

                }

                override fun onError(e: MutableList<ErrorResponseModel>?) {
                    screen?.hideLoading()
                    if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    } else {
                        showErrorDialog(e[0].message.toString())
                    }
                }

            }, apiKey, code)
        }
    }

    //Appointment Api to fetch provider notes
    private fun fetchAppointmentDetails() {
        // Reads the API key and the appointment id from preferences; both outcomes end by clearing
        // loadingState, on success through handleAppointmentRecord.
        val instance = AppointmentApiProxy.getInstance()
        val apiKey: String =
            PreferenceStore.prefs.getString(context, "4321", "")
        val userApptId: String =
            PreferenceStore.prefs.getString(context, "appointmentId", "")

        instance.getAppointmentDetails(context, object :
            DataCallbackHelper<AppointmentRecordModel>() {
            override fun onSuccess(m: AppointmentRecordModel?) {
                handleAppointmentRecord(m)
            }

            override fun onError(e: MutableList<ErrorResponseModel>?) {
                loadingState.set(false)
                if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                    showErrorDialog(context.getString(R.string.something_went_wrong))
                } else {
                    showErrorDialog(e[0].message.toString())
                }
            }

        }, apiKey, userApptId)

    }

    /**
     * Fills the time and name texts from the session whose start time equals the last collected
     * start time. For example, with startTimes [1000, 2000], only the session starting at 2000 is
     * used. If several sessions share that time, later ones overwrite the times and add their
     * names. With no collected times or a null list, nothing changes.
     */
    fun updateAppointmentSessions(m: List<AppointmentSessionResponseModel>?) {

        val list = arrayListOf<String>()


        if (startTimes.size > 0 && m != null) {
            val lastTime: Long?
            lastTime = startTimes.last()

            for (i in 0..m!!.lastIndex) {

                // If the latest session start time matches this session's start time
                if (lastTime == m[i].startTime?.toLong()) {
                    m[i].appointmentSessionParticipants.toString()

                    timeRangeText = DateTimeUtils.helper.formatDuration(
                        m[i].startTime?.toLong() ?: 0,
                        m[i].endTime?.toLong() ?: 0
                    )

                    startTimeText = DateTimeUtils.helper.formatWithPattern(
                        m[i].startTime?.toLong() ?: 0,
                        "hh:mm aa"
                    )
                    endTimeText = DateTimeUtils.helper.formatWithPattern(
                        m[i].endTime?.toLong() ?: 0,
                        "hh:mm aa"
                    )

                    // The matched session's participant list must be non-null, since the !!
                    // operator throws otherwise.
                    for (j in 0..m[i].appointmentSessionParticipants!!.lastIndex) {
                        val participant = m[i].appointmentSessionParticipants!![j]
                        // Title and first name are joined with no space, the last name after one
                        // space, and null or empty parts become "". For example, "Dr.", "Ann" and
                        // "Lee" give "Dr.Ann Lee".
                        val prof =
                            "${participant?.title.let { if (it.isNullOrEmpty()) "" else it.toString()}}" +
                                    "${participant?.firstName.let { if (it.isNullOrEmpty()) "" else it.toString()}}" +
                                    " ${participant?.lastName.let { if (it.isNullOrEmpty()) "" else it.toString()}}"
                        list.add(prof)

                    }
                }
            }

            // Duplicates are dropped before joining, so ["Dr.Ann Lee", "Bo Ray", "Dr.Ann Lee"]
            // becomes "Dr.Ann Lee, Bo Ray".
            participantNames = TextUtils.join(", ", list.distinct())
        }


    }

    /**
     * Scans patientInfo for keys containing "provider_notes", and the last match wins. The role
     * flags are set inside the loop, so their final values reflect the notes found after the last
     * entry. An empty or null list leaves providerRole unchanged.
     */
    private fun handleAppointmentRecord(m: AppointmentRecordModel?) {

        m?.patientInfo?.let {
            for (i in 0..it.lastIndex) {
                if (it[i]?.infoKey?.contains("provider_notes") == true) {
                    providerNotes = it[i]?.infoValue.toString()
                }

                val roleId = PreferenceStore.prefs.getString(context, "roleId", "")

                if (roleId.equals("202")) {
                    providerRole = true
                    notesSaved = providerNotes != ""
                    notesSubmitted = providerNotes != ""
                } else providerRole = false

            }
        }

        // Cleared even when the record or its patientInfo is null.
        loadingState.set(false)
    }

    /**
     * Sends a single field entry of type "string"; only success sets the saved and submitted
     * flags, and a failure leaves them as they were.
     */
    private fun saveProviderNotes(notes: String, fieldName: String) {
        val instance = AppointmentApiProxy.getInstance()
        val apiKey: String =
            PreferenceStore.prefs.getString(context, "4321", "")
        val userApptId: String =
            PreferenceStore.prefs.getString(context, "appointmentId", "")

        val fieldInfo = ArrayList<ProviderNotesUpdateInfoModel>()

        // Only the request is trimmed; providerNotes keeps any surrounding whitespace.
        fieldInfo.add(ProviderNotesUpdateInfoModel(fieldName, "string", notes.trim()))
        val sessionModel = PatientInfoRequestModel(userApptId, fieldInfo)

        instance.updatePhysicianNotes(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {

                override fun onSuccess(m: SuccessResponseModel?) {
                    notesSaved = true
                    notesSubmitted = true
                }

                override fun onError(e: MutableList<ErrorResponseModel>?) {

                    if (e.isNullOrEmpty() || e[0].message.isNullOrEmpty()) {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    } else {
                        showErrorDialog(e[0].message.toString())
                    }
                }

            }, apiKey, sessionModel
        )
    }


    override fun onDocumentItemClick(path: String, document: AppointmentFile?, position: Int) {
        // Opens the file at path in a titleless dialog fragment, shown on the activity's fragment
        // manager.
        val dialog = PrescriptionFileDialog(path)
        dialog.duplicate()
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle)
        dialog.show(activity.supportFragmentManager, "Dialog")

    }


    /**
     * Builds a new bottom sheet for each call, so several failures stack several sheets. Because
     * it is not cancelable, back presses and outside touches do not close it; only the OK button
     * and the close icon dismiss it.
     */
    fun showErrorDialog(errorMessage: String) {


        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val sheetView = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        val dialogCloseLayout = sheetView.findViewById<ImageView>(R.id.closeImage)

        val width = dialogCloseLayout.width
        val alertTitle = sheetView.findViewById<TextView>(R.id.tvTitle)
        alertTitle.text = context.getString(R.string.alert)

        val dialogMessage = sheetView.findViewById<TextView>(R.id.tvMessage)
        dialogMessage.text = errorMessage
        val closeButton = sheetView.findViewById<AppCompatButton>(R.id.btnOkay)

        // The OK button and the close icon both dismiss the same dialog.
        closeButton.setOnClickListener(ErrorDialogDismissListener(bottomSheetDialog))
        sheetView.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener(ErrorDialogCloseListener(bottomSheetDialog))

        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
    }


    override fun onAction() {
    }


    fun onBackClicked() {
        screen?.onContinue()
    }

    /**
     * Called on each text change; for example, clearing the field to "" turns saveEnabled off.
     */
    fun onNotesChanged(s: CharSequence) {
        providerNotes = s.toString()

        if (providerNotes != "")
            saveEnabled = true
        else
            saveEnabled = false

    }

    fun onSaveNotesClicked() {
        // Uses the same key that handleAppointmentRecord looks for, so saved notes come back on
        // the next load.
        saveProviderNotes(providerNotes, "provider_notes")
    }

    fun clearNotesSaved() {
        notesSaved = false
    }

    /**
     * loadingState is cleared by the appointment-details callbacks, or at once when no token is
     * stored.
     */
    fun onRefresh() {
        loadingState.set(true)
        // Reruns the whole meeting chain, so startTimes gains this fetch's times again.
        checkConnectionAndFetch()
        val token = PreferenceStore.prefs.getString(context, "token", "")
        if (token != "") fetchAppointmentDetails() else loadingState.set(false)
    }

    fun onHelpClicked() {
        screen?.clearFields()
    }

    fun onCloseClicked() {
        screen?.openScreen(activity)
    }

    fun onFeedbackClicked() {
        screen?.navigateBack()
    }

    /**
     * Offline, no request is sent: the details view is shown and loading hidden, so the meeting
     * flags keep their current values.
     */
    private fun checkConnectionAndFetch() {
        if (NetworkUtils.isConnected(activity)) {
            screen?.showSuccess(activity)
            screen?.showResult(activity)
            fetchMeetingDetails()
        } else {
            screen?.showDetails(activity)
            screen?.hideLoading()
        }
    }

}
