/*
 * Hosts the weekly schedule list and acts as the callback for its ScheduleViewModel. onCreateView
 * inflates the layout and creates the view model only when an activity is attached. onStart then
 * sets up the list with a divider, attaches the view model's adapter and asks the view model to
 * reload. The publish callback opens EditScheduleActivity with the week list and closes the host,
 * and the save callback opens AddProviderSlotActivity for one week. The remove, add, cancel and
 * alert callbacks do nothing here.
 */
package com.meltalin.link.view.profile.schedule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.meltalin.l1nk.R;
import com.meltalin.link.binding.RefreshListBinding;
import com.meltalin.link.schedule.editor.ScheduleViewModel;
import com.meltalin.link.schedule.editor.ScheduleViewModelListener;
import com.meltalin.link.view.profile.schedule.AddProviderSlotActivity;
import com.meltalin.link.view.profile.schedule.EditScheduleActivity;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;

import app.ui.BaseActivity;
import app.ui.ProgressDialogHolder;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

public final class MyScheduleFragment extends Fragment implements ScheduleViewModelListener {

    /**
     * Stays null if no activity was attached in onCreateView, so every later use checks it first.
     */
    private ScheduleViewModel viewModel;
    private RefreshListBinding binding;

    @Override
    public void onSchedulePublished(ArrayList<ProviderWeekModel> mWeeklyScheduleArraylist) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // onSaveSchedule writes the same preference before it leaves the screen.
            PreferenceStore.Companion.putString(activity, "0", "0");
        }

        Intent intent = new Intent(this.getActivity(), EditScheduleActivity.class);
        // The week list goes under "week_data", the same key onSaveSchedule uses.
        intent.putExtra("week_data", mWeeklyScheduleArraylist);
        Activity hostActivity = this.getActivity();
        if (hostActivity != null) {
            hostActivity.startActivity(intent);
        }

        // The activity is fetched again and then finished, so the schedule screen is closed once
        // the editor has been started.
        hostActivity = this.getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Empties viewCache if it exists; onDestroyView calls this.
     */
    public void clearViewCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void hideLoader() {
        // Dismisses the shared progress dialog that showLoader opened.
        ProgressDialogHolder.dismiss();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showLoader(BaseActivity activity) {
        // Shows the progress dialog with an empty message.
        ProgressDialogHolder.show(activity, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_schedule, container, false);
        this.getActivity();
        FragmentActivity activity = this.getActivity();
        ScheduleViewModel scheduleViewModel;
        if (activity != null) {
            // The fragment passes itself as the listener, so the view model's events come back to
            // the callbacks below.
            scheduleViewModel = new ScheduleViewModel(activity, this);
        } else {
            scheduleViewModel = null;
        }

        this.viewModel = scheduleViewModel;
        this.binding.setViewModel(scheduleViewModel);
        // Applies the view model to the layout now, before the root view goes back to the
        // framework.
        this.binding.executePendingBindings();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onRemoveSlot(ArrayList<ProviderWeekModel> providerWeekData, int position, int action) {
    }

    @Override
    public void onAddSlot(ArrayList<ProviderWeekModel> providerWeekData, int position, int action) {
    }

    @Override
    public void onSaveSchedule(ArrayList<ProviderWeekModel> mWeeklyScheduleArraylist, int position) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            PreferenceStore.Companion.putString(activity, "0", "0");
        }

        // Unlike onSchedulePublished, the host stays open, and when this fragment starts again onStart
        // reloads the schedule.
        Intent intent = new Intent(this.getActivity(), AddProviderSlotActivity.class);
        intent.putExtra("week_data", mWeeklyScheduleArraylist);
        // The index of the chosen week goes with the full list, and "add" is sent under "is_from".
        intent.putExtra("position", position);
        intent.putExtra("is_from", "add");
        Activity hostActivity = this.getActivity();
        if (hostActivity != null) {
            hostActivity.startActivity(intent);
        }
    }

    @Override
    public void showAlert() {
    }

    @Override
    public void hideAlert() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on onCreateView having already set binding, which happens before onStart.
        RecyclerView rvMySchedule = this.binding.recyclerView;
        rvMySchedule.setHasFixedSize(true);
        // VERTICAL draws a divider between rows.
        DividerItemDecoration lDivider = new DividerItemDecoration(this.getActivity(), DividerItemDecoration.VERTICAL);
        Drawable shapeDivider;
        Activity hostActivity = this.getActivity();
        // If there is no activity or the drawable is missing, the divider keeps its default look.
        if (hostActivity != null && (shapeDivider = hostActivity.getDrawable(R.drawable.shape_divider)) != null) {
            lDivider.setDrawable(shapeDivider);
        }

        // onStart runs each time the fragment becomes visible, and without this check a new
        // divider would be added on every return.
        if (rvMySchedule.getItemDecorationCount() == 0) {
            rvMySchedule.addItemDecoration(lDivider);
        }
        ScheduleViewModel scheduleViewModel = this.viewModel;
        // With no view model the list gets a null adapter and shows nothing.
        rvMySchedule.setAdapter(scheduleViewModel != null ? scheduleViewModel.getScheduleAdapter() : null);
        scheduleViewModel = this.viewModel;
        if (scheduleViewModel != null) {
            // Reload runs after the adapter is attached, so the fetched data has a list to appear
            // in.
            scheduleViewModel.reload();
        }
    }

    private HashMap viewCache;
}
