// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import android.os.Message;
import com.belrozo.videobox.util.secure.SafeObjectInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import us.zoom.androidlib.util.ZMLog;

/** Reads ImageLoader's saved URL map and hands it to the loader's handler (null when none is saved). */
final class LoadCacheMapTask implements Runnable {
    private final ImageLoader loader;

    LoadCacheMapTask(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        HashMap<String, String> map = null;
        File file = UrlMapFile.get();
        if (file.exists()) {
            try (SafeObjectInputStream in = new SafeObjectInputStream(new FileInputStream(file))) {
                map = (HashMap<String, String>) in.readObject();
            } catch (IOException | ClassNotFoundException | ClassCastException e) {
                ZMLog.e("ImageLoader", e, "cannot read %s", file.getAbsolutePath());
            }
        }
        loader.handler.sendMessage(Message.obtain(loader.handler, UrlMapFile.MSG_LOAD_MAP, map));
    }
}
