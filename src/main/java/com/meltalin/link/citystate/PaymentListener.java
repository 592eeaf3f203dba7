package com.meltalin.link.citystate;

public interface PaymentListener {
    /**
     * Notified with the city code and name the user picked.
     */
    void onCitySelected(String cityCode, String cityName);
}
