// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.utils;

public final class ZmStringUtils {
    private ZmStringUtils() {
    }

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.length() == 0;
    }

    /** null becomes "". */
    public static String safeString(String s) {
        return s == null ? "" : s;
    }
}
