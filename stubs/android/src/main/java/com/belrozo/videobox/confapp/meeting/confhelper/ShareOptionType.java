// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp.meeting.confhelper;

public enum ShareOptionType {
    ZM_SHARE_OPTION_DROPBOX,
    ZM_SHARE_OPTION_ONEDRIVE,
    ZM_SHARE_OPTION_BOX,
    ZM_SHARE_OPTION_GOOGLEDRIVE
}
