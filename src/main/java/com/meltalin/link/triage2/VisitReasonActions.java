package com.meltalin.link.triage2;

/**
 * Actions for the visit reason screen, including saving and reporting errors.
 */
public interface VisitReasonActions {
    void onSave();
    void onRefresh();
    void onItemSelected(g.b.c.a baseActivity);
    void onLoadComplete();
    void showError(String msg);
}
