// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.nydus.camera;

public final class ZMCameraCharacteristic {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FACING_EXTERNAL = 2;

    private ZMCameraCharacteristic() {
    }
}
