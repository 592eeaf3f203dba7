// Stand-in for the Zoom SDK (us.zoom.sdk), which is not available here: only the types and members the app calls.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.belrozo.videobox.VideoBoxApplication;

/**
 * Holds one meeting service, one in-meeting service and the settings. Every callback is posted to
 * the main thread, as the SDK delivers them, so a caller never sees one from inside its own call.
 */
public final class ZoomSDK {
    private static ZoomSDK instance;
    private static Handler mainHandler;

    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private boolean initialized;

    private ZoomSDK() {
    }

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    /**
     * Succeeds when a context and a key, secret and domain are given; the outcome reaches the
     * listener on the main thread.
     */
    public void initialize(Context context, final ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        final int result = context == null || params == null || TextUtils.isEmpty(params.appKey)
                || TextUtils.isEmpty(params.appSecret) || TextUtils.isEmpty(params.domain)
                ? ZoomError.ZOOM_ERROR_INVALID_ARGUMENTS : ZoomError.ZOOM_ERROR_SUCCESS;
        if (result == ZoomError.ZOOM_ERROR_SUCCESS) {
            VideoBoxApplication.attach(context);
        }
        post(() -> {
            if (result == ZoomError.ZOOM_ERROR_SUCCESS) {
                initialized = true;
            }
            if (listener != null) {
                listener.onZoomSDKInitializeResult(result, 0);
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    static void post(Runnable runnable) {
        postDelayed(runnable, 0);
    }

    static synchronized void postDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
