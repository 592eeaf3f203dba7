package com.meltalin.link.patient.card;

import app.ui.BaseActivity;

/**
 * Basic screen callbacks: cancel, back, close and activity attachment.
 */
public interface DialogViewModelListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

}
