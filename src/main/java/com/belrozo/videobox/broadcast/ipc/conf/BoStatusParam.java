/*
 * Bundles a join flag, a join reason code and a meeting name into one Parcelable for cross-process
 * delivery. writeToParcel writes them as a byte, an int and a String, and the Parcel constructor
 * reads them back in the same order when CREATOR builds the object. The getters then expose the
 * values, which no method changes after construction.
 */
package com.belrozo.videobox.broadcast.ipc.conf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * boStatus 保存
 */
public final class BoStatusParam implements Parcelable {
    private boolean join;
    private int joinReason;
    private String meetingName;

    public BoStatusParam(boolean join, int joinReason, String meetingName) {
        this.join = join;
        this.joinReason = joinReason;
        this.meetingName = meetingName;
    }

    /**
     * The field order here must mirror writeToParcel. The flag is a single byte, and any nonzero
     * value means joined.
     */
    protected BoStatusParam(Parcel in) {
        join = in.readByte() != 0;
        joinReason = in.readInt();
        meetingName = in.readString();
    }

    public static final Creator<BoStatusParam> CREATOR = new Creator<BoStatusParam>() {
        @Override
        public BoStatusParam createFromParcel(Parcel in) {
            return new BoStatusParam(in);
        }

        @Override
        public BoStatusParam[] newArray(int size) {
            return new BoStatusParam[size];
        }
    };

    public final boolean getJoin() {
        return join;
    }

    public final int getJoinReason() {
        return joinReason;
    }

    public final String getMeetingName() {
        return meetingName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (join ? 1 : 0));
        dest.writeInt(joinReason);
        dest.writeString(meetingName);
    }

    @Override
    public final String toString() {
        // The labels in this string differ from the field names, so log searches must use these
        // labels.
        return "ZmBoStatusParam{" +
                "isJoin=" + join +
                ", mJoinReason=" + joinReason +
                ", mBoMeetingName='" + meetingName + '\'' +
                '}';
    }
}
