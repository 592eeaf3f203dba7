// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

import java.util.Collections;
import java.util.List;

/**
 * No remote participant ever reaches a stand-in meeting, so the waiting room is always empty and
 * its listeners are never called.
 */
public final class InMeetingWaitingRoomController {
    public interface InMeetingWaitingRoomListener {
        void onWatingRoomUserJoin(long userId);

        void onWatingRoomUserLeft(long userId);
    }

    public void addListener(InMeetingWaitingRoomListener listener) {
    }

    public void removeListener(InMeetingWaitingRoomListener listener) {
    }

    public List<Long> getWaitingRoomUserLst() {
        return Collections.emptyList();
    }

    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
        return null;
    }

    /** False: there is no waiting user to admit. */
    public boolean admitToMeeting(long userId) {
        return false;
    }
}
