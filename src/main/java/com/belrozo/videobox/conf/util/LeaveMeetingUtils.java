package com.belrozo.videobox.conf.util;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.broadcast.ipc.IpcData;
import com.belrozo.videobox.broadcast.ipc.common.IntParam;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.bo.BOMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.ZmStringUtils;

/**
 * Utility class for leave/end meeting operations.
 */
public final class LeaveMeetingUtils {
    private static String TAG = "ZmLeaveMeetingUtils";
    
    /**
     * Ends all breakout room.
     *
     * @param fragmentActivity The fragment activity
     */
    public static void endAllBo(FragmentActivity fragmentActivity) {
        // Does nothing unless the activity is a ConfActivity that already has a breakout room
        // component.
        if (fragmentActivity instanceof ConfActivity) {
            BOComponent boComponent = ((ConfActivity) fragmentActivity).getmBOComponent();
            if (boComponent != null) {
                boComponent.selectBOLeaveType(LeaveBtnAction.BO_TYPE_END_ALL_BO_BTN);
            }
        }
    }

    /**
     * Leave meeting for current user.
     *
     * @param zmBaseActivity The base activity
     */
    public static void leaveMeeting(ZMActivity zmBaseActivity) {
        // Any other activity type is ignored, and no broadcast is sent.
        if (zmBaseActivity instanceof ConfActivity) {
            ConfActivity confActivity = (ConfActivity) zmBaseActivity;
            
            // The broadcast goes out before leaving, and is sent on both branches below.
            ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), 
                    new IpcData<>(14, new IntParam(45)));
            
            // Check if presenting to room
            if (ConfUtils.isPresentingToRoom()) {
                // While presenting to a room, only the room presentation is stopped.
                // ConfUtils.leaveMeeting is not called on this path.
                PTAppDelegation.getInstance().stopPresentToRoom(true);
            } else {
                ConfUtils.leaveMeeting(confActivity);
            }
        }
    }

    /**
     * Whether a new host can be assigned from the users of the master meeting when leaving.
     *
     * @return true if there is at least one assignable user
     */
    public static boolean hasAssignableHostCandidate() {
        // Only the current host can hand host over, so the checks below are skipped for everyone
        // else.
        if (!ConfUtils.isMyselfHost()) {
            return false;
        }
        CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
        if (confContext == null) {
            return false;
        }
        // Check allow to assign a new host when leave meeting
        if (!confContext.isLeaveAssignNewHostEnabled()) {
            return false;
        }
        // Check has assignable user in master session
        BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
        if (boMgr == null) {
            return false;
        }
        CmmUserList userList = boMgr.getMasterConfUserList();
        // A master list with fewer than two users returns false without examining any entry.
        if (userList == null || userList.getUserCount() < 2) {
            return false;
        }
        int userCount = userList.getUserCount();
        for (int i = 0; i < userCount; i++) {
            CmmUser user = userList.getUserAt(i);
            // Returns at the first qualifying user. A null entry is rejected by
            // isUserAssignableAsHost.
            if (isUserAssignableAsHost(user)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines whether a given user can be selected as a future host candidate.
     *
     * @param user the user to check
     * @return true if the user can be assigned as host
     */
    public static boolean isUserAssignableAsHost(CmmUser user) {
        // Check user basic conditions
        boolean canAssign = user != null && !user.inSilentMode() && !user.isH323User() 
                && !user.isViewOnlyUserCanTalk() && !user.isViewOnlyUser() 
                && !user.isPureCallInUser() && !user.isMMRUser();
        
        // Check can be assigned host
        if (canAssign) {
            BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
            if (boMgr != null) {
                // When there is no BOMgr, the basic user checks above decide on their own.
                canAssign = boMgr.canBeAssignedHost(user.getNodeId(), true);
            }
        }
        
        // Check not myself
        if (canAssign) {
            CmmUser myself = ConfMgr.getInstance().getMyself();
            if (myself != null) {
                // Users are compared by GUID, not node id. A user whose GUID matches the current
                // user's is never a candidate.
                String userGuid = ZmStringUtils.safeString(user.getUserGUID());
                String myselfGuid = ZmStringUtils.safeString(myself.getUserGUID());
                canAssign = !userGuid.equals(myselfGuid);
            } else {
                // Without a known current user, nobody can be excluded as oneself, so every user
                // is rejected.
                canAssign = false;
            }
        }
        return canAssign;
    }

    /**
     * Check if there's at least one assignable user.
     *
     * @param users User list
     * @return Whether exists at least one assignable user
     */
    private static boolean hasAssignableUser(CmmUserList users) {
        // Applies the same per-user rules as hasAssignableHostCandidate, but without the host and
        // meeting-setting checks.
        if (users == null || users.getUserCount() < 2) {
            return false;
        }
        int count = users.getUserCount();
        for (int i = 0; i < count; ++i) {
            CmmUser user = users.getUserAt(i);
            if (isUserAssignableAsHost(user)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if we should assign host on leave.
     * This checks that the action is a leave meeting action and hasAssignableHostCandidate().
     *
     * @param boLeaveType The leave button action
     * @return Whether host assignment should be triggered
     */
    public static boolean shouldAssignHostOnLeave(LeaveBtnAction boLeaveType) {
        // Only these three leave actions qualify. For any other action, && short-circuits and the
        // candidate search never runs.
        return (boLeaveType == LeaveBtnAction.BO_LEAVE_MEETING_BTN
                || boLeaveType == LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN
                || boLeaveType == LeaveBtnAction.NORMAL_LEAVE_WITH_CALL_BTN)
                && hasAssignableHostCandidate();
    }

    /**
     * Ends meeting for all participants.
     *
     * @param zmBaseActivity The base activity
     */
    public static void endMeeting(ZMActivity zmBaseActivity) {
        if (zmBaseActivity instanceof ConfActivity) {
            ConfActivity confActivity = (ConfActivity) zmBaseActivity;
            
            ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), 
                    new IpcData<>(14, new IntParam(46)));
            
            // The leave reason is reported before the meeting is ended.
            ConfMgr.getInstance().notifyConfLeaveReason("1", true);
            ConfUtils.endMeeting(confActivity);
        }
    }

    /**
     * Check if there's an assignable user in master session.
     *
     * @return Whether exists assignable user in master session
     */
    private static boolean hasAssignableUserInMaster() {
        BOMgr boMgr = ConfMgr.getInstance().getBOMgr();
        if (boMgr == null) {
            return false;
        }
        return hasAssignableUser(boMgr.getMasterConfUserList());
    }

    /**
     * Leave meeting by command.
     *
     * @param zmBaseActivity The base activity
     */
    public static void leaveMeetingByCmd(ZMActivity zmBaseActivity) {
        if (zmBaseActivity instanceof ConfActivity) {
            int confStatus = ConfMgr.getInstance().getConfStatus();
            // Statuses 8 and 9 report a different leave reason than every other status. The reason
            // is always set before the command is issued.
            if (confStatus == 8 || confStatus == 9) {
                ConfMgr.getInstance().notifyConfLeaveReason("10", true);
            } else {
                ConfMgr.getInstance().notifyConfLeaveReason("1", true);
            }
            ConfMgr.getInstance().handleConfCmd(52);
        }
    }
}
