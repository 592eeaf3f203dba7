/*
 * Click handler that just dismisses its bottom sheet dialog, whatever view was clicked.
 */
package com.meltalin.link.appointment.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DialogDismissClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
