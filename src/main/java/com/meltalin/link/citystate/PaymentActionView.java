package com.meltalin.link.citystate;

public interface PaymentActionView {
    /**
     * Called with the city and state once a location is chosen.
     */
    void onLocationChosen(String city, String state);
}
