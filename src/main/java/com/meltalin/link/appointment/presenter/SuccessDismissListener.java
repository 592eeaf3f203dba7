/*
 * Dismisses the given bottom sheet when clicked; the document view model attaches it to the Okay
 * button of the delete success sheet.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SuccessDismissListener implements View.OnClickListener {
    final BottomSheetDialog dialog;

    SuccessDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
