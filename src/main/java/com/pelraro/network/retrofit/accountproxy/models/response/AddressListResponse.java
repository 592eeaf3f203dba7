/*
 * Unwraps a JSON object whose records array holds AddAddressResponse items.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressListResponse {
    
    /**
     * Stays null when the key is absent, so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("records")
    private List<AddAddressResponse> records;
    
    public AddressListResponse() {
        super();
    }
    
    public final List<AddAddressResponse> getRecords() {
        return this.records;
    }
    
    public final void setRecords(List<AddAddressResponse> records) {
        this.records = records;
    }
}
