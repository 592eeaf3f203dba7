/*
 * Wraps one long as a Parcelable for passing between processes. writeToParcel writes the value,
 * and CREATOR rebuilds the object through the Parcel constructor, which reads it back.
 */
package com.belrozo.videobox.broadcast.ipc.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Long 类型的数据保存
 */
public final class LongParam implements Parcelable {
    private long data;

    public LongParam(long data) {
        this.data = data;
    }

    /**
     * This must read exactly one long to stay in step with writeToParcel, or any later reads from
     * the same Parcel would shift.
     */
    protected LongParam(Parcel in) {
        data = in.readLong();
    }

    public static final Creator<LongParam> CREATOR = new Creator<LongParam>() {
        @Override
        public LongParam createFromParcel(Parcel in) {
            return new LongParam(in);
        }

        @Override
        public LongParam[] newArray(int size) {
            return new LongParam[size];
        }
    };

    public final long getData() {
        return data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(data);
    }

    @Override
    public final String toString() {
        return "ZmLongParam{" +
                "data=" + data +
                '}';
    }
}
