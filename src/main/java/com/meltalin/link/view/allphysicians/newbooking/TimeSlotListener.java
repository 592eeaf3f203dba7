/*
 * Callback interface whose two methods each receive a TimeSlotsResponseV2, and one of them also a
 * position.
 */
package com.meltalin.link.view.allphysicians.newbooking;

import com.pelraro.network.retrofit.accountproxy.models.response.TimeSlotsResponseV2;

public interface TimeSlotListener {
    void onTimeSlotSelected(TimeSlotsResponseV2 response, int position);
    void onTimeSlotTapped(TimeSlotsResponseV2 response);
}
