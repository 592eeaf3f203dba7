/*
 * Callback interface whose two methods each receive a DateSlotsResponse, one on selection and one
 * on clearing.
 */
package com.meltalin.link.view.allphysicians.newbooking;

import com.pelraro.network.retrofit.accountproxy.models.response.DateSlotsResponse;

public interface DateSlotsListener {
    void onDateSlotsSelected(DateSlotsResponse response);
    void onDateSlotsCleared(DateSlotsResponse response);
}
