/*
 * Click handler for the date dialog's cancel button that closes the dialog through
 * DatePickerHelper.dismiss.
 */
package com.meltalin.link.dialog

import android.view.View

object DatePickerCancelListener : View.OnClickListener {
    override fun onClick(view: View?) {
        DatePickerHelper.dismiss()
    }
}
