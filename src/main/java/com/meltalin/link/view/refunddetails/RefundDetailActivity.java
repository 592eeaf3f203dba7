/*
 * Displays one refund's details. onCreate inflates the data-bound layout, creates and binds the
 * view model, wires the header back arrow, then reads the launching intent's extras and hands them
 * to the view model in a single call. The view model must exist before the extras are passed,
 * since passRefundExtrasToPresenter skips binding when it is null.
 */
package com.meltalin.link.view.refunddetails;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActivityRefundDetailBinding;
import com.meltalin.link.common.BaseListener;
import com.meltalin.link.common.RefundDetailViewModel;

import app.ui.BaseActivity;

/**
 * This Activity show refund appointment detail
 */
public final class RefundDetailActivity extends BaseActivity implements BaseListener {

    private RefundDetailViewModel presenter;
    private ActivityRefundDetailBinding refundDetailBinding;

    /**
     * Each field starts at a placeholder: "-" for text, 0.0 for the amount and null for the date.
     * A field is replaced only when its extra is present, so a null bundle still binds a complete
     * set of placeholders.
     */
    private void passRefundExtrasToPresenter(Bundle extras) {
        String refNo = "-";
        double amount = 0.0;
        Long refundDate = null;
        String reason = "-";
        String status = "-";
        String refundProviderTimezone = "-";
        if ((extras != null ? extras.getString("refundRefNo") : null) != null) {
            refNo = extras.getString("refundRefNo", "-");
        }
        if ((extras != null ? Double.valueOf(extras.getDouble("refundAmount")) : null) != null) {
            amount = extras.getDouble("refundAmount", 0.0);
        }
        // containsKey is used because getLong returns 0 for an absent key; without the check a
        // missing date would be bound as epoch zero instead of null.
        if (extras != null && extras.containsKey("refundDate")) {
            refundDate = Long.valueOf(extras.getLong("refundDate"));
        }
        if ((extras != null ? extras.getString("refundReason") : null) != null) {
            reason = extras.getString("refundReason", "-");
        }
        if ((extras != null ? extras.getString("REFUND_STATUS") : null) != null) {
            status = extras.getString("REFUND_STATUS", "-");
        }
        if ((extras != null ? extras.getString("providerTimeZone", "-") : null) != null) {
            refundProviderTimezone = extras.getString("providerTimeZone", "-");
        }
        RefundDetailViewModel viewModel = this.presenter;
        if (viewModel != null) {
            // The amount reaches the view model as text, so 12.5 becomes "12.5" and the default
            // becomes "0.0".
            viewModel.bindRefundDetails(refNo, String.valueOf(amount), refundDate, reason, refundProviderTimezone, status);
        }
    }

    private void setupBackButton() {
        this.refundDetailBinding.headerLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RefundDetailActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is stored before setupBackButton runs, because that method reaches the back
        // arrow through it.
        this.refundDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_refund_detail);
        RefundDetailViewModel refundDetailViewModel = new RefundDetailViewModel(this, this);
        this.presenter = refundDetailViewModel;
        this.refundDetailBinding.setModel(refundDetailViewModel);
        this.refundDetailBinding.executePendingBindings();
        setupBackButton();
        passRefundExtrasToPresenter(getIntent().getExtras());
    }
}
