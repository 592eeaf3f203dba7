// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import java.io.File;

/** Where ImageLoader's URL map is saved, and the handler messages its tasks send. */
final class UrlMapFile {
    /** ImageLoader's message numbers. */
    static final int MSG_LOAD_MAP = 1;
    static final int MSG_ADD_CACHE = 11;
    static final int MSG_SET_MAP = 13;

    private UrlMapFile() {
    }

    static File get() {
        return new File(PathHelper.getDataPath(), "image_url_map");
    }
}
