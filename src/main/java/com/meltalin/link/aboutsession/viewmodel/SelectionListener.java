/*
 * Screen callbacks: cancel, back, close, retry and attaching the activity, plus item selection and
 * value changes, which each pass a string and an int.
 */
package com.meltalin.link.aboutsession.viewmodel;

import app.ui.BaseActivity;

public interface SelectionListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onItemSelected(String str, int i);

    public abstract void onRetry();

    public abstract void onValueChanged(String str, int i);

}
