/*
 * Holds the records list of a state listing decoded by Gson and gives plain access to that list;
 * records stays null when the JSON has no records key.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.SerializedName;
import com.pelraro.network.utils.models.PaginationModel;

import java.util.List;

public final class StateListResponse {
    @SerializedName("pagination")
    private PaginationModel pagination;
    @SerializedName("records")
    private List<StateRecordModel> records;


    public final List<StateRecordModel> getRecords() {
        return this.records;
    }

    public final void setRecords(List<StateRecordModel> records) {
        this.records = records;
    }
}
