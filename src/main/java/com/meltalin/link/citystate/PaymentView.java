package com.meltalin.link.citystate;

public interface PaymentView {
    /**
     * Notified with the code, name and id of the country the user picked.
     */
    void onCountrySelected(String countryCode, String countryName, String countryId);
}
