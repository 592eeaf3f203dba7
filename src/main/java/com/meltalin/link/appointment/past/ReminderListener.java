package com.meltalin.link.appointment.past;

/**
 * Taps on one past-appointment row (PastAppointmentViewModel): the row, or its video session,
 * each with the appointment id.
 */
public interface ReminderListener {
    void onAppointmentClicked(String appointmentId);

    void onVideoSessionClicked(String appointmentId);
}
