// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.component;

import android.graphics.Bitmap;

/** The meeting screen's components; the stand-in has no meeting screen to show a picture in. */
public final class ZMConfComponentMgr {
    private static ZMConfComponentMgr instance;

    private ZMConfComponentMgr() {
    }

    public static synchronized ZMConfComponentMgr getInstance() {
        if (instance == null) {
            instance = new ZMConfComponentMgr();
        }
        return instance;
    }

    public void switchToShareCameraPicture(Bitmap bitmap) {
    }
}
