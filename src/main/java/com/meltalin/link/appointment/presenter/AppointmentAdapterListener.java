/*
 * Declares callbacks for list item changes by title and position, progress display, retry and a
 * no-internet dialog.
 */
package com.meltalin.link.appointment.presenter;

import app.ui.BaseActivity;

public interface AppointmentAdapterListener {
    void onItemUpdated(String title, int position);

    void hideProgress();
    void showNoInternetDialog();

    void onRetry();

    void onItemAdded(String title, int position);

    void showProgress(BaseActivity baseActivity);
}
