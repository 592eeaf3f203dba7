// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.fragment;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.data.IUIElement;

/** The SDK's settings screen; the stand-in shows no settings of its own. */
public class SettingsFragment extends ZMDialogFragment implements IUIElement {
    /** Runs the action queued while the screen was away; the stand-in queues none. */
    void handleEventAction() {
    }
}
