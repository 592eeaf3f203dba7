// Stand-in for the Zoom SDK's meeting internals, which are not available here: only the members the app calls.
package com.belrozo.videobox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

/**
 * The SDK's application object: the app's context, attached when the SDK is initialized. It
 * counts started activities to tell whether the app is in front.
 */
public final class VideoBoxApplication extends ContextWrapper implements Application.ActivityLifecycleCallbacks {
    private static VideoBoxApplication instance;
    private int startedActivities;

    private VideoBoxApplication(Context base) {
        super(base);
    }

    /** Called by ZoomSDK.initialize. */
    public static synchronized void attach(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new VideoBoxApplication(app);
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
    }

    /** null until the SDK is initialized. */
    public static synchronized VideoBoxApplication getInstance() {
        return instance;
    }

    public static VideoBoxApplication getNonNullInstance() {
        VideoBoxApplication app = getInstance();
        if (app == null) {
            throw new IllegalStateException("The Zoom SDK is not initialized");
        }
        return app;
    }

    /** The stand-in runs in the app's own process. */
    public boolean isMultiProcess() {
        return false;
    }

    public boolean isAppInFront() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
