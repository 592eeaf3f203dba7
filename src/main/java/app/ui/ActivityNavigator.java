package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.keyboard.KeyboardUtils;
import k.a0.d.j_2;

/**
 * Starts screens through ActivityLauncher using the activity passed in each call. The bound
 * activity is used only for hiding the keyboard.
 */
public final class ActivityNavigator implements Navigator {
    private final Activity activity;

    public ActivityNavigator(Activity activity) {
        j_2.g(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void openActivity(Activity activity, Class<? extends Activity> cls) {
        j_2.g(activity, "current");
        j_2.g(cls, "otherActivityClass");
        // Same as openActivityWithBundle with a null bundle.
        ActivityLauncher.Companion.getInstance().openActivity(activity, cls, null);
    }

    @Override
    public void openActivityWithBundle(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        j_2.g(activity, "current");
        j_2.g(cls, "otherActivityClass");
        ActivityLauncher.Companion.getInstance().openActivity(activity, cls, bundle);
    }

    @Override
    public void hideKeyboard(View view) {
        j_2.g(view, "view");
        KeyboardUtils.Companion.hide(this.activity, view);
    }
}
