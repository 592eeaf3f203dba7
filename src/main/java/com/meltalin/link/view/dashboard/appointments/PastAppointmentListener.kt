package com.meltalin.link.view.dashboard.appointments

/**
 * Taps on a past appointment row: the row itself, or its video session.
 */
interface PastAppointmentListener {
    fun onAppointmentSelected(appointmentId: String)

    fun onPastAppointmentClicked(appointmentId: String)
}
