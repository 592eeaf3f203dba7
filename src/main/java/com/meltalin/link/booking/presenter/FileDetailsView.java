package com.meltalin.link.booking.presenter;

import java.io.File;

import app.ui.BaseActivity;

/**
 * File details screen that shows preformatted name, type, date and size, opens or shares a File,
 * and tracks added or removed items.
 */
public interface FileDetailsView{

    void showFileName(String fileName);

    void showFileType(String fileType);

    void openFile(File file);

    void showFileDate(String formattedDate);

    void showFileSize(String formattedSize);

    void shareFile(File file);

    void detach();

    void attach(BaseActivity baseActivity);

    void pause();

    void resume();

    void onItemAdded(String item, int position);

    void onItemRemoved(String item, int position);

    void showLoading();

    void setPreviewEnabled(boolean enabled);
}
