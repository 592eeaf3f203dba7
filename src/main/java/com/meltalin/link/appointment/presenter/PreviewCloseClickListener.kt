/*
 * Close button handler for the preview sheet; it dismisses the sheet and does nothing else.
 */
package com.meltalin.link.appointment.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PreviewCloseClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
