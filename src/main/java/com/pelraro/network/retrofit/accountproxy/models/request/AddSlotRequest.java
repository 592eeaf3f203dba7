/*
 * Wraps a list of weekly schedule entries under the JSON key providerWeeklySchedules so that Gson
 * can serialize them.
 */
package com.pelraro.network.retrofit.accountproxy.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddSlotRequest {
        @SerializedName("providerWeeklySchedules")
    @Expose
    private List<AddSlotRequestModel> providerWeeklySchedules;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in the next
     * serialized body.
     */
    public final List<AddSlotRequestModel> getProviderWeeklySchedules() {
        return this.providerWeeklySchedules;
    }

    public final void setProviderWeeklySchedules(List<AddSlotRequestModel> providerWeeklySchedules) {
        this.providerWeeklySchedules = providerWeeklySchedules;
    }
}
