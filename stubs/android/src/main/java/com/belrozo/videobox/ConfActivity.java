// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox;

import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;
import us.zoom.androidlib.app.ZMActivity;

/** The SDK's meeting screen. The stand-in never opens it and runs no breakout rooms. */
public class ConfActivity extends ZMActivity {
    private BOComponent mBOComponent;

    public BOComponent getmBOComponent() {
        return mBOComponent;
    }
}
