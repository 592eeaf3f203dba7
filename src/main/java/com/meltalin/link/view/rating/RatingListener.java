package com.meltalin.link.view.rating;

import app.ui.BaseActivity;

/**
 * Basic screen callbacks: cancel, back, close and activity attachment.
 */
public interface RatingListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

}
