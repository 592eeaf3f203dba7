// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.bo;

import com.belrozo.videobox.confapp.CmmUserList;

public interface BOMgr {
    CmmUserList getMasterConfUserList();

    boolean canBeAssignedHost(long nodeId, boolean inMaster);
}
