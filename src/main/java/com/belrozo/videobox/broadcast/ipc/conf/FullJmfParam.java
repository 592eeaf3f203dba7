/*
 * Extends the base error parameters with a participant limit and a URL string, sent between
 * processes as one Parcelable. The public constructor fills only the base fields, so the two extra
 * fields are set through their setters before the object is written. writeToParcel lets the base
 * class write its fields first and then appends its own, and the Parcel constructor reads
 * everything back in exactly the same sequence.
 */
package com.belrozo.videobox.broadcast.ipc.conf;

import android.os.Parcel;

/**
 * ZmFullJmfParam的保存
 */
public final class FullJmfParam extends NormalJmfParam {
    /**
     * This stays -1 unless setParticipantLimits is called before the object is written.
     */
    int participantLimits = -1;
    String wlsUrl;

    public FullJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc);
    }

    /**
     * super(in) runs first because the base fields lead the Parcel. Each read below must sit at
     * the same position as its write in writeToParcel.
     */
    protected FullJmfParam(Parcel in) {
        super(in);
        participantLimits = in.readInt();
        wlsUrl = in.readString();
        needReportProblem = in.readByte() != 0;
        errorCode = in.readInt();
        leaveReasonErrorDesc = in.readString();
    }

    public static final Creator<FullJmfParam> CREATOR = new Creator<FullJmfParam>() {
        @Override
        public FullJmfParam createFromParcel(Parcel in) {
            return new FullJmfParam(in);
        }

        @Override
        public FullJmfParam[] newArray(int size) {
            return new FullJmfParam[size];
        }
    };

    public final int getParticipantLimits() {
        return participantLimits;
    }

    public final void setParticipantLimits(int participantLimits) {
        this.participantLimits = participantLimits;
    }

    public final void setWlsUrl(String wlsUrl) {
        this.wlsUrl = wlsUrl;
    }

    public final String getWlsUrl() {
        return wlsUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Any field added here must be read at the same point in the Parcel constructor, or every read
     * after it shifts.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(participantLimits);
        dest.writeString(wlsUrl);
        dest.writeByte((byte) (needReportProblem ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(leaveReasonErrorDesc);
    }

    @Override
    public final String toString() {
        return "ZmFullJmfParamParam{" +
                "mParticipantLimits=" + participantLimits +
                ", mWlsUrl='" + wlsUrl + '\'' +
                ", needReportProblem=" + needReportProblem +
                ", errorCode=" + errorCode +
                ", leaveReasonErrorDesc='" + leaveReasonErrorDesc + '\'' +
                '}';
    }
}
