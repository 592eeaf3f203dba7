package com.meltalin.link.insurancedetail.presenter;

import app.ui.BaseActivity;

import java.io.File;

import n.a0;

/**
 * Callbacks for a screen with separate front and back uploads. Each side has its own callback for
 * when a file is picked and its own upload callback taking a string argument.
 */
public interface CountryCodeListener {
    public abstract void onBackUpload(a0 requestBody, String str);

    public abstract void onBackClick();

    public abstract void onCancel();

    public abstract void onClose();

    public abstract void onFrontUpload(a0 requestBody, String str);

    public abstract void onItemSelected(String str, int i);

    public abstract void onRefresh();

    public abstract void onValueChanged(String str, int i);

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onShow();

    public abstract void onTextChanged(String str);

    public abstract void onFrontFileSelected(File uploadFile);

    public abstract void onBackFileSelected(File uploadFile);

}
