/*
 * Click listener that dismisses the bottom sheet it wraps; onDocumentItemClick uses it for the PDF
 * popup's close icon.
 */
package com.meltalin.link.appointment.history

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class PopupDismissListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
