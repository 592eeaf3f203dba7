/*
 * Click listener that dismisses the given BottomSheetDialog; the image source sheet uses it for
 * its cancel option.
 */
package com.meltalin.link.view.profile.editphysicianprofile

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetListener(
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
