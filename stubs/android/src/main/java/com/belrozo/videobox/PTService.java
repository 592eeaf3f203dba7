// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox;

/** In the SDK this service is never started ("SDK model no service"). */
public abstract class PTService extends ZMBaseService {
    public static final String ACTION_SHOW_NOTIFICATION = "us.zoom.videomeetings.action.SHOW_NOTIFICATION";
    public static final String ACTION_HIDE_NOTIFICATION = "us.zoom.videomeetings.action.HIDE_NOTIFICATION";
    public static final String ACTION_CANCEL_NOTIFICATION = "us.zoom.videomeetings.action.CANCEL_NOTIFICATION";
}
