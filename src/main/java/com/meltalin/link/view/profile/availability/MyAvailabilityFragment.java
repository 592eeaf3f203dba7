/*
 * Screen listing the provider's weekly availability. onCreateView inflates a data-bound layout and
 * builds an AvailabilityViewModel from the host activity, passing this fragment as both of its
 * listener arguments. onStart then attaches that view model's schedule adapter to the RecyclerView
 * and asks it to reload. When a day is picked, the fragment writes a preference entry, opens
 * EditAvailabilityActivity for that week and finishes its own host activity.
 */
package com.meltalin.link.view.profile.availability;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressDialogHolder;
import app.util.PreferenceStore;

import com.meltalin.l1nk.R;
import com.meltalin.link.availability.AvailabilityViewModel;

/**
 * Shows the provider's availability list. Of the ScheduleListener callbacks, only onShowProgress
 * (ends the progress), onError (shows it) and day selection act here; the rest are empty.
 */
public final class MyAvailabilityFragment extends androidx.fragment.app.Fragment implements com.meltalin.link.availability.ScheduleListener {
    private com.meltalin.link.binding.FragmentMyAvailabilityBinding binding;
    /**
     * This is null when onCreateView ran without a host activity. In that case onStart sets no
     * adapter and skips the reload.
     */
    private com.meltalin.link.availability.AvailabilityViewModel presenter;
    private java.util.HashMap viewCache;
    
    public MyAvailabilityFragment() {
        super();
    }
    
    @java.lang.Override()
    public void onShowProgress() {
        ProgressDialogHolder.dismiss();
    }
    
    @java.lang.Override()
    public void onHideProgress() {
    }
    
    @java.lang.Override()
    public void onError(@org.jetbrains.annotations.NotNull()
    app.ui.BaseActivity activity) {
        ProgressDialogHolder.show(activity, "");
    }
    
    @java.lang.Override()
    public void onSuccess() {
    }
    
    @java.lang.Override()
    public void onRefresh() {
    }
    
    @java.lang.Override()
    public void onDaySelected(int weekNumber) {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            PreferenceStore.Companion.put(fragmentActivity, "0", "1");
        }
        // The week_number extra carries the chosen week to the edit screen.
        Intent intent = new Intent(getActivity(), EditAvailabilityActivity.class);
        intent.putExtra("week_number", weekNumber);
        Activity startingActivity = getActivity();
        if (startingActivity != null) {
            startingActivity.startActivity(intent);
        }
        // The host is finished after it starts the edit screen, so pressing back from the edit
        // screen does not return to this one.
        Activity finishingActivity = getActivity();
        if (finishingActivity != null) {
            finishingActivity.finish();
        }
    }
    
    @java.lang.Override()
    public void onSlotsSaved(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel> providerWeekData, int daySelected, int weekNumber) {
    }
    
    @java.lang.Override()
    public void onEditSchedule(@org.jetbrains.annotations.Nullable()
    com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel providerWeekData, int weekPosition) {
    }
    
    @java.lang.Override()
    public void onSlotEdit(@org.jetbrains.annotations.NotNull()
    com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel providerWeekData, int daySelected, int weekNumber) {
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // binding must be set here, because onStart reads binding.recyclerView and runs after
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_availability, container, false);
        getActivity();
        FragmentActivity fragmentActivity = getActivity();
        AvailabilityViewModel viewModel;
        if (fragmentActivity != null) {
            viewModel = new AvailabilityViewModel(fragmentActivity, this, this);
        } else {
            viewModel = null;
        }
        presenter = viewModel;
        // setData is called even when viewModel is null, which leaves the layout's bound data
        // empty. executePendingBindings applies the data now rather than on the next frame.
        binding.setData(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        RecyclerView recyclerView = binding.recyclerView;
        // Fixed size lets RecyclerView skip measuring itself again when only the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);
        // VERTICAL draws dividers between rows of a vertical list.
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Activity activity = getActivity();
        if (activity != null) {
            Drawable drawable = activity.getDrawable(R.drawable.shape_divider);
            if (drawable != null) {
                divider.setDrawable(drawable);
            }
        }
        // onStart runs every time the fragment becomes visible again, and this check stops a
        // further divider being stacked on each restart.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(divider);
        }
        // The adapter is set again and reload is called on every start, not only the first one.
        recyclerView.setAdapter(presenter != null ? presenter.getScheduleAdapter() : null);
        if (presenter != null) {
            presenter.reload();
        }
    }
    
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
