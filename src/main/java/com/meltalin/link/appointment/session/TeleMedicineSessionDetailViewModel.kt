/*
 * Backs a telemedicine session detail screen through data binding. handleAppointmentBooked is the
 * entry point: it stores the appointment id and participant string, sets the visibility flags, and
 * starts requests through AppointmentApiProxy. fetchAppointmentDetails fills the recordings and
 * recordingFileId, and when the record has a meeting code it goes on to fetchAppointmentSessions,
 * which fills sessionSlots and the session times. Each callback writes its time strings and then
 * calls notifyPropertyChanged so bound views re-read them. The Context must be a
 * TeleMedicineSessionDetailsActivity, and appointmentId must be set before the request methods do
 * anything.
 */
package com.meltalin.link.appointment.session

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFileRef
import com.meltalin.link.model.AppointmentSessions
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.telemedicinesessiondetails.ParticipantListAdapter
import com.meltalin.link.view.telemedicinesessiondetails.ParticipantListener
import com.meltalin.link.view.telemedicinesessiondetails.RecordingListAdapter
import com.meltalin.link.view.telemedicinesessiondetails.RecordingListener
import com.meltalin.link.view.telemedicinesessiondetails.TeleMedicineSessionDetailsActivity
import app.datetime.DateTimeUtils
import app.update.NumberParser
import app.update.ToastHelper
import app.util.PreferenceStore
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.SessionDetailResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.retrofit.zoomproxy.ZoomDataApiProxy
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Locale
import okhttp3.ResponseBody

