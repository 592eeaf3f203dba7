/*
 * Declares the callbacks an appointment screen receives. They cover header field changes such as
 * status, provider name, title, date, label and query. They cover actions on a single
 * AppointmentRecordModel such as open, select, cancel, delete, reschedule, share, print, and the
 * insurance or refund details. They cover file handling that passes an OkHttpClient with a URL or
 * a path, and progress, error, empty, retry, refresh, dismiss and completion signals. Only method
 * shapes are defined here, so any call order is left to callers and implementers.
 */
package com.meltalin.link.appointment.presenter;

import app.dialog.DismissListener;
import app.ui.BaseActivity;

import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel;

import okhttp3.OkHttpClient;

public interface AppointmentCallback {
    void onStatusChanged(String status);
    void onProviderNameChanged(String providerName);
    void onTitleChanged(String title);

    void onReloadDetails();

    /**
     * Hides the progress shown by showProgress.
     */
    void hideProgress();

    void onComplete();

    void onEmpty();

    void showProgress(BaseActivity baseActivity);
    void showError(String message);
    void onMessageShown(String location);

    void onDateChanged(String date);

    void onLabelChanged(String label);

    void onQueryChanged(String query);

    void onRecordCancelled(AppointmentRecordModel appointmentRecordModel);
    void onRecordDeleted(AppointmentRecordModel appointmentRecordModel);

    void onRecordOpened(AppointmentRecordModel appointmentRecordModel);

    void onRecordRescheduled(AppointmentRecordModel appointmentRecordModel);
    void onInsuranceDetailsClicked(AppointmentRecordModel appointmentRecordModel);

    void onRecordSelected(AppointmentRecordModel appointmentRecordModel);
    void onRecordShared(AppointmentRecordModel appointmentRecordModel);

    void onRecordPrinted(AppointmentRecordModel appointmentRecordModel);

    void onRangeChanged(String fileUrl, String title);

    void onFileDownloaded(OkHttpClient client, String filePath, String fileType);

    void onDetailLoaded(DismissListener detailListener);

    void onDetailsUpdated(String apiTitle, String postDate, String apiType, String timeStamp);

    void onDismiss();

    void onFileReady(OkHttpClient client, String url);

    void onRefundDetailsClicked(AppointmentRecordModel record);

    void onRetry();

    void onRefresh();

    /**
     * Starts picking a file to upload with the given upload type.
     */
    void onPrescriptionUpload(String type);
}
