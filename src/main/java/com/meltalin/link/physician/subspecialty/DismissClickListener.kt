/*
 * Closes the given bottom sheet dialog whenever the view this listener is attached to is clicked.
 */
package com.meltalin.link.physician.subspecialty

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
