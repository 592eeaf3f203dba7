// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.meeting.vb;

/** Virtual backgrounds; the stand-in renders no video, so none is ever applied. */
public final class ZmVirtualBackgroundMgr {
    private static ZmVirtualBackgroundMgr instance;

    private ZmVirtualBackgroundMgr() {
    }

    public static synchronized ZmVirtualBackgroundMgr getInstance() {
        if (instance == null) {
            instance = new ZmVirtualBackgroundMgr();
        }
        return instance;
    }

    /** True only while a virtual background is applied. */
    public boolean needDisableMirrorBecauseOfVB() {
        return false;
    }
}
