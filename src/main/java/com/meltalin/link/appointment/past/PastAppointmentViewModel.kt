/*
 * Turns one AppointmentRecordModel into display fields for a data-binding list row, where bound
 * views observe the Bindable properties through the notifications their setters raise. The
 * secondary constructor stores the context, record and listener, reads the slots-booking
 * preference and then runs bindAppointment once. bindAppointment fills the name, notes, date and
 * time text, status text and the visibility and click flags from the record. The preference must
 * be read before binding, because it chooses the time text format. The two click handlers forward
 * ids from the stored record to ReminderListener; after the no-arg constructor the record is null,
 * so they do nothing.
 */
package com.meltalin.link.appointment.past

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.core.prefs.PrefManager
import app.datetime.DateHelper
import app.update.NumberParser
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

class PastAppointmentViewModel() : BaseObservable() {

    /**
     * Set by applyAppointmentType to 1, 2 or 3; it stays 0 when the raw type id is null, empty or
     * any other text.
     */
    @get:Bindable
    var value = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionState)
        }
    @Bindable
    var statusText = "--"
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    @get:Bindable
    var patientNotes = ""
        private set
    @get:Bindable
    var isConfirmAppointment  = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotsBookingEnabled)
        }
    @get:Bindable
    var isNotesVisible: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showNotes)
        }
    @get:Bindable
    var displayName = ""
        private set
    @get:Bindable
    var isLink: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerRole)
        }
    @get:Bindable
    var isVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.detailsVisible)
        }
    /**
     * Not Bindable and has no notifying setter; bindAppointment raises BR.clickable once at its
     * end, so views see only the final value.
     */
    var isClickable = true
        private set
    @get:Bindable
    var isButtonClickable = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.detailsVisible)
        }
    @Bindable
    var timeText = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.timeText)
        }
    @Bindable
    var monthText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.month)
        }
    @Bindable
    var dayText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.day)
        }
    /**
     * Keeps 50 when updateActionMode finds no matching status.
     */
    @get:Bindable
    var visibilityMode = 50
        set(value) {
            field = value
            notifyPropertyChanged(BR.actionState)
        }
    @Bindable
    var appointmentTypeId = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentType)
        }
    /**
     * Only the secondary constructor assigns this, so reading it after the no-arg constructor
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var appointment: AppointmentRecordModel? = null
    private var listener: ReminderListener? = null


    constructor(
        context: Context,
        appointmentRecordModel: AppointmentRecordModel,
        pastappointmentListViewModelListener: ReminderListener
    ) : this() {
        this.appointment = appointmentRecordModel
        this.context = context
        this.listener = pastappointmentListViewModelListener

        // Defaults to false when the preference is absent.
        isConfirmAppointment =
            PrefManager.readBoolean(context, "slots_booking_enabled", false)

        bindAppointment(appointmentRecordModel)
    }

    private fun checkProviderRole(): Boolean {
        // A missing preference reads as an empty string and yields false.
        return PrefManager.readString(context, "roleId", "") == "202"
    }
    /**
     * Missing name parts stay empty, so only first_name "A" gives "A " with a trailing space; a
     * null infoValue becomes the text "null" through toString.
     */
    private fun buildPatientName(data: AppointmentRecordModel): String {
        var firstName = ""
        var lastName = ""

        if (!data.patientInfo.isNullOrEmpty()) {
            for (pi in data.patientInfo!!) {
                if (pi?.infoKey == "first_name") firstName = pi.infoValue.toString()
                if (pi?.infoKey == "last_name") lastName = pi.infoValue.toString()
                // Stops scanning once both parts are found; a later duplicate key cannot overwrite
                // them.
                if (firstName.isNotEmpty() && lastName.isNotEmpty()) break
            }
        }
        return "$firstName $lastName"
    }
    private fun buildProviderName(data: AppointmentRecordModel): String {
        // Otherwise the three parts are joined by spaces, so a null title with names "A" and "B"
        // gives " A B".
        if (data.provider == null) return ""
        // A null title or name part is shown as empty text.
        return "${data.provider?.title.orEmpty()} ${data.provider?.firstName.orEmpty()} ${data.provider?.lastName.orEmpty()}"
    }

    private fun bindAppointment(data: AppointmentRecordModel) {
        val dateHelper = DateHelper
        // Starts false; only the "40" and "70" status branches below can set it back to true.
        isButtonClickable = false
        // A null or empty id falls back to "1" here, but the raw id goes to applyAppointmentType,
        // so a null id leaves value at 0 while appointmentTypeId is "1".
        this.appointmentTypeId = data.appointmentTypeId.takeUnless { it.isNullOrEmpty() } ?: "1"
        applyAppointmentType(data.appointmentTypeId)
        val isProvider = checkProviderRole()
        isLink = isProvider

        // A provider sees the patient's name and notes; any other role sees the provider's name.
        this.displayName = if (isProvider) {
            isNotesVisible = true
            // A patientInfo list with one entry or none skips this scan and leaves isNotesVisible
            // true. Inside the scan, an entry whose key is not patient_notes sets it false unless
            // non-empty notes were already found.
            if (data.patientInfo != null && data.patientInfo!!.size > 1) {
                for (i in 0..data.patientInfo!!.size - 1) {
                    if (data.patientInfo?.get(i)?.infoKey.toString() == "patient_notes") {
                        if (data.patientInfo?.get(i)?.infoValue.isNullOrEmpty()) {
                            isNotesVisible = false
                        } else {
                            isNotesVisible = true
                            this.patientNotes = data.patientInfo?.get(i)?.infoValue.toString()
                            notifyPropertyChanged(BR.patientNotesText)
                        }
                    } else if (this.patientNotes.isEmpty()) {
                        isNotesVisible = false
                    }
                }
            }
            buildPatientName(data)
        } else {
            buildProviderName(data)
        }

        // With no meetingInfo both bounds stay 0; with meetingInfo a null field makes the bound
        // null, which skips the range checks below.
        var bufferStartAt: Long? = 0
        var bufferEndAt: Long? = 0
        if (data.meetingInfo != null) {
            bufferStartAt = data.meetingInfo?.bufferStartAt
        }
        if (data.meetingInfo != null) {
            bufferEndAt = data.meetingInfo?.bufferEndAt
        }
        // Day, month and time come from appointmentDateTime when present, otherwise from
        // appointmentDateMilli.
        if (data.appointmentDateTime != null) {
            this.dayText =
                dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateTime), "dd").orEmpty()
            this.monthText =
                dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateTime), "MMM").orEmpty()
            // Gives a short weekday plus the device-time start and end strings, such as "Tue,
            // 10:00 - 10:30".
            this.timeText = if (isConfirmAppointment) {
                data.let {
                    "${dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateTime), "EEE")}, ${it.startTimeStrInDeviceTz} - ${it.endTimeStrInDeviceTz}"
                }
            } else {
                // A null result fails the String cast and throws.
                dateHelper.formatTimeAndSuffix(
                    NumberParser.parseLong(data.appointmentDateTime),
                    data.provider?.timezone?.abbr
                ) as String
            }

            // Handle expiry separately
            if (!dateHelper.isTodayOrLater(data.appointmentDateTime.toString())) {
                isButtonClickable = false
            }
        } else {

            isButtonClickable = false
            this.timeText = if (isConfirmAppointment) {
                data.let {
                    "${dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateMilli), "EEE")}, ${it.startTimeStrInDeviceTz} - ${it.endTimeStrInDeviceTz}"
                }
            } else {
                // Prefers the provider's timezone abbreviation and falls back to the record's own
                // timezone; both calls also take the slot as text.
                if (data.provider?.timezone != null) {
                    NumberParser.parseLong(data.appointmentDateMilli)?.let {
                        dateHelper.formatWeekdayName(
                            it,
                            data.provider?.timezone?.abbr,
                            data.appointmentSlot.toString()
                        )
                    } as String
                } else {
                    NumberParser.parseLong(data.appointmentDateMilli)?.let {
                        dateHelper.formatWeekdayInZone(
                            it,
                            data.timezone,
                            data.appointmentSlot.toString()
                        )
                    } as String
                }
            }

            this.dayText =
                dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateMilli), "dd").orEmpty()
            this.monthText =
                dateHelper.formatWithPattern(NumberParser.parseLong(data.appointmentDateMilli), "MMM").orEmpty()
        }
        // contains matches any id holding the character 1, such as "1" or "21". Those ids use the
        // meeting buffer window; other ids use startTime and endTime, whose non-null assertions
        // throw when either is missing.
        if (appointmentTypeId.contains("1")) {
            if (bufferStartAt?.let { start ->
                    bufferEndAt?.let { end -> dateHelper.isCurrentTimeInRange(start, end) }
                } == true
            ) {
                isClickable = true
                isVisible = true
            } else {
                isClickable = false
                isVisible = false
            }
        } else {
            if (dateHelper.isCurrentTimeInRange(data.startTime!!, data.endTime!!)) {
                isClickable = true
                isVisible = true
            } else {
                isClickable = false
                isVisible = false
            }
        }
        // Reads status from the stored record, which the constructor set to the same object as
        // data.
        updateActionMode()

        // An unlisted status leaves statusText at its default "--".
        when (data.status) {
            "50" -> { //when apointment is cancelled by provider
                this.statusText = context.getString(R.string.cancelled_by_provider)

            }

            "60" -> {// when apointment is cancelled by patient
                this.statusText = context.getString(R.string.cancelled_by_patient)
            }

            "40" -> {
                this.statusText = context.getString(R.string.confirmed).toString()
                // Repeats the window check so the button is enabled only while the window is open;
                // when closed, the flags set above stay false.
                if (appointmentTypeId.contains("1")) {
                    if (bufferStartAt?.let { start ->
                            bufferEndAt?.let { end -> dateHelper.isCurrentTimeInRange(start, end) }
                        } == true
                    ) {
                        isClickable = true
                        isVisible = true
                        isButtonClickable = true
                    } else {
                        isButtonClickable = false
                    }
                } else {
                    if (dateHelper.isCurrentTimeInRange(data.startTime!!, data.endTime!!)) {
                        isClickable = true
                        isVisible = true
                        isButtonClickable = true
                    } else {
                        isButtonClickable = false
                    }
                }
            }

            "100" -> {
                this.statusText = context.getString(R.string.completed).toString()
            }

            "10" -> {
                this.statusText = context.getString(R.string.txt_pending_confirmation)
            }

            "20" -> {
                this.statusText = context.getString(R.string.txt_awaiting_confirmation_from_patient)
            }

            "30" -> {
                this.statusText = context.getString(R.string.txt_reject_by_provider)

            }
            "70" -> {
                this.statusText = context.getString(R.string.txt_started)
                // Unlike "40", this test passes whenever either bound is null, because a null let
                // result is not false; with bufferEndAt null the button is enabled. It also
                // ignores the appointment type.
                if (bufferStartAt?.let { start ->
                        bufferEndAt?.let { end -> dateHelper.isCurrentTimeInRange(start, end) }
                    } != false
                ) {
                    isClickable = true
                    isVisible = true
                    isButtonClickable = true
                } else {
                    isButtonClickable = false
                }
            }

            "90" -> {
                this.statusText = context.getString(R.string.txt_expired)
                isButtonClickable = false
            }
            "80" -> {
                this.statusText = context.getString(R.string.txt_session_ended).toString()
                isButtonClickable = false
            }

            "65" -> {
                this.statusText = context.getString(R.string.txt_cancel_by_admin)
                isButtonClickable = false
            }
            "45" -> {
                this.statusText = context.getString(R.string.missed)
                isButtonClickable = false
            }
        }


        // Refreshes bindings whose values changed without a matching notification, such as
        // isClickable.
        notifyPropertyChanged(BR.actionState)
        notifyPropertyChanged(BR.clickable)
        notifyPropertyChanged(BR.detailsVisible)
        notifyPropertyChanged(BR.buttonText)
    }

    /**
     * With digit ids, ignoreCase makes no difference to the comparison.
     */
    private fun applyAppointmentType(typeId: String?) {
        typeId?.takeIf { it.isNotEmpty() }?.let { id ->
            when {
                id.equals("2", true) -> {
                    value = 2
                }

                id.equals("1", true) -> {
                    value = 1
                }

                id.equals("3", true) -> {
                    value = 3
                }
            }
        }
    }

    /**
     * Maps pending statuses to 5, closed or cancelled ones to 1, confirmed or started to 3, and
     * completed or ended to 4.
     */
    private fun updateActionMode() {
        when (appointment?.status) {
            ("20"),
            ("10"),
            ("60") -> {
                visibilityMode = 5
            }

            ("90"),
            ("30"),
            ("50"),
            ("65"),
            ("45")-> {
                visibilityMode = 1
            }

            ("40"),
            ("70") -> {
                visibilityMode = 3
            }

            ("100"),
            ("80") -> {
                visibilityMode = 4
            }
        }
    }

    /**
     * Passes the appointment id to the listener.
     */
    fun onAppointmentClick() {
        appointment?.appointmentId?.let { id ->
            listener?.onAppointmentClicked(id)
        }
    }

    /**
     * Nothing is sent when the video session, its id or the listener is null.
     */
    fun onVideoSessionClick() {
        appointment?.videoSession?.appointmentId?.let { id ->
            listener?.onVideoSessionClicked(id)
        }
    }


}
