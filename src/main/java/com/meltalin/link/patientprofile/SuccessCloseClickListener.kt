/*
 * Closes the bottom sheet it was built with when the clicked view is tapped.
 */
package com.meltalin.link.patientprofile

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SuccessCloseClickListener(private val dialog: BottomSheetDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
