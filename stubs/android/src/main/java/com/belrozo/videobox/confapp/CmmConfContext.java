// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp;

public interface CmmConfContext {
    boolean isLeaveAssignNewHostEnabled();

    boolean isShareDropBoxOFF();

    boolean isDropBoxInMeetingOn(int type);

    boolean isShareOneDriveOFF();

    boolean isOneDriveInMeetingOn(int type);

    boolean isShareBoxComOFF();

    boolean isBoxInMeetingOn(int type);

    boolean isShareGoogleDriveOFF();

    boolean isGoogleDriveInMeeting(int type);

    String getShareDropboxFileInASUrl();

    String getShareOneDriveFileInASUrl();

    String getShareBoxFileInASUrl();

    String getShareGoogleDriveFileInASUrl();

    int getLaunchReason();
}
