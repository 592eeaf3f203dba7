// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import com.belrozo.videobox.VideoBoxApplication;

public final class PathHelper {
    private PathHelper() {
    }

    /** The SDK's data folder: the app's internal files folder. */
    public static String getDataPath() {
        return VideoBoxApplication.getNonNullInstance().getFilesDir().getAbsolutePath();
    }
}
