/*
 * Shows insurance card details by handing the insurance type, member id, provider and appointment
 * id from intent extras to an InsuranceDetailViewModel. The view model reports back through
 * InsuranceDetailView, calling showFrontImage, showBackImage and hideLoading. The two image
 * methods load URLs into views found through findCachedView.
 */
package com.meltalin.link.view.insurancedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.SimpleActionBinding;
import com.meltalin.link.insurance.image.InsuranceDetailViewModel;
import com.meltalin.link.insurance.image.InsuranceDetailView;

import app.ui.BaseActivity;
import app.ui.ImageLoader;
import app.ui.ProgressDialogHolder;

import java.util.HashMap;

public final class InsuranceDetailActivity extends BaseActivity implements InsuranceDetailView{

    private SimpleActionBinding activityInsuranceBinding;
    private InsuranceDetailViewModel presenter;

    /**
     * Raw map from boxed view id to View, created on first use by findCachedView.
     */
    private HashMap viewCache;

    private void passInsuranceData(Bundle bundle) {
        // Each value is null when the bundle or its key is missing, and the presenter receives
        // those nulls as they are.
        String insuranceType = bundle != null ? bundle.getString("insuranceType") : null;
        String memberId = bundle != null ? bundle.getString("memberId") : null;
        String insuranceProvider = bundle != null ? bundle.getString("insuranceProvider") : null;
        String appointmentId = bundle != null ? bundle.getString("appointmentId") : null;

        if (presenter != null)
            presenter.setInsuranceInfo(insuranceType,memberId,insuranceProvider,appointmentId);
    }

    private void setupBackButton() {
        // The toolbar back arrow behaves like the system back button.
        activityInsuranceBinding.actionLayout.imgBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void showBackImage(@NonNull String imageUrl) {

        ImageLoader.INSTANCE.loadRoundedImage(this, imageUrl,
                R.drawable.ic_artboard, R.drawable.ic_artboard, (ImageView) findCachedView(R.id.backImage));
    }

    @Override
    public void showFrontImage(@NonNull String imageUrl) {

        ImageLoader.INSTANCE.loadRoundedImage(this, imageUrl,
                R.drawable.ic_artboard, R.drawable.ic_artboard, (ImageView) findCachedView(R.id.frontImage));
    }

    // Looks up a view by id once and keeps it for later calls.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        // Ids are boxed so lookups match stored keys by value. For example, the first call for
        // R.id.frontImage runs findViewById and stores the result, and later calls return the
        // stored view. A null result is stored too, so the next call looks it up again.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
    @Override
    public void hideLoading() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating through DataBindingUtil returns the binding that the view model and back
        // button are then attached to.
        activityInsuranceBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_detail);
        presenter = new InsuranceDetailViewModel(this, this);
        activityInsuranceBinding.setViewModel(presenter);
        activityInsuranceBinding.executePendingBindings();
        setupBackButton();
        passInsuranceData(getIntent().getExtras());

    }
}
