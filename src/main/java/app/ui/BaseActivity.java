/*
 * Base activity that ties each screen into shared app state. onCreate points the activity field at
 * itself, builds an ActivityNavigator over it and adds the activity to ApplicationController's
 * activity queue; onDestroy either removes it or starts the dashboard under the conditions
 * described there. Navigation and keyboard calls are forwarded to that navigator, so they launch
 * nothing until onCreate has run. The lifecycle callbacks toggle ApplicationController's
 * debug-mode flag, and the class builds a permission dialog and an error bottom sheet from app
 * layouts, both of which throw when the activity field is unset.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.dialog.DialogCallback;
import app.home.HomeConfig;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meltalin.l1nk.R;
import com.pelraro.application.ApplicationController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class BaseActivity extends AppCompatActivity implements Navigator {
    /**
     * Set to this in onCreate; subclasses may replace it through setActivity, and each dialog
     * helper rereads it.
     */
    protected Activity activity;
    /**
     * Null until onCreate, so openActivity, openActivityWithBundle and hideKeyboard forward
     * nothing before then.
     */
    private Navigator navigator;

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onStart and onResume: when one BaseActivity opens another, this onPause
        // clears the flag and the new activity's onStart and onResume set it again, so the flag
        // ends up true.
        ApplicationController.Companion.setDebugMode(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ApplicationController.Companion.setDebugMode(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here as well as in onResume, so code running between start and resume already sees
        // the flag set.
        ApplicationController.Companion.setDebugMode(true);
    }

    @Override
    public void openActivity(Activity activity, Class<? extends Activity> cls) {
        Intrinsics.checkNotNullParameter(activity, "current");
        Intrinsics.checkNotNullParameter(cls, "otherActivityClass");
        Navigator navigator = this.navigator;
        if (navigator != null) {
            navigator.openActivity(activity, cls);
        }
        // The slide transition is requested even when navigator is null; openActivityWithBundle
        // requests none.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void openActivityWithBundle(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "current");
        Intrinsics.checkNotNullParameter(cls, "otherActivityClass");
        Navigator navigator = this.navigator;
        if (navigator != null) {
            navigator.openActivityWithBundle(activity, cls, bundle);
        }
    }

    /**
     * Throws an uninitialized-property exception instead of returning null, so a call before
     * onCreate or setActivity fails at once.
     */
    protected final Activity getActivity() {
        Activity activity = this.activity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    protected final Activity getCurrentActivity() {
        return getActivity();
    }

    protected final void setActivity(Activity activity) {
        // Rejects null, so this setter cannot clear the field once it is set.
        Intrinsics.checkNotNullParameter(activity, "<set-?>");
        this.activity = activity;
    }

    /**
     * Supplies the fixed required-permissions string as the message and shows the same dialog as
     * showPermissionDialog(String, DialogCallback).
     */
    public void requestPermissions(DialogCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        String message = getString(R.string.these_permissions_are_required_to_continue_with_the_tele_consult);
        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.these…ue_with_the_tele_consult)");
        showPermissionDialog(message, listener);
    }

    /**
     * Like showPermissionDialog(DialogCallback), this only forwards to requestPermissions.
     */
    public void showPermissionRequiredDialog(DialogCallback listener) {
        requestPermissions(listener);
    }

    public void showPermissionDialog(DialogCallback listener) {
        requestPermissions(listener);
    }

    public void showPermissionMessageDialog(String message, DialogCallback listener) {
        showPermissionDialog(message, listener);
    }

    /**
     * Builds a non-cancelable dialog from custom_permission_layout, so it closes only through its
     * buttons. Each view lookup is null-guarded, so a layout that lacks a button or the message
     * view still shows the dialog without that part.
     */
    public void showPermissionDialog(String message, DialogCallback listener) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(listener, "listener");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Activity activity = this.activity;
        TextView textView = null;
        if (activity != null) {
            View dialogView = activity.getLayoutInflater().inflate(R.layout.custom_permission_layout, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog.create()");
            AppCompatButton grantButton = null;
            AppCompatButton cancelButton = dialogView != null ? dialogView.findViewById(R.id.btn_cancel) : null;
            if (dialogView != null) {
                grantButton = dialogView.findViewById(R.id.btn_grant);
            }
            if (dialogView != null) {
                textView = dialogView.findViewById(R.id.tv_message);
            }
            if (!(textView == null)) {
                textView.setText(message);
            }
            if (cancelButton != null) {
                // The cancel button dismisses the dialog and then calls the listener's
                // onPositiveClick through GrantClickListener.
                cancelButton.setOnClickListener(new GrantClickListener(dialog, listener));
            }
            if (grantButton != null) {
                // The grant button dismisses the dialog and then calls onNegativeClick through
                // DenyClickListener.
                grantButton.setOnClickListener(new DenyClickListener(dialog, listener));
            }
            dialog.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final void showErrorPopup(String message) {
        Activity activity = this.activity;
        if (activity != null) {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
            Activity layoutActivity = this.activity;
            if (layoutActivity != null) {
                View bottomSheet = layoutActivity.getLayoutInflater().inflate(R.layout.custom_error_popup_dialog, null);
                Intrinsics.checkNotNullExpressionValue(bottomSheet, "bottomSheet");
                ImageView closeImage = bottomSheet.findViewById(R.id.closeImage);
                Intrinsics.checkNotNullExpressionValue(closeImage, "bottomSheet.closeImage");
                closeImage.getWidth();
                TextView titleView = bottomSheet.findViewById(R.id.tvTitle);
                Intrinsics.checkNotNullExpressionValue(titleView, "bottomSheet.tvTitle");
                Activity titleActivity = this.activity;
                if (titleActivity != null) {
                    titleView.setText(titleActivity.getString(R.string.alert));
                    // A null or blank message falls back to the something-went-wrong string. For
                    // example, "   " trims to length 0 and shows the fallback, while " x " is
                    // shown as given, untrimmed.
                    if (message == null || StringsKt.trim(message).toString().length() <= 0) {
                        TextView messageView = bottomSheet.findViewById(R.id.tvMessage);
                        Intrinsics.checkNotNullExpressionValue(messageView, "bottomSheet.tvMessage");
                        Activity messageActivity = this.activity;
                        if (messageActivity != null) {
                            messageView.setText(messageActivity.getString(R.string.something_went_wrong));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    } else {
                        TextView messageView = bottomSheet.findViewById(R.id.tvMessage);
                        Intrinsics.checkNotNullExpressionValue(messageView, "bottomSheet.tvMessage");
                        messageView.setText(message);
                    }
                    // Okay is the only visible control that closes the sheet: the close image gets
                    // a dismiss listener but is set to GONE, and the sheet is made non-cancelable.
                    bottomSheet.findViewById(R.id.btnOkay).setOnClickListener(new SheetDismissListener(bottomSheetDialog));
                    ImageView hiddenCloseImage = bottomSheet.findViewById(R.id.closeImage);
                    Intrinsics.checkNotNullExpressionValue(hiddenCloseImage, "bottomSheet.closeImage");
                    hiddenCloseImage.setVisibility(View.GONE);
                    bottomSheet.findViewById(R.id.closeImage).setOnClickListener(new SheetCloseListener(bottomSheetDialog));
                    bottomSheetDialog.setContentView(bottomSheet);
                    bottomSheetDialog.setCancelable(false);
                    bottomSheetDialog.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Each nested block rereads the field, and any of them finding it null throws.
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    @Override
    public void hideKeyboard(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Navigator navigator = this.navigator;
        if (navigator != null) {
            navigator.hideKeyboard(view);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        super.onConfigurationChanged(configuration);
        // Runs only for configuration changes this activity handles itself. It reapplies AppTheme
        // and rebuilds the activity, so the old instance is destroyed while
        // isChangingConfigurations is true and leaves the queue through the else branch of
        // onDestroy.
        setTheme(R.style.AppTheme);
        recreate();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // Drop the translucent status flag and let the window draw the system bar background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_status_bar));
        // The field and navigator are set before super.onCreate, so work triggered inside it, such
        // as fragment restoration, can already navigate. The null check that follows right after
        // this assignment cannot fail.
        this.activity = this;
        Activity activity = this.activity;
        if (activity != null) {
            this.navigator = new ActivityNavigator(activity);
            // Each instance adds itself once, and a recreated activity is a new instance.
            // onDestroy's removal therefore keeps the queue size check there accurate.
            ApplicationController.Companion.getActivityQueue().add(this);
            super.onCreate(bundle);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * This applies when home is enabled and this is the only queued activity and it is not a
     * DashboardActivity (not on a configuration change). DashboardActivity is then opened and this entry stays in the queue; otherwise the
     * activity removes itself before the framework teardown. DashboardActivity is named, not linked,
     * as in LogoutHelper.
     */
    @Override
    protected void onDestroy() {
        // This is compared with getClass().getName() of the first queue entry, so it has to be the
        // fully qualified class name.
        String dashboard = "com.meltalin.link.view.dashboard.DashboardActivity";
        // Example: with home enabled, a queue holding only a finishing settings screen starts the
        // dashboard. With two entries, or during recreation, the else branch removes this entry
        // instead.
        if (HomeConfig.Companion.isEnabled() && !isChangingConfigurations() && ApplicationController.Companion.getActivityQueue().size() == 1 && !ApplicationController.Companion.getActivityQueue().getFirst().getClass().getName().equals(dashboard)) {
            startActivity(new Intent().setClassName(this, dashboard));
        } else {
            ApplicationController.Companion.getActivityQueue().remove(this);
        }
        super.onDestroy();
    }
}
