/*
 * Dismisses its bottom sheet on click; BaseActivity's error popup attaches it to the Okay button,
 * the sheet's visible way to close.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SheetDismissListener implements View.OnClickListener {
    final BottomSheetDialog dialog;

    SheetDismissListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
