/*
 * Shows the screen reached after a password reset step, filling its header and message from intent
 * extras and sending the user back to login. onCreate binds the layout to a
 * PasswordResetSuccessViewModel that gets this activity as its ReviewListener, and then
 * handleExtras adjusts the text and image. The view model calls navigateToLogin to leave.
 */
package com.meltalin.link.view.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ImageActionBinding;
import com.meltalin.link.forgotpassword.PasswordResetSuccessViewModel;
import com.meltalin.link.forgotpassword.ReviewListener;
import com.meltalin.link.view.login.LoginActivity;

import app.ui.BaseActivity;

public final class PasswordResetSuccessActivity extends BaseActivity implements ReviewListener{

    private ImageActionBinding resetSuccessBinding;
    private PasswordResetSuccessViewModel presenter;
    private PasswordResetSuccessActivity currentActivity;

    /**
     * handle extra received in bundle
     */
    public void handleExtras(Bundle bundle) {
        // header stays null when absent, so the presenter is skipped, while message falls back to
        // empty. For example, extras with only Header "X" give setHeaderAndMessage("X", "") and a
        // hidden subtitle.
        String header = null, message = "";
        if (bundle != null) {
            header = bundle.getString("Header");
        }
        if (bundle != null && null != bundle.getString("Message")){
            message = bundle.getString("Message");
        }
        if (header != null && presenter != null)
            presenter.setHeaderAndMessage(header, message);
        if ((message).isEmpty()){
            resetSuccessBinding.subtitleText.setVisibility(View.GONE);

        }
        // Only this exact header text swaps the image for the email drawable; any other header
        // keeps the drawable from the layout.
        if ("Details sent to email".equals(bundle != null ? bundle.getString("Header") : null))
        {
            resetSuccessBinding.image.setBackgroundResource(R.drawable.email_send);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset_successfull);

        resetSuccessBinding = DataBindingUtil.setContentView(this, R.layout.activity_password_reset_successfull);
        currentActivity = this;
        final PasswordResetSuccessViewModel viewModel = new PasswordResetSuccessViewModel(this, this);
        presenter = viewModel;
        resetSuccessBinding.setViewModel(viewModel);
        resetSuccessBinding.executePendingBindings();
        handleExtras(getIntent().getExtras());
    }

    @Override
    public void navigateToLogin() {

        Intent intent = new Intent(currentActivity, LoginActivity.class);
        // These flags start login in a fresh task and drop this screen and everything beneath it,
        // so pressing back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (currentActivity != null)
            currentActivity.startActivity(intent);
        if (currentActivity != null)
            currentActivity.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
