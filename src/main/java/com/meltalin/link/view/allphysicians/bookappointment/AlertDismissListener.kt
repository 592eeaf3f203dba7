/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.app.AlertDialog
import android.view.View

internal class AlertDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
