/*
 * Dismisses its dialog on tap; showImagePopup sets it on the preview sheet's close icon.
 */
package com.meltalin.link.insurancedetail.presenter

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ImagePopupCloseClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) { dialog.dismiss() }
}
