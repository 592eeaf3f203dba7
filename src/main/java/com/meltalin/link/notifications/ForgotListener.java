package com.meltalin.link.notifications;

public interface ForgotListener {
    /**
     * Called with the type of recovery the user requested.
     */
    void onForgotRequested(String type);
}
