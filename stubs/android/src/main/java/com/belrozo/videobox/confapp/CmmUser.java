// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.confapp;

public interface CmmUser {
    boolean inSilentMode();

    boolean isH323User();

    boolean isViewOnlyUserCanTalk();

    boolean isViewOnlyUser();

    boolean isPureCallInUser();

    boolean isMMRUser();

    long getNodeId();

    String getUserGUID();

    String getScreenName();
}
