/*
 * Callback passing the chosen sub-specialization record together with its position.
 */
package com.meltalin.link.dialog;

import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord;

public interface SubSpecializationListener {
    void onSubSpecializationSelected(SubSpecializationRecord subSpecialization, int position);
}
