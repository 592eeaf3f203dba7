/*
 * Callbacks for a visit reason screen: save, refresh, selection, load completion, errors.
 */
package com.meltalin.link.triage2;

import app.ui.BaseActivity;

public interface VisitReasonActions {
    void onSave();
    void onRefresh();
    void onItemSelected(BaseActivity baseActivity);
    void onLoadComplete();
    void showError(String msg);
}
