/*
 * Receives the appointment ID when a notification's appointment is selected.
 */
package com.meltalin.link.view.notification;

import org.jetbrains.annotations.NotNull;

public interface NotificationViewAdapterListener {
    void onAppointmentSelected(@NotNull String appointmentId);
}
