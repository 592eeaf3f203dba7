// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.utils;

public final class ZmDeviceWhitelistUtils {
    private ZmDeviceWhitelistUtils() {
    }

    /** The stand-in's list of devices allowed to start services from the background is empty. */
    public static boolean isInAndroidOFrontServiceWhiteList() {
        return false;
    }
}
