/*
 * Dismisses the bottom sheet it holds when clicked; the error popup sets it on the close icon.
 */
package com.meltalin.link.schedule.editor

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ErrorCloseListener(private var dialog: BottomSheetDialog?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        this.dialog!!.dismiss()
    }
}
