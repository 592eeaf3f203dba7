/*
 * Starts, stops and signals the app's services. handleServiceState turns PTService notification
 * actions into NotificationMgr calls, and dispatchAction, dispatchActionWithCheck and
 * ServiceActionTask all reach it. The other helpers build explicit intents for a service class in
 * the application package and start them through ZmServiceUtils. Every path except stopService
 * returns quietly when VideoBoxApplication has no instance.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.PTService;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZMBaseService;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmOsUtils;
import us.zoom.androidlib.utils.ZmServiceUtils;
import us.zoom.androidlib.utils.ZmStringUtils;

public final class ZMServiceHelper {
    private static final String TAG = "ZMServiceHelper";

    /**
     * Stops the service named by package and class name. Any exception from stopService is logged
     * and swallowed, so callers never see a failure.
     */
    public static void stopService(Context context, String packageName, String name) {
        ZMLog.d(TAG, "stop %s Service", name);
        Intent service = new Intent();
        service.setClassName(packageName, name);
        try {
            context.stopService(service);
        } catch (Exception e) {
            ZMLog.e(TAG, e, "stop %s Service exception", name);
        }
    }

    public static void dispatchAction(String action) {
        dispatchActionWithCheck(action);
    }

    /**
     * PTService and ConfService are only logged. Any other service is started explicitly in the
     * app package, in background mode when the app is not in front. service must be non-null, or
     * getName throws.
     */
    public static void startServiceAction(String action, Bundle bundle, Class<? extends ZMBaseService> service) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app == null) {
            return;
        }
        ZMLog.i(TAG, "SDK model no service.  doServiceAction : " + null);
        // The checked action is always null here, so only the last branches can be taken
        if (PTService.ACTION_SHOW_NOTIFICATION.equals(null)) {
            NotificationMgr.showNotification(app, false);
        } else if (PTService.ACTION_HIDE_NOTIFICATION.equals(null)
                || PTService.ACTION_CANCEL_NOTIFICATION.equals(null)) {
            NotificationMgr.hideNotification(app);
        } else if (service == PTService.class || service == ConfService.class) {
            ZMLog.e(TAG, "SDK model no service.  doServiceAction : " + null);
        } else {
            Intent intent = new Intent();
            // The bundle is stored as one extra keyed by the action string, not set as the intent
            // action, and only when both the action and the bundle are present.
            if (!ZmStringUtils.isEmptyOrNull(action) && bundle != null) {
                intent.putExtra(action, bundle);
            }
            intent.setClassName(app.getPackageName(), service.getName());
            ZmServiceUtils.startService(app, intent, !app.isAppInFront(), app.isMultiProcess());
        }
    }

    public static void dispatchActionWithCheck(String action) {
        // The result is not used; the action is handled the same on every version
        ZmOsUtils.isAtLeastO();
        handleServiceState(action);
    }

    /**
     * Starts cls with action as the intent action and args copied in as extras. action and args
     * may be null, but cls may not.
     */
    private static void startServiceInternal(String action, Bundle args, Class<? extends ZMBaseService> cls) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app == null) {
            return;
        }
        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (args != null) {
            intent.putExtras(args);
        }
        intent.setClassName(app.getPackageName(), cls.getName());
        ZmServiceUtils.startService(app, intent, false, app.isMultiProcess());
    }

    /**
     * Same start as startServiceInternal, taking an untyped Class.
     */
    private static void startServiceRaw(String action, Bundle args, Class cls) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app != null) {
            Intent intent = new Intent();
            if (action != null) {
                intent.setAction(action);
            }
            if (args != null) {
                intent.putExtras(args);
            }
            intent.setClassName(app.getPackageName(), cls.getName());
            ZmServiceUtils.startService(app, intent, false, app.isMultiProcess());
        }
    }

    /**
     * Package-private so ServiceActionTask can call it. Any action other than show, hide or cancel
     * notification does nothing.
     */
    static void handleServiceState(String action) {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app == null) {
            return;
        }
        if (PTService.ACTION_SHOW_NOTIFICATION.equals(action)) {
            NotificationMgr.showNotification(app, false);
        } else if (PTService.ACTION_HIDE_NOTIFICATION.equals(action)
                || PTService.ACTION_CANCEL_NOTIFICATION.equals(action)) {
            NotificationMgr.hideNotification(app);
        }
    }

}
