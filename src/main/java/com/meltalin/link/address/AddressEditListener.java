package com.meltalin.link.address;

import app.ui.BaseActivity;

/**
 * Progress, message and error callbacks for address editing. onError receives the hosting
 * activity.
 */
public interface AddressEditListener {
   void onError(BaseActivity activity);
   void onHideProgress();
   void onMessage(String message);
   void onShowProgress();
}
