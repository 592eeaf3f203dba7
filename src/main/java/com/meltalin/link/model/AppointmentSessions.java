/*
 * Wraps a list of appointment session responses in a single object that can be passed around.
 */
package com.meltalin.link.model;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentSessionResponseModel;

import java.util.List;

public final class AppointmentSessions {
    private final List<AppointmentSessionResponseModel> appointmentModel;

    public AppointmentSessions(List<AppointmentSessionResponseModel> appointmentModel) {
        // Stores the caller's list reference, so later changes made through that list show through
        // this object.
        this.appointmentModel = appointmentModel;
    }

    public final List<AppointmentSessionResponseModel> getAppointmentModel() {
        // Returns the stored list itself, so callers can change its contents.
        return this.appointmentModel;
    }
}
