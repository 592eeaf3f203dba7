/*
 * Receives the host activity to bind to, and a notice when the list changes.
 */
package com.meltalin.link.booking.presenter;

import app.ui.BaseActivity;

public interface AppointmentListener {
    void setAppointmentListener(BaseActivity context);
    void onListUpdated();
}
