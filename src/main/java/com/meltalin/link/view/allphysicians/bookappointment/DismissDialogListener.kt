/*
 * Click listener that dismisses the bottom sheet it holds; with a null sheet, a click does
 * nothing.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogListener(private val dialog: BottomSheetDialog?) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog?.dismiss()
    }
}
