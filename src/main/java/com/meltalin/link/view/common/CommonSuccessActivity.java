/*
 * Generic success screen set up entirely from intent extras: header, message, button text, screen
 * type and whether the caller expects a result. The texts go to a CommonSuccessViewModel that
 * holds this activity as its ConfirmationView. When the view model calls onConfirmed, finishScreen
 * closes the screen and sets RESULT_OK only if a callback was requested. Back presses do nothing.
 */
package com.meltalin.link.view.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.StatusItemBinding;
import com.meltalin.link.commonsuccess.CommonSuccessViewModel;
import com.meltalin.link.commonsuccess.ConfirmationView;

import app.ui.BaseActivity;

public final class CommonSuccessActivity extends BaseActivity implements ConfirmationView {

    private StatusItemBinding commonSuccessBinding;
    private CommonSuccessViewModel presenter;
    /**
     * Set in onCreate; before that, finishScreen without a callback does nothing.
     */
    private CommonSuccessActivity currentActivity;
    /**
     * Read from CALL_BACK_NEEDED and false when the bundle or key is missing.
     */
    private boolean callbackNeeded;

    /**
     * With a callback, RESULT_OK is set before finishing what getActivity returns; without one,
     * currentActivity is finished with no result, or nothing happens if it is still null.
     */
    private final void finishScreen() {
        Activity activity;
        if (callbackNeeded) {
            setResult(Activity.RESULT_OK);
            activity = getActivity();
        } else {
            activity = currentActivity;
            if (activity == null) {
                return;
            }
        }
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonSuccessBinding = DataBindingUtil.setContentView(this, R.layout.activity_common_success);
        // Set before the presenter exists, so a confirmation always has a screen to finish.
        currentActivity = this;
        presenter = new CommonSuccessViewModel(this, this);
        commonSuccessBinding.setViewModel(presenter);
        commonSuccessBinding.executePendingBindings();
        setupFromExtras(getIntent().getExtras());
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfirmed() {
        finishScreen();
    }

    public final void setupFromExtras(Bundle bundle) {
        // Each text falls back to "" when the bundle or its key is absent, so the later checks
        // never see null.
        String tittle = bundle != null ? bundle.getString("Header", "") : null;
        if (tittle == null) tittle = "";
        String message = bundle != null ? bundle.getString("Message", "") : null;
        if (message == null) message = "";
        String buttonText = bundle != null ? bundle.getString("BUTTON_TEXT", "") : null;
        if (buttonText == null) buttonText = "";
        String screenType = bundle != null ? bundle.getString("ScreenType", "") : null;
        if (screenType == null) screenType = "";
        callbackNeeded = bundle != null && bundle.getBoolean("CALL_BACK_NEEDED", false);
        // An empty message hides the subtitle instead of leaving a blank line.
        if (message.isEmpty()) {
            commonSuccessBinding.subtitleText.setVisibility(View.GONE);
        }

        if (presenter != null) {
            presenter.populate(tittle, message, buttonText);
        }
        // Both screen types set the same icon; any other type leaves the icon untouched.
        if(screenType.equals("verifyEmail")){
            commonSuccessBinding.icon.setBackgroundResource(R.drawable.ic_invite_success);
        }
        else if(screenType.equals("VERIFY_EMAIL_FAILIURE")){
            commonSuccessBinding.icon.setBackgroundResource(R.drawable.ic_invite_success);
        }
    }
}
