package com.meltalin.link.physician.profile;

import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel;

import app.ui.BaseActivity;

import n.a0;

/**
 * Callbacks for actions on a provider card. Each one receives the provider model it came from,
 * apart from onUpload.
 */
public interface ProviderListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    /**
     * Upload callback; the second argument is a tag supplied by the caller.
     */
    void onUpload(a0 requestBody, String tag);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onEditClick(ProviderResponseModel providerResponseModel);

    public abstract void onDeleteClick(ProviderResponseModel providerResponseModel);

    public abstract void onViewClick(ProviderResponseModel providerResponseModel);

    public abstract void onDetailClick(ProviderResponseModel providerResponseModel);

    public abstract void onScheduleClick(ProviderResponseModel providerResponseModel);

    public abstract void onCallClick(ProviderResponseModel providerResponseModel);

    public abstract void onMessageClick(ProviderResponseModel providerResponseModel);

    public abstract void onAddClick(ProviderResponseModel providerResponseModel);

}
