/*
 * Dismisses the given bottom sheet when clicked; the document view model attaches it to the
 * confirmation sheet's close image, so closing that sheet deletes nothing.
 */
package com.meltalin.link.appointment.presenter;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class DismissClickListener implements View.OnClickListener {
    final BottomSheetDialog dialog;

    DismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
