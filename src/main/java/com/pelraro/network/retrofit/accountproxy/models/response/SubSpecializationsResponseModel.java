/*
 * Wraps one page of sub-specialization records with its pagination data, as decoded by Gson and
 * passed between components as a Parcelable. writeToParcel stores the pagination value and then
 * the typed record list, and the Parcel constructor must read them in that same order.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelraro.network.utils.models.PaginationModel;

import java.util.List;

public final class SubSpecializationsResponseModel implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    @Expose
    @SerializedName("pagination")
    private PaginationModel pagination;
    @Expose
    @SerializedName("records")
    private List<SubSpecializationRecord> records;

    public static final class CREATOR implements android.os.Parcelable.Creator<SubSpecializationsResponseModel> {
        private CREATOR() {
        }

        @Override
        public SubSpecializationsResponseModel createFromParcel(Parcel parcel) {
            return new SubSpecializationsResponseModel(parcel);
        }

        @Override
        public SubSpecializationsResponseModel[] newArray(int size) {
            return new SubSpecializationsResponseModel[size];
        }
    }

    public SubSpecializationsResponseModel() {
    }

    public SubSpecializationsResponseModel(Parcel parcel) {
        this();
        // The cast assumes writeValue stored a PaginationModel; a null pagination is read back as
        // null.
        this.pagination = (PaginationModel) parcel.readValue(PaginationModel.class.getClassLoader());
        // Each record is rebuilt through SubSpecializationRecord.CREATOR, and a null list written
        // by writeTypedList comes back as null rather than as an empty list.
        this.records = parcel.createTypedArrayList(SubSpecializationRecord.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public final PaginationModel getPagination() {
        return this.pagination;
    }

    public final List<SubSpecializationRecord> getRecords() {
        return this.records;
    }

    public final void setPagination(PaginationModel paginationModel) {
        this.pagination = paginationModel;
    }

    public final void setRecords(List<SubSpecializationRecord> records) {
        this.records = records;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.pagination);
        parcel.writeTypedList(this.records);
    }
}
