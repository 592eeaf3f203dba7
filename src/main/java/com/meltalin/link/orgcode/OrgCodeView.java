package com.meltalin.link.orgcode;

import android.content.Context;

import app.ui.BaseActivity;

/**
 * View contract of the organisation code screen (OrgCodeViewModel): field messages, loading and
 * no-network states, and the help and next steps.
 */
public interface OrgCodeView {
    BaseActivity getActivity();

    void setActivity(BaseActivity activity);

    void clearErrors();

    void showVerified();

    void showNext();

    void updateField(String value, int fieldId);

    void showFieldMessage(String message, int fieldId);

    void dismissLoading(BaseActivity activity);

    void showNoNetwork(BaseActivity activity);

    void showHelp(Context context);
}
