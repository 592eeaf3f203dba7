// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import android.os.Message;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Drops the entries whose cached file is gone and hands the rest back to the loader as its map. */
final class FlushUrlMapTask implements Runnable {
    private final ImageLoader loader;
    private final HashMap<String, String> map;

    FlushUrlMapTask(ImageLoader loader, HashMap<String, String> map) {
        this.loader = loader;
        this.map = map;
    }

    @Override
    public void run() {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            if (!new File(it.next().getValue()).exists()) {
                it.remove();
            }
        }
        loader.handler.sendMessage(Message.obtain(loader.handler, UrlMapFile.MSG_SET_MAP, map));
    }
}
