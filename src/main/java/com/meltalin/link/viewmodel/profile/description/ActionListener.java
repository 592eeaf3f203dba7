package com.meltalin.link.viewmodel.profile.description;

import app.ui.BaseActivity;

/**
 * What PhysicianDescriptionViewModel asks of its screen: progress and no-network dialog state,
 * unlocking the text for editing, and the way back to the profile.
 */
public interface ActionListener {
    void showProgress(BaseActivity activity);

    void hideProgress();

    void showDialog();

    void hideDialog();

    void enableEditing();

    void navigateToProfile();
}
