package com.meltalin.link.patient.profiledetail;

import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel;

import app.ui.BaseActivity;

/**
 * View contract of the patient profile screen (PatientProfileDetailViewModel): each row's action
 * receives the loaded patient model; the rest report the network and request state.
 */
public interface PatientListener {
    void editPayment(PatientResponseModel patientResponseModel);

    void editMedicalHistory(PatientResponseModel patientResponseModel);

    void editPersonalInfo(PatientResponseModel patientResponseModel);

    void changePassword(PatientResponseModel patientResponseModel);

    void editAddress(PatientResponseModel patientResponseModel);

    void deleteAccount(PatientResponseModel patientResponseModel);

    void editInsurance(PatientResponseModel patientResponseModel);

    void onNetworkUnavailable();

    void onNetworkAvailable();

    void onRequestStarted(BaseActivity activity);

    void onRequestFinished();
}
