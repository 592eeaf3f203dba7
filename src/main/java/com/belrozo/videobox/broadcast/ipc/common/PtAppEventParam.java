/*
 * Carries an event code and a long result between processes as one Parcelable. writeToParcel
 * writes the int and then the long, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that order.
 */
package com.belrozo.videobox.broadcast.ipc.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * pt app 通知的消息
 */
public final class PtAppEventParam implements Parcelable {
    /**
     * These fields are package-private, so classes in this package can reach them directly; code
     * outside the package goes through the getters.
     */
    int ptEvent;
    long result;

    public final int getPtEvent() {
        return ptEvent;
    }

    public final long getResult() {
        return result;
    }

    public PtAppEventParam(int ptEvent, long result) {
        this.ptEvent = ptEvent;
        this.result = result;
    }

    /**
     * The int is read before the long to mirror writeToParcel; swapping the two reads would
     * misread both values.
     */
    protected PtAppEventParam(Parcel in) {
        ptEvent = in.readInt();
        result = in.readLong();
    }

    public static final Creator<PtAppEventParam> CREATOR = new Creator<PtAppEventParam>() {
        @Override
        public PtAppEventParam createFromParcel(Parcel in) {
            return new PtAppEventParam(in);
        }

        @Override
        public PtAppEventParam[] newArray(int size) {
            return new PtAppEventParam[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ptEvent);
        dest.writeLong(result);
    }

    @Override
    public final String toString() {
        return "ZmPTAppEventParam{" +
                "ptEvent=" + ptEvent +
                ", result=" + result +
                '}';
    }
}
