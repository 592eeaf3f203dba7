package com.meltalin.link.deleteaccount.viewmodel;

import app.ui.BaseActivity;

/**
 * Screen callbacks; onItemSelected passes a string value with its int position.
 */
public interface BaseListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onItemSelected(String str, int i);

    void onConfirm();
}
