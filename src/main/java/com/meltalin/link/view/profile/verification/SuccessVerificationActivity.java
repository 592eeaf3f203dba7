/*
 * Shows the success layout once verification is complete. When its continue button is tapped, it
 * opens the dashboard as the root of a fresh task and closes this screen with a slide transition.
 */
package com.meltalin.link.view.profile.verification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meltalin.l1nk.R;
import com.meltalin.link.view.dashboard.DashboardActivity;

import app.ui.BaseActivity;

/**
 * Show success screen to user on completion of OTP verification
 */
public final class SuccessVerificationActivity extends BaseActivity {

    private Button continueButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_success_verification);
        continueButton = (Button) findViewById(R.id.btn_continue);

        // The click listener is attached only if the layout supplies the button, so without it the
        // screen has no way forward.
        if(continueButton!=null)
        {
            continueButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                    // NEW_TASK combined with CLEAR_TASK empties the existing task, so pressing
                    // back from the dashboard cannot return here or to earlier verification
                    // screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Context appContext = getApplicationContext();

                    if (appContext != null) {
                        appContext.startActivity(intent);
                    }

                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }
    }
}
