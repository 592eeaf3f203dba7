package com.meltalin.link.notifications;

public interface ForgotListener {
    /**
     * Called with the id of the appointment a tapped notification refers to.
     */
    void onAppointmentClicked(String appointmentId);
}
