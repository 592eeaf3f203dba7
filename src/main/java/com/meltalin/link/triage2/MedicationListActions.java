package com.meltalin.link.triage2;

/**
 * Actions available on the medication list screen; selection receives the activity.
 */
public interface MedicationListActions {
    void onCancel();

    void onItemSelected(g.b.c.a baseActivity);

    void onRefresh();
}
