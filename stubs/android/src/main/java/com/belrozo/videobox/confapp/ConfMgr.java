// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import us.zoom.sdk.ZoomSDK;

/**
 * The conference manager. The stand-in runs no native conference, so there is no conference
 * context, user, breakout, share, video or Q&A object to hand out; ending or leaving goes to the
 * stand-in MeetingService.
 */
public final class ConfMgr {
    /** The native conference's idle status. */
    private static final int CONF_STATUS_IDLE = 0;

    private static ConfMgr instance;
    private String leaveReason;

    private ConfMgr() {
    }

    public static synchronized ConfMgr getInstance() {
        if (instance == null) {
            instance = new ConfMgr();
        }
        return instance;
    }

    /** Ends the meeting for everyone when this user is the host; otherwise leaves it. */
    public void endConference() {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
    }

    public void leaveConference() {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(false);
    }

    public CmmConfContext getConfContext() {
        return null;
    }

    public BOMgr getBOMgr() {
        return null;
    }

    public CmmUser getMyself() {
        return null;
    }

    public CmmUser getUserById(long userId) {
        return null;
    }

    public VideoSessionMgr getVideoObj() {
        return null;
    }

    public ShareSessionMgr getShareObj() {
        return null;
    }

    public ZoomQAComponent getQAComponent() {
        return null;
    }

    public int getConfStatus() {
        return CONF_STATUS_IDLE;
    }

    /** Kept for the next leave; the stand-in reports it nowhere. */
    public void notifyConfLeaveReason(String reason, boolean leaving) {
        leaveReason = reason;
    }

    /** No native conference takes commands, so none is handled. */
    public boolean handleConfCmd(int cmd) {
        return false;
    }
}
