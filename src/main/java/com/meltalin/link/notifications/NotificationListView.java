package com.meltalin.link.notifications;

/**
 * View contract of the notification list: hide progress, show an error, open a notification's
 * appointment.
 */
public interface NotificationListView {
    void hideProgress();

    void showError(String message);

    void openAppointmentDetail(String appointmentId);
}
