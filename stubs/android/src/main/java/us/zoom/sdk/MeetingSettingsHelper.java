// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

/** The stand-in has no meeting UI, so these settings have nothing to act on. */
public final class MeetingSettingsHelper {
    public void enable720p(boolean enable) {
    }

    public void enableShowMyMeetingElapseTime(boolean enable) {
    }

    public void setVideoOnWhenMyShare(boolean enable) {
    }

    public void disableChatUI(boolean disable) {
    }

    public void setGalleryVideoViewDisabled(boolean disabled) {
    }

    public void hideAnnotationInScreenShareToolbar(boolean hide) {
    }

    public void setClaimHostWithHostKeyActionEnabled(boolean enable) {
    }

    public void setAlwaysShowMeetingToolbarEnabled(boolean enable) {
    }

    public void setCustomizedMeetingUIEnabled(boolean enable) {
    }
}
