/*
 * Lets the user enter start and end times for one day's availability slot. onCreate inflates the
 * layout and reads the day's ProviderAvailabilityModel, slot position and mode from the intent. It
 * then builds the view model from those values with this activity as its ScheduleListener,
 * initialises the slot times and sets the title. The view model drives loading, field errors and
 * saving through the listener callbacks, and onSlotSaved closes the screen.
 */
package com.meltalin.link.view.profile.availability;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ActivityAddAvailabilitySlotBinding;
import com.meltalin.link.availability.AddAvailabilitySlotViewModel;
import com.meltalin.link.schedule.editor.ScheduleListener;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import java.util.HashMap;

import kotlin.text.StringsKt;

public final class AddAvailabilitySlotActivity extends BaseActivity implements ScheduleListener {

    /**
     * Stays 0 when the intent has no week_data or no slot_position extra.
     */
    private int slotPosition;

    private String day = "";

    /**
     * Set from the is_from extra, so it becomes null when that extra is absent. Only the exact
     * value "Edit" changes the title.
     */
    private String isFrom = "";
    private ProviderAvailabilityModel availability;

    private AddAvailabilitySlotViewModel availabilitySlotViewModel;

    private ActivityAddAvailabilitySlotBinding activitySlotBinding;

    private HashMap viewCache;

    private final void readIntentData() {
        // Without week_data nothing is read, so availability stays null when it is handed to the
        // view model.
        if (getIntent().hasExtra("week_data")) {
            this.availability = (ProviderAvailabilityModel) getIntent().getSerializableExtra("week_data");
            this.slotPosition = getIntent().getIntExtra("slot_position", 0);
            this.isFrom = getIntent().getStringExtra("is_from");
            ProviderAvailabilityModel providerAvailabilityModel = this.availability;
            this.day = providerAvailabilityModel != null ? providerAvailabilityModel.getDay() : null;
            // Needs the content view to be set first, which is why onCreate calls setContentView
            // before readIntentData.
            TextView textView = (TextView) findCachedView(R.id.header);
            textView.setText(getString(R.string.please_enter_start_time_and_end_time_for_monday) + " " + this.day + '.');
        }
    }

    private final void setupToolbar() {
        TextView textView;
        StringBuilder sb;
        // When editing, the title is prefixed with the mode, e.g. "Edit Monday's Schedule"
        if (StringsKt.equals(this.isFrom, "Edit", false)) {
            textView = this.activitySlotBinding.incToolbar.txtTitle;
            sb = new StringBuilder();
            sb.append(this.isFrom);
            sb.append(' ');
        } else {
            textView = this.activitySlotBinding.incToolbar.txtTitle;
            sb = new StringBuilder();
        }
        sb.append(this.day);
        sb.append("'s Schedule");
        textView.setText(sb.toString());
        this.activitySlotBinding.incToolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AddAvailabilitySlotActivity.this.onBackPressed();
            }
        });
    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A view that was not found is stored as null. Since get cannot tell that from a missing
        // key, the next call looks it up again.
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    @Override
    public void clearFieldError(String message, int fieldId) {
        this.activitySlotBinding.tilStartTime.setError(null);
        this.activitySlotBinding.tilStartTime.setErrorEnabled(true);
    }

    @Override
    public void onSlotSaved() {
        finish();
    }

    @Override
    public void hideLoader() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onSubmitStarted() {
    }

    @Override
    public void showNoInternet() {
    }

    @Override
    public void showLoader(BaseActivity baseActivity) {
        ProgressDialogHolder.show(baseActivity, "");
    }

    @Override
    public void showFieldError(String message, int fieldId) {
        // The text shown is always the fixed slot_time_error string on the start-time field,
        // whatever message or fieldId is passed.
        this.activitySlotBinding.tilStartTime.setError(getString(R.string.slot_time_error));
        this.activitySlotBinding.tilStartTime.setErrorEnabled(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activitySlotBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_availability_slot);
        // Must run before the view model is built, because its constructor takes availability,
        // isFrom and slotPosition. It must also run before setupToolbar, which reads day and
        // isFrom.
        readIntentData();
        AddAvailabilitySlotViewModel addAvailabilitySlotViewModel = new AddAvailabilitySlotViewModel(this, this.availability, this.isFrom, this.slotPosition, this);
        this.availabilitySlotViewModel = addAvailabilitySlotViewModel;
        this.activitySlotBinding.setViewModel(addAvailabilitySlotViewModel);
        this.activitySlotBinding.executePendingBindings();
        this.availabilitySlotViewModel.initSlotTimes();
        // Pans the window instead of resizing it, so the focused time field stays visible when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupToolbar();
    }
}
