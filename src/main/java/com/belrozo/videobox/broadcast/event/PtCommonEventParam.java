/*
 * Parcelable pair of an integer event code and a raw byte payload. It is flattened as an int
 * followed by a byte array, and CREATOR rebuilds it in that same order.
 */
package com.belrozo.videobox.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PtCommonEventParam implements Parcelable {
    int event;
    byte[] content;

    public PtCommonEventParam(int event, byte[] content) {
        this.event = event;
        this.content = content;
    }

    protected PtCommonEventParam(Parcel in) {
        event = in.readInt();
        content = in.createByteArray();
    }

    public int getEvent() {
        return event;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it also changes this object's
     * content.
     */
    public byte[] getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Arrays.toString prints every byte as a signed decimal, e.g. {1, -1} becomes [1, -1], and
        // prints null for a null payload.
        return "ZmPtCommonEventParam{" +
                "event=" + event +
                ", content=" + Arrays.toString(content) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(event);
        dest.writeByteArray(content);
    }

    public static final Creator<PtCommonEventParam> CREATOR = new Creator<PtCommonEventParam>() {
        @Override
        public PtCommonEventParam createFromParcel(Parcel in) {
            return new PtCommonEventParam(in);
        }

        @Override
        public PtCommonEventParam[] newArray(int size) {
            return new PtCommonEventParam[size];
        }
    };
}
