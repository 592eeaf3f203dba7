// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util.zmurl.avatar;

import android.text.TextUtils;

/** What an avatar is loaded from: the first of avatar path, photo file and account name that is set. */
public final class AvatarInfo {
    private final String name;
    private final String photoFileName;
    private final String avatarPath;
    private final int defaultResId;
    private final int viewMode;
    private final AvatarFrame frame;

    public AvatarInfo(String name, String photoFileName, String avatarPath, int defaultResId, int viewMode, AvatarFrame frame) {
        this.name = name;
        this.photoFileName = photoFileName;
        this.avatarPath = avatarPath;
        this.defaultResId = defaultResId;
        this.viewMode = viewMode;
        this.frame = frame;
    }

    public String getPath() {
        if (!TextUtils.isEmpty(avatarPath)) {
            return avatarPath;
        }
        return !TextUtils.isEmpty(photoFileName) ? photoFileName : name;
    }

    public AvatarFrame getFrame() {
        return frame;
    }

    @Override
    public String toString() {
        return "AvatarInfo{name=" + name + ", photoFileName=" + photoFileName + ", avatarPath=" + avatarPath
                + ", defaultResId=" + defaultResId + ", viewMode=" + viewMode + "}";
    }
}
