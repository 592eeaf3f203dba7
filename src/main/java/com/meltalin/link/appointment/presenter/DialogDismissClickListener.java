/*
 * Closes the physician delete-confirmation sheet from its close icon without sending a delete, and
 * skips dismiss when the held dialog is null.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DialogDismissClickListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheetDialog;

    DialogDismissClickListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        if (bottomSheetDialog!=null){
            bottomSheetDialog.dismiss();
        }

    }

}
