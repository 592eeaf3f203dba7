package com.meltalin.link.schedule.editor;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;

import app.ui.BaseActivity;

import java.util.ArrayList;

/**
 * View contract of the schedule screens (WeeklySchedulePresenter, ScheduleViewModel and their
 * row view models): loader, no-network alert, cancel, and the slot actions, which pass the whole
 * week list with the day index (and the slot index for slot rows).
 */
public interface ScheduleViewModelListener {
    void showLoader(BaseActivity activity);

    void hideLoader();

    void showAlert();

    void hideAlert();

    void onCancel();

    void onRemoveSlot(ArrayList<ProviderWeekModel> weekData, int position, int slotPosition);

    void onAddSlot(ArrayList<ProviderWeekModel> weekData, int position, int slotPosition);

    void onSaveSchedule(ArrayList<ProviderWeekModel> weekData, int position);

    void onSchedulePublished(ArrayList<ProviderWeekModel> weekData);
}
