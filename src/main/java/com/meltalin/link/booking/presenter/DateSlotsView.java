/*
 * Activity-bound view with lifecycle hooks that is told when dates have loaded.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

public interface DateSlotsView{

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void onDatesLoaded();
}
