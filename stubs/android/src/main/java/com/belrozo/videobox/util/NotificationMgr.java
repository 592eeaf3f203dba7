// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import android.content.Context;

/** The stand-in posts no meeting notification, so there is none to show or hide. */
public final class NotificationMgr {
    private NotificationMgr() {
    }

    public static void showNotification(Context context, boolean ringing) {
    }

    public static void hideNotification(Context context) {
    }
}
