/*
 * Callbacks for a search screen: no results, clearing the search, and changed search text.
 */
package com.meltalin.link.triage;

public interface DiagnosisSearchView {
    void showNoResults();
    void clearSearch();
    void onSearchTextChanged(String searchTerm);
}
