// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.meeting.confhelper;

import com.belrozo.videobox.view.panel.LeaveBtnAction;

public interface BOComponent {
    void selectBOLeaveType(LeaveBtnAction action);
}
