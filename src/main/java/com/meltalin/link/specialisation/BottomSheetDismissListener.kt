/*
 * Click listener that closes the bottom sheet dialog it was built with, whichever view is clicked.
 */
package com.meltalin.link.specialisation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