class TeleMedicineSessionDetailViewModel(
    private val context: Context,
    private val sessionDetailViewModelListener: RecordingListView
) : BaseObservable(), ActionListener, RecordingListener, ParticipantListener {

    private val proxy: ZoomDataApiProxy = ZoomDataApiProxy.getInstance()
    /**
     * The cast runs at construction and throws ClassCastException for any other Context type;
     * showMessageDialog and the listener calls rely on this activity.
     */
    private val activity: TeleMedicineSessionDetailsActivity = context as TeleMedicineSessionDetailsActivity
    val isRecordingEnabled: Boolean = false
    var isSlotsVisible: Boolean = false
        private set
    /**
     * Read once when the view model is built, so later preference changes are not seen here;
     * handleAppointmentBooked uses it to choose between fetchSessionDetail and formatting the
     * times locally.
     */
    private var slotsBookingEnabled: Boolean = PreferenceStore.getBooleanPreference(context, "slots_booking_enabled", false)
    /**
     * Assigned only in handleAppointmentBooked; while it is null, the download, text and
     * session-detail requests return before sending anything.
     */
    private var appointmentId: String? = null
    val isMeetingAvailable: Boolean = false

    /**
     * Each setter in this group stores the value and then notifies a fixed binding id, so bound
     * views re-read the getter at once.
     */
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(180)
        }

    var isInPersonVisit: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(219)
        }

    var isJoinEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(487)
        }

    /**
     * Starts true; only handleAppointmentBooked with status "100" sets it false.
     */
    var isSessionActive: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(521)
        }

    /**
     * The stored preference gives only the starting value; handleAppointmentBooked overwrites it
     * when status is "100".
     */
    var isChatHistoryEnabled: Boolean = PreferenceStore.getBooleanPreference(context, "chatHistoryEnabled", false)
        set(value) {
            field = value
            notifyPropertyChanged(557)
        }

    /**
     * Appended to on every successful session response and never cleared here, so a repeated
     * request adds the same start times again.
     */
    val sessionStartTimes: ArrayList<Long> = ArrayList()
    /**
     * These strings start as "-" and keep whatever the last callback or branch wrote; the nullable
     * type lets the ?.let chains store null when a time is missing.
     */
    var displayDateTime: String? = "-"
    var endTimeText: String? = "-"
    var dateRange: String? = "-"

    /**
     * Holds the second comma-separated field of the participant string given to
     * handleAppointmentBooked.
     */
    var providerName: String = "-"
        private set

    /**
     * Filled from the appointment details response; fetchAppointmentSessions returns without a
     * request while it is null.
     */
    var meetingCode: String? = ""

    var meetingId: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(281)
        }

    /**
     * Stays empty until a type "7777" recording file is seen; while empty, onViewRecordingsClick
     * shows a toast and sends no request.
     */
    var recordingFileId: String = ""

    var participants: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(312)
        }

    /**
     * Both lists only grow; the adapters are handed these lists after each response.
     */
    val recordings: ArrayList<AppointmentFileRef> = ArrayList()
    val sessionSlots: ArrayList<AppointmentSessions> = ArrayList()
    var recordingsView: RecordingListAdapter? = null
        private set
    var sessionsView: ParticipantListAdapter? = null
        private set


    /**
     * Both adapters get this view model as their listener, so a file picked in the recordings list
     * calls onFileSelected.
     */
    init {
        recordingsView = RecordingListAdapter(context,this)
        sessionsView = ParticipantListAdapter(context,this)
    }

    /**
     * Requests the chosen recording file for the current appointment, using the stored user id
     * string, which is empty when the preference is absent.
     */
    private fun downloadRecording(appointmentsFileId: String) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val userId = PreferenceStore.getStringPreference(context, "4321", "")
        val currentAppointmentId = appointmentId ?: return
        apiProxy.viewRecording(
            context,
            object : DataCallbackHelper<ResponseBody>() {
                override fun onError(list: List<ErrorResponseModel>) {
                    sessionDetailViewModelListener.showProgress()
                }

                override fun onSuccess(body: ResponseBody?) {
                    sessionDetailViewModelListener.showProgress()
                    // A null body ends the handler; otherwise the whole source is read into a byte
                    // array.
                    if (body == null) return
                    val source = body.source()
                    if (source != null) {
                        source.readByteArray()
                    }
                }
            }, userId,
            currentAppointmentId, appointmentsFileId
        )
    }

    /**
     * Uses the same request as downloadRecording but reads the body as UTF-8 text and shows it in
     * the bottom sheet; a null body prints as the text "null" through the string template.
     */
    private fun showRecordingText(appointmentsFileId: String) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val userId = PreferenceStore.getStringPreference(context, "4321", "")
        val currentAppointmentId = appointmentId ?: return
        apiProxy.viewRecording(
            context,
            object : DataCallbackHelper<ResponseBody>() {
                override fun onError(list: List<ErrorResponseModel>) {
                    sessionDetailViewModelListener.showProgress()
                }

                override fun onSuccess(body: ResponseBody?) {
                    sessionDetailViewModelListener.showProgress()
                    val bodyText = body?.source()?.readUtf8()
                    showMessageDialog("$bodyText")
                }
            }, userId,
            currentAppointmentId, appointmentsFileId
        )
    }

    /**
     * Loads the appointment record. On error, only type "1" falls back to the given millisecond
     * strings, and toLong throws NumberFormatException if they are not numeric.
     */
    private fun fetchAppointmentDetails(appointmentId: String, startMillis: String, endMillis: String,appointmentTypeId: String?) {
        AppointmentApiProxy.getInstance().getAppointmentDetails(
            context,
            object : DataCallbackHelper<AppointmentRecordModel>() {
                override fun onError(list: List<ErrorResponseModel>) {
                    if (appointmentTypeId == "1")
                    {
                        dateRange = DateTimeUtils.helper.formatDuration(startMillis.toLong(), endMillis.toLong())
                        displayDateTime = DateTimeUtils.helper.formatWithPattern(startMillis.toLong(), "hh:mm aa")
                        endTimeText = DateTimeUtils.helper.formatWithPattern(endMillis.toLong(), "hh:mm aa")
                        refreshSessionUi()
                    }
                }

                override fun onSuccess(recordModel: AppointmentRecordModel?) {
                    // A meeting code starts the session request, so session slots load only after
                    // a details response that carries one.
                    if (recordModel?.meetingInfo != null && recordModel.meetingInfo?.meetingCode != null) {
                        meetingCode = recordModel.meetingInfo?.meetingCode
                        fetchAppointmentSessions()
                        if (appointmentTypeId == "1") {
                        }
                    }
                    // A null model or a null file list ends the handler here; the loop only skips
                    // null entries.
                    val files = recordModel?.appointmentFiles ?: return
                    for (file in files) {
                        if (file == null) continue
                        // Only files added by a recording are listed; type 7777 holds the recording text
                        if (file.addedBy == "RECORDING" && file.documentTypeId == "9999" && file.documentTypeId != null && file.addedBy != null &&
                            file.fileId != null && file.appointmentId != null && file.appointmentsFileId != null ) {
                            AppointmentFileRef(
                                file.documentTypeId!!,
                                file.addedBy!!,
                                file.fileId!!,
                                file.appointmentId!!,
                                file.appointmentsFileId!!
                            )?.let { recordings.add(it) }
                        }else if (file.addedBy == "RECORDING" && file.documentTypeId == "7777") {
                            // If several type "7777" files arrive, the last one in the list wins.
                            recordingFileId = file.appointmentsFileId.toString()
                        }
                    }
                    // The adapter receives the whole accumulated list, including entries from
                    // earlier responses.
                    recordingsView?.setRecordings(recordings)
                }
            }, PreferenceStore.getStringPreference(context, "4321", ""),
            appointmentId
        )
    }

    /**
     * Called only when slot booking is enabled. Types "2" and "3" update the time strings on both
     * success and error; any other type leaves them unchanged.
     */
    private fun fetchSessionDetail(startTime: String?, endTime: String?,appointmentTypeId: String?) {
        val apiProxy = AppointmentApiProxy.getInstance()
        val userId = PreferenceStore.getStringPreference(context, "4321", "")
        val currentAppointmentId = appointmentId ?: return
        apiProxy.getSessionDetail(
            context,
            object : DataCallbackHelper<SessionDetailResponse>() {
                override fun onError(list: List<ErrorResponseModel?>) {
                    if (appointmentTypeId == "2" || appointmentTypeId == "3")
                    {
                        // A missing start or end time gives a null dateRange, and the display and
                        // end strings are each null when their own time is missing.
                        dateRange = startTime?.let { s -> endTime?.let { e -> DateTimeUtils.helper.formatDuration(s.toLong(), e.toLong()) } }
                        displayDateTime = startTime?.let { DateTimeUtils.helper.formatTimeOfDay(it.toLong()) }
                        endTimeText = endTime?.let { DateTimeUtils.helper.formatTimeOfDay(it.toLong()) }
                        refreshSessionUi()
                    }
                }

                override fun onSuccess(sessionDetailResponse: SessionDetailResponse?) {
                    if (appointmentTypeId == "2" || appointmentTypeId == "3")
                    {
                        dateRange = sessionDetailResponse?.startTime?.let { s -> sessionDetailResponse.endTime?.let { e -> DateTimeUtils.helper.formatDuration(s.toLong(), e.toLong()) } }
                        displayDateTime = sessionDetailResponse?.startTime?.let { DateTimeUtils.helper.formatTimeOfDay(it.toLong()) }
                        endTimeText = sessionDetailResponse?.endTime?.let { DateTimeUtils.helper.formatTimeOfDay(it.toLong()) }
                        refreshSessionUi()
                    }
                }
            }, userId,
            currentAppointmentId
        )
    }

    // Notifies the binding ids of the session time fields
    private fun refreshSessionUi() {
        // The isLoading setter already notifies its own id; the next line also notifies the three
        // time fields and then that same id again.
        isLoading = true
        notifyPropertyChanged(683); notifyPropertyChanged(179); notifyPropertyChanged(693); notifyPropertyChanged(180)
    }

    /**
     * The slots flag has a private setter, so it changes only through this method, which also
     * notifies its binding id.
     */
    fun notifySlotsRefresh(visible: Boolean) { isSlotsVisible = visible; notifyPropertyChanged(516) }

    override fun onAction() {

    }


    /**
     * Called by the recordings adapter; the listener is told about the selection and showFailure
     * before the download request starts.
     */
    override fun onFileSelected(appointmentsFileId: String) {
        sessionDetailViewModelListener.onRecordingSelected(appointmentsFileId)
        sessionDetailViewModelListener.showFailure(activity)
        downloadRecording(appointmentsFileId)
    }


    /**
     * setCancelable(false) blocks back press and outside touches, so only the dismiss button or
     * the close icon can close the sheet.
     */
    fun showMessageDialog(message: String) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val sheetView = activity.layoutInflater.inflate(R.layout.custom_chat_popup_dialog, null)
        sheetView.findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        sheetView.findViewById<TextView>(R.id.tvMessage).text = message
        sheetView.findViewById<AppCompatButton>(R.id.btnDismiss).setOnClickListener { dialog.dismiss() }
        sheetView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheetView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Loads the sessions for meetingCode and returns without a request while no code is set;
     * errors are ignored.
     */
    fun fetchAppointmentSessions() {
        val apiProxy = AppointmentApiProxy.getInstance()
        val userId = PreferenceStore.getStringPreference(context, "4321", "")
        val code = meetingCode ?: return
        apiProxy.fetchAppointmentSession(
            context,
            object : DataCallbackHelper<List<AppointmentSessionResponseModel>>() {
                override fun onError(list: List<ErrorResponseModel?>) {
                }

                override fun onSuccess(list: List<AppointmentSessionResponseModel>?) {
                    // For each session, in response order, its start time is recorded (0 when
                    // missing) and a slot holding the whole list sorted by start time is added,
                    // with null start times first. Example: start times 300 and 100 give
                    // sessionStartTimes 300, 100 and two slots, each holding the list ordered 100,
                    // 300.
                    for (i in list!!.indices) {
                        sessionStartTimes.add(list[i].startTime?.toLong() ?: 0)
                        val sortedList = list.sortedWith(Comparator { a, b ->
                            compareValues(a.startTime, b.startTime)
                        })

                        sessionSlots.add(AppointmentSessions(sortedList))

                        // The value just added is always the last one, so this holds for every
                        // session that has a start time, and the time strings end up showing the
                        // last such session.
                        if (sessionStartTimes.isNotEmpty() && (sessionStartTimes.lastOrNull() == list[i].startTime?.toLong())) {
                            dateRange = DateTimeUtils.helper.formatDuration(list[i].startTime?.toLong() ?: 0L, list[i].endTime?.toLong() ?: 0L)
                            displayDateTime = DateTimeUtils.helper.formatWithPattern(list[i].startTime?.toLong() ?: 0L, "hh:mm aa")
                            endTimeText = DateTimeUtils.helper.formatWithPattern(list[i].endTime?.toLong() ?: 0L, "hh:mm aa")
                            refreshSessionUi()
                        }

                        val participants = list[i].appointmentSessionParticipants
                        var joinedNameWithTitle = ""
                        var plainNames = ""
                        // Names are kept from the previous participant when the current one has none
                        var firstName = ""
                        var lastName = ""
                        // Titled participants gather in joinedNameWithTitle and the others in
                        // plainNames, newest first, each name followed by a comma. Example: titled
                        // "Dr." Ann Lee, then untitled Bo Kim, gives "Dr.Ann Lee," and "Bo Kim,".
                        // The title is joined to the first name without a space.
                        if (participants != null) {
                            for (j in participants.indices) {
                                if (!participants[j]?.title.isNullOrEmpty()) {
                                    val title = participants[j]?.title.toString()
                                    if (!participants[j]?.firstName.isNullOrEmpty()) {
                                        firstName = participants[j]?.firstName.toString()
                                    }
                                    if (!participants[j]?.lastName.isNullOrEmpty()) {
                                        lastName = participants[j]?.lastName.toString()
                                    }
                                    joinedNameWithTitle = "$title$firstName $lastName,$joinedNameWithTitle"
                                } else {
                                    if (!participants[j]?.firstName.isNullOrEmpty()) {
                                        firstName = participants[j]?.firstName.toString()
                                    }
                                    if (!participants[j]?.lastName.isNullOrEmpty()) {
                                        lastName = participants[j]?.lastName.toString()
                                    }
                                    plainNames = "$firstName $lastName,$plainNames"
                                }
                                val participantNames = "$joinedNameWithTitle $plainNames"
                            }
                        }
                    }
                    // Runs once after the loop and hands the adapter every slot gathered so far.
                    sessionsView?.setParticipants(sessionSlots)
                }
            }, userId,
            code
        )
    }

    /**
     * Only init assigns the adapters and their setters are private, so the !! returns the adapter
     * built at construction.
     */
    fun refreshSessionsView():ParticipantListAdapter{
        sessionsView?.setParticipants(sessionSlots)
        return sessionsView!!
    }

    fun refreshRecordingsView():RecordingListAdapter{
        recordingsView?.setRecordings(recordings)
        return  recordingsView!!
    }

    /**
     * The request goes out only after a type "7777" file has set recordingFileId; its text then
     * appears in the bottom sheet.
     */
    fun onViewRecordingsClick() {
        if (recordingFileId.isNotEmpty()) {
            sessionDetailViewModelListener.showFailure(activity)
            showRecordingText(recordingFileId)
        } else {
            val msg = context.getString(R.string.no_data_available)
            ToastHelper.showLongToast(context, msg)
        }
    }

    /**
     * Does nothing until handleAppointmentBooked has stored an appointment id.
     */
    fun notifyFileRequested() {
        appointmentId?.let { sessionDetailViewModelListener.showRecording(it) }
    }

    /**
     * Entry point for showing a booked appointment. Any status other than "100" only stores the
     * participant string and appointment id between the listener's showFailure and showProgress
     * calls.
     */
    fun handleAppointmentBooked(
        sessionStartAt: String, sessionEndAt: String,
        appointmentId: String, participant: String, status: String,
        meetingId: String,providerTimeZone: String,appointmentTypeId: String?,virtualSessionStartAt: String?,virtualSessionEndAt: String?
    ) {

        var altSessionStartAt = sessionStartAt
        var altSessionEndAt = sessionEndAt
        sessionDetailViewModelListener.showFailure(activity)
        this.participants = participant
        this.appointmentId = appointmentId
        if (status == "100") {
            isSessionActive = false
            notifySlotsRefresh(true)
            // Type "1" enables join and chat history; every other type is treated as in person,
            // with chat history off.
            if (appointmentTypeId == "1")
            {
                isJoinEnabled = true
                isInPersonVisit = false
                isChatHistoryEnabled = true
            }else {
                isInPersonVisit = true
                isChatHistoryEnabled = false
                // A null virtual time keeps the original session time here, and that is what
                // later steps receive.
                altSessionStartAt = virtualSessionStartAt ?: sessionStartAt
                altSessionEndAt = virtualSessionEndAt ?: sessionEndAt
            }
            Log.w("newBooking","-- $slotsBookingEnabled")
            Log.w("appointmentTypeId","-- $appointmentTypeId")
            // With slot booking, the server session detail provides the times; without it, the
            // line below formats them from the booking itself.
            if (slotsBookingEnabled) {
                fetchSessionDetail(altSessionStartAt, altSessionEndAt,appointmentTypeId)
            } else {
                // Builds one line: month and day, then the time range in upper case, then the zone
                // initials for the provider time zone at the start time; unparsable strings pass
                // null to the formatters.
                displayDateTime = DateTimeUtils.helper.formatMonthDay(NumberParser.parseLongOrNull(sessionStartAt)) + ", " + DateTimeUtils.helper.formatTimeRange(NumberParser.parseLongOrNull(sessionStartAt), NumberParser.parseLongOrNull(sessionEndAt)).uppercase(Locale.ROOT) + " ${DateTimeUtils.helper.getTimeZoneInitials(providerTimeZone, NumberParser.parseLongOrNull(sessionStartAt))}"
            }

            // The participant string needs at least one comma, or split()[1] throws
            // IndexOutOfBoundsException. Example: "a,Dr Smith" gives "Dr Smith".
            providerName = participant.split(",")[1]
            meetingId.also { this.meetingId = it }
            // The details request receives the virtual times when they replaced the session times
            // above.
            fetchAppointmentDetails(appointmentId,altSessionStartAt,altSessionEndAt,appointmentTypeId)

            // Notifies the fields set above so views refresh at once; the async callbacks notify
            // again through refreshSessionUi when their results arrive.
            notifyPropertyChanged(683); notifyPropertyChanged(179); notifyPropertyChanged(693); notifyPropertyChanged(358); notifyPropertyChanged(308); notifyPropertyChanged(553); notifyPropertyChanged(281); notifyPropertyChanged(513); notifyPropertyChanged(588); notifyPropertyChanged(557)
            notifyPropertyChanged(693)
        }
        sessionDetailViewModelListener.showProgress()
    }
}
