package com.meltalin.link.editphysician.presenter;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel;

import java.io.File;

import n.a0;

/**
 * Callbacks for editing a provider: picking a profile picture file, uploading it with a string
 * argument, and submitting the edited title, names, address and request model.
 */
public interface FilterListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onItemSelected(String str, int i);

    public abstract void onValueChanged(String str, int i);

    public abstract void onSubmit();

    void onShow();

    void onUpload(a0 requestBody, String str);

    void onUpdateProvider(String title,
                          String firstName,
                          String lastName,
                          String workAddress,
                          String city, String state, UpdateProviderRequestModel subSpecialization);

    void onFileSelected(File profilePicture);
}
