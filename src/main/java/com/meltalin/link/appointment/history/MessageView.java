package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

/**
 * Shows the provider image and errors, with progress (attach/detach) and the no-internet
 * dialog (pause/resume), while bound to a host activity.
 */
public interface MessageView {

    void showProviderImage(String imageUrl);

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void showError(String string);
}
