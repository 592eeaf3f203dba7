// Stand-in for the Zoom SDK's Android library (us.zoom.androidlib), which is not available here: only the members the app calls.
package us.zoom.androidlib.widget;

import android.content.Context;

public interface IZMListItem {
    String getLabel();

    String getSubLabel();

    void init(Context context);

    boolean isSelected();
}
