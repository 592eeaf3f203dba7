// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.nydus;

import android.hardware.camera2.CameraCharacteristics;
import com.belrozo.nydus.camera.ZMCameraMgr;

public final class NydusUtil {
    private NydusUtil() {
    }

    /**
     * The rotation to apply to the camera's picture, from its sensor orientation and the display
     * rotation in degrees; a front camera's is mirrored.
     */
    public static int getRotation(String cameraId, int displayDegrees) {
        Integer sensor = ZMCameraMgr.characteristic(cameraId, CameraCharacteristics.SENSOR_ORIENTATION);
        int orientation = sensor == null ? 0 : sensor;
        if (ZMCameraMgr.isFrontCamera(cameraId)) {
            return (360 - (orientation + displayDegrees) % 360) % 360;
        }
        return (orientation - displayDegrees + 360) % 360;
    }
}
