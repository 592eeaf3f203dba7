/*
 * Wraps one String as a Parcelable so it can travel between processes. writeToParcel and the
 * Parcel constructor handle the single value in matching order, and CREATOR uses that constructor
 * to rebuild the object.
 */
package com.belrozo.videobox.broadcast.ipc.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * String 类型的数据保存
 */
public final class StringParam implements Parcelable {
    private String data;

    public StringParam(String data) {
        this.data = data;
    }

    /**
     * Parcel carries a null String through unchanged, so getData can return null if null was
     * passed in.
     */
    protected StringParam(Parcel in) {
        data = in.readString();
    }

    public static final Creator<StringParam> CREATOR = new Creator<StringParam>() {
        @Override
        public StringParam createFromParcel(Parcel in) {
            return new StringParam(in);
        }

        @Override
        public StringParam[] newArray(int size) {
            return new StringParam[size];
        }
    };

    public final String getData() {
        return data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }

    @Override
    public final String toString() {
        return "ZmStringParam{" +
                "data='" + data + '\'' +
                '}';
    }
}
