/*
 * Callback delivering the DatePicker on which the user selected a date.
 */
package com.meltalin.link.dialog;

import android.widget.DatePicker;

public interface DatePickerListener {
    void onDateSelected(DatePicker view);
}
