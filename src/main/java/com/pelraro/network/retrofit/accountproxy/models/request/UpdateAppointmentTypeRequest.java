/*
 * Wraps a list of appointment type id and deleted flag pairs under the JSON key appointmentTypes
 * for Gson.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UpdateAppointmentTypeRequest {
    @SerializedName("appointmentTypes")
    @Expose
    private List<AppointmentType> appointmentTypes;

    /**
     * Returns the stored list without copying it.
     */
    public final List<AppointmentType> getAppointmentTypes() {
        return this.appointmentTypes;
    }

    public final void setAppointmentTypes(List<AppointmentType> appointmentTypes) {
        this.appointmentTypes = appointmentTypes;
    }
}
