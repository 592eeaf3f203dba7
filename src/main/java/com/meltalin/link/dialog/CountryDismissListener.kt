/*
 * Click handler that dismisses the country picker dialog currently held by CountryPickerHelper, if
 * any.
 */
package com.meltalin.link.dialog

import android.view.View

object CountryDismissListener : View.OnClickListener {
    override fun onClick(view: View?) {
        CountryPickerHelper.getDialog()?.dismiss()
    }
}
