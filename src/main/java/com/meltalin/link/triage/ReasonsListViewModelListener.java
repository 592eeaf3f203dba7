/*
 * Told by QuestionViewModel of each toggle, with the question and its row position.
 */
package com.meltalin.link.triage;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

public interface ReasonsListViewModelListener {
    void onQuestionToggled(Question question, int itemPosition);
}
