package com.meltalin.link.patient.profiledetail;

import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel;

import app.ui.BaseActivity;

/**
 * Callbacks for actions on a patient card; every action receives the patient model it was
 * triggered on.
 */
public interface PatientListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onDetailClick(PatientResponseModel patientResponseModel);

    public abstract void onViewClick(PatientResponseModel patientResponseModel);

    public abstract void onScheduleClick(PatientResponseModel patientResponseModel);

    public abstract void onEditClick(PatientResponseModel patientResponseModel);

    public abstract void onMessageClick(PatientResponseModel patientResponseModel);

    public abstract void onCallClick(PatientResponseModel patientResponseModel);

    public abstract void onDeleteClick(PatientResponseModel patientResponseModel);

}
