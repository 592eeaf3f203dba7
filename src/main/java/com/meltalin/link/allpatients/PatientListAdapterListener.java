/*
 * Callback through which the patient adapter asks its owner to load more.
 */
package com.meltalin.link.allpatients;

public interface PatientListAdapterListener {
    void onLoadMore();
}
