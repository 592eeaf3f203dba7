package com.meltalin.link.insurancedetail.presenter;

/**
 * Receives the tapped row's insurance type first, then its list position.
 */
public interface InsuranceTypeViewModelListener {
    void onCountryCodeSelected(String countryCode, int position);
}
