/*
 * Click handler that dismisses the city picker dialog currently held by CityPickerHelper, if any.
 */
package com.meltalin.link.dialog

import android.view.View

object CityDismissListener : View.OnClickListener {
    override fun onClick(view: View?) {
        CityPickerHelper.getDialog()?.dismiss()
    }
}
