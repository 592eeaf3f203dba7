// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.app;

/** A task to run once an activity of the app is in the foreground. */
public abstract class ForegroundTask {
    /** name identifies the task in logs; the stand-in keeps none. */
    public ForegroundTask(String name) {
    }

    public abstract boolean isOtherProcessSupported();

    public abstract boolean isValidActivity(String activityName);

    public abstract void run(ZMActivity activity);
}
