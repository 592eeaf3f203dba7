// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.conf.util;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.ConfMgr;
import us.zoom.sdk.ZoomSDK;

/** Meeting-level checks and actions, on the stand-in's single-user meeting. */
public final class ConfUtils {
    private ConfUtils() {
    }

    /** The stand-in cannot present to a Zoom Room. */
    public static boolean isPresentingToRoom() {
        return false;
    }

    public static boolean isMyselfHost() {
        return ZoomSDK.getInstance().getMeetingService().isCurrentMeetingHost();
    }

    /** My name shows in the share title only while someone else shares; nobody else is ever in. */
    public static boolean needShowMyNameInShareTitle() {
        return false;
    }

    public static void leaveMeeting(ConfActivity activity) {
        ConfMgr.getInstance().leaveConference();
    }

    public static void endMeeting(ConfActivity activity) {
        ConfMgr.getInstance().endConference();
    }
}
