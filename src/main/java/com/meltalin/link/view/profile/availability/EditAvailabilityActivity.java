/*
 * Hosts the weekly availability editor. onCreate binds an AvailabilityEditViewModel that gets this
 * activity as context and as ScheduleListener, applies an optional week_number extra as the week
 * offset, and wires the back image. The back key, the toolbar back image and onRefresh all start
 * the schedule screen and finish this one. Editing or adding a slot opens
 * AddAvailabilitySlotActivity with the day's model. onResume re-applies the current week offset
 * each time the screen comes back.
 */
package com.meltalin.link.view.profile.availability;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.ListWithFooterBinding;
import com.meltalin.link.view.profile.schedule.PhysicianScheduleAndAvailability;
import com.meltalin.link.availability.AvailabilityEditViewModel;
import com.meltalin.link.availability.ScheduleListener;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;

import java.util.ArrayList;

public final class EditAvailabilityActivity extends BaseActivity implements ScheduleListener {

    private ListWithFooterBinding editAvailabilityBinding;

    private AvailabilityEditViewModel editAvailabilityViewModel;

    /**
     * Set to this in onCreate and used as the context for navigation intents. navigateToSchedule
     * checks it for null before starting and finishing.
     */
    private EditAvailabilityActivity activity;

    /**
     * Static bridge the toolbar back image's click listener uses to reach the private
     * navigateToSchedule.
     */
    public static final void openSchedule(EditAvailabilityActivity editAvailabilityActivity) {
        editAvailabilityActivity.navigateToSchedule();
    }

    private final void applyWeekNumber() {
        // Without the extra, the view model keeps whatever offset it started with.
        if (getIntent().hasExtra("week_number")) {
            this.editAvailabilityViewModel.setWeekOffset(getIntent().getIntExtra("week_number", 0));
        }
    }

    /**
     * Opens the schedule screen and then finishes this activity, so pressing back from the
     * schedule does not land here again.
     */
    private final void navigateToSchedule() {
        Intent intent = new Intent(this.activity, PhysicianScheduleAndAvailability.class);
        Activity activity = this.activity;
        if (activity != null) {
            activity.startActivity(intent);
        }
        Activity finishingActivity = this.activity;
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }

    private final void setupListeners() {
        this.editAvailabilityBinding.includeBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditAvailabilityActivity.openSchedule(EditAvailabilityActivity.this);
            }
        });
    }

    /**
     * The system back key leads to the schedule screen instead of simply popping this activity.
     */
    @Override
    public void onBackPressed() {
        navigateToSchedule();
    }

    @Override
    public void onDaySelected(int position) {
    }

    @Override
    public void onError(BaseActivity baseActivity) {
        ProgressDialogHolder.show(baseActivity, "");
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onShowProgress() {
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.editAvailabilityBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_availability);
        this.activity = this;
        AvailabilityEditViewModel availabilityEditViewModel = new AvailabilityEditViewModel(this, this);
        this.editAvailabilityViewModel = availabilityEditViewModel;
        this.editAvailabilityBinding.setViewModel(availabilityEditViewModel);
        this.editAvailabilityBinding.executePendingBindings();
        applyWeekNumber();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AvailabilityEditViewModel availabilityEditViewModel = this.editAvailabilityViewModel;
        // Re-sets the offset to the value it already holds, so setWeekOffset is called again on
        // every resume, including after returning from the slot screen.
        availabilityEditViewModel.setWeekOffset(availabilityEditViewModel.getWeekOffset());
    }

    @Override
    public void onRefresh() {
        navigateToSchedule();
    }

    /**
     * Only the slot position weekPosition is passed. "Edit" makes the slot screen title start with
     * the mode.
     */
    @Override
    public void onSlotEdit(ProviderAvailabilityModel providerAvailabilityModel, int dayPosition, int weekPosition) {
        Intent intent = new Intent(this.activity, AddAvailabilitySlotActivity.class);
        intent.putExtra("week_data", providerAvailabilityModel);
        // Arrives in AddAvailabilitySlotActivity as slotPosition, which is then passed to its view
        // model.
        intent.putExtra("slot_position", weekPosition);
        intent.putExtra("is_from", "Edit");
        startActivity(intent);
    }

    @Override
    public void onSlotsSaved(ArrayList<ProviderAvailabilityModel> weekData, int dayPosition, int weekPosition) {
        // The saved week list and both positions are handed straight to the view model's
        // confirmDelete.
        this.editAvailabilityViewModel.confirmDelete(weekData, dayPosition, weekPosition);
    }

    @Override
    public void onEditSchedule(ProviderAvailabilityModel providerAvailabilityModel, int position) {
        Intent intent = new Intent(getActivity(), AddAvailabilitySlotActivity.class);
        intent.putExtra("week_data", providerAvailabilityModel);
        intent.putExtra("position", position);
        // The lower-case "add" does not match the case-sensitive "Edit" check on the slot screen,
        // so the title there has no mode prefix.
        intent.putExtra("is_from", "add");
        getActivity().startActivity(intent);
    }
}
