/*
 * Data-binding model for one time slot. At construction it builds a start-to-end label from the
 * slot's device-time strings, copies its selected flag and notifies bound views. Taps report the
 * slot and its list position to a TimeSlotListener.
 */
package com.meltalin.link.booking.presenter;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;

import com.meltalin.link.view.allphysicians.newbooking.TimeSlotListener;

import app.util.AuthTokenHelper;

public final class TimeSlotViewModel extends BaseObservable {

    private Context context;
    private TimeSlotsResponseV2 timeSlot;
    private TimeSlotListener listener;
    private boolean selected = true;
    private String timeRangeLabel = "";
    /**
     * Boxed so that the no-argument constructor leaves it null, which makes taps do nothing.
     */
    private Integer position;

    public TimeSlotViewModel() {
    }

    public TimeSlotViewModel(Context context, TimeSlotsResponseV2 timeData, TimeSlotListener timeSlotListener, int position) {
        this.timeSlot = timeData;
        this.context = context;
        this.listener = timeSlotListener;
        this.position = Integer.valueOf(position);
        bindTimeSlot(timeData);
    }

    private boolean isPhysicianRole() {
        Context savedContext = this.context;
        // True only with a context whose stored roleId equals the string 202; a missing entry
        // reads as empty.
        return "202".equals(savedContext != null ? AuthTokenHelper.instance.getString(savedContext, "roleId", "") : null);
    }

    private void bindTimeSlot(TimeSlotsResponseV2 timeData) {
        setClickable(false);
        setAvailable(isPhysicianRole());
        // Example: a start of 09:00 and an end of 09:30 give 09:00 - 09:30; a null part appears as
        // the text null.
        this.timeRangeLabel = timeData.getStartTimeStrInDeviceTz() + " - " + timeData.getEndTimeStrInDeviceTz();
        setSelectedState(timeData.isSelected());
        // The label is assigned without a setter, so this notification is what makes bound views
        // read it.
        notifyPropertyChanged(683);
        notifyPropertyChanged(477);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getTimeRangeLabel() {
        return this.timeRangeLabel;
    }

    public final void onTimeSlotClicked() {
        Integer boxedPosition = this.position;
        if (boxedPosition != null) {
            int position = boxedPosition.intValue();
            TimeSlotListener timeSlotListener = this.listener;
            if (timeSlotListener != null) {
                timeSlotListener.onTimeSlotSelected(this.timeSlot, position);
            }
        }
    }

    /**
     * Only raises a change notification; the argument is not stored.
     */
    public final void setAvailable(boolean isAvailable) {
        notifyPropertyChanged(415);
    }

    public final void setSelectedState(boolean isSelected) {
        this.selected = isSelected;
        notifyPropertyChanged(477);
    }

    public final void setClickable(boolean isClickable) {
        notifyPropertyChanged(504);
    }
}
