/*
 * Represents one selectable date with a JSON-supplied dateValue, plus a display string, a second
 * date value and a selected flag that have no JSON annotations and are set through the setters.
 * All four values go through a Parcel in a fixed order so Android can pass the object between
 * components. CREATOR rebuilds an instance with the Parcel constructor.
 */
package com.pelraro.network.retrofit.accountproxy.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DateSlotModel implements Parcelable {
    
    private String dateStr;
    
    @Expose
    @SerializedName("dateValue")
    private Long dateValue;
    
    private boolean isSelected;
    
    private Long userDateValue;
    
    public static final DateSlotModel.CREATOR CREATOR = new DateSlotModel.CREATOR();
    
    /**
     * Reads in the order writeToParcel writes: nullable dateValue, dateStr, nullable
     * userDateValue, then one byte for isSelected.
     */
    public DateSlotModel(Parcel parcel) {
        super();
        Class<Long> longClass = long.class;
        // Nullable Long values are written with writeValue, so anything else reads back as null
        Object dateValueRead = parcel.readValue(longClass.getClassLoader());
        dateValue = dateValueRead instanceof Long ? (Long) dateValueRead : null;
        dateStr = parcel.readString();
        Object userDateValueRead = parcel.readValue(longClass.getClassLoader());
        userDateValue = userDateValueRead instanceof Long ? (Long) userDateValueRead : null;
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 for true and 0 for
        // false.
        isSelected = parcel.readByte() != 0;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public final String getDateStr() {
        return this.dateStr;
    }
    
    public final Long getDateValue() {
        return this.dateValue;
    }
    
    public final Long getUserDateValue() {
        return this.userDateValue;
    }
    
    public final boolean isSelected() {
        return this.isSelected;
    }
    
    public final void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
    
    public final void setDateValue(Long dateValue) {
        this.dateValue = dateValue;
    }
    
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    public final void setUserDateValue(Long userDateValue) {
        this.userDateValue = userDateValue;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue carries a null dateValue as a null tag, which the Parcel constructor reads
        // back as null rather than zero.
        parcel.writeValue(dateValue);
        parcel.writeString(dateStr);
        parcel.writeValue(userDateValue);
        parcel.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }
    
    public DateSlotModel() {
        super();
    }
    
    public static final class CREATOR implements Parcelable.Creator<DateSlotModel> {
        
        private CREATOR() {
            super();
        }
        
        @Override
        public DateSlotModel createFromParcel(Parcel parcel) {
            return new DateSlotModel(parcel);
        }
        
        @Override
        public DateSlotModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel machinery fills
            // element by element.
            return new DateSlotModel[size];
        }
    }
}
