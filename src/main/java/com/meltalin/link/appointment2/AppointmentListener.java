/*
 * Callbacks from an appointment row: one passes a selected id, the other an id with its updated
 * record.
 */
package com.meltalin.link.appointment2;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

public interface AppointmentListener {
    public abstract void onAppointmentSelected(String appointmentId);
    public abstract void onAppointmentUpdated(String appointmentId, AppointmentRecordModel patient);
}
