// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox.common;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import com.belrozo.videobox.ptapp.PTAppProtos.RingtoneDataProto;
import java.util.ArrayList;
import java.util.List;
import us.zoom.videomeetings.R;

/**
 * The ringtones to choose from: the system default first, then the device's ringtones. The choice
 * is kept in the app's preferences.
 */
public final class ZMRingtoneMgr {
    private static final String PREFS = "zm_ringtone";
    private static final String KEY_SELECTED = "selected_id";
    private static final String DEFAULT_ID = "default";

    private final Context context;

    public ZMRingtoneMgr(Context context) {
        this.context = context;
    }

    /** Ringtone choice is always offered. */
    public static boolean isRingtoneEnabled() {
        return true;
    }

    public List<RingtoneDataProto> getRingtones() {
        List<RingtoneDataProto> list = new ArrayList<>();
        list.add(new RingtoneDataProto(DEFAULT_ID, context.getString(R.string.zm_ringtone_default),
                Settings.System.DEFAULT_RINGTONE_URI.toString()));
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = manager.getCursor();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    Uri uri = manager.getRingtoneUri(cursor.getPosition());
                    list.add(new RingtoneDataProto(uri.toString(),
                            cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), uri.toString()));
                }
            } finally {
                cursor.close();
            }
        }
        return list;
    }

    /** "" while nothing is chosen. */
    public String getSelectedRingtoneId() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SELECTED, "");
    }

    public void setSelectedRingtoneId(String id) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_SELECTED, id).apply();
    }
}
