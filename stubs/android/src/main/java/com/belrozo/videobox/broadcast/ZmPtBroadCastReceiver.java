// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import com.belrozo.videobox.broadcast.ipc.IpcData;

/** Sends IPC data between the SDK's parts as an app-local broadcast. */
public final class ZmPtBroadCastReceiver {
    public static final String ACTION = "us.zoom.videomeetings.ptbroadcast";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_DATA = "data";

    private ZmPtBroadCastReceiver() {
    }

    public static void sendBroadcast(Context context, IpcData<? extends Parcelable> data) {
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TYPE, data.getType());
        intent.putExtra(EXTRA_DATA, data.getData());
        context.sendBroadcast(intent);
    }
}
