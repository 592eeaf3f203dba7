package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import java.util.ArrayList;

/**
 * Contract of the dashboard (DashboardPresenter): the drawer's screens, filters, the unread badge,
 * joining a meeting, booking (triage forms), progress and the no-internet state.
 */
public interface AppointmentView {
    void openProfile();

    void hideEmptyState();

    /**
     * Takes the patient card search id, not the appointment id.
     */
    void openAppointment(String patientCardSearchId);

    void openReschedule(String patientCardId);

    void showFilters();

    void showMessage(String message);

    void showAppointmentDetails(AppointmentRecordModel appointmentRecordModel);

    void showAppointmentSummary(AppointmentRecordModel appointmentRecordModel);

    void showTriageForms(ArrayList<TriageFormResponse> triageFormResponses);

    void openContactUs();

    void hideProgress();

    void handleResult(BaseActivity activity);

    void onRetry();

    void onDismiss();

    void openChangePassword();

    void setListPosition(int position);

    void refreshList();

    void openFaq();

    void openHelp();

    void openSettings();

    void showLogo(String logoUrl);

    void showError(String error);
}
