/*
 * Callback invoked with the appointment record that was selected.
 */
package com.meltalin.link.appointment.history;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

public interface RecordListener {
    
    void onRecordSelected(AppointmentRecordModel record);
}
