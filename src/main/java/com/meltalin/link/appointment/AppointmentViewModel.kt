/*
 * Backs a screen, through data binding, where an appointment's date, time and charge are chosen
 * and submitted. setAppointmentDetails must run first. It stores the id, status and time zone,
 * reads the payment flag, and fills in the title and subtitle; for status "20" it also prefills
 * the date, time and charges. The pickers write the private day, month, year, hour and minute
 * fields and format them into the bound date and time strings, while the text-change handlers
 * re-run the form check that drives isLoading. onSubmitClicked turns those strings into a
 * timestamp, sends it with totalCharges to the appointment API, and shows a bottom-sheet error or
 * success dialog; the success dialog's OK button hands the appointment id to the listener.
 */
package com.meltalin.link.appointment

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.acceptandcreateappointment.AcceptAppointmentActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateMeetingStatusRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.util.PreferenceStore
import app.update.NumberParser
import app.network.NetworkUtils
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AppointmentViewModel(private val context: Context, private val listener: AccountScreenView?) : androidx.databinding.BaseObservable(), ActionListener {
    /**
     * The cast throws ClassCastException if the context is not an AcceptAppointmentActivity; the
     * activity supplies the layout inflater, the network check and keyboard hiding.
     */
    private val activity: AcceptAppointmentActivity = context as AcceptAppointmentActivity
    var title: String? = ""
        set(title) {
            field = title
            // Each bound setter stores the value and then notifies observers with its own fixed
            // property id, so the layout refreshes only that binding.
            notifyPropertyChanged(4)
        }

    var subtitle: String? = ""
        set(subtitle) {
            field = subtitle
            notifyPropertyChanged(139)
        }

    var date: String? = ""
        set(date) {
            field = date
            notifyPropertyChanged(520)
        }

    var time: String? = ""
        set(time) {
            field = time
            notifyPropertyChanged(606)
        }


    var totalCharges: String? = ""
        set(totalCharges) {
            field = totalCharges
            notifyPropertyChanged(198)
        }

    /**
     * validateForm sets this to true once time, date and amount all pass; onAmountChanged sets it
     * back to false when the amount fails its check.
     */
    var isLoading: Boolean = false
        set(loading) {
            field = loading
            notifyPropertyChanged(178)
        }

    /**
     * Read from preferences in setAppointmentDetails; when false, the charge is forced to "0".
     */
    var isPaymentEnabled: Boolean = false
        set(paymentEnabled) {
            field = paymentEnabled
            notifyPropertyChanged(535)
        }


    /**
     * Raw picker values. month is stored 1-based because the date picker's callback adds one, and
     * hour is kept in 24-hour form, from 0 to 23.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    private var status: String? = null
    /**
     * Set only in setAppointmentDetails. While it is null, onSubmitClicked sends no request and
     * the success dialog's OK button opens nothing.
     */
    var appointmentId: String? = null
        private set
    fun setDay(day: Int) {
        this.day = day
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    fun setYear(year: Int) {
        this.year = year
    }

    fun setHour(hour: Int) {
        this.hour = hour
    }

    fun getMinute(): Int {
        return minute
    }

    fun setMinute(minute: Int) {
        this.minute = minute
    }

    /**
     * The string has no zero padding, so day 7 and month 3 produce "7/3/" followed by the year; it
     * is parsed to a timestamp and stored in date as a day-month-year string.
     */
    fun formatSelectedDate() {
        val selectedDate = "$day/$month/$year"
        val timestamp = DateTimeUtils.helper.parseSlashDate(selectedDate)
        DateTimeUtils.helper.parseSlashDate(selectedDate)
        date = DateTimeUtils.helper.formatDayMonthYear(timestamp)
    }

    /**
     * Joins hour, minute and the marker, so hour 14, minute 5 and "PM" give "14:5 PM". It parses
     * that and stores the formatted time, followed by the marker and the initials of the stored
     * time zone.
     */
    fun formatSelectedTime(stasus: String) {
        val selectedDate = "$hour:$minute $stasus"
        val timestamp = DateTimeUtils.helper.parseTimeOfDay(selectedDate)
        DateTimeUtils.helper.parseTimeOfDay(selectedDate)
        time = DateTimeUtils.helper.formatTimeUpper(timestamp, timeZone) + " $stasus ${DateTimeUtils.helper.getTimeZoneInitials(timeZone)}"
    }

    override fun onAction() {}
    /**
     * Called as the amount text changes. It stores the trimmed text and re-runs the full form
     * check, then drops isLoading if the amount is blank or just ".".
     */
    fun onAmountChanged(s: CharSequence) {
        totalCharges = s.toString().trim()
        validateForm(1)
        if (!isAmountValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoading = false
        }
    }

    fun onAmountFocusChanged(v: View, hasFocus: Boolean) {
    }

    /**
     * The date and time strings are joined with a space and parsed back into a timestamp, so their
     * formats must match what parseDateTime expects. A moment before now shows the generic error
     * dialog instead of sending.
     */
    fun onSubmitClicked() {
        val timestamp = DateTimeUtils.helper.parseDateTime("$date $time")
        val isValidDateOrTime = DateTimeUtils.helper.isNowOrLater(timestamp)
        if (isValidDateOrTime) {
                // With no network, progress is hidden and no request is made; otherwise progress
                // stays visible until the request callback hides it.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    listener?.showNoInternet()
                    listener?.hideProgress()
                } else {
                    listener?.showProgress(activity)
                    appointmentId?.let { updateAppointmentStatus(it, timestamp) }
                }
        } else {
            val message = context.getString(R.string.txt_error_msg)
            showError(message)
        }
    }

    /**
     * Keeps date in step with the bound text and re-checks the form.
     */
    fun onDateChanged(s: CharSequence) {
        date = s.toString().trim()
        validateForm(1)
        isDateSelected(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                notifyPropertyChanged(178)
            }
        })
    }

    /**
     * The date is filled by the picker, so focusing the field hides the soft keyboard.
     */
    fun onDateFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
                KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * Opens on today's date. The picker's minimum is one second before now, so earlier days cannot
     * be chosen, and the callback turns the 0-based month into a 1-based one before formatting.
     */
    fun showDatePicker() {
        val calendar = Calendar.getInstance(Locale.getDefault())
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val dpd = DatePickerDialog(context, R.style.DialogTheme, { _, selectedYear, monthOfYear, dayOfMonth ->
            this.day = dayOfMonth
            this.month = monthOfYear + 1
            this.year = selectedYear
            formatSelectedDate()
        }, year, month, day)
        val picker = dpd.datePicker
        picker.minDate = System.currentTimeMillis() - 1000
        dpd.show()
    }

    /**
     * Opens at the current hour and minute in 12-hour mode. Hours 12 to 23 get "PM" and hours 0 to
     * 11 get "AM", while hour itself is stored in 24-hour form.
     */
    fun showTimePicker() {
        val c = Calendar.getInstance(TimeZone.getDefault())
        val currentTime = Calendar.getInstance(TimeZone.getDefault())
        val hour = currentTime[Calendar.HOUR_OF_DAY]
        val minute = currentTime[Calendar.MINUTE]
        val dpd = TimePickerDialog(context, R.style.DialogTheme, { viewDate, selectedHour, selectedMinute ->
            val AM_PM = if (selectedHour > 11) "PM" else "AM"
            this.hour = selectedHour
            this.minute = selectedMinute
            if (this.minute < 10 || this.minute >= 0) {
                this.minute += 0
            }
            formatSelectedTime(AM_PM)
        }, hour, minute, false)
        dpd.show()
    }

    /**
     * Keeps time in step with the bound text and re-checks the form, as onDateChanged does for the
     * date.
     */
    fun onTimeChanged(s: CharSequence) {
        time = s.toString().trim()
        validateForm(1)
        isTimeSelected(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                notifyPropertyChanged(178)
            }
        })
    }

    fun onTimeFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * Time zone id stored by setAppointmentDetails and used for the picked time and its initials;
     * it stays empty until that call.
     */
    private var timeZone: String = ""
    /**
     * Must run before the pickers and before submit. appointmentSlot must not be empty in the "10"
     * and "20" branches, because its first character is indexed and upper-cased, so "morning"
     * becomes "Morning".
     */
    fun setAppointmentDetails(appointmentId: String, appointmentTime: String, appointmentSlot: String, timeZone: String, status: String, totalCharges:String) {
        this.timeZone = timeZone
        this.isPaymentEnabled = PreferenceStore.AuthTokenHelper.getBoolean(context, "paymentEnabled", false)
        // Forcing the charge to "0" also makes isAmountValid pass when payment is off.
        if (!isPaymentEnabled)
            this.totalCharges = "0"
        this.appointmentId = appointmentId
        this.status = status
        Date().time
        // For status "10", only the subtitle (date, capitalised slot and zone initials) and the
        // title are set, so date and time stay empty until picked. Any status other than "10" or
        // "20" sets none of these.
        if(status == 10.toString()){
            val formatted = DateTimeUtils.helper.formatMonthDayYear(NumberParser.toLongOrNull(appointmentTime))
            subtitle = "$formatted\n${appointmentSlot[0].uppercaseChar()}${appointmentSlot.substring(1)} ${DateTimeUtils.helper.getTimeZoneInitials(timeZone, NumberParser.toLongOrNull(appointmentTime))}"
            title = context.getString(R.string.title_create_appointment)
        }else  if(status == 20.toString()) {
            NumberParser.toLongOrZero(appointmentTime)
            NumberParser.toLongOrZero(appointmentTime)
            date = DateTimeUtils.helper.formatDayMonthYear(NumberParser.toLongOrZero(appointmentTime))
            time = DateTimeUtils.helper.formatTimeWithZone(NumberParser.toLongOrNull(appointmentTime), this.timeZone)
            val formatted = DateTimeUtils.helper.formatMonthDayYear(NumberParser.toLongOrNull(appointmentTime))
            subtitle = "$formatted\n${appointmentSlot[0].uppercaseChar()}${appointmentSlot.substring(1)} ${DateTimeUtils.helper.getTimeZoneInitials(timeZone, NumberParser.toLongOrNull(appointmentTime))}"
            this.totalCharges = totalCharges
            title = context.getString(R.string.txt_reschedule)
        }
    }

    /**
     * Sends the stored totalCharges, which must parse as a Double, together with the picked
     * timestamp. Success shows the success dialog. An error shows the first error's message when
     * it is non-empty, and a generic message otherwise.
     */
    private fun updateAppointmentStatus(appointmentId: String, timestamp: Long) {
        AppointmentApiProxy.getInstance().updateStatus(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(response: SuccessResponseModel?) {
                listener?.hideProgress()
                showSuccessDialog()
            }

            override fun onError(error: List<ErrorResponseModel>?) {
                listener?.hideProgress()
                if (error != null && error.isNotEmpty() && error[0].message?.isNotEmpty() == true) {
                    showError(error[0].message.toString())
                }else{
                    val message = context.getString(R.string.something_went_wrong)
                    showError(message)
                }

            }
        }, PreferenceStore.AuthTokenHelper.getString(context, "4321", ""), appointmentId, DateTimeUtils.helper.getDefaultTimeZoneId(), UpdateMeetingStatusRequestModel(
            20,
            totalCharges?.toDouble(),
            timestamp
        ))
    }

    /**
     * Raises isLoading only when time, date and amount all pass; a failing check leaves it as it
     * was.
     */
    private fun validateForm(type: Int) {
        if (isFormValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoading = true
            notifyPropertyChanged(178)
        }
    }

    private fun isFormValid(listener: ValueListener): Boolean {
        // Checks run in the order time, date, amount and short-circuit, so later checks are
        // skipped once one fails.
        return isTimeSelected(listener) && isDateSelected(listener) && isAmountValid(listener)
    }

    /**
     * Fails on null, on blank text and on a lone "."; any other text, such as "12.5", passes.
     */
    private fun isAmountValid(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(totalCharges?.trim())) {
            return false
        }
        if (totalCharges.equals(".")) {
            return false
        }
        return true
    }

    private fun isDateSelected(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(date)) {
            return false
        }
        return true
    }

    private fun isTimeSelected(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(time)) {
            return false
        }
        return true
    }
    /**
     * Shows a bottom sheet with a fixed alert title and the given message. Because it is not
     * cancelable, only the OK button or the close icon dismisses it.
     */
    fun showError(errorMessage: String) {
        // Set up the dialog
        val dialog: BottomSheetDialog
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val customLayout: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val closeBtn = customLayout.findViewById<ImageView>(R.id.closeImage)
        val width: Int = closeBtn.width
        val title = customLayout.findViewById<TextView>(R.id.tvTitle)
        title.text = context.getString(R.string.alert)
        val body = customLayout.findViewById<TextView>(R.id.tvMessage)
        body.text = errorMessage
        customLayout.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(ErrorDialogOkListener(dialog))
        customLayout.findViewById<ImageView>(R.id.closeImage).setOnClickListener(ErrorDialogCloseListener(dialog))
        dialog.setContentView(customLayout)
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * Reuses the error layout with a success title, and the message depends on status "10" or
     * "20". OK dismisses the sheet and passes the appointment id to the listener, while the close
     * icon only dismisses it.
     */
    fun   showSuccessDialog() {
        // Set up the dialog
        val dialog: BottomSheetDialog
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val customLayout: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val title = customLayout.findViewById<TextView>(R.id.tvTitle)
        title.text = context.getString(R.string.title_success)
        if(status.equals(10.toString())) {
            val body = customLayout.findViewById<TextView>(R.id.tvMessage)
            body.text = activity.getString(R.string.title_appointment_success)
        }else if(status.equals(20.toString())) {
            val body = customLayout.findViewById<TextView>(R.id.tvMessage)
            body.text = activity.getString(R.string.title_appointment_update_success)
        }
        customLayout.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener( object : View.OnClickListener{
            override fun onClick(view: View?) {
                dialog.dismiss()
                appointmentId?.let { listener?.openAppointmentDetail(it) }
            }

        })
        customLayout.findViewById<ImageView>(R.id.closeImage).setOnClickListener(SuccessDialogCloseListener(dialog))
        dialog.setContentView(customLayout)
        dialog.setCancelable(false)
        dialog.show()
    }
    /**
     * Dismiss-only click handlers, each holding the dialog it closes.
     */
    private class ErrorDialogOkListener constructor(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    private class ErrorDialogCloseListener constructor(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
    private class SuccessDialogCloseListener constructor(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }
}
