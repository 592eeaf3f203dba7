/*
 * Click listener that closes its BottomSheetDialog; the delete confirmation attaches it to the
 * sheet's close icon.
 */
package com.meltalin.link.schedule.editor

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissSheetListener(private val bottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        bottomSheetDialog.dismiss()
    }
}
