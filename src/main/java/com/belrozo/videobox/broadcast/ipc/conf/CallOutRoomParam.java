/*
 * Holds an address string and a device type code as one Parcelable so they can be passed between
 * processes. writeToParcel stores the String and then the int, and the Parcel constructor used by
 * CREATOR reads them in that order.
 */
package com.belrozo.videobox.broadcast.ipc.conf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * call out room的保存数据
 */
public final class CallOutRoomParam implements Parcelable {
    /**
     * This may be null, because writeString and readString carry a null through unchanged.
     */
    private String address;
    private int deviceType;

    public CallOutRoomParam(String address, int deviceType) {
        this.address = address;
        this.deviceType = deviceType;
    }

    /**
     * Reading the int before the String would misread both values, so keep this order in step with
     * writeToParcel.
     */
    protected CallOutRoomParam(Parcel in) {
        address = in.readString();
        deviceType = in.readInt();
    }

    public static final Creator<CallOutRoomParam> CREATOR = new Creator<CallOutRoomParam>() {
        @Override
        public CallOutRoomParam createFromParcel(Parcel in) {
            return new CallOutRoomParam(in);
        }

        @Override
        public CallOutRoomParam[] newArray(int size) {
            return new CallOutRoomParam[size];
        }
    };

    public final String getAddress() {
        return address;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeInt(deviceType);
    }

    @Override
    public final String toString() {
        return "ZmCallOutRoomParam{" +
                "address='" + address + '\'' +
                ", deviceType=" + deviceType +
                '}';
    }
}
