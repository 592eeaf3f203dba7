/*
 * Lifecycle hooks for a view bound to a host activity.
 */
package com.meltalin.link.allpatients.details;

import app.ui.BaseActivity;

public interface DocumentView {

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();
}
