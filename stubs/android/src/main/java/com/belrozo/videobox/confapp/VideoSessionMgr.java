// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp;

import java.util.List;

public interface VideoSessionMgr {
    /** The camera rotation as an index: 0 none, 1 90°, 2 180°, 3 270°. */
    int getMcVideoAction();

    int getNumberOfCameras();

    String getDefaultDevice();

    List<MediaDevice> getCamList();

    boolean isVideoStarted();

    boolean isPreviewing();
}
