package com.meltalin.link.forgotpassword;

public interface ReviewListener {
    /**
     * Leaves the password-reset result for the login screen; it carries no payload.
     */
    void navigateToLogin();
}
