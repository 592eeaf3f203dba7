// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.utils;

import android.content.Context;
import java.io.File;

public final class ZmFileUtils {
    private ZmFileUtils() {
    }

    /** The app's external files folder, or its internal one when there is no external storage. */
    public static String getPublicDataPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
