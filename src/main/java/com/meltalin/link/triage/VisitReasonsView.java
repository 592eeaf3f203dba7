/*
 * Callbacks for resetting, a changed selected flag, and a chosen question with an int argument.
 */
package com.meltalin.link.triage;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

public interface VisitReasonsView {
    void onReset();
    void onSelectedChanged(boolean selected);
    void onQuestionSelected(Question question, int itemSpacing);
}
