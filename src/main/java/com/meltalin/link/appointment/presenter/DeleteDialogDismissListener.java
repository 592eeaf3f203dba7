/*
 * Closes the bottom sheet dialog it holds when the OK button of the physician success sheet is
 * tapped.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DeleteDialogDismissListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheetDialog;

    DeleteDialogDismissListener(BottomSheetDialog dialog) {
        bottomSheetDialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is null when the view model had no context, so dismiss is skipped.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

}
