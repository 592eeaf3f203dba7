// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.ptapp.mm;

public interface ZoomMessenger {
}
