// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp;

public interface CmmUserList {
    int getUserCount();

    CmmUser getUserAt(int index);
}
