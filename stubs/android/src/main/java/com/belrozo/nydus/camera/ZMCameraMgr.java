// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.nydus.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import com.belrozo.videobox.VideoBoxApplication;

/** The device's cameras, read through the camera2 CameraManager. */
public final class ZMCameraMgr {
    private ZMCameraMgr() {
    }

    /** The stand-in knows no camera capture size, so an image's own size is its base. */
    public static Point getBasePoint(int width, int height) {
        return new Point(width, height);
    }

    public static int getCameraFacing(String cameraId) {
        Integer facing = characteristic(cameraId, CameraCharacteristics.LENS_FACING);
        if (facing == null) {
            return ZMCameraCharacteristic.FACING_FRONT;
        }
        switch (facing) {
            case CameraCharacteristics.LENS_FACING_BACK:
                return ZMCameraCharacteristic.FACING_BACK;
            case CameraCharacteristics.LENS_FACING_EXTERNAL:
                return ZMCameraCharacteristic.FACING_EXTERNAL;
            default:
                return ZMCameraCharacteristic.FACING_FRONT;
        }
    }

    public static boolean isFrontCamera(String cameraId) {
        Integer facing = characteristic(cameraId, CameraCharacteristics.LENS_FACING);
        return facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    /** A built-in (front or back) camera, not an external one. */
    public static boolean isInternalCameraId(String cameraId) {
        Integer facing = characteristic(cameraId, CameraCharacteristics.LENS_FACING);
        return facing != null && facing != CameraCharacteristics.LENS_FACING_EXTERNAL;
    }

    /** The first front camera, or null. */
    public static String getFrontCameraId() {
        for (String id : cameraIds()) {
            if (isFrontCamera(id)) {
                return id;
            }
        }
        return null;
    }

    /** The front camera, else the first camera, else null. */
    public static String getDefaultCameraId() {
        String front = getFrontCameraId();
        if (front != null) {
            return front;
        }
        String[] ids = cameraIds();
        return ids.length > 0 ? ids[0] : null;
    }

    /** A characteristic of the camera; null when it cannot be read. */
    public static <T> T characteristic(String cameraId, CameraCharacteristics.Key<T> key) {
        CameraManager manager = manager();
        if (manager == null || cameraId == null) {
            return null;
        }
        try {
            return manager.getCameraCharacteristics(cameraId).get(key);
        } catch (CameraAccessException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String[] cameraIds() {
        CameraManager manager = manager();
        if (manager == null) {
            return new String[0];
        }
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            return new String[0];
        }
    }

    private static CameraManager manager() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        return app == null ? null : (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    }
}
