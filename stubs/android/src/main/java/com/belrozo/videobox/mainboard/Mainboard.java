// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.mainboard;

/** The SDK's native core. The stand-in has none, so getMainboard() is null. */
public abstract class Mainboard {
    public static Mainboard getMainboard() {
        return null;
    }

    public abstract boolean isInitialized();

    public abstract void loadPTRingtone();
}
