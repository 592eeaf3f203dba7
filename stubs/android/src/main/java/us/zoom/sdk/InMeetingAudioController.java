// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

/** Keeps the local mute state; there is no audio device behind it. */
public final class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {
    }

    private boolean muted;

    public boolean isMyAudioMuted() {
        return muted;
    }

    public void muteMyAudio(boolean mute) {
        muted = mute;
    }
}
