package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

/**
 * Shows plain messages and errors while bound to a host activity.
 */
public interface MessageView {

    void showMessage(String message);

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void showError(String string);
}
