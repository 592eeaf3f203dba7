/*
 * Wraps one int as a Parcelable so it can be sent across processes. writeToParcel writes the
 * value, and CREATOR rebuilds the object through the Parcel constructor, which reads the same int
 * back.
 */
package com.belrozo.videobox.broadcast.ipc.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Int类型的数据保存
 */
public final class IntParam implements Parcelable {
    private int data;

    public IntParam(int data) {
        this.data = data;
    }

    /**
     * This must read exactly what writeToParcel wrote, one int, or any values after it in the same
     * Parcel would be read from the wrong position.
     */
    protected IntParam(Parcel in) {
        data = in.readInt();
    }

    public static final Creator<IntParam> CREATOR = new Creator<IntParam>() {
        @Override
        public IntParam createFromParcel(Parcel in) {
            return new IntParam(in);
        }

        @Override
        public IntParam[] newArray(int size) {
            return new IntParam[size];
        }
    };

    public final int getData() {
        return data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(data);
    }

    @Override
    public final String toString() {
        return "ZmIntParam{" +
                "data=" + data +
                '}';
    }
}
