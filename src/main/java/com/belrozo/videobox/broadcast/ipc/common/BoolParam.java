/*
 * Wraps one boolean as a Parcelable so it can cross a process boundary. writeToParcel stores the
 * value as a single byte, and CREATOR rebuilds the object through the Parcel constructor, which
 * reads that byte back.
 */
package com.belrozo.videobox.broadcast.ipc.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bool类型的数据保存
 */
public final class BoolParam implements Parcelable {
    private boolean data;

    public BoolParam(boolean data) {
        this.data = data;
    }

    /**
     * Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
     */
    protected BoolParam(Parcel in) {
        data = in.readByte() != 0;
    }

    public static final Creator<BoolParam> CREATOR = new Creator<BoolParam>() {
        @Override
        public BoolParam createFromParcel(Parcel in) {
            return new BoolParam(in);
        }

        @Override
        public BoolParam[] newArray(int size) {
            return new BoolParam[size];
        }
    };

    public final boolean getData() {
        return data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (data ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "ZmBoolParam{" +
                "data=" + data +
                '}';
    }
}
