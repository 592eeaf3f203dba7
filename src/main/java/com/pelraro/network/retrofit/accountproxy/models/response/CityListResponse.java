/*
 * Unwraps a paged city lookup: a pagination block and a records array of CityRecordModel items.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.SerializedName;
import com.pelraro.network.utils.models.PaginationModel;

import java.util.List;

public final class CityListResponse {
    
    @SerializedName("pagination")
    private PaginationModel pagination;
    
    @SerializedName("records")
    private List<CityRecordModel> records;
    
    public CityListResponse() {
        super();
    }
    
    public final List<CityRecordModel> getRecords() {
        return this.records;
    }
    
    public final void setRecords(List<CityRecordModel> records) {
        this.records = records;
    }
}
