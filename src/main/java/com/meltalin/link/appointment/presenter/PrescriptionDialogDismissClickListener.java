/*
 * Closes the prescription delete-confirmation sheet from its close icon without deleting anything;
 * the held dialog must be non-null.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class PrescriptionDialogDismissClickListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheetDialog;

    PrescriptionDialogDismissClickListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        bottomSheetDialog.dismiss();
    }

}
