/*
 * Screen callbacks: cancel, back, close, show and refresh actions, plus attaching the activity the
 * screen runs in.
 */
package com.meltalin.link.physiciandescription.viewmodel;

import app.ui.BaseActivity;

public interface ActionListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onShow();

    public abstract void onRefresh();

}
