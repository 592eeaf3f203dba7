// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.utils;

import android.app.Activity;
import android.content.Context;

public final class ZmImageUtils {
    private ZmImageUtils() {
    }

    /** False without a context or for an activity that is finishing or destroyed. */
    public static boolean canLoadImage(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
