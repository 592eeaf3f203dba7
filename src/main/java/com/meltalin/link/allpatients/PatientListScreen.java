/*
 * Screen contract for the patient list: loading state, refresh, paging and opening records.
 */
package com.meltalin.link.allpatients;

import app.ui.BaseActivity;

public interface PatientListScreen {
    void hideLoading();

    void showPatientRecord(BaseActivity baseActivity);

    void onRefresh();

    void onLoadMore();

    void showLoading();
}
