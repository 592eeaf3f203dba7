/*
 * Turns one session of an appointment into display text for data binding: a title, a participant
 * list, start and end times, and a duration. The secondary constructor stores the listener and the
 * session index and then calls bindAppointment. bindAppointment builds the title and participant
 * names and fills the times through updateTimes. Every lookup in these methods uses sessionIndex,
 * so it has to be set before binding. Each bindable string starts as "-" and keeps it when the
 * matching data is missing. Each setter notifies the bound view.
 */
package com.meltalin.link.appointment.session

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import com.meltalin.link.model.AppointmentSessions
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel

/**
 * ViewModel class for session view model class
 */
class AppointmentSessionViewModel() : BaseObservable() {

    /**
     * Stays -1 when only the primary constructor is used. The secondary constructor sets it before
     * calling bindAppointment.
     */
    private var sessionIndex: Int = -1

    // The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
    var participants: String = "-"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(308)
        }
    var sessionTitle: String = "-"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(486)
        }
    var startTime: String = "-"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(647)
        }
    var endTime: String = "-"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(179)
        }
    var duration: String = "-"
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(158)
        }

    private var listener: RecordingListener? = null

    /**
     * @param recordingListViewModelListener RecordingListener parameter to pass the view states.
     */
    constructor(
        context: Context,
        recordingModel: AppointmentSessions,
        sessionIndex: Int,
        adapterList: Int,
        count: Int,
        selectedCountryCode: String,
        recordingListViewModelListener: RecordingListener,
    ) : this() {
        listener = recordingListViewModelListener
        this.sessionIndex = sessionIndex
        bindAppointment(recordingModel)
    }

    fun reset() {}

    fun bindAppointment(response: AppointmentSessions) {
        val participantsList = ArrayList<String>()
        // The index is zero-based, so index 0 gives "Session 1".
        this.sessionTitle = "Session ${sessionIndex + 1}"
        // Participants are read only when the selected session has a participant list. Otherwise
        // joining the empty list sets participants to an empty string, not "-".
        if (response.appointmentModel?.get(sessionIndex)?.appointmentSessionParticipants != null) {
            for (i in 0..response.appointmentModel[sessionIndex]?.appointmentSessionParticipants!!.size - 1) {
                // Each name is title plus a space, then first name, a space and last name, with
                // missing parts as empty text. Trimming removes the leftover spaces. For example,
                // title "Dr", first "Ana" and no last name give "Dr Ana". No title, no first name
                // and last "Lee" give "Lee".
                val participantName =
                    "${if(!response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.title.isNullOrEmpty()) response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.title + " " else ""}${if(response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.firstName.isNullOrEmpty()) "" else response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.firstName ?: "" }" +
                            " ${if(response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.lastName.isNullOrEmpty()) "" else response.appointmentModel[sessionIndex]?.appointmentSessionParticipants?.get(i)?.lastName ?: ""}"
                participantsList.add(participantName.trim())
                // Times are filled only inside this loop, so a session without participants keeps
                // "-" for start, end and duration.
                updateTimes(response.appointmentModel, i)
            }
        }
        val list = participantsList.toList()
        // For example, ["Dr Ana", "Lee"] becomes "Dr Ana, Lee".
        this.participants = TextUtils.join(", ", list)
    }

    /**
     * Formats the start time, end time and duration of the selected session.
     */
    private fun updateTimes(dateList: List<AppointmentSessionResponseModel?>, index: Int) {
        // A missing or zero start time leaves startTime unchanged. A null result from formatting
        // becomes an empty string through orEmpty.
        if (dateList[sessionIndex]?.startTime?.toLong() != null && dateList[sessionIndex]?.startTime?.toLong() != 0L)
            this.startTime = DateTimeUtils.helper.formatWithPattern(
                dateList[sessionIndex]?.startTime?.toLong() ?: 0,
                "hh:mm aa"
            ).orEmpty()
        // Follows the same rule as the start time: a missing or zero end time keeps the current
        // endTime.
        if (dateList[sessionIndex]?.endTime?.toLong() != null && dateList[sessionIndex]?.endTime?.toLong() != 0L)
            this.endTime = DateTimeUtils.helper.formatWithPattern(
                dateList[sessionIndex]?.endTime?.toLong() ?: 0,
                "hh:mm aa"
            ).orEmpty()

        // The duration is computed only when both start and end are present and non-zero.
        // Otherwise it keeps its current value.
        if (!(dateList[sessionIndex]?.startTime?.toLong() == null ||
                    dateList[sessionIndex]?.startTime?.toLong() == 0L) &&
            !(dateList[sessionIndex]?.endTime?.toLong() == null ||
                    dateList[sessionIndex]?.endTime?.toLong() == 0L)
        ) {
            this.duration = DateTimeUtils.helper.formatDuration(
                dateList[sessionIndex]?.startTime?.toLong() ?: 0,
                dateList[sessionIndex]?.endTime?.toLong() ?: 0,
            )
        }
    }

}
