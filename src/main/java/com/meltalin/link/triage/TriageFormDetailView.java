package com.meltalin.link.triage;

import app.ui.BaseActivity;

/**
 * View contract of the triage form detail screen (TriageFormDetailViewModel): loading, the no-network
 * dialog, and leaving once an error popup is dismissed.
 */
public interface TriageFormDetailView {
    void onLoadingStarted(BaseActivity activity);

    void onLoadingFinished();

    void onNetworkUnavailable();

    void onNetworkAvailable();

    void onErrorDismissed();
}
