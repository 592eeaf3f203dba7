/*
 * Pairs an int type code with a Parcelable payload so a receiver can choose how to read the data
 * by its type. Both fields are private and set only in the constructor, so an instance is only
 * read after it is built.
 */
package com.belrozo.videobox.broadcast.ipc;

import android.os.Parcelable;

/**
 * broadcast 跨进程通信类
 */

public final class IpcData<T extends Parcelable> {
    private int mType;
    private T mData;

    public IpcData(int type, T data) {
        this.mType = type;
        this.mData = data;
    }

    public final int getType() {
        return mType;
    }

    public final T getData() {
        return mData;
    }

    @Override
    public final String toString() {
        return "ZmIpcData{" +
                "mType=" + mType +
                ", mData=" + mData +
                '}';
    }
}
