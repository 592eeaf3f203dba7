package com.meltalin.link.patientprofile;

import app.ui.BaseActivity;

/**
 * Profile-update callbacks. onUpdate carries the edited address, location, insurance and contact
 * fields as strings, in the order declared.
 */
public interface UpdateListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onItemSelected(String str, int i);

    public abstract void onRetry();

    public abstract void onValueChanged(String str, int i);

    void onUpdate(String address,
                  String city,
                  String state,
                  String country,
                  String pinCode,
                  String insuranceType,
                  String contactNumber,
                  String insuranceCopy1);
}
