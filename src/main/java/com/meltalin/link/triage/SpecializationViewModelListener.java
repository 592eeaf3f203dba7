/*
 * Receives the specialization record and its row position when a row is clicked.
 */
package com.meltalin.link.triage;

import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord;

public interface SpecializationViewModelListener {
    void onSpecializationSelected(SpecializationRecord specializationRecord, int position);
}
