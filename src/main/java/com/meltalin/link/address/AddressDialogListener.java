/*
 * Callbacks for an address dialog: item edits and changes each report a string with its position,
 * plus completion, message, progress, success and error signals.
 */
package com.meltalin.link.address;

import app.ui.BaseActivity;

public interface AddressDialogListener {
   void onDone();
   void onError(BaseActivity activity);
   void onHideProgress();
   void onItemChanged(String value, int position);
   void onItemEdit(String value, int position);
   void onMessage(String message);
   void onShowProgress();
   void onSuccess();
}
