package com.meltalin.link.view.profile.address;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.DialogFormBinding;
import com.meltalin.link.address.AddressEditListener;
import com.meltalin.link.address.ClinicAddressViewModel;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

/**
 * Clinic address screen. The view model drives progress, error popups and closing through
 * AddressEditListener.
 */
public final class ClinicAddressActivity extends BaseActivity implements AddressEditListener {

    private DialogFormBinding clinicAddressViewBinding;

    private ClinicAddressViewModel clinicAddressViewModel;

    /**
     * The toolbar back image follows the same path as the system back button.
     */
    private final void setupBackButton() {
        DialogFormBinding dialogFormBinding = this.clinicAddressViewBinding;
        dialogFormBinding.incToolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClinicAddressActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void showProgress(BaseActivity baseActivity) {
        ProgressDialogHolder.show(baseActivity, "");
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onMessage(String str) {
        showErrorPopup(str);
    }

    @Override
    public void hideProgress() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_clinic_address);
        this.clinicAddressViewBinding = (DialogFormBinding) binding;
        // The activity is passed as both context and listener. Initial data loads only after the
        // binding is in place, so the results land in the bound layout.
        ClinicAddressViewModel clinicAddressViewModel = new ClinicAddressViewModel(this, this);
        this.clinicAddressViewModel = clinicAddressViewModel;
        this.clinicAddressViewBinding.setViewModel(clinicAddressViewModel);
        ViewDataBinding dialogFormBinding2 = this.clinicAddressViewBinding;
        dialogFormBinding2.W0();
        ClinicAddressViewModel clinicAddressViewModel2 = this.clinicAddressViewModel;
        if (clinicAddressViewModel2 != null) {
            clinicAddressViewModel2.loadInitialData();
        }
        setupBackButton();
    }
}
