/*
 * Callback a row view model uses to report that its patient was clicked.
 */
package com.meltalin.link.allpatients;

public interface PatientListViewModelListener {
    void onPatientSelected();
}
