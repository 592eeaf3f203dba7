package com.meltalin.link.patient.profiledetail;

import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel;

import app.ui.BaseActivity;

/**
 * View contract of the patient profile screen (PatientProfileDetailViewModel): each edit action
 * receives the loaded patient model; the rest report the network and request state.
 */
public interface PatientListener {
    void editPersonalInfo(PatientResponseModel patientResponseModel);

    void editAddress(PatientResponseModel patientResponseModel);

    void editEmergency(PatientResponseModel patientResponseModel);

    void editAllergies(PatientResponseModel patientResponseModel);

    void editPayment(PatientResponseModel patientResponseModel);

    void editInsurance(PatientResponseModel patientResponseModel);

    void editMedicalHistory(PatientResponseModel patientResponseModel);

    void onNetworkUnavailable();

    void onNetworkAvailable();

    void onRequestStarted(BaseActivity activity);

    void onRequestFinished();
}
