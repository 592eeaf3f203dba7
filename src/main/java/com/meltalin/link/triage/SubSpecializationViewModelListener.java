/*
 * Receives the sub-specialization record and its row position when a SubSpecializationViewModel
 * row is clicked.
 */
package com.meltalin.link.triage;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

public interface SubSpecializationViewModelListener {
    void onSubSpecializationSelected(SubSpecializationRecord subSpecializationRecord, int position);
}
