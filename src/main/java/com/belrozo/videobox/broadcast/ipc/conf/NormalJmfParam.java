/*
 * Base Parcelable for error details: a report flag, an error code and a text description. Its
 * fields are package-private, so subclasses in this package read and write them directly when
 * serialising. FullJmfParam and NetWorkErrorJmfParam call super.writeToParcel and super(in) first,
 * so the order of the three base fields here sets the start of their Parcel layout too.
 */
package com.belrozo.videobox.broadcast.ipc.conf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ZmNormalJmfParam的保存
 */
public class NormalJmfParam implements Parcelable {
    boolean needReportProblem;
    int errorCode;
    String leaveReasonErrorDesc;

    public NormalJmfParam(boolean needReportProblem, int errorCode, String leaveReasonErrorDesc) {
        this.needReportProblem = needReportProblem;
        this.errorCode = errorCode;
        this.leaveReasonErrorDesc = leaveReasonErrorDesc;
    }

    /**
     * This reads a byte, an int and a String in the order writeToParcel writes them. Changing
     * either side breaks this class and both subclasses built on it.
     */
    protected NormalJmfParam(Parcel in) {
        needReportProblem = in.readByte() != 0;
        errorCode = in.readInt();
        leaveReasonErrorDesc = in.readString();
    }

    public static final Creator<NormalJmfParam> CREATOR = new Creator<NormalJmfParam>() {
        @Override
        public NormalJmfParam createFromParcel(Parcel in) {
            return new NormalJmfParam(in);
        }

        @Override
        public NormalJmfParam[] newArray(int size) {
            return new NormalJmfParam[size];
        }
    };

    public final String getLeaveReasonErrorDesc() {
        return leaveReasonErrorDesc;
    }

    public final boolean isNeedReportProblem() {
        return needReportProblem;
    }

    /**
     * Unlike the getters, this is not final, so subclasses may override it; both subclasses also
     * return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Subclasses override this, call it first and then append their own fields after these three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (needReportProblem ? 1 : 0));
        dest.writeInt(errorCode);
        dest.writeString(leaveReasonErrorDesc);
    }

    @Override
    public String toString() {
        return "ZmNormalJmfParam{" +
                "needReportProblem=" + needReportProblem +
                ", errorCode=" + errorCode +
                ", leaveReasonErrorDesc='" + leaveReasonErrorDesc + '\'' +
                '}';
    }

}
