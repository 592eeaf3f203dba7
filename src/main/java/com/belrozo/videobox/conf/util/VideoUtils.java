/*
 * Resolves which camera the local video uses and how its picture should be rotated and mirrored,
 * reading state from the ConfMgr video object and camera facts from ZMCameraMgr.
 * getCurrentCameraId is the hub: it prefers the device in use while video runs and otherwise falls
 * back to getDefaultCameraToUse. That method checks a remembered device against the camera list.
 * The rotation helpers combine the display rotation with the chosen camera through NydusUtil, and
 * the mirror helpers combine front-camera detection, virtual background limits and a
 * device-management policy.
 */
package com.belrozo.videobox.conf.util;

import com.belrozo.nydus.NydusUtil;
import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.MediaDevice;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.vb.ZmVirtualBackgroundMgr;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.util.List;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmStringUtils;

public final class VideoUtils {
    private static final String TAG = "ZmVideoUtils";
    private static final String ORIENTATION_H_KEY = "h";
    private static final String ORIENTATION_V_KEY = "v";

    public static int getCameraCount() {
        VideoSessionMgr vc = ConfMgr.getInstance().getVideoObj();
        if (vc == null) {
            return 0;
        }

        return vc.getNumberOfCameras();
    }
    
    /**
     * This is the inverse of rotationIndexToDegrees: 90 gives 1 and 270 gives 3. Both 0 and any
     * value that is not a quarter turn give 0.
     */
    public static int degreesToRotationIndex(int degrees) {
        switch (degrees) {
            case 0:
            default:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
        }
    }

