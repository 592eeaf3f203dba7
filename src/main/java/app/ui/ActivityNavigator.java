/*
 * Implements Navigator for one Activity. Both open calls pass the activity and target class the
 * caller supplies to the shared ActivityLauncher instance, while hideKeyboard uses the activity
 * captured at construction.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.keyboard.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityNavigator implements Navigator {
    private final Activity activity;

    /**
     * The activity given here is used only by hideKeyboard; the open calls use whichever activity
     * is passed to them.
     */
    public ActivityNavigator(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void openActivity(Activity activity, Class<? extends Activity> cls) {
        Intrinsics.checkNotNullParameter(activity, "current");
        Intrinsics.checkNotNullParameter(cls, "otherActivityClass");
        // A null bundle is passed, so this acts like openActivityWithBundle with no extras.
        ActivityLauncher.Companion.getInstance().openActivity(activity, cls, null);
    }

    @Override
    public void openActivityWithBundle(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "current");
        Intrinsics.checkNotNullParameter(cls, "otherActivityClass");
        ActivityLauncher.Companion.getInstance().openActivity(activity, cls, bundle);
    }

    @Override
    public void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        KeyboardUtils.Companion.hideSoftInput(this.activity, view);
    }
}
