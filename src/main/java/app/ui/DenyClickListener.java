/*
 * Click handler that dismisses its permission dialog and then reports onNegativeClick to the
 * callback; BaseActivity attaches it to the dialog's grant button.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.DialogCallback;

final class DenyClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final DialogCallback listener;

    DenyClickListener(AlertDialog alertDialog, DialogCallback dialogCallback) {
        this.dialog = alertDialog;
        this.listener = dialogCallback;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.listener.onNegativeClick();
    }
}
