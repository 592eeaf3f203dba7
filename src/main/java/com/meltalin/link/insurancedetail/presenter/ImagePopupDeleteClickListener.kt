/*
 * Only dismisses its dialog on tap; showImagePopup sets it on the delete icon, which it hides.
 */
package com.meltalin.link.insurancedetail.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ImagePopupDeleteClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) { dialog.dismiss() }
}
