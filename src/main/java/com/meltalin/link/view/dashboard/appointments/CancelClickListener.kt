/*
 * Click handler for a dialog button: it dismisses the dialog, then calls the callback's
 * onPositiveClick.
 */
package com.meltalin.link.view.dashboard.appointments

import android.app.AlertDialog
import android.view.View
import app.dialog.DialogCallback

internal class CancelClickListener(
    private val dialog: AlertDialog,
    private val listener: DialogCallback
) : View.OnClickListener {

    override fun onClick(v: View?) {
            dialog.dismiss()
            listener.onPositiveClick()
    }
}
