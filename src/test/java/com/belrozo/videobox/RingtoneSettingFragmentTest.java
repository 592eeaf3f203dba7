/*
 * Initializes the Zoom SDK through InitAuthSDKHelper and checks the result. It then attaches
 * RingtoneSettingFragment to a bare activity, expects at least one ringtone in its list, and
 * expects a tap on the first row to make "default" the selected ringtone id.
 */
package com.belrozo.videobox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.fragment.RingtoneSettingFragment;
import com.belrozo.videobox.ptapp.PTApp;
import com.meltalin.l1nk.R;
import com.meltalin.link.AppTest;
import com.pelraro.network.initzoomsdk.InitAuthSDKCallback;
import com.pelraro.network.initzoomsdk.InitAuthSDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.ZoomError;

/** The SDK's ringtone screen, on the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneSettingFragmentTest {

    @Test
    public void opensWithTheRingtones_andATapStoresTheChoice() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment's views are inflated after this line, so they get the AppCompat theme that
        // AppCompat widgets need.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        // A one-element array lets the anonymous callback write the code; -1 means the callback
        // has not run yet.
        final int[] result = {-1};
        InitAuthSDKHelper.getInstance().initSDK(activity, new InitAuthSDKCallback() {
            @Override
            public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                result[0] = errorCode;
            }

            @Override
            public void onZoomAuthIdentityExpired() {
            }
        });
        // Runs the queued main-thread tasks, so the callback has fired before the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZoomError.ZOOM_ERROR_SUCCESS, result[0]);

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RingtoneSettingFragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(list.getAdapter().getItemCount() >= 1);

        AppTest.tapRow(list, 0);
        assertEquals("default", PTApp.getInstance().getZMRingtoneMgr().getSelectedRingtoneId());
    }
}
