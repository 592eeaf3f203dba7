/*
 * Receives the appointment record of a row the user tapped in the history list.
 */
package com.meltalin.link.view.allpatients.patientdetails.viewpager;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

public interface AppointmentClickListener {

    void onAppointmentClicked(AppointmentRecordModel appointmentRecordModel);

}
