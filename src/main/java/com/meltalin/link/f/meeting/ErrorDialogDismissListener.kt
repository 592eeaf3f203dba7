/*
 * Dismisses the given bottom-sheet dialog when the view this listener is set on is clicked.
 */
package com.meltalin.link.f.meeting

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ErrorDialogDismissListener(
    private val dialog: BottomSheetDialog,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()

    }
}
