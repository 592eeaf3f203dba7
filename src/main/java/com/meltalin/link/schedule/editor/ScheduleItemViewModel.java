/*
 * Data-binding model for one time slot inside a day of the weekly schedule. The constructor keeps
 * the context, the mode string, the whole week list and the week and slot indexes, then calls
 * bindSchedule. bindSchedule formats the slot's start and end times in the stored timeZone
 * preference as "start - end". It sets available unless the mode is "Edit Schedule". Remove and
 * add taps pass the week list and both indexes to ScheduleViewModelListener.
 */
package com.meltalin.link.schedule.editor;

import android.content.Context;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel;
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeeklyScheduleResponse;

import app.datetime.DateTimeUtils;
import app.util.PreferenceStore;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduleItemViewModel extends BaseObservable {
    private boolean available;
    private String timeRange = "";

    public final boolean isAvailable() {
        return this.available;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
        notifyPropertyChanged(165);
    }

    public final String getTimeRange() {
        return this.timeRange;
    }

    public final void setTimeRange(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.timeRange = value;
        notifyPropertyChanged(683);
    }

    private String isFrom = "";
    /**
     * The whole week list, passed to the listener with both indexes on each tap.
     */
    private ArrayList<ProviderWeekModel> providerWeekData = new ArrayList<>();
    private Context context;
    private ScheduleViewModelListener listener;
    private int slotPosition;
    private int weekPosition;

    public ScheduleItemViewModel() {
    }

    /**
     * weekPosition is the week index and slotPosition is the slot index within that week.
     */
    public ScheduleItemViewModel(Context context, ProviderWeeklyScheduleResponse providerWeeklyScheduleResponse, String isFrom, ScheduleViewModelListener scheduleViewModelListener, ArrayList<ProviderWeekModel> providerWeekData, int weekPosition, int slotPosition) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(providerWeeklyScheduleResponse, "model");
        Intrinsics.checkParameterIsNotNull(isFrom, "isFrom");
        Intrinsics.checkParameterIsNotNull(scheduleViewModelListener, "listener");
        Intrinsics.checkParameterIsNotNull(providerWeekData, "providerWeekData");
        this.context = context;
        this.isFrom = isFrom;
        this.providerWeekData = providerWeekData;
        this.weekPosition = weekPosition;
        this.slotPosition = slotPosition;
        this.listener = scheduleViewModelListener;
        bindSchedule(providerWeeklyScheduleResponse);
    }

    private final void bindSchedule(ProviderWeeklyScheduleResponse providerWeeklyScheduleResponse) {
        String endTime = null;
        // Reads the timeZone preference, with an empty string as the default. Without a context
        // timeZone is null, so neither time is formatted.
        String timeZone = this.context != null ? PreferenceStore.Companion.getString(this.context, "timeZone", "") : null;
        StringBuilder sb = new StringBuilder();
        Number workingStartTime = providerWeeklyScheduleResponse.getWorkingStartTime();
        // A missing start time or time zone appends the text "null", so the range reads "null - "
        // followed by the end text; the end time behaves the same way.
        String startTime = (workingStartTime != null && timeZone != null) ? DateTimeUtils.helper.formatTime(workingStartTime.longValue(), timeZone) : null;
        StringBuilder append = sb.append(startTime).append(" - ");
        Number workingEndTime = providerWeeklyScheduleResponse.getWorkingEndTime();
        if (workingEndTime != null && timeZone != null) {
            endTime = DateTimeUtils.helper.formatTime(workingEndTime.longValue(), timeZone);
        }
        setTimeRange(append.append(endTime).toString());
        // Example: isFrom "Edit Schedule" gives false, and any other value, including the default
        // empty string, gives true.
        setAvailable(!this.isFrom.equals("Edit Schedule"));
    }

    public final void onRemoveClick() {
        // Both taps skip the callback when the listener is null, as happens after the no-argument
        // constructor.
        if (this.listener != null) {
            this.listener.onRemoveSlot(this.providerWeekData, this.weekPosition, this.slotPosition);
        }
    }

    public final void onAddClick() {
        if (this.listener != null) {
            this.listener.onAddSlot(this.providerWeekData, this.weekPosition, this.slotPosition);
        }
    }
}
