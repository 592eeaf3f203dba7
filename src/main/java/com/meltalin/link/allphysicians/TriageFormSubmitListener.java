/*
 * Receives a finished triage form for a patient and case, with a total weight added for weighted
 * forms.
 */
package com.meltalin.link.allphysicians;

public interface TriageFormSubmitListener {
    void submitWeightedForm(String patientId, String caseId, String timeStamp, String invoiceID, String invoice, double totalWeightValue);

    void submitForm(String patientId, String caseId, String timeStamp, String invoiceID, String invoice);
}
