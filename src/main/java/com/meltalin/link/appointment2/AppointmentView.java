package com.meltalin.link.appointment2;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse;

import java.util.ArrayList;

/**
 * Contract for the appointment list screen: empty states, filters, paging indicators, list
 * position, and navigation to details, summary, rescheduling, triage forms or the calendar.
 */
public interface AppointmentView {
    void showEmptyState();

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

    void showCalendar();

    void hideProgress();

    void handleResult(BaseActivity result);

    void onRetry();

    void onDismiss();

    void showNoAppointments();

    void setListPosition(int position);

    void refreshList();

    void clearList();

    /**
     * Shown while a further page loads; pair every call with hideLoadingMore.
     */
    void showLoadingMore();

    void hideLoadingMore();

    void showError(String error);
    // Drawer destinations
    void openProfile();
    void openChangePassword();
    void openContactUs();
    void openFaq();
    void openSettings();
    void openHelp();
}
