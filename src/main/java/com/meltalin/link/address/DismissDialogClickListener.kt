/*
 * Dismisses the given bottom sheet when the view it is attached to is clicked.
 */
package com.meltalin.link.address

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissDialogClickListener(val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
