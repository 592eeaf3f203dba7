package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import java.util.ArrayList;

/**
 * Contract for the appointment list screen: empty states, filters, list position, and
 * navigation to details, summary, rescheduling, triage forms and the drawer's screens.
 */
public interface AppointmentView {
    void showProfile();

    void hideEmptyState();

    /**
     * Takes the patient card search id, not the appointment id.
     */
    void openAppointment(String patientCardSearchId);

    void openReschedule(String patientCardId);

    void showFilters();

    void showMessage(String message);

    void showLogo(String logoUrl);

    void showAppointmentDetails(AppointmentRecordModel appointmentRecordModel);

    void showAppointmentSummary(AppointmentRecordModel appointmentRecordModel);

    void showTriageForms(ArrayList<TriageFormResponse> triageFormResponses);

    void showContactUs();

    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void showNoAppointments();

    void setListPosition(int position);

    void refreshList();

    void showAllPatients();

    /**
     * Opens the invite-patient screen.
     */
    void showInvitePatient();

    void showBookingFlow();

    void showError(String error);
    // Drawer destinations
    void openProfile();
    void openChangePassword();
    void openContactUs();
    void openFaq();
    void openSettings();
    void openHelp();
}
