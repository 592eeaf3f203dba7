/*
 * Click listener that dismisses its bottom sheet; showDocument uses it for the image popup's close
 * icon.
 */
package com.meltalin.link.appointment.history

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class SheetDismissListener(private val dialog:BottomSheetDialog):
    View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
