/*
 * Receives a chosen country code with its list position, as CountryCodeViewModel.confirmSelection
 * sends it.
 */
package com.meltalin.link.profile;

public interface CountryCodeListener {
   void onCountryCodeSelected(String countryCode, int position);
}
