/*
 * Activity-bound view with lifecycle hooks that can display one appointment record model.
 */
package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

public interface RecordView {

    void showRecord(AppointmentRecordModel model);

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();
}
