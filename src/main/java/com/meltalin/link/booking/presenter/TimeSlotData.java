/*
 * Activity-bound contract that exposes a slot's label, start, end and duration, with callbacks for
 * selecting, deselecting and resetting slots by id and position.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

public interface TimeSlotData{

    String getSlotLabel();

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void onSlotSelected(String slotId, int position);

    void onSlotDeselected(String slotId, int position);

    Long getEndTime();

    Long getStartTime();

    Long getSlotDuration();

    void onSlotReset();

}
