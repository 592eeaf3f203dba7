/*
 * Closes the prescription success sheet when its close icon is tapped; dismiss is called directly,
 * so the held dialog must be non-null.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class PrescriptionSuccessDialogDismissListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheetDialog;

    PrescriptionSuccessDialogDismissListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        bottomSheetDialog.dismiss();

    }
}
