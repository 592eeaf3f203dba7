/*
 * Pairs an appointment type id with a deleted flag for Gson. Both are boxed, so either can be
 * null, and with default Gson settings a null one is omitted from the output.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppointmentType {
    @SerializedName("appointmentTypeId")
    @Expose
    private Integer appointmentTypeId;
    /**
     * Unlike the flag in AddSlotRequestModel, this one has no default and starts as null.
     */
    @SerializedName("deleted")
    @Expose
    private Boolean deleted;

    public final Integer getAppointmentTypeId() {
        return this.appointmentTypeId;
    }

    public final Boolean getDeleted() {
        return this.deleted;
    }

    public final void setAppointmentTypeId(Integer appointmentTypeId) {
        this.appointmentTypeId = appointmentTypeId;
    }

    public final void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}
