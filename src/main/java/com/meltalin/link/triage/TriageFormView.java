/*
 * Callbacks a screen implements for progress, failure display, and showing a loaded
 * TriageFormApiResponse.
 */
package com.meltalin.link.triage;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse;

public interface TriageFormView {
    void showProgress();
    void showFailure(BaseActivity failure);
    void showTriageForm(TriageFormApiResponse forms);

}
