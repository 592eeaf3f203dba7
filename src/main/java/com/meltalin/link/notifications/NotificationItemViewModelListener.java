package com.meltalin.link.notifications;

public interface NotificationItemViewModelListener {
    /**
     * Called with the id of the appointment a tapped notification refers to.
     */
    void onAppointmentClicked(String appointmentId);
}
