// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

/** The stand-in renders no video, so video units are accepted and not drawn. */
public final class MobileRTCVideoViewManager {
    public void addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo renderInfo) {
    }

    public void addActiveVideoUnit(MobileRTCVideoUnitRenderInfo renderInfo) {
    }

    public void removeAttendeeVideoUnit(long userId) {
    }

    public void removeAllVideoUnits() {
    }
}
