// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.data.event;

import us.zoom.androidlib.data.IUIElement;

/** An action queued for a UI element, run once the element can take it. */
public abstract class EventAction {
    public abstract void run(IUIElement element);
}
