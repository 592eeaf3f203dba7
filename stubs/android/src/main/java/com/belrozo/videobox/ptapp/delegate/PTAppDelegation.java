// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.ptapp.delegate;

public final class PTAppDelegation {
    private static PTAppDelegation instance;

    private PTAppDelegation() {
    }

    public static synchronized PTAppDelegation getInstance() {
        if (instance == null) {
            instance = new PTAppDelegation();
        }
        return instance;
    }

    /** Nothing is ever presented to a room here (ConfUtils.isPresentingToRoom). */
    public void stopPresentToRoom(boolean leaveMeeting) {
    }
}
