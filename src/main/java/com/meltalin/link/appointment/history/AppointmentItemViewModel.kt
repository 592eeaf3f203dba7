/*
 * Turns one AppointmentRecordModel into the bindable fields of a single appointment row. The
 * secondary constructor stores the context, record and listener, reads the slots booking flag,
 * then calls bindAppointment. That method fills each field through its setter, so data binding is
 * told of every change through the matching BR id. The status label and the status index are both
 * chosen from the record's status code. A tap on the row goes through openAppointmentDetails back
 * to the listener.
 */
package com.meltalin.link.appointment.history

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.logging.Logger
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

class AppointmentItemViewModel() : BaseObservable() {

    @get:Bindable
    var appointmentTypeId = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentTypeId)
        }


    @get:Bindable
    var statusText = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.statusText)
        }



    /**
     * Used by openAppointmentDetails and updateStatusIndex; it stays null when the no-argument
     * constructor is used, and then both of them do nothing.
     */
    private var appointmentRecord: AppointmentRecordModel? = null
    var timeText = ""
        @Bindable get

        set(value){
            field = value
            notifyPropertyChanged(BR.timeText)
        }
    var providerName = ""
        @Bindable get
        set(value){
            field = value
            notifyPropertyChanged(BR.providerName)
        }

    /**
     * Chooses between the two time layouts in bindAppointment; it is read from preferences only in
     * the secondary constructor, so changing it later only affects later binds.
     */
    var slotsBookingEnabled :Boolean = false
    private var context: Context? = null
    private var listener: RecordListener? = null


    var day = ""
        @Bindable
        get

        set(value) {
            field = value
            notifyPropertyChanged(BR.day)
        }

    var month = ""
        @Bindable
        get

        set(value) {
            field = value
            notifyPropertyChanged(BR.month)
        }
    
    @get:Bindable
    var statusIndex = 50
        set(value) {
            field = value
            notifyPropertyChanged(BR.statusIndex)
        }
    
    constructor(context: Context, appointmentRecordModel: AppointmentRecordModel, index: Int, listener: RecordListener) : this()
    {
        this.appointmentRecord = appointmentRecordModel
        this.context = context
        this.listener = listener
        // This must be read before bindAppointment, which branches on it; the context is also
        // stored first because the status label needs getString.
        slotsBookingEnabled = PreferenceStore.getBoolean(context, "slots_booking_enabled", false)
        bindAppointment(appointmentRecordModel)
        Logger.debug("TITLE")
    }

    fun openAppointmentDetails()
    {
        // Without a context the preference write is skipped, but the listener is still notified.
        context?.let { PreferenceStore.putString(it, "appointmentHistoryStatus", "1") }
        appointmentRecord?.let {
            listener?.onRecordSelected(it)
        }
    }

    fun bindAppointment(appointmentRecordModel: AppointmentRecordModel)
    {
        // Parses the type id: "3" gives 3, and null or "" gives 1; any other non-numeric string
        // makes toInt throw NumberFormatException.
        appointmentTypeId = appointmentRecordModel.appointmentTypeId?.let {
            if (it.isNotEmpty()) {
                it.toInt()
            } else {
                1
            }
        } ?: 1

        val provider = appointmentRecordModel.provider

        val millis = appointmentRecordModel.appointmentDateTime


        // The day number always comes from appointmentDateTime, without the appointmentDateMilli
        // fallback that the non-slot time uses.
        day = DateTimeUtils.helper.formatWithPattern(millis?.toLong(), "dd").toString()
        if (!slotsBookingEnabled) {
            // Without a date-time the appointment date millis are used
            timeText = DateTimeUtils.helper.formatTimeAndSuffix(
                    millis?.toLong() ?: appointmentRecordModel.appointmentDateMilli?.toLong(),
                    provider?.timezone?.abbr
            ) as String
        } else {
            // Slot mode shows a range such as "10:00 - 10:30" built from the device-timezone
            // strings and also sets month; outside slot mode, month keeps its earlier value.
            timeText = appointmentRecordModel.run { startTimeStrInDeviceTz + " - " + endTimeStrInDeviceTz }
            month = DateTimeUtils.helper.formatWithPattern(millis?.toLong(), "MMM").toString()
        }

        // trim drops the joining space when a name part is missing: first name "Ann" with no last
        // name gives "Ann", and no names give an empty string.
        providerName = StringBuilder().append(provider?.firstName.orEmpty()).append(" ").append(provider?.lastName.orEmpty()).toString().trim()

        // updateStatusIndex reads the stored record, not the argument, so the index and the label
        // agree only when the record being bound is the one given to the constructor.
        updateStatusIndex()

        val currentStatus = appointmentRecordModel.status
        // Labels come from resources only when a context is present and are empty otherwise; an
        // unknown code such as "45" returns early and keeps the previous statusText ("-" on a
        // first bind), even though updateStatusIndex maps "45" to 1.
        val statusText = when {
            currentStatus.equals("50") -> context?.getString(R.string.cancelled_by_provider) ?: ""
            currentStatus.equals("60") -> context?.getString(R.string.cancelled_by_patient) ?: ""
            currentStatus.equals("40") -> context?.getString(R.string.confirmed) ?: ""
            currentStatus.equals("100") -> context?.getString(R.string.completed) ?: ""
            currentStatus.equals("10") -> context?.getString(R.string.txt_pending_confirmation) ?: ""
            currentStatus.equals("20") -> context?.getString(R.string.txt_awaiting_confirmation_from_patient) ?: ""
            currentStatus.equals("30") -> context?.getString(R.string.txt_reject_by_provider) ?: ""
            currentStatus.equals("70") -> context?.getString(R.string.txt_started) ?: ""
            currentStatus.equals("90") -> context?.getString(R.string.txt_expired) ?: ""
            currentStatus.equals("80") -> context?.getString(R.string.txt_session_ended) ?: ""
            currentStatus.equals("65") -> context?.getString(R.string.txt_cancel_by_admin) ?: ""
            else -> return
        }
        this.statusText = statusText
    }

    /**
     * Groups status codes into index values: "10" and "20" give 5, cancelled, rejected or expired
     * codes give 1, confirmed and started give 3, and completed and session-ended give 4.
     */
    fun updateStatusIndex() {
        appointmentRecord?.let {
            when (it.status) {
                "10", "20" -> statusIndex = 5

                "90", "30", "50", "65", "45", "60" -> statusIndex = 1

                "40", "70" -> statusIndex = 3

                "100", "80" -> statusIndex = 4
            }
        }
    }

}
