/*
 * Wraps one page of specialization records together with its pagination data, as decoded by Gson
 * and passed between components as a Parcelable. The parcel holds the pagination value first and
 * the typed record list second, and the Parcel constructor reads them back in that same order.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelraro.network.utils.models.PaginationModel;

import java.util.List;

public final class SpecializationsResponseModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("pagination")
    private PaginationModel pagination;
    @Expose
    @SerializedName("records")
    private List<SpecializationRecord> records;

    public static final class CREATOR implements android.os.Parcelable.Creator<SpecializationsResponseModel> {
        private CREATOR() {
        }

        @Override
        public SpecializationsResponseModel createFromParcel(Parcel parcel) {
            return new SpecializationsResponseModel(parcel);
        }

        @Override
        public SpecializationsResponseModel[] newArray(int size) {
            return new SpecializationsResponseModel[size];
        }
    }

    public SpecializationsResponseModel() {
    }

    public SpecializationsResponseModel(Parcel parcel) {
        this();
        // readValue rebuilds whatever writeValue stored, and the cast assumes it is a
        // PaginationModel; a null pagination comes back as null.
        this.pagination = (PaginationModel) parcel.readValue(PaginationModel.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so records
        // can be null as well as empty after a round trip.
        this.records = parcel.createTypedArrayList(SpecializationRecord.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final PaginationModel getPagination() {
        return this.pagination;
    }

    public final List<SpecializationRecord> getRecords() {
        return this.records;
    }

    public final void setPagination(PaginationModel paginationModel) {
        this.pagination = paginationModel;
    }

    public final void setRecords(List<SpecializationRecord> records) {
        this.records = records;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.pagination);
        parcel.writeTypedList(this.records);
    }
}
