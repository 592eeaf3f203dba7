// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import us.zoom.androidlib.util.ZMLog;

/** Writes a copy of ImageLoader's URL map to its file. */
final class SaveUrlMapTask implements Runnable {
    private final HashMap<String, String> map;

    SaveUrlMapTask(ImageLoader loader, HashMap<String, String> map) {
        this.map = map;
    }

    @Override
    public void run() {
        File file = UrlMapFile.get();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(map);
        } catch (IOException e) {
            ZMLog.e("ImageLoader", e, "cannot write %s", file.getAbsolutePath());
        }
    }
}
