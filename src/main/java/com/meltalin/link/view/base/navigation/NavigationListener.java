package com.meltalin.link.view.base.navigation;

import app.ui.BaseActivity;

/**
 * Screen callbacks plus onNavigate and onShow.
 */
public interface NavigationListener {
    public abstract void onCancel();

    public abstract void setActivity(BaseActivity baseActivity);

    public abstract void onBackClick();

    public abstract void onClose();

    public abstract void onItemSelected(String str, int i);

    void onNavigate();

    void onShow();
}
