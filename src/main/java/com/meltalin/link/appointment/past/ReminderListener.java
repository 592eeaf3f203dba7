package com.meltalin.link.appointment.past;

/**
 * Taps on a past appointment row, with the appointment id: the row itself, or its video session.
 */
public interface ReminderListener {
    void onAppointmentClicked(String appointmentId);

    void onVideoSessionClicked(String appointmentId);
}
