// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.util;

import android.os.Message;
import com.belrozo.videobox.VideoBoxApplication;
import java.io.File;
import java.util.concurrent.ExecutionException;
import us.zoom.androidlib.util.ZMLog;

/** Downloads the image into Glide's disk cache and tells the loader where its file is. */
final class RequestToCacheTask implements Runnable {
    private final ImageLoader loader;
    private final Object model;

    RequestToCacheTask(ImageLoader loader, Object model) {
        this.loader = loader;
        this.model = model;
    }

    @Override
    public void run() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (model == null || app == null) {
            return;
        }
        try {
            File file = ZMGlideUtil.loadFile(app, model);
            if (file != null) {
                String[] params = {model.toString(), file.getAbsolutePath()};
                loader.handler.sendMessage(Message.obtain(loader.handler, UrlMapFile.MSG_ADD_CACHE, params));
            }
        } catch (InterruptedException | ExecutionException e) {
            ZMLog.e("ImageLoader", e, "cannot cache %s", model);
        }
    }
}
