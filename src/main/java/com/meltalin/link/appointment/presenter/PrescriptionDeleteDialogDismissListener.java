/*
 * Closes the prescription success sheet when its OK button is tapped; dismiss is called directly,
 * so the dialog must be non-null when passed in.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class PrescriptionDeleteDialogDismissListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheetDialog;

    PrescriptionDeleteDialogDismissListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        bottomSheetDialog.dismiss();

    }

}
