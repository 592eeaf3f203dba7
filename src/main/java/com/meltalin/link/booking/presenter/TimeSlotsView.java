/*
 * Activity-bound view that shows a time-slot response, or an empty state when there are none.
 */
package com.meltalin.link.booking.presenter;

import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;

import app.ui.BaseActivity;

public interface TimeSlotsView {
    void showTimeSlots(TimeSlotsResponseV2 dateSlot);

    void detach();

    void attach(BaseActivity baseActivity);

    void onEmptyTimeSlots();
}
