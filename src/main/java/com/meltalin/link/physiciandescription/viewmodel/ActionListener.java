package com.meltalin.link.physiciandescription.viewmodel;

import app.ui.BaseActivity;

/**
 * What PhysicianDescriptionViewModel asks of its screen: progress and no-internet dialog state,
 * editing the description, and the way back to the profile.
 */
public interface ActionListener {
    public abstract void hideProgress();

    public abstract void showProgress(BaseActivity baseActivity);

    public abstract void navigateToProfile();

    public abstract void hideDialog();

    public abstract void showDialog();

    public abstract void enableEditing();

}
