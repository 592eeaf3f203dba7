/*
 * Reports a failed meeting-time check by showing the received message code as an error on the
 * presenter's view, if a view is attached.
 */
package com.meltalin.link.appointment.presenter

import com.meltalin.link.ui.base.ValueListener
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel

class MeetingCallbackListener internal constructor(
    expectedStartAt: Long,
    private val callback: AppointmentRecordCallback,
    model: AppointmentRecordModel
) : ValueListener {

    override fun onValueChanged(key: String, messageCode: String) {
        callback.presenter.getView()?.showError(messageCode)
    }
}
