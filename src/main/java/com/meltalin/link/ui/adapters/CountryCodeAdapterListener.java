/*
 * Callback receiving a tapped country code and the row position it came from.
 */
package com.meltalin.link.ui.adapters;

public interface CountryCodeAdapterListener {
    void onCountryCodeClicked(String countryCode, int position);
}
