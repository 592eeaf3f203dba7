/*
 * Extends the base error parameters with the last network error code, sent between processes as
 * one Parcelable. The public constructor sets only the base fields, so the extra code stays 0
 * until setLastNetworkErrorCode is called. writeToParcel runs the base class writes first and then
 * this class's fields, and the Parcel constructor used by CREATOR reads them in the same order.
 */
package com.belrozo.videobox.broadcast.ipc.conf;

import android.os.Parcel;

/**
 * ZmNetWorkErrorJmfParam参数的保存
 */
public final class NetWorkErrorJmfParam extends NormalJmfParam {
    int lastNetworkErrorCode;

    /**
     * super(in) reads the base fields first. The reads that follow must match, one for one, the
     * writes after super.writeToParcel.
     */
    protected NetWorkErrorJmfParam(Parcel in) {
        super(in);
        lastNetworkErrorCode = in.readInt();
        needReportProblem = in.readByte() != 0;
        errorCode = in.readInt();
        leaveReasonErrorDesc = in.readString();
    }

    public NetWorkErrorJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        super(needReportProblem, errorCode, leaveReasonErrorDesc);
    }

    public static final Creator<NetWorkErrorJmfParam> CREATOR = new Creator<NetWorkErrorJmfParam>() {
        @Override
        public NetWorkErrorJmfParam createFromParcel(Parcel in) {
            return new NetWorkErrorJmfParam(in);
        }

        @Override
        public NetWorkErrorJmfParam[] newArray(int size) {
            return new NetWorkErrorJmfParam[size];
        }
    };

    public final int getLastNetworkErrorCode() {
        return lastNetworkErrorCode;
    }

    public final void setLastNetworkErrorCode(int lastNetworkErrorCode) {
        this.lastNetworkErrorCode = lastNetworkErrorCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Keep this sequence in step with the Parcel constructor above; adding or reordering a write
     * without the matching read corrupts every value after it.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(lastNetworkErrorCode);
        dest.writeByte((byte) (needReportProblem ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(leaveReasonErrorDesc);
    }

    @Override
    public final String toString() {
        return "ZmNetWorkErrorJmfParamParam{" +
                "lastNetworkErrorCode=" + lastNetworkErrorCode +
                ", needReportProblem=" + needReportProblem +
                ", errorCode=" + errorCode +
                ", leaveReasonErrorDesc='" + leaveReasonErrorDesc + '\'' +
                '}';
    }
}
