/*
 * Click listener that closes the BottomSheetDialog handed to it, whichever view was clicked.
 */
package com.meltalin.link.schedule.editor

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CloseErrorListener(private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomSheetDialog.dismiss()
    }
}
