// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One meeting at a time, with this user as its only participant. Joining or starting goes
 * CONNECTING then, once connected (CONNECT_MILLIS later), INMEETING; leaving goes DISCONNECTING,
 * then the leave completes, then IDLE.
 */
public final class MeetingService {
    /** How long joining or starting takes before the meeting is entered. */
    private static final long CONNECT_MILLIS = 2000;
    private final List<MeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    /** 0 while no meeting is joined or being joined. */
    private long meetingNumber;
    private boolean host;

    public void addListener(MeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    public long getCurrentRtcMeetingNumber() {
        return meetingNumber;
    }

    public boolean isCurrentMeetingHost() {
        return meetingNumber != 0 && host;
    }

    /** The stand-in shows no meeting screen, so there is nothing to bring back. */
    public void returnToMeeting(Context context) {
    }

    /** The stand-in posts no meeting notification. */
    public void removeMeetingNotification(Context context) {
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (params == null) {
            return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        }
        return enter(params.meetingNo, params.displayName, false, options);
    }

    /** Needs the API user's id and ZAK; the starter becomes the host. */
    public int startMeetingWithParams(Context context, StartMeetingParamsWithoutLogin params, StartMeetingOptions options) {
        if (params == null || isEmpty(params.userId) || isEmpty(params.zoomAccessToken)) {
            return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        }
        return enter(params.meetingNo, params.displayName, true, options);
    }

    /** end: the host ends the meeting for everyone; for anyone else it is the same as leaving. */
    public void leaveCurrentMeeting(boolean end) {
        if (meetingNumber == 0) {
            return;
        }
        meetingNumber = 0;
        changeStatus(MeetingStatus.MEETING_STATUS_DISCONNECTING);
        // the leave reason: 2 when the host ended the meeting for everyone, 0 when this user left
        ZoomSDK.getInstance().getInMeetingService().left(end && host ? 2 : 0);
        changeStatus(MeetingStatus.MEETING_STATUS_IDLE);
    }

    private int enter(String meetingNo, String displayName, boolean asHost, MeetingOptions options) {
        long number;
        try {
            number = Long.parseLong(meetingNo == null ? "" : meetingNo.trim());
        } catch (NumberFormatException e) {
            return MeetingError.MEETING_ERROR_INCORRECT_MEETING_NUMBER;
        }
        if (number <= 0) {
            return MeetingError.MEETING_ERROR_INCORRECT_MEETING_NUMBER;
        }
        if (meetingNumber != 0) {
            return MeetingError.MEETING_ERROR_MEETING_OVER;
        }
        meetingNumber = number;
        host = asHost;
        changeStatus(MeetingStatus.MEETING_STATUS_CONNECTING);
        // Connecting to the meeting server takes a moment, as with the SDK: the app lays out its
        // meeting screen in the meantime.
        ZoomSDK.postDelayed(() -> {
            if (meetingNumber != number) {
                return;
            }
            changeStatus(MeetingStatus.MEETING_STATUS_INMEETING);
            ZoomSDK.getInstance().getInMeetingService().joined(displayName, asHost, options);
        }, CONNECT_MILLIS);
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    private void changeStatus(final MeetingStatus newStatus) {
        ZoomSDK.post(() -> {
            status = newStatus;
            for (MeetingServiceListener listener : listeners) {
                listener.onMeetingStatusChanged(newStatus, MeetingError.MEETING_ERROR_SUCCESS, 0);
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
