/*
 * Shows the clinic address form. onCreate binds a ClinicAddressViewModel that gets this activity
 * both as context and as its AddressEditListener. Once the binding is in place it asks the view
 * model to loadInitialData, and it wires the toolbar back image to onBackPressed. The view model
 * reports back through the listener callbacks, and onMessage shows the given text in an error
 * popup.
 */
package com.meltalin.link.view.profile.address;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.DialogFormBinding;
import com.meltalin.link.address.AddressEditListener;
import com.meltalin.link.address.ClinicAddressViewModel;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

public final class ClinicAddressActivity extends BaseActivity implements AddressEditListener {

    private DialogFormBinding clinicAddressViewBinding;

    private ClinicAddressViewModel clinicAddressViewModel;

    private final void setupBackButton() {
        // The back image in the included toolbar behaves like the system back key.
        this.clinicAddressViewBinding.includedToolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClinicAddressActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onError(BaseActivity baseActivity) {
        ProgressDialogHolder.show(baseActivity, "");
    }

    @Override
    public void onHideProgress() {
        finish();
    }

    @Override
    public void onMessage(String message) {
        showErrorPopup(message);
    }

    @Override
    public void onShowProgress() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.clinicAddressViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_clinic_address);
        ClinicAddressViewModel clinicAddressViewModel = new ClinicAddressViewModel(this, this);
        this.clinicAddressViewModel = clinicAddressViewModel;
        this.clinicAddressViewBinding.setViewModel(clinicAddressViewModel);
        this.clinicAddressViewBinding.executePendingBindings();
        ClinicAddressViewModel currentViewModel = this.clinicAddressViewModel;
        if (currentViewModel != null) {
            // Called only after setViewModel and executePendingBindings, so values the view model
            // loads are already wired to the layout.
            currentViewModel.loadInitialData();
        }
        setupBackButton();
    }
}
