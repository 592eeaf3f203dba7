/*
 * Shows a dialog with a DatePicker that is capped at maxDate and preset to the given day, month
 * and year. The picker is handed to a DatePickerListener only when OK is pressed. The dialog is
 * kept in a field so that dismiss, which DatePickerCancelListener also calls, can close it.
 */
package com.meltalin.link.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import com.meltalin.l1nk.R

object DatePickerHelper {
    private var dialog: Dialog? = null

    fun showDatePicker(
        context: Context,
        listener: DatePickerListener,
        maxDate: Long,
        day: Int, month: Int,
        year: Int
    ) {
        dialog = Dialog(context)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setContentView(R.layout.layout_date_picker_dialog)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // These non-null casts throw if a view is missing from the layout or has another type.
        val datePicker = dialog?.findViewById<View>(R.id.date_picker) as DatePicker
        val btnOkay = dialog?.findViewById<View>(R.id.btn_ok) as AppCompatButton
        val btnCancel = dialog?.findViewById<View>(R.id.btn_cancel) as AppCompatButton




        datePicker.maxDate = maxDate
        // init takes year, month and day in that order, with a zero-based month; with no change
        // listener, the date is read only on OK.
        datePicker.init(year, month, day, null)
        // The listener reads the date from the picker before the dialog is dismissed.
        btnOkay.setOnClickListener {
            listener.onDateSelected(datePicker)
            dismiss()
        }

        btnCancel.setOnClickListener(DatePickerCancelListener)
        dialog?.show()
    }


    fun dismiss() {
        dialog?.dismiss()
    }

}
