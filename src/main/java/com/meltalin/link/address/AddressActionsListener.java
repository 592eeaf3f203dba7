/*
 * Callbacks for address actions: updates with an address, its position and a string value, plus
 * save, cancel, progress, success and activity-bound errors.
 */
package com.meltalin.link.address;

import app.ui.BaseActivity;

import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse;

public interface AddressActionsListener {
   void onAddressUpdated(AddAddressResponse address, int position, String value);
   void onCancel();
   void onError(BaseActivity activity);
   void onHideProgress();
   void onSave();
   void onShowProgress();
   void onSuccess();
}
