// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.view.panel;

public enum LeaveBtnAction {
    NORMAL_LEAVE_MEETING_BTN,
    NORMAL_LEAVE_WITH_CALL_BTN,
    BO_LEAVE_MEETING_BTN,
    BO_TYPE_END_ALL_BO_BTN
}
