/*
 * Activity-bound view contract for close and save actions, with a separate hook that attaches a
 * view model to an activity.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

public interface BookingActionsView {

    void detach();

    void attach(BaseActivity baseActivity);

    void onCloseClicked();

    void onSaveClicked();

    void attachViewModel(BaseActivity newBookingDialog);
}
