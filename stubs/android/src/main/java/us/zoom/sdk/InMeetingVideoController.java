// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

/** Keeps the local video state; there is no camera behind it. */
public final class InMeetingVideoController {
    private boolean muted;
    private int camera;
    private int rotation;

    public boolean isMyVideoMuted() {
        return muted;
    }

    public void muteMyVideo(boolean mute) {
        muted = mute;
    }

    /** Two cameras (front 0, back 1) are assumed. */
    public void switchToNextCamera() {
        camera = (camera + 1) % 2;
    }

    /** rotation is a Surface.ROTATION_* value. */
    public void rotateMyVideo(int rotation) {
        this.rotation = rotation;
    }
}
