// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import android.content.Intent;

public final class ZmServiceUtils {
    private ZmServiceUtils() {
    }

    /**
     * foreground: start it as a foreground service (Android O and later). multiProcess has no
     * effect here, the stand-in runs in one process.
     */
    public static void startService(Context context, Intent intent, boolean foreground, boolean multiProcess) {
        if (foreground && ZmOsUtils.isAtLeastO()) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
