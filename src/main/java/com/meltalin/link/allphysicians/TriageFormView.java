/*
 * Screen contract for a triage questionnaire bound to a host activity: loading state, lifecycle
 * hooks, scrolling to a question, completion, and submission of the collected answers in plain or
 * weighted form.
 */
package com.meltalin.link.allphysicians;

import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import java.util.ArrayList;

import app.ui.BaseActivity;

public interface TriageFormView{

    void setLoading(boolean isLoading);

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void submitTriageForm(String patientId, String caseId, String timeStamp, String invoiceID, String invoice, ArrayList<TriageFormResponse> triageAnswers);

    void scrollToQuestion(int index, int offset);

    void onTriageComplete();

    void submitWeightedTriageForm(String patientId, String caseId, String timeStamp, String invoiceID, String invoice, double totalWeightValue, ArrayList<TriageFormResponse> triageAnswers);
}
