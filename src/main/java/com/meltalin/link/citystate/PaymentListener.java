package com.meltalin.link.citystate;

public interface PaymentListener {
    /**
     * Notified with the city and state the user picked.
     */
    void onLocationSelected(String city, String state);
}
