/*
 * Confirmation screen shown after an appointment is cancelled, whose single action button reports
 * RESULT_OK to the caller and closes the screen.
 */
package com.meltalin.link.view.cancelappointment;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActionButtonBinding;

import app.ui.BaseActivity;

public final class SuccessCanelAppointmentActivity extends BaseActivity {


    private ActionButtonBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_cancel_appointment_successfull
        );
        setupClickListeners();
    }

    private final void setupClickListeners() {
        binding.actionButton.setOnClickListener(view -> {
            // The result is set before finish() so the calling screen receives RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

}
