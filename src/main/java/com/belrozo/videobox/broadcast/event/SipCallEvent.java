/*
 * Parcelable pair of a status code and a call id. It is written as an int then a string and read
 * back in the same order by the Parcel constructor that CREATOR calls.
 */
package com.belrozo.videobox.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

public final class SipCallEvent implements Parcelable {
    int status;
    String callId;

    public SipCallEvent(int status, String callId) {
        this.status = status;
        this.callId = callId;
    }

    /**
     * Must read status before callId to match writeToParcel; any other order breaks the round
     * trip.
     */
    protected SipCallEvent(Parcel in) {
        status = in.readInt();
        callId = in.readString();
    }

    public int getStatus() {
        return status;
    }

    public String getCallId() {
        return callId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // callId is wrapped in single quotes, so an empty id prints as ''.
        return "ZmSipCallEvent{" +
                "status=" + status +
                ", callId='" + callId + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(callId);
    }

    public static final Creator<SipCallEvent> CREATOR = new Creator<SipCallEvent>() {
        @Override
        public SipCallEvent createFromParcel(Parcel in) {
            return new SipCallEvent(in);
        }

        @Override
        public SipCallEvent[] newArray(int size) {
            return new SipCallEvent[size];
        }
    };
}
