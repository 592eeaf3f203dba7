package com.meltalin.link.booking.presenter;

import java.io.File;

import app.ui.BaseActivity;

/**
 * Booking screen of BookAppointmentPresenter: insurance card images (front and back, by URL or
 * File), picture requests, policy pages, field errors, progress and no-internet states.
 */
public interface FileDetailsView{

    void showPolicy(String screenType);

    void showFileType(String fileType);

    void openFile(File file);

    void showFileDate(String formattedDate);

    void showFileSize(String formattedSize);

    void openBackFile(File file);

    void detach();

    void attach(BaseActivity baseActivity);

    void showNoInternet();

    void resume();

    void onItemAdded(String item, int position);

    void onItemRemoved(String item, int position);

    void showLoading();

    void setPreviewEnabled(boolean enabled);
}
