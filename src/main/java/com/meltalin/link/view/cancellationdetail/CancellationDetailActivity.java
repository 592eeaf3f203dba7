/*
 * Shows refund and cancellation details passed in the launching intent's extras. bindRefundDetails
 * turns each missing or empty extra into a default, "-" for text fields and "" for the two
 * amounts, then passes all eight values to the view model's populate. setupToolbar then picks the
 * title from the status read there, so it must run after bindRefundDetails. The back arrow in the
 * header behaves like the system back action.
 */
package com.meltalin.link.view.cancellationdetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ProfileFooterBinding;
import com.meltalin.link.cancellationdetail.CancellationDetailViewModel;

import app.ui.BaseActivity;

public final class CancellationDetailActivity extends BaseActivity {


    private ProfileFooterBinding cancellationDetailBinding;
    private CancellationDetailViewModel presenter;
    private String appointmentStatus = "-";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancellationDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_cancellation_detail);
        presenter = new CancellationDetailViewModel(this);
        cancellationDetailBinding.setViewModel(presenter);
        cancellationDetailBinding.executePendingBindings();

        // Must run before setupToolbar, because the toolbar title depends on the appointmentStatus
        // set here.
        bindRefundDetails(getIntent().getExtras());
        setupToolbar();
    }

    private final void setupToolbar() {
        // Status 30 marks a rejected appointment
        if (appointmentStatus.equals(String.valueOf(30)))
        {
            cancellationDetailBinding.header.txtTitle.setText(getString(R.string.rejection_details));
        }
        else{
            cancellationDetailBinding.header.txtTitle.setText(getString(R.string.cancellation_details));
        }
        // The header's back arrow behaves like the system back action.
        cancellationDetailBinding.header.imgBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    private final void bindRefundDetails(Bundle extras) {
        // Reset first, so a missing or empty status leaves "-" and the toolbar shows the
        // cancellation title.
        appointmentStatus = "-";
        // The else branch runs only when extras is non-null, since TextUtils.isEmpty(null) is
        // true; for example, an absent refundAmount gives "" while an absent refundReason gives
        // "-".
        String refundAmount = TextUtils.isEmpty(extras != null ? extras.getString("refundAmount") : null) ? ""
        : extras.getString("refundAmount","");

        String refundReason = TextUtils.isEmpty(extras != null ? extras.getString("refundReason") : null) ? "-"
        : extras.getString("refundReason","");

        String patientReason = TextUtils.isEmpty(extras != null ? extras.getString("patientReason") : null) ? "-"
        : extras.getString("patientReason","");

        String providerReason = TextUtils.isEmpty(extras != null ? extras.getString("providerReason") : null) ? "-"
        : extras.getString("providerReason","");

        // A status of "30" here switches the toolbar to the rejection title; anything else keeps
        // the cancellation title.
        if (!TextUtils.isEmpty(extras != null ? extras.getString("appointmentStatus") : null))
            appointmentStatus = extras.getString("appointmentStatus","");

        String transactionId = TextUtils.isEmpty(extras != null ? extras.getString("transactionId") : null) ? "-"
        : extras.getString("transactionId","");

        String transactionAmount = TextUtils.isEmpty(extras != null ? extras.getString("transactionAmount") : null) ? ""
        : extras.getString("transactionAmount","");


        String providerRejection = TextUtils.isEmpty(extras != null ? extras.getString("providerRejection") : null) ? "-"
        : extras.getString("providerRejection","");

        if (presenter != null) {
            // Argument order differs from the order the values are read, with transactionId ahead
            // of patientReason; keep it matched to populate's parameters.
            presenter.populate(refundAmount, refundReason, transactionId, patientReason, providerReason,appointmentStatus,transactionAmount,providerRejection);
        }
    }

}
