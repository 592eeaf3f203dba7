package com.meltalin.link.insurancedetail.presenter;

/**
 * Receives the tapped row's country code first, then its list position.
 */
public interface CountryCodeViewModelListener {
    void onCountryCodeSelected(String countryCode, int position);
}
