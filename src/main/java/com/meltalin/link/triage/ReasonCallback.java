package com.meltalin.link.triage;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

/**
 * Told by ReasonsAdapter when a question row is toggled, and whether any question is now picked.
 */
public interface ReasonCallback {
    void onQuestionSelected(Question reason, int position);

    void onSelectedChanged(boolean selected);
}
