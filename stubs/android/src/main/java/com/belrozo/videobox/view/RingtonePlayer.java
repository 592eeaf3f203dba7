// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.view;

import android.media.MediaPlayer;
import android.net.Uri;
import com.belrozo.videobox.VideoBoxApplication;
import java.io.IOException;
import us.zoom.androidlib.util.ZMLog;

/** Plays a ringtone URI once on the given audio stream (AudioManager.STREAM_*). */
public final class RingtonePlayer {
    private String path;
    private MediaPlayer player;

    public RingtonePlayer(String path) {
        this.path = path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void play(int streamType) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.setDataSource(VideoBoxApplication.getNonNullInstance(), Uri.parse(path));
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            ZMLog.e("RingtonePlayer", e, "cannot play %s", path);
            mediaPlayer.release();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
