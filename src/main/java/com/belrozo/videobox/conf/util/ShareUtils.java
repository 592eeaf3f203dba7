/*
 * Reads the conference's share state and prepares camera pictures for sharing, using the session
 * managers held by the ConfMgr singleton. A shared camera bitmap goes through onShareBitmap, which
 * derives a rotation from the video object's action code and a downscale ratio from a capped pixel
 * area. It then passes through rotateAndScale, is written as a JPEG and is handed to the
 * conference component manager. The status checks fetch the share manager on every call and return
 * false when it is absent. Cloud share availability combines a provider's settings with whether
 * its file URL is set.
 */
package com.belrozo.videobox.conf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conf.ConfActionLogger;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ShareOptionType;
import com.belrozo.videobox.util.BitmapFileUtils;

import java.io.File;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmFileUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public final class ShareUtils {
    private static final String TAG = "ZmShareUtils";
    
    /**
     * Returns the input unchanged when there is no rotation and the linear ratio is at most 1.3.
     * Otherwise it builds a matrix that rotates first and then scales by 1/ratio, so a ratio of 2
     * halves each side. On success the source bitmap is recycled and must not be used again by the
     * caller. On OutOfMemoryError it returns null, and the source is not recycled because the
     * failure happens before recycle.
     */
    private static Bitmap rotateAndScale(Bitmap bitmap, int rotation, float ratio) {
        if (rotation == 0 && ratio - 1 <= 0.3f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        // the original shared picture is likely too large, if its size exceeds a certain threshold,
        // we resize it to get the size under control
        if (ratio - 1 > 0.3f) {
            float scale = 1 / ratio;
            matrix.postScale(scale, scale);

        }
        Bitmap destBitmap;
        try {
            // Filtering is enabled, so the downscaled pixels are smoothed rather than sampled.
            destBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
        } catch (OutOfMemoryError error) {
            return null;
        }
        if (destBitmap == null) {
            return null;
        }
        return destBitmap;
    }
    
    /**
     * The plain title background is always set, and names are filled in only for a positive user
     * id. A name ending in "s", such as "James", selects zm_msg_sharing_s instead of
     * zm_msg_sharing.
     */
    public static void updateSharingTitle(Context context, long userId, View view) {
        view.setBackgroundResource(R.color.zm_sharing_title_bg);

        if (userId > 0) {
            CmmUser user = ConfMgr.getInstance().getUserById(userId);
            if (user != null) {
                String userName = ZmStringUtils.safeString(user.getScreenName());
                TextView txtSharerName = (TextView) view.findViewById(R.id.txtSharingTitle);
                txtSharerName.setText(userName.endsWith("s") ? 
                        context.getString(R.string.zm_msg_sharing_s, userName)
                        : context.getString(R.string.zm_msg_sharing, userName));

            }

            // The own-name label is hidden first, so it reappears only when ConfUtils asks for it
            // and the local user is known. In that case the background switches to the half
            // variant.
            TextView txtMyName = (TextView) view.findViewById(R.id.txtMyScreenName);
            txtMyName.setVisibility(View.GONE);
            if (ConfUtils.needShowMyNameInShareTitle()) {
                view.setBackgroundResource(R.color.zm_sharing_title_half_bg);
                CmmUser myself = ConfMgr.getInstance().getMyself();
                if (myself != null) {
                    txtMyName.setVisibility(View.VISIBLE);
                    txtMyName.setText(myself.getScreenName());
                }
            }
        }
    }
    
    private static void saveShareImage(Bitmap bitmap) {
        String tmpFolder = ZmFileUtils.getPublicDataPath(VideoBoxApplication.getNonNullInstance());
        File destFile = new File(tmpFolder, "123.jpeg");

        ZMLog.d("ZmShareUtils", "processImage destFile=%s ", destFile.getAbsolutePath());
        BitmapFileUtils.saveBitmap(bitmap, destFile.getAbsolutePath(), 60);
    }

    public static void onShareBitmap(Bitmap sharingBitmap, int imageWidth, int imageHeight) {
        ZMLog.d(TAG, "onShareBitmap start");
        VideoSessionMgr vc = ConfMgr.getInstance().getVideoObj();
        if (vc == null) {
            return;
        }
        int rotation;
        // Maps the video object's action codes 0 to 3 onto quarter turns, so code 2 gives 180
        // degrees. Any other code means no rotation.
        switch (vc.getMcVideoAction()) {
            case 0:
                rotation = 0;
                break;
            case 1:
                rotation = 90;
                break;
            case 2:
                rotation = 180;
                break;
            case 3:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }



        Point point = ZMCameraMgr.getBasePoint(imageWidth, imageHeight);
        // The cap is the smaller of the base point's area and 4096 squared divided by 1.3 squared,
        // which truncates to 9,927,346 pixels. rotateAndScale leaves images up to 1.3 times the
        // cap's side length unscaled, so even an unscaled image stays within 4096 squared pixels
        // of area.
        int mMaxAreaSize = (int) Math.min(point.x * point.y, Math.pow(4096, 2) / Math.pow(1.3f, 2));

        // This is a ratio of areas, and its square root, passed on below, is the linear factor.
        // For example, a 4000 by 3000 bitmap against a 1920 by 1080 base point gives 12,000,000 /
        // 2,073,600 ≈ 5.79. The root is ≈ 2.41, so each side is scaled by about 0.42, to roughly
        // 1663 by 1247.
        double ratio = (sharingBitmap.getWidth() * sharingBitmap.getHeight() * 1f) / mMaxAreaSize;

        ZMLog.d(TAG, "onShareBitmap ratio=%f ratio sqrt=%f rotation =%d baseArea = %d, bitmap width=%d, height=%d",
                ratio, Math.sqrt(ratio), rotation, mMaxAreaSize, sharingBitmap.getWidth(), sharingBitmap.getHeight());

        Bitmap destBitmap = rotateAndScale(sharingBitmap, rotation, (float) Math.sqrt(ratio));

        // A null result means the transform ran out of memory, so nothing is saved or shown.
        if (destBitmap == null) {
            return;
        }

        ZMLog.d(TAG, "onShareBitmap destBitmap width=%d, height=%d", destBitmap.getWidth(), destBitmap.getHeight());
        // The picture goes to the same fixed file name in the public data path on every call. The
        // in-memory bitmap is what gets passed on for the camera-picture share.
        String tmpFolder = ZmFileUtils.getPublicDataPath(VideoBoxApplication.getNonNullInstance());
        File destFile = new File(tmpFolder, "123.jpeg");

        ZMLog.d(TAG, "processImage destFile=%s ", destFile.getAbsolutePath());
        BitmapFileUtils.saveBitmap(destBitmap, destFile.getAbsolutePath(), 60);
        ZMConfComponentMgr.getInstance().switchToShareCameraPicture(destBitmap);
        ZMLog.d(TAG, "onShareBitmap end");
    }

    /**
     * Only share status 3 counts as active here. isSharingInProgress checks for 2, and
     * isShareSessionActive accepts 1 or 2.
     */
    public static boolean isShareActive() {
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }

        int status = sharesession.getShareStatus();
        return (status == 3);
    }

    /**
     * Get whether Cloud Share Item is available.
     */
    public static boolean isCloudShareAvailable(ShareOptionType shareOptionType) {
        // A provider is offered only when its share option is not switched off, its in-meeting
        // setting is on, and a non-empty file URL is returned. Option types other than the four
        // handled cases stay not shown and return false after the first switch.
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }

        boolean shown = false;
        switch (shareOptionType) {
            case ZM_SHARE_OPTION_DROPBOX:
                shown = !confContext.isShareDropBoxOFF() && confContext.isDropBoxInMeetingOn(0);
                break;
            case ZM_SHARE_OPTION_ONEDRIVE:
                shown = !confContext.isShareOneDriveOFF() && confContext.isOneDriveInMeetingOn(0);
                break;
            case ZM_SHARE_OPTION_BOX:
                shown = !confContext.isShareBoxComOFF() && confContext.isBoxInMeetingOn(0);
                break;
            case ZM_SHARE_OPTION_GOOGLEDRIVE:
                shown = !confContext.isShareGoogleDriveOFF() && confContext.isGoogleDriveInMeeting(0);
                break;
        }

        if (!shown) {
            return false;
        }

        String cloudLink = null;
        switch (shareOptionType) {
            case ZM_SHARE_OPTION_DROPBOX:
                cloudLink = confContext.getShareDropboxFileInASUrl();
                break;
            case ZM_SHARE_OPTION_ONEDRIVE:
                cloudLink = confContext.getShareOneDriveFileInASUrl();
                break;
            case ZM_SHARE_OPTION_BOX:
                cloudLink = confContext.getShareBoxFileInASUrl();
                break;
            case ZM_SHARE_OPTION_GOOGLEDRIVE:
                cloudLink = confContext.getShareGoogleDriveFileInASUrl();
          default:
                break;
        }
        if (ZmStringUtils.isEmptyOrNull(cloudLink)) {
            return false;
        }

        return true;
    }

    /**
     * If you are viewing a computer audio sharing session
     */
    public static boolean isViewingPureAudioShare() {
        ShareSessionMgr shareMgr = ConfMgr.getInstance().getShareObj();
        if (shareMgr == null) {
            return false;
        }

        return shareMgr.isViewingPureComputerAudio();

    }

    public static boolean isSharingInProgress() {
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }

        int status = sharesession.getShareStatus();
        return status == 2;
    }

    public static boolean isShareSessionActive() {
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }
        int status = sharesession.getShareStatus();
        return status == 2
                || status == 1;
    }

    public static boolean isDesktopShareActive() {
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }

        // Besides status 1 or 2, the session type must be 5. VideoUtils.getCurrentCameraId relies
        // on this to keep reading the in-use camera during such a share.
        int status = sharesession.getShareStatus();
        int shareType = sharesession.getShareSessionType();
        return (shareType == 5)
                && (status == 2
                || status == 1);
    }

    /**
     * To start a share session.
     */
    public static boolean startShareSession() {
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }

        return sharesession.startShare();
    }

    /**
     * To stop a share session.
     */
    public static boolean stopShareSession() {
        // The stop request is logged before the share manager lookup, so the attempt is recorded
        // even when no manager exists and false is returned.
        ConfActionLogger.log("stopShareSession");
        ShareSessionMgr sharesession = ConfMgr.getInstance().getShareObj();
        if (sharesession == null) {
            return false;
        }

        return sharesession.stopShare();
    }
}
