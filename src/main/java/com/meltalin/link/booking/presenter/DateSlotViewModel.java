/*
 * Data-binding model for one date slot. On construction it formats the slot's day-start timestamp
 * into a weekday label and a short date label, copies the slot's selected flag and notifies bound
 * views. Taps pass the slot back to a DateSlotsListener.
 */
package com.meltalin.link.booking.presenter;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse;

import com.meltalin.link.view.allphysicians.newbooking.DateSlotsListener;

import app.datetime.DateTimeUtils;
import app.util.AuthTokenHelper;

public final class DateSlotViewModel extends BaseObservable {

    private Context context;
    private DateSlotsListener listener;
    private DateSlotsResponse dateSlot;
    /**
     * This default of true is replaced by the slot's own flag during binding.
     */
    private boolean selected = true;
    private String dayName = "";
    private String dateLabel = "";

    public DateSlotViewModel() {
    }

    public DateSlotViewModel(Context context, DateSlotsResponse dateSlots, DateSlotsListener dateSlotsListener) {
        this.dateSlot = dateSlots;
        this.context = context;
        this.listener = dateSlotsListener;
        bindDateSlot(dateSlots);
    }


    /**
     * True only when a context exists and the stored roleId equals the string 202; a missing entry
     * reads as empty and so gives false.
     */
    private boolean isPhysicianRole() {
        Context savedContext = this.context;
        return "202".equals(savedContext != null ? AuthTokenHelper.instance.getString(savedContext, "roleId", "") : null);
    }


    private void bindDateSlot(DateSlotsResponse dateSlots) {
        setClickable(false);
        setAvailable(isPhysicianRole());
        Long deviceDayStartTimeStamp = dateSlots.getDeviceDayStartTimeStamp();
        // A null timestamp gives the text null, because String.valueOf receives the null result.
        this.dayName = String.valueOf(deviceDayStartTimeStamp != null ? DateTimeUtils.helper.formatTimestamp(deviceDayStartTimeStamp.longValue(), "EEEE") : null);
        Long dayStartTimeStamp = dateSlots.getDeviceDayStartTimeStamp();
        this.dateLabel = String.valueOf(dayStartTimeStamp != null ? DateTimeUtils.helper.formatTimestamp(dayStartTimeStamp.longValue(), "dd MMM") : null);
        setSelectedState(dateSlots.isSelected());
        // dayName and dateLabel are assigned directly, without setters, so these notifications are
        // what make bound views read them.
        notifyPropertyChanged(133);
        notifyPropertyChanged(141);
        notifyPropertyChanged(477);
    }


    public final String getDateLabel() {
        return this.dateLabel;
    }


    public final String getDayName() {
        return this.dayName;
    }


    public final boolean isSelected() {
        return this.selected;
    }


    public final void onDateClicked() {
        DateSlotsListener dateSlotsListener = this.listener;
        if (dateSlotsListener != null) {
            dateSlotsListener.onDateSlotsCleared(this.dateSlot);
        }
    }


    /**
     * Ignores its argument and only raises a change notification; no field holds availability.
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