    public static int getMyVideoRotation(android.content.Context context, String camId) {
        if (context == null) {
            return 0;
        }
        if (ZmStringUtils.isEmptyOrNull(camId)) {
            return 0;
        }

        ZMLog.d(TAG, "getCurrentMyVideoRotation: thread=%s", Thread.currentThread().getName());
        int rotation = ((android.view.WindowManager) context.getSystemService(android.content.Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        int degrees = 0;
        // Display rotation is turned into degrees in the opposite direction, so ROTATION_90
        // becomes 270 and ROTATION_270 becomes 90. NydusUtil then combines the result with the
        // camera given by camId, and any unlisted rotation stays at 0.
        switch (rotation) {
            case android.view.Surface.ROTATION_0:
                degrees = 0;
                break;
            case android.view.Surface.ROTATION_90:
                degrees = 270;
                break;
            case android.view.Surface.ROTATION_180:
                degrees = 180;
                break;
            case android.view.Surface.ROTATION_270:
                degrees = 90;
                break;
        }
        return NydusUtil.getRotation(camId, degrees);
    }

    public static int getVideoRotation(android.content.Context context, boolean openedcamera) {
        if (context == null) {
            return 0;
        }

        String camId = getCurrentCameraId(openedcamera);
        return getMyVideoRotation(context, camId);
    }

    /**
     * Get current camera facing
     *
     * @return camera facing
     */
    public static int getCameraFacing(boolean opencamera) {
        String camId = getCurrentCameraId(opencamera);
        // Front facing is assumed when no camera id can be resolved.
        if (ZmStringUtils.isEmptyOrNull(camId)) {
            return ZMCameraCharacteristic.FACING_FRONT;
        }
        return ZMCameraMgr.getCameraFacing(camId);
    }


    /**
     * Group policy, To force horizontal mirror effect and disable changing
     */
    public static boolean updateMirrorPolicy(String camId) {
        // When the policy locks the mirror effect, its value stands; otherwise the result follows
        // shouldMirrorCamera. A result is written back as boolean policy 64 only when it differs
        // from the policy value. For example, an unlocked policy that is on, combined with a rear
        // camera, stores false.
        boolean mirrorEffect = us.belrozo.mdm.MdmPolicyHelper.isMirrorEffectOn();
        boolean disable = us.belrozo.mdm.MdmPolicyHelper.isMirrorEffectLocked();
        boolean result = mirrorEffect;
        if (!disable) {
            result = shouldMirrorCamera(camId);
        }
        if (mirrorEffect != result) {
            ZMPolicyDataHelper.getInstance().setBooleanPolicy(64, result);
        }

        return result;
    }

    private static int rotationIndexToDegrees(int rotation) {
        switch (rotation) {
            case 0:
            default:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
        }
    }

    private static String getDefaultCamera() {
        return getDefaultCameraToUse(false);
    }

    /**
     * A true doCheck, or one of the listed launch reasons, keeps whatever device the video object
     * reports. Otherwise that device is dropped if it is an internal camera, so only a
     * non-internal remembered device survives. Any surviving id must appear in the camera list, or
     * the ZMCameraMgr default id is returned instead. With no video object the result is null.
     */
    public static String getDefaultCameraToUse(boolean doCheck) {
        VideoSessionMgr vc = ConfMgr.getInstance().getVideoObj();
        if (vc == null) {
            return null;
        }

        String camId = null;
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        int launchReason = 0;
        if (confContext != null) {
            launchReason = confContext.getLaunchReason();
        }
        // for these launch reasons the last used camera is kept
        boolean getLastCam = doCheck || launchReason == 6
                || launchReason == 5
                || launchReason == 10
                || launchReason == 11
                || launchReason == 12;
        if (getLastCam) {
            camId = vc.getDefaultDevice();
            if (!ZmStringUtils.isEmptyOrNull(camId)) {
                ZMLog.d(TAG, "getDefaultCameraToUse, failover, camId=%s", camId);
            }
        } else {
            camId = vc.getDefaultDevice();
            if (ZMCameraMgr.isInternalCameraId(camId)) {
                camId = null;
            } else {
                ZMLog.d(TAG, "getDefaultCameraToUse, last used camera is not internal camera, camId=%s", camId);
            }
        }

        boolean found = false;
        // Null entries are skipped, and an empty or missing list leaves found false, which forces
        // the default id.
        if (!ZmStringUtils.isEmptyOrNull(camId)) {
            //check if camera in camera list
            List<MediaDevice> camList = vc.getCamList();
            if (camList != null && camList.size() > 0) {
                for (int i = 0; i < camList.size(); ++i) {
                    MediaDevice device = camList.get(i);
                    if (device == null) {
                        continue;
                    }
                    if (camId.equals(device.getDeviceId())) {
                        found = true;
                        break;
                    }
                }
            }
        }
        if (!found) {
            camId = ZMCameraMgr.getDefaultCameraId();
        }

        return camId;
    }

    /**
     * Get whether the camera should be horizontally mirrored
     */
    public static boolean shouldMirrorCamera(String camId) {
        // Only a front camera is mirrored, and not when the virtual background manager asks for
        // mirroring to be disabled.
        if (camId == null) {
            return false;
        }
        boolean isFrontCam = ZMCameraMgr.isFrontCamera(camId);
        if (!isFrontCam) {
            return false;
        }

        boolean disable = ZmVirtualBackgroundMgr.getInstance().needDisableMirrorBecauseOfVB();
        if (disable) {
            return false;
        }

        return true;

    }

    /**
     * Returns ORIENTATION_H_KEY when the current video rotation is 0 or 180 degrees,
     * otherwise ORIENTATION_V_KEY.
     */
    private static String getOrientationKey() {
        // Passing true makes getCurrentCameraId read the device reported by the video object.
        int rotation = getVideoRotation(VideoBoxApplication.getNonNullInstance(), true);
        if (rotation == 0 || rotation == 180) {
            return ORIENTATION_H_KEY;
        } else {
            return ORIENTATION_V_KEY;
        }
    }

    /**
     * With preference to getting the ID of the camera currently in use.
     */
    public static String getCurrentCameraId(boolean openedCamera) {
        VideoSessionMgr vc = ConfMgr.getInstance().getVideoObj();
        String camId;
        if (vc != null) {
            // The reported device is used only while a camera is opened, video is started, the
            // preview runs or a desktop share is active. An empty result falls through to
            // getDefaultCameraToUse(false). Without a video object, the front camera id is
            // returned directly.
            if (openedCamera || vc.isVideoStarted()
                    || vc.isPreviewing() || ShareUtils.isDesktopShareActive()) {
                camId = vc.getDefaultDevice();
            } else {
                camId = null;
            }
            if (ZmStringUtils.isEmptyOrNull(camId)) {
                camId = getDefaultCamera();
            }
        } else {
            camId = ZMCameraMgr.getFrontCameraId();
        }
        return camId;
    }

}
