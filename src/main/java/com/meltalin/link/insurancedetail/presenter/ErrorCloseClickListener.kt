/*
 * Dismisses its dialog on tap; showErrorDialog sets it on the error sheet's close icon.
 */
package com.meltalin.link.insurancedetail.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ErrorCloseClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
