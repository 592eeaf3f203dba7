/*
 * Dismisses the given bottom sheet when clicked; the document view model uses it for the close
 * image of the delete success sheet.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SuccessCloseListener implements View.OnClickListener {
    final BottomSheetDialog dialog;

    SuccessCloseListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
