/*
 * Dismisses its bottom sheet on click; BaseActivity's error popup attaches it to the close image
 * and then hides that image.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class SheetCloseListener implements View.OnClickListener {
    final BottomSheetDialog dialog;

    SheetCloseListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
