package com.meltalin.link.triage2;

import app.ui.BaseActivity;

/**
 * View contract of the pre-appointment triage step (PreAppointmentTriageViewModel): loading and
 * leaving the triage.
 */
public interface MedicationListActions {
    void onCancel();

    void showLoading(BaseActivity activity);

    void hideLoading();
}
