/*
 * Click listener that dismisses whichever dialog the lambda returns at click time, if any.
 */
package com.meltalin.link.appointment.payment

import android.app.Dialog
import android.view.View

internal class DismissDialogListener(private val dialog: () -> Dialog?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog()?.dismiss()
    }
}
