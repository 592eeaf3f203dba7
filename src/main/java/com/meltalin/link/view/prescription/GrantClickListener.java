/*
 * Closes the permission dialog when its grant button is tapped and then reports the tap to the
 * callback as a negative click.
 */
package com.meltalin.link.view.prescription;

import android.app.AlertDialog;
import android.view.View;

import app.dialog.DialogCallback;

final class GrantClickListener implements View.OnClickListener {

    final AlertDialog dialog;

    final DialogCallback listener;

    GrantClickListener(
            AlertDialog dialog,
            DialogCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
        listener.onNegativeClick();
    }
}
