package com.meltalin.link.schedule.editor;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;

import app.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Schedule editing callbacks. Slot add and remove pass the whole week list with the week index and
 * slot index; save passes the list with the day index.
 */
public interface ScheduleViewModelListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onAddSlot(ArrayList<ProviderWeekModel> arrayList, int i, int i2);

    public abstract void onRemoveSlot(ArrayList<ProviderWeekModel> arrayList, int i, int i2);

    public abstract void onSaveSchedule(ArrayList<ProviderWeekModel> arrayList, int i);

    public abstract void onWeeksUpdated(ArrayList<ProviderWeekModel> arrayList);

    public abstract void onDismiss();

}
