/*
 * Attach, detach, pause and resume hooks for a view tied to a host activity.
 */
package com.meltalin.link.appointment.history;

import app.ui.BaseActivity;

public interface LoadingView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();
}
