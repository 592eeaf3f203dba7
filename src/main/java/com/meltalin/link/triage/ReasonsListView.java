/*
 * Callbacks a list screen implements to hide progress, show an empty state, or show questions.
 */
package com.meltalin.link.triage;

import com.pelraro.network.retrofit.appointmentProxy.models.response.Question;

import java.util.ArrayList;

public interface ReasonsListView {
    void hideProgress();
    void showEmptyState();
    void showQuestions(ArrayList<Question> visitReasons);
}
