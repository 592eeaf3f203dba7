/*
 * Holds the bindable display state for one appointment record, seen from either the provider or
 * the patient side. The full constructor stores the context, record and listener, reads the
 * slot-booking preference and then calls bindRecord. bindRecord derives the type, participant
 * name, date texts, status label and join availability in one pass and fires change notifications.
 * Whether the viewer is a provider is read from stored preferences on every access, so it depends
 * on context being set. Click handlers pass the stored record's identifiers back to the listener.
 */
package com.meltalin.link.appointment2

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.update.NumberParser
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

class AppointmentViewModel : BaseObservable {

    /**
     * Set from the appointment type id by applyAppointmentType: "1", "2" or "3" become 1, 2 or 3,
     * and any other id, null or empty leaves it at 0.
     */
    var actionState: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionState)
        }

    @get:Bindable
    var patientNotes: String = ""
        private set
    private var context: Context? = null

    /**
     * Re-reads the stored role id on each access. With a null context roleId is null, so the
     * result is false and bindRecord takes the patient-side path.
     */
    private val isProvider: Boolean
        get() {
            val roleId: String? = context?.let { PreferenceStore.instance.getString(it, "roleId", "") }
            return roleId == "202"
        }

    private var appointmentRecord: AppointmentRecordModel? = null
    private var listener: AppointmentListener? = null

    /**
     * Only the provider branch of bindRecord changes this: it sets it true, then false again when
     * a patient_notes entry has an empty or null value.
     */
    @get:Bindable
    var startCallVisible: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.startCallVisible)
        }

    @get:Bindable
    var statusText: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.statusText)
        }

    @get:Bindable
    var actionLabel: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionLabel)
        }

    @get:Bindable
    var visible: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.visible)
        }

    @get:Bindable
    var dateDisplay: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateDisplay)
        }

    /**
     * Filled once by bindRecord with the patient's name for a provider and the provider's name
     * otherwise.
     */
    @get:Bindable
    var participantName: String = ""
        private set

    @get:Bindable
    var appointmentType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentType)
        }

    @get:Bindable
    var month: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.month)
        }

    @get:Bindable
    var day: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.day)
        }

    @get:Bindable
    var joinEnabled: Boolean = true
        private set

    /**
     * Set true only for a type-1 appointment that is in progress, or one that is confirmed and
     * inside its window. Past dates, other types and out-of-window times clear it.
     */
    @get:Bindable
    var canJoin: Boolean = false
        private set

    /**
     * Bucketed from the record status by updateActionState. It holds 50 until that call.
     */
    @get:Bindable
    var statusCode: Int = 50
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionState)
        }

    var slotsBookingEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotsBookingEnabled)
        }

    /**
     * With no arguments, context, record and listener stay null and bindRecord never runs, so
     * every bindable keeps its declared default.
     */
    constructor()

    init {
        context?.let {
            slotsBookingEnabled = PreferenceStore.instance.getBoolean(
                it, "slots_booking_enabled", false
            )
        }
    }

    constructor(
        context: Context,
        appointmentRecordModel: AppointmentRecordModel,
        appointmentListViewModelListener: AppointmentListener
    ) : this() {
        // The record must be stored before bindRecord runs, because updateActionState reads
        // appointmentRecord rather than the argument passed to bindRecord.
        appointmentRecord = appointmentRecordModel
        this.context = context
        this.listener = appointmentListViewModelListener

        // Read before bindRecord because it selects the weekday-and-time-range format for
        // dateDisplay.
        slotsBookingEnabled =
            PreferenceStore.instance.getBoolean(context, "slots_booking_enabled", false)
        bindRecord(appointmentRecordModel)
    }

    /**
     * Scans the key/value entries, letting a later first_name or last_name overwrite an earlier
     * one until both are non-empty. The parts are joined with one space, so first_name=A and
     * last_name=B give "A B", and a record with neither gives " ".
     */
    private fun buildPatientName(model: AppointmentRecordModel): String {
        var firstName = ""
        var lastName = ""
        //for patient record name
        if (!model.patientInfo.isNullOrEmpty()) {
            for (item in model.patientInfo!!) {
                // A matching key with a null value leaves that part empty.
                if (item?.infoKey == "first_name")
                    firstName = item?.infoValue ?: ""
                if (item?.infoKey == "last_name")
                    lastName = item?.infoValue ?: ""
                if ((firstName.isNotEmpty()) and (lastName.isNotEmpty()))
                    break
            }

        }
        return "$firstName $lastName"
    }


    /**
     * An absent provider yields an empty string; otherwise title, first and last name are joined
     * by single spaces. It never returns null, so the caller's !! cannot throw.
     */
    private fun buildProviderName(model: AppointmentRecordModel): String? {
        if (model.provider == null)
            return ""
        else
            return "${model.provider?.title} ${model.provider?.firstName} ${model.provider?.lastName}"
    }

    private fun applyAppointmentType(appointmentTypeRaw: String?) {
        if (appointmentTypeRaw.isNullOrEmpty())
            return
        when {
            appointmentTypeRaw.equals("2", ignoreCase = true) -> actionState = 2
            appointmentTypeRaw.equals("1", ignoreCase = true) -> actionState = 1
            appointmentTypeRaw.equals("3", ignoreCase = true) -> actionState = 3
        }
    }

    private fun bindRecord(model: AppointmentRecordModel) {
        // A missing id counts as "1". Later checks use startsWith("1"), so an id such as "12"
        // takes the same path as "1".
        appointmentType = if (model.appointmentTypeId.isNullOrEmpty()) "1" else model.appointmentTypeId.toString()
        applyAppointmentType(model.appointmentTypeId)

        // The type-1 call window runs from the meeting buffer start to the video session end; a
        // missing side becomes 0.
        val startMillis: Long =
            if (model.meetingInfo?.bufferStartAt != null) model.meetingInfo?.bufferStartAt!!.toLong() else 0
        val endMillis: Long =
            if (model.videoSession?.sessionEndAt != null) model.videoSession?.sessionEndAt!!.toLong() else 0

        if (isProvider) {
            //here visible is patient views
            startCallVisible = true
            actionLabel = context?.getString(R.string.start_call) ?: "Start Call"
            // Notes are searched only when there are at least two info entries; a list with a
            // single entry is skipped.
            if (model.patientInfo != null && model.patientInfo?.size!! > 1) {
                for (info in model.patientInfo!!.indices) {
                    if (model.patientInfo!![info] != null && model.patientInfo!![info]?.infoKey.equals(
                            "patient_notes"
                        ) && !model.patientInfo!![info]?.infoValue.isNullOrEmpty()
                    ) {
                        patientNotes = model.patientInfo!![info]?.infoValue.toString()
                    } else if (model.patientInfo!![info]?.infoKey.equals("patient_notes")) {
                        startCallVisible = false
                    }
                }
                // patientNotes has a private setter that sends no notification, so the change is
                // announced here.
                notifyPropertyChanged(BR.patientNotes)
            }

            participantName = buildPatientName(model)
        } else {
            // here patient view with provider
            actionLabel = context?.getString(R.string.join_call) ?: "Join Call"
            participantName = buildProviderName(model)!!
        }

        // The let block ends in an if statement and so yields Unit, never null; the run fallback
        // therefore runs only when appointmentDateTime is null.
        model.appointmentDateTime?.let { apptDate ->
            val dateRaw = DateTimeUtils.helper.formatMonthDay(apptDate.toLong()) as String
            val parts = dateRaw.split(" ").map { it.trim() }
            day = DateTimeUtils.helper.formatWithPattern(NumberParser.parseLong(apptDate), "dd").orEmpty()
            month = DateTimeUtils.helper.formatWithPatternOrNull(NumberParser.parseLong(apptDate), "MMM") ?: ""

            val apptMillis = NumberParser.parseLong(apptDate)

            // With slot booking on, the text is the weekday followed by the device-timezone start
            // and end strings; otherwise the helper formats the time with the provider's timezone
            // abbreviation.
            dateDisplay = if (slotsBookingEnabled) {
                val weekday = DateTimeUtils.helper.formatWithPattern(apptMillis, "EEE")
                "$weekday, ${model.startTimeStrInDeviceTz} - ${model.endTimeStrInDeviceTz}"
            } else {
                DateTimeUtils.helper.formatTimeAndSuffix(apptMillis, model.provider?.timezone?.abbr) as String
            }
            if (!DateTimeUtils.helper.isTodayOrLater(apptDate)) {
                canJoin = false
            }
        } ?: run {
            // Without a date-time string, the date comes from appointmentDateMilli and canJoin is
            // cleared unconditionally.
            val milli = NumberParser.parseLong(model.appointmentDateMilli)
            dateDisplay = if (slotsBookingEnabled) {
                val weekday = DateTimeUtils.helper.formatWithPattern(milli, "EEE")
                "$weekday, ${model.startTimeStrInDeviceTz} - ${model.endTimeStrInDeviceTz}"
            } else {
                // The provider's timezone is preferred; the record's own timezone is used only
                // when the provider or its timezone is missing.
                if (model.provider?.timezone != null) {
                    DateTimeUtils.helper.formatWeekdayName(
                        milli,
                        model.provider?.timezone?.abbr,
                        model.appointmentSlot
                    ) as String
                } else {
                    DateTimeUtils.helper.formatWeekdayInZone(
                        milli,
                        model.timezone,
                        model.appointmentSlot
                    ).orEmpty()
                }

            }
            day = DateTimeUtils.helper.formatWithPattern(milli, "dd").orEmpty()
            month = DateTimeUtils.helper.formatWithPattern(milli, "MMM").orEmpty()
            canJoin = false
        }


        // Runs before the status texts are set, so statusCode is derived from the same status
        // string.
        updateActionState()
        // Assigned only in the branches that build a call label.
        var joinText: String
        // Statuses not listed here leave statusText at its "-" default.
        when (model.status) {
            "50" -> {
                statusText = context?.getString(R.string.cancelled_by_provider) ?: "Cancelled"
            }

            "60" -> {
                statusText = context?.getString(R.string.cancelled_by_patient)
                    ?: "Cancellation requested"
            }

            "40" -> {
                statusText = context?.getString(R.string.confirmed) ?: "Confirmed"
                // Only type-1 appointments get a join label and a time-window check; other types
                // cannot join while confirmed.
                if (!appointmentType.startsWith("1")) {
                    canJoin = false
                } else {
                    joinText = if (isProvider) {
                        val receivedText = context?.getString(R.string.start_call)
                        if (receivedText != null) receivedText else "Start Call"
                    } else {
                        context?.getString(R.string.join_call) ?: "Join Call"
                    }
                    actionLabel = joinText
                    canJoin =
                        DateTimeUtils.helper.isCurrentTimeInRange(startMillis, endMillis)
                }
            }

            "100" -> {
                statusText = context?.getString(R.string.completed) ?: "Completed"
            }

            "10" -> {
                statusText =
                    context?.getString(R.string.txt_pending_confirmation) ?: "Pending confirmation"
            }

            "20" -> {
                statusText = context?.getString(R.string.txt_awaiting_confirmation_from_patient)
                    ?: "Pending patient time\nconfirmation"
            }

            "30" -> {
                statusText = context?.getString(R.string.txt_reject_by_provider) ?: "Rejected"
            }

            "70" -> {
                // For non-type-1 appointments this status changes nothing, so statusText stays at
                // "-".
                if (appointmentType.startsWith("1")) {
                    joinText = if (isProvider) {
                        val receivedText = context?.getString(R.string.txt_rejoin)
                        if (receivedText != null) receivedText else "Rejoin Call"
                    } else {
                        val receivedText = context?.getString(R.string.join_call)
                        if (receivedText != null) receivedText else "Join Call"
                    }
                    actionLabel = joinText
                    statusText =
                        context?.getString(R.string.txt_started) ?: "Session Started"
                    // This true can still be reset below when the current time is outside the call
                    // window.
                    canJoin = true
                }
            }

            "90" -> {
                statusText = context?.getString(R.string.txt_expired) ?: "Expired"
                canJoin = false
            }

            "80" -> {
                statusText = context?.getString(R.string.txt_session_ended) ?: "Session Ended"
                canJoin = false
            }

            "65" -> {
                statusText =
                    context?.getString(R.string.txt_cancel_by_admin) ?: "Cancelled by admin"
                canJoin = false
            }

            "45" -> {
                statusText = context?.getString(R.string.missed) ?: "Missed"
                canJoin = false
            }
        }
        //here splitting from appointmentType, if further distinction required then change startsWith to equals condition
        val isCallTime = if (appointmentType.startsWith("1")) {
            DateTimeUtils.helper.isCurrentTimeInRange(startMillis, endMillis)
        } else DateTimeUtils.helper.isCurrentTimeInRange(model.startTime ?: 0, model.endTime ?: 0)

        // Example: with status "70", type "1" and the current time outside startMillis..endMillis,
        // canJoin was set true above but ends false here, and the item is hidden.
        if (!isCallTime) {
            joinEnabled = false
            visible = false
            canJoin = false
        } else {
            joinEnabled = true
            visible = true
        }
        // canJoin needs an explicit notification because its private setter does not send one.
        notifyPropertyChanged(BR.canJoin)
        notifyPropertyChanged(BR.visible)
        notifyPropertyChanged(BR.statusText)
    }


    /**
     * Groups statuses into buckets: 10, 20 and 60 give 5; 90, 30, 50, 65 and 45 give 1; 40 and 70
     * give 3; 100 and 80 give 4. A null record falls to the else branch.
     */
    private fun updateActionState() {
        // unknown statuses leave the current value untouched
        statusCode = when (appointmentRecord?.status) {

            "10", "20", "60" -> 5
            "90", "30", "50", "65", "45", "60" -> 1

            "40", "70" -> {
                3
            }

            "100", "80" -> 4

            else -> return
        }
    }

    /**
     * Does nothing without a record. Otherwise the listener gets the video session's appointment
     * id, or an empty string if there is no session, together with the whole record.
     */
    fun onVideoClick() {
        appointmentRecord?.let {
            listener?.onAppointmentUpdated(
                it.videoSession?.appointmentId ?: "",
                it
            )
        }
    }

    /**
     * Unlike onVideoClick, this calls the listener even without a record, passing an empty id.
     */
    fun onDetailsClick() {
        listener?.onAppointmentSelected(appointmentRecord?.appointmentId ?: "")
    }
}
