// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.conf;

import us.zoom.androidlib.util.ZMLog;

public final class ConfActionLogger {
    private ConfActionLogger() {
    }

    public static void log(String action) {
        ZMLog.i("ConfActionLogger", action);
    }
}
