/*
 * Declares summary-screen callbacks for hiding progress, completion, retry, failure and messages.
 */
package com.meltalin.link.appointment.summary;

import app.ui.BaseActivity;

public interface AppointmentSummaryListener {
    void hideProgress();
    void onComplete();

    void onRetry();

    void onFailure(BaseActivity baseActivity);

    void onMessage(String message);
}
