// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

import android.app.Activity;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The meeting's only participant is this user. */
public final class InMeetingService {
    /**
     * Each join gives this user the same fixed id in this stub, whereas the Zoom SDK reports the
     * id that the meeting assigned.
     */
    private static final long MY_USER_ID = 1;

    private final List<InMeetingServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final InMeetingAudioController audioController = new InMeetingAudioController();
    private final InMeetingVideoController videoController = new InMeetingVideoController();
    private final InMeetingWaitingRoomController waitingRoomController = new InMeetingWaitingRoomController();
    /** null outside a meeting. */
    private InMeetingUserInfo myself;

    public void addListener(InMeetingServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(InMeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public InMeetingAudioController getInMeetingAudioController() {
        return audioController;
    }

    public InMeetingVideoController getInMeetingVideoController() {
        return videoController;
    }

    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        return waitingRoomController;
    }

    public long getMyUserID() {
        return myself == null ? 0 : myself.getUserId();
    }

    public InMeetingUserInfo getMyUserInfo() {
        return myself;
    }

    public InMeetingUserInfo getUserInfoById(long userId) {
        return myself != null && myself.getUserId() == userId ? myself : null;
    }

    public List<Long> getInMeetingUserList() {
        return myself == null ? Collections.<Long>emptyList() : Collections.singletonList(myself.getUserId());
    }

    /** The stand-in has no participants screen to show. */
    public void showZoomParticipantsUI(Activity activity, int requestCode) {
    }

    /** Audio and video start as the options ask (no_video, no_audio). */
    void joined(String displayName, boolean host, MeetingOptions options) {
        videoController.muteMyVideo(options != null && options.no_video);
        audioController.muteMyAudio(options != null && options.no_audio);
        final InMeetingUserInfo user = new InMeetingUserInfo(MY_USER_ID, displayName,
                host ? InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST : InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
        ZoomSDK.post(() -> {
            myself = user;
            for (InMeetingServiceListener listener : listeners) {
                listener.onMeetingUserJoin(Collections.singletonList(user.getUserId()));
            }
        });
    }

    void left(final long reason) {
        ZoomSDK.post(() -> {
            myself = null;
            for (InMeetingServiceListener listener : listeners) {
                listener.onMeetingLeaveComplete(reason);
            }
        });
    }
}
