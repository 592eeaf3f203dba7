/*
 * Shows the refund screen for one appointment. onCreate inflates the layout, binds a new
 * ProcessRefundViewModel, reads the appointment id from the launching intent's extras and then
 * sets up the toolbar. The id is stored in appointmentId and also passed to the view model's
 * onAppointmentSelected, so the view model has to exist before the extras are read. The toolbar's
 * navigation arrow hands the stored id to onRefundAppointment instead of going back.
 */
package com.meltalin.link.view.processrefund;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ListItemBinding;
import com.meltalin.link.refund.ProcessRefundViewModel;

import app.ui.BaseActivity;

public final class ProcessRefundActivity extends BaseActivity {

    private ListItemBinding processRefundBinding;

    private ProcessRefundViewModel processRefundViewModel;

    /**
     * Stays empty when the extras lack a usable id, because readExtras returns before assigning
     * it.
     */
    private String appointmentId = "";

    private final void readExtras(Bundle bundle) {
        String extraId = bundle != null ? bundle.getString("appointmentId") : null;
        // A null bundle, a missing key and an empty string all end the screen. finish() only
        // schedules the close, so onCreate still goes on to run setupToolbar afterwards.
        if (extraId == null || extraId.length() == 0) {
            finish();
            return;
        }
        this.appointmentId = bundle.getString("appointmentId", "");
        ProcessRefundViewModel processRefundViewModel = this.processRefundViewModel;
        if (processRefundViewModel != null) {
            processRefundViewModel.onAppointmentSelected(bundle.getString("appointmentId", ""));
        }
    }

    private final void setupToolbar() {
        Toolbar toolbar_normal = this.processRefundBinding.headerLayout.toolbar;
        // Making the binding's toolbar the support action bar is what lets the following
        // getSupportActionBar calls return it. The built-in title is hidden so the custom
        // toolbar_title text is the only title shown.
        setSupportActionBar(toolbar_normal);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) toolbar_normal.findViewById(R.id.toolbar_title)).setText(getString(R.string.title_refund_amount));
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(getDrawable(R.drawable.icon_back_arrow));
        }
        // Tapping the up arrow calls onRefundAppointment with the id read from the extras, or with
        // the empty string if none was stored.
        toolbar_normal.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProcessRefundActivity activity = ProcessRefundActivity.this;
                activity.onRefundAppointment(activity.getAppointmentId());
            }
        });
    }

    public final String getAppointmentId() {
        return appointmentId;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.processRefundBinding = DataBindingUtil.setContentView(this, R.layout.activity_process_refund);
        ProcessRefundViewModel processRefundViewModel = new ProcessRefundViewModel(this);
        this.processRefundViewModel = processRefundViewModel;
        this.processRefundBinding.setViewModel(processRefundViewModel);
        this.processRefundBinding.executePendingBindings();
        // Runs after the binding and view model are set up, so the view model receives the
        // appointment id. setupToolbar follows and depends on the binding created above.
        readExtras(getIntent().getExtras());
        setupToolbar();
    }

    public void onRefundAppointment(String appointmentId) {
    }
}
