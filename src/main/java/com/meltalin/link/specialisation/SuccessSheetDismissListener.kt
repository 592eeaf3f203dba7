/*
 * Click listener that dismisses its bottom sheet dialog; the success sheet's close icon uses it.
 */
package com.meltalin.link.specialisation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SuccessSheetDismissListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
