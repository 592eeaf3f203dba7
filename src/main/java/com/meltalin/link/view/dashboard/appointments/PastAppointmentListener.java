package com.meltalin.link.view.dashboard.appointments;

/**
 * Taps on a past-appointment row: the row itself, and its video session, each with the
 * appointment id.
 */
public interface PastAppointmentListener {
    void onAppointmentSelected(String appointmentId);

    void onPastAppointmentClicked(String appointmentId);
}
