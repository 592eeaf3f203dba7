/*
 * Click listener that only dismisses the bottom sheet it was built with; the prescription error
 * dialog attaches it to its close image.
 */
package com.meltalin.link.appointment.summary

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class PrescriptionDismissCloseListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
