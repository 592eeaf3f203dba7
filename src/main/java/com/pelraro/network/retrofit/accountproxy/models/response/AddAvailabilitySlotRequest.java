/*
 * Wraps a list of schedule entries so Gson can send them as one JSON object under a single key.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddAvailabilitySlotRequest {
    
    /**
     * The field is read and written under the JSON key providerExceptionSchedules. A null list is
     * left out by Gson unless its configuration serializes nulls.
     */
    @Expose
    @SerializedName("providerExceptionSchedules")
    private List<AddAvailabilitySlotRequestModel> providerWeeklySchedules;
    
    public AddAvailabilitySlotRequest() {
        super();
    }
    
    public final List<AddAvailabilitySlotRequestModel> getProviderWeeklySchedules() {
        return this.providerWeeklySchedules;
    }
    
    public final void setProviderWeeklySchedules(List<AddAvailabilitySlotRequestModel> providerWeeklySchedules) {
        this.providerWeeklySchedules = providerWeeklySchedules;
    }
}
