/*
 * Callback passing the chosen specialization record and its position.
 */
package com.meltalin.link.dialog;

import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord;

public interface SpecializationListener {
    void onSpecializationSelected(SpecializationRecord specialization, int position);
}
