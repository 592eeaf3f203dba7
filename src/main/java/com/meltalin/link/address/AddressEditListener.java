package com.meltalin.link.address;

import app.ui.BaseActivity;

/**
 * Progress, message and error callbacks for address editing. As ClinicAddressViewModel calls
 * them: onError(activity) before a request shows the progress, onShowProgress when its reply
 * arrives ends it, and onHideProgress after the saved sheet's OK closes the screen.
 */
public interface AddressEditListener {
   void onError(BaseActivity activity);
   void onHideProgress();
   void onMessage(String message);
   void onShowProgress();
}
