/*
 * Immutable carrier of an event code, a long result and a meeting-active flag that Android can
 * flatten into a Parcel and rebuild through CREATOR. writeToParcel and the Parcel constructor
 * share one field order: int, then long, then a single byte.
 */
package com.belrozo.videobox.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class CallRoomEvent implements Parcelable {
    private int event;
    private long result;
    private boolean activeMeeting;

    public CallRoomEvent(int event, long result, boolean activeMeeting) {
        this.event = event;
        this.result = result;
        this.activeMeeting = activeMeeting;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to go into both methods at
     * the same position, or every later field is read from the wrong slot.
     */
    protected CallRoomEvent(@NonNull Parcel in) {
        event = in.readInt();
        result = in.readLong();
        activeMeeting = in.readByte() != 0;
    }

    public int getEvent() {
        return event;
    }

    public long getResult() {
        return result;
    }

    public boolean isActiveMeeting() {
        return activeMeeting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ZmCallRoomEvent{" +
                "event=" + event +
                ", result=" + result +
                ", isActiveMeeting=" + activeMeeting +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(event);
        dest.writeLong(result);
        // The boolean travels as a byte: true becomes 1, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(activeMeeting ? (byte) 1 : (byte) 0);
    }

    public static final Creator<CallRoomEvent> CREATOR = new Creator<CallRoomEvent>() {
        @NonNull
        @Override
        public CallRoomEvent createFromParcel(@NonNull Parcel in) {
            return new CallRoomEvent(in);
        }

        @NonNull
        @Override
        public CallRoomEvent[] newArray(int size) {
            return new CallRoomEvent[size];
        }
    };
}
