/*
 * Navigation contract shared by ActivityNavigator, which does the work, and BaseActivity, which
 * forwards each call to one.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface Navigator {
    void hideKeyboard(View view);

    void openActivity(Activity activity, Class<? extends Activity> cls);

    void openActivityWithBundle(Activity activity, Class<? extends Activity> cls, Bundle bundle);
}
