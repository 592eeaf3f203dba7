package com.meltalin.link.citystate;

public interface PaymentView {
    /**
     * Displays a city and state together with the country name.
     */
    void showCityState(String city, String state, String countryName);
}
