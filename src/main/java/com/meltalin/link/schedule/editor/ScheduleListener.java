package com.meltalin.link.schedule.editor;

import app.ui.BaseActivity;

/**
 * Slot-editor screen callbacks: loader, no-internet, submit, saved, and field errors that each
 * report a string with an int.
 */
public interface ScheduleListener {
    public abstract void hideLoader();

    public abstract void showLoader(BaseActivity baseActivity);

    public abstract void showNoInternet();

    public abstract void onSubmitStarted();

    public abstract void clearFieldError(String messageCode, int errorCode);

    public abstract void onSlotSaved();

    public abstract void showFieldError(String messageCode, int errorCode);

}
