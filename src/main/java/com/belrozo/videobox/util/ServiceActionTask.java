/*
 * Wraps a deferred service start as a ForegroundTask. When it runs against an activity and the
 * device whitelist check passes, it builds an explicit intent for a service class in the
 * application's own package and starts it. Otherwise it hands only the action to
 * ZMServiceHelper.handleServiceState, which can just show or hide the notification.
 */
package com.belrozo.videobox.util;

import android.content.Intent;
import android.os.Bundle;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.androidlib.app.ForegroundTask;
import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.ZmDeviceWhitelistUtils;
import us.zoom.androidlib.utils.ZmServiceUtils;

final class ServiceActionTask extends ForegroundTask {
    final String actionName;
    final Class serviceClass;
    final Bundle extras;

    private ServiceActionTask(String name, String action, Bundle args, Class cls) {
        super(name);
        this.actionName = action;
        this.extras = args;
        this.serviceClass = cls;
    }

    @Override
    public final boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public final boolean isValidActivity(String activityName) {
        return true;
    }

    @Override
    public final void run(ZMActivity activity) {
        if (ZmDeviceWhitelistUtils.isInAndroidOFrontServiceWhiteList()) {
            VideoBoxApplication app = VideoBoxApplication.getInstance();
            if (app != null) {
                Intent intent = new Intent();
                if (this.actionName != null) {
                    intent.setAction(this.actionName);
                }
                if (this.extras != null) {
                    intent.putExtras(this.extras);
                }
                // The service class must be non-null or this throws; action and extras are
                // optional and stay unset when null.
                intent.setClassName(app.getPackageName(), this.serviceClass.getName());
                ZmServiceUtils.startService(app, intent, false, app.isMultiProcess());
            }
        } else {
            ZMServiceHelper.handleServiceState(this.actionName);
        }
    }
}
