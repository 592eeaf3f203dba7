/*
 * Handles the appointment record response: it hides progress, runs the presenter's meeting-time
 * check, and only if that check returns true saves meeting times and flags to PreferenceStore. It
 * then tells the view whether the record was selected or deleted. Errors hide progress and go to
 * the presenter.
 */
package com.meltalin.link.appointment.presenter

import app.util.PreferenceStore
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class AppointmentRecordCallback internal constructor(internal val presenter: AppointmentDetailPresenter) : DataCallbackHelper<AppointmentRecordModel>() {

    override fun onSuccess(model: AppointmentRecordModel?) {
        presenter.getView()?.hideProgress()
        // A null model or null meetingInfo ends the call after progress is hidden, and the view is
        // never told.
        model?.meetingInfo?.let { meetingInfo ->
            val startAt = meetingInfo.expectedStartAt?.toLong()
            val endAt = model.meetingInfo?.expectedEndAt?.toLong()
            // success stays null when either time is missing, so the check is skipped and the
            // early return below fires.
            val success = startAt?.let { start ->
                endAt?.let { end ->
                    presenter.forwardMeetingCheck(start, end, MeetingCallbackListener(start, this, model))
                }
            }

            // Continue only when the meeting time check passes
            if (success != true) return

            val context = presenter.getContext()
            val editStore = PreferenceStore
            editStore.putLong(context, "expectedStartAt", model.meetingInfo?.expectedStartAt ?: 0L)
            endAt?.let { editStore.putLong(context, "expectedEndAt", it) }
            model.meetingInfo?.zoomMeetingId?.let { editStore.putString(context, "zoom_meeting_id", it) }
            editStore.putString(context, "returnActivity", "AppointmentDetail")
            if (presenter.isMeetingActive) {
                // Any value other than 0L turns buffer time off, including a null videoSession or
                // extendedEndTime; only an exact 0L turns it on.
                if(model.videoSession?.extendedEndTime != 0L){
                    editStore.putBoolean(context, "enableBufferTime", false)
                }else{
                    editStore.putBoolean(context, "enableBufferTime", true)
                }
                // A missing sessionEndAt is stored as the text "null", not as an absent key.
                editStore.putString(context, "bufferEndTime", model.videoSession?.sessionEndAt.toString())
                presenter.getView()?.onRecordSelected(model)
            } else {
                presenter.getView()?.onRecordDeleted(model)
            }
        }
    }

    override fun onError(errorList: List<ErrorResponseModel>) {
        presenter.getView()?.hideProgress()
        presenter.forwardErrors(errorList)
    }
}
