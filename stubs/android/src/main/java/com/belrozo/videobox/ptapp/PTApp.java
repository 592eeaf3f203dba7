// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

/**
 * The SDK's app-level object. The stand-in has no chat, so no messenger and no message templates;
 * the ringtone manager exists once the SDK is initialized.
 */
public final class PTApp {
    private ZMRingtoneMgr ringtoneMgr;

    private static PTApp instance;

    private PTApp() {
    }

    public static synchronized PTApp getInstance() {
        if (instance == null) {
            instance = new PTApp();
        }
        return instance;
    }

    public synchronized ZMRingtoneMgr getZMRingtoneMgr() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (ringtoneMgr == null && app != null) {
            ringtoneMgr = new ZMRingtoneMgr(app);
        }
        return ringtoneMgr;
    }

    public ZoomMessageTemplate getZoomMessageTemplate() {
        return null;
    }

    public ZoomMessenger getZoomMessenger() {
        return null;
    }
}
