/*
 * Backs the booking-summary step: it restores one booking record from a JSON string kept in
 * preferences, lets the user pick a preferred date through a dialog and a time of day, and writes
 * the record back under the same keys. loadBookingSummary parses the "booking" array into fields
 * and selection flags, the select methods and the date picker change those fields, and
 * saveBookingSummary serializes them and notifies the listener. Validation requires firstNameError
 * to be non-empty and a time slot to be chosen, and its outcome sets the loading flag.
 * firstNameError is written with the formatted date text in updateDateTime and loadBookingSummary,
 * and with the trimmed input in onFirstNameChanged.
 */
package com.meltalin.link.booking.presenter

import android.app.DatePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import app.datetime.DateTimeUtils
import app.update.NumberParser
import app.util.PreferenceStore
import app.validation.ValidationMessages
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

// Property changes are reported with the generated data-binding ids as raw numbers.
class BookingSummaryViewModel(private val context: Context, private val listener: AppointmentListener?) : BaseObservable(), ActionListener {
    /**
     * Time-of-day flags; the select methods leave exactly one of them true, while
     * loadBookingSummary only ever sets them to true.
     */
    private var morningSelected:Boolean = false
    private var afternoonSelected:Boolean = false
    private var eveningSelected:Boolean = false
    private var loading:Boolean = false
    private val activity = context as BookAppointmentActivity
    private var timeZone: String = ""
    private var month: Int = 0
    private var year: Int = 0
    private var day: Int = 0
    private var slotsBookingEnabled: Boolean = false
    /**
     * Epoch millis of the chosen date, null until a date is picked or loaded; it is saved through
     * a string template, so an unset value is written as the text null.
     */
    private var dateTime: Long? = null
    private var timeSlotSelected: Boolean = false
    private var insuranceEnabled: Boolean = false
    private var paymentEnabled: Boolean = false
    private var stepLabel: String = ""
    private var firstName: String  = ""
    private var lastName: String  = ""
    private var timeSlot: String? = null
    private var appointmentFor: String = ""
    /**
     * Stays true unless loadBookingSummary finds that insurance or payment is disabled.
     */
    private var fullFlow: Boolean = true
    private var gender: String = ""
    private var dateOfBirth: String = ""
    private var code: String = ""
    private var phoneNo: String = ""
    private var email: String = ""
    private var firstNameError: String = ""
    private var preferredDate: String = ""
    private var preferredTime: String = ""
    /**
     * The slots flag is read here, before any call to loadBookingSummary, because that method uses
     * it to choose the step label.
     */
    init {
        TimeZone.getDefault()
        setSlotsPlaceholder(PreferenceStore.prefs.getBoolean(context, "slots_booking_enabled", false))
    }
    /**
     * Validation passes: loading becomes true. First-name check fails: the listener sets loading
     * to false. Only the time slot is missing: neither branch runs and loading keeps its current
     * value.
     */
    private fun isValid() {
        if (validateAll(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoading(false)
                        notifyPropertyChanged(178)
                    }
                })) {
            setLoading(true)
            notifyPropertyChanged(178)
        }
    }
    /**
     * Gives the same outcome as the no-argument isValid for the same state.
     */
    private fun isValid(step:Int) {
        if (validateAll(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoading(false)
                        notifyPropertyChanged(178)
                    }
                })) {
            setLoading(true)
            notifyPropertyChanged(178)
        }
    }
    /**
     * Passes only when firstNameError is non-empty; otherwise it reports the required.firstName
     * message through the listener and returns false.
     */
    private fun isValidFirstName(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(firstNameError)) {
            valueListener.onValueChanged("required.firstName",
                    ValidationMessages.getMessage(context, "required.firstName"))
            return false
        } 
        return true
    }

    /**
     * The time-slot check runs only after the first-name check passes, so a failing name always
     * triggers the listener.
     */
    private fun validateAll(valueListener: ValueListener): Boolean {
        if(!isValidFirstName(valueListener))
            return false


        return isTimeSlotSelected()

    }

    private fun isTimeSlotSelected():Boolean {
        if (!timeSlotSelected) {
            return false
        }
        return true
    }
    /**
     * The month is already 1-based here, so day 5 and month 3 build the text "5/3/" followed by
     * the year. The parsed millis go to dateTime and the formatted text goes to firstNameError.
     */
    fun updateDateTime() {
        val dateStr = "$day/$month/$year"
        val millis = DateTimeUtils.helper.parseSlashDate(dateStr)
        dateTime = DateTimeUtils.helper.parseSlashDate(dateStr)
        setFirstNameError(DateTimeUtils.helper.formatMonthDayYear(millis).orEmpty())
    }
    /**
     * Each element of the "booking" array overwrites the same fields, so when there are several
     * elements the last one wins; saveBookingSummary always writes exactly one element.
     */
    fun loadBookingSummary() {
        setFirstNameError("")
        notifyPropertyChanged(382)
        val bookingJson = PreferenceStore.prefs.getString(context, "bookingSummary", "")
        val json = JSONObject(bookingJson)
        val bookingArr = json.optJSONArray("booking")
        // The range 0..length-1 is empty when the array has no elements, and the fields then keep
        // their previous values.
        for(i in 0..bookingArr.length()-1) {
            val job = bookingArr.getJSONObject(i)
            appointmentFor = job.optString("appointmentFor")
            firstName = job.optString("first_name")
            lastName = job.optString("last_name")
            gender = job.optString("gender")
            dateOfBirth = job.optString("dateOfBirth")
            email = job.optString("EmailId")
            code = job.optString("code")
            phoneNo = job.optString("phoneNo")
            timeZone = job.optString("providerTimeZone")

            // A stored dateTime is shown as formatted date text, while a record without that key
            // clears the text.
            if (job.has("dateTime")) {
                dateTime = NumberParser.parseLongOrNull(job.optString("dateTime"))
                if (dateTime != null)
                    setFirstNameError(DateTimeUtils.helper.formatMonthDayYear(dateTime!!).orEmpty())
            } else {
                setFirstNameError("")
                notifyPropertyChanged(382)
            }
            if (job.has("appointmentTimeSlot")) {
                // Compared against lowercase keys and against the lowercased localized labels
                // that saveBookingSummary stores. These flags are only ever set true here.
                if (job.optString("appointmentTimeSlot").equals("evening") || job.optString("appointmentTimeSlot").equals(context.getString(R.string.evening).lowercase(Locale.getDefault()))) {
                    setEveningSelected(true)
                    timeSlot = context.getString(R.string.evening)
                }

                if (job.optString("appointmentTimeSlot").equals("morning") || job.optString("appointmentTimeSlot").equals(context.getString(R.string.morning).lowercase(Locale.getDefault()))) {
                    setMorningSelected(true)
                    timeSlot = context.getString(R.string.morning)
                }

                if (job.optString("appointmentTimeSlot").equals("afternoon") || job.optString("appointmentTimeSlot").equals(context.getString(R.string.afternoon).lowercase(Locale.getDefault()))) {
                    setAfternoonSelected(true)
                    timeSlot = context.getString(R.string.afternoon)
                }

                // Any stored appointmentTimeSlot marks a slot as selected, even a value that
                // matches none of the three labels.
                timeSlotSelected = true
                isValid()

                isTimeSlotSelected()

            }

            // Both headers end with the provider zone initials; only the time header wraps them in
            // parentheses.
            setPreferredDate(context.getString(R.string.preferred_date)+" "+DateTimeUtils.helper.getTimeZoneInitials(timeZone))
            setPreferredTime(context.getString(R.string.preferred_time_of_day)+" ("+DateTimeUtils.helper.getTimeZoneInitials(timeZone)+")")

            // If insurance and payment are both enabled, the label is "3/4" with slot booking and
            // "2/4" without it. Otherwise the flow is shortened and the label is "2/3".
            insuranceEnabled = PreferenceStore.prefs.getBoolean(context, "insuranceEnabled", false)
            paymentEnabled = PreferenceStore.prefs.getBoolean(context, "paymentEnabled", false)
            if (insuranceEnabled && paymentEnabled) {
                if (slotsBookingEnabled) {
                    setStepLabel("3/4")
                } else {
                    setStepLabel("2/4")
                }
            } else {
                setFullFlow(false)
                setStepLabel("2/3")
            }
        }

    }

    override fun onAction() {
    }
    /**
     * isValid runs again after the flags and timeSlot change, so the loading state reflects the
     * new selection.
     */
    fun selectAfternoon() {
        isValid()
        setAfternoonSelected(true)
        setMorningSelected(false)
        setEveningSelected(false)
        timeSlotSelected = true
        timeSlot = context.getString(R.string.afternoon)
        isValid()

        isTimeSlotSelected()

    }
    /**
     * Hands the hosting activity back to the listener; nothing happens when the listener is null.
     */
    fun navigateBack() {
        listener?.let {
            (it).setAppointmentListener(activity)
        }
    }

    fun selectEvening() {
        isValid()
        setEveningSelected(true)
        setMorningSelected(false)
        setAfternoonSelected(false)
        timeSlotSelected = true
        timeSlot = context.getString(R.string.evening)
        isValid()

        isTimeSlotSelected()
    }

    /**
     * Unlike the afternoon and evening variants, validation runs only after the selection changes.
     */
    fun selectMorning() {
        setMorningSelected(true)
        setAfternoonSelected(false)
        setEveningSelected(false)
        timeSlotSelected = true
        timeSlot = context.getString(R.string.morning)
        isValid()

        isTimeSlotSelected()


    }


    /**
     * Writes the same keys that loadBookingSummary reads, inside a one-element "booking" array.
     * timeSlot is lowercased in the default locale so that the loader's lowercase comparison
     * matches it, and the listener is told only after the preference write.
     */
    fun saveBookingSummary() {
        val finalJson = JSONObject()
        val bookingObj = JSONObject()
        bookingObj.put("appointmentFor", appointmentFor)
        bookingObj.put("first_name", firstName)
        bookingObj.put("last_name", lastName)
        bookingObj.put("gender", gender)
        bookingObj.put("dateOfBirth", dateOfBirth)
        bookingObj.put("code", code)
        bookingObj.put("phoneNo", phoneNo)
        bookingObj.put("EmailId", email)
        bookingObj.put("providerTimeZone", timeZone)
        bookingObj.put("dateTime", "${dateTime}")
        bookingObj.put("appointmentTimeSlot", timeSlot?.lowercase(Locale.getDefault()))
        val jsonArray = JSONArray()
        jsonArray.put(bookingObj)
        finalJson.put("booking", jsonArray)
        PreferenceStore.prefs.putString(context, "bookingSummary", finalJson.toString())

        listener?.onListUpdated()

    }

    /**
     * The trimmed text is stored in firstNameError, so input made only of whitespace becomes empty
     * and fails the first-name check.
     */
    fun onFirstNameChanged(s: CharSequence) {
        val firstName = s.toString()
        setFirstNameError(firstName.trim())
        isValid()
        isValidFirstName(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setLoading(false)
                notifyPropertyChanged(178)
            }
        })
    }

    /**
     * When focus is lost, the first name is checked on its own and then full validation runs.
     */
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        setFocusChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus)
        {
            isValidFirstName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                }
            })

            isValid(1)

        }
    }

    /**
     * Expects a 1-based month; the picker callback adds 1 to its 0-based monthOfYear before
     * calling this.
     */
    fun setMonth(month: Int) {
        this.month = month


    }

    fun setYear(year: Int) {
        this.year = year

    }

    fun setDay(day: Int) {
        this.day = day
    }
    fun showDatePicker() {
        // The dialog opens on the current date of the calendar built from the provider zone
        // initials.
        val cal = Calendar.getInstance(TimeZone.getTimeZone(DateTimeUtils.helper.getTimeZoneInitials(timeZone)))
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Launch Date Picker Dialog
        val dpd = DatePickerDialog(context, R.style.DialogTheme,
                android.app.DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth -> // Display Selected date in textbox

                    setDay(dayOfMonth)
                    // DatePickerDialog reports months from 0, so March arrives as 2 and is stored
                    // as 3.
                    setMonth(monthOfYear + 1)
                    setYear(year)
                    updateDateTime()

                }, year, month, day)
        // Setting the minimum to one second before now keeps today selectable while disabling past
        // days.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000


        dpd.show()


    }
    fun setFocusChanged(focusChanged: Boolean) {
        notifyPropertyChanged(256)
    }

    fun getLoading(): Boolean {
        return loading
    }

    /**
     * Raises id 256, the same id that setFocusChanged uses.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(256)
    }

    fun getFullFlow(): Boolean {
        return fullFlow
    }

    fun setFullFlow (fullFlow: Boolean) {
        this.fullFlow = fullFlow
        notifyPropertyChanged(501)
    }
    fun getStepLabel(): String {
        return stepLabel
    }
    fun setStepLabel (stepLabel: String) {
        this.stepLabel = stepLabel
        notifyPropertyChanged(407)
    }
    fun getFirstNameError(): String {
        return firstNameError
    }
    fun setFirstNameError(firstNameError: String) {
        this.firstNameError = firstNameError
        notifyPropertyChanged(382)
    }

    fun getMorningSelected(): Boolean {
        return morningSelected
    }

    fun setMorningSelected(morningSelected: Boolean) {
        this.morningSelected = morningSelected
        notifyPropertyChanged(560)
    }
    fun getEveningSelected(): Boolean {
        return eveningSelected
    }

    fun setEveningSelected(eveningSelected: Boolean) {
        this.eveningSelected = eveningSelected
        notifyPropertyChanged(531)
    }
    fun getAfternoonSelected(): Boolean {
        return afternoonSelected
    }

    fun setAfternoonSelected(afternoonSelected: Boolean) {
        this.afternoonSelected = afternoonSelected
        notifyPropertyChanged(494)
    }
    fun getSlotsBookingEnabled(): Boolean {
        return slotsBookingEnabled
    }
    /**
     * Stores the value under slotsBookingEnabled, which getSlotsBookingEnabled returns and
     * loadBookingSummary uses to pick between "3/4" and "2/4".
     */
    fun setSlotsPlaceholder(slotsEnabled: Boolean) {
        this.slotsBookingEnabled = slotsEnabled
        notifyPropertyChanged(293)
    }
    fun getPreferredDate(): String {
        return preferredDate
    }

    fun setPreferredDate(preferredDate: String) {
        this.preferredDate = preferredDate
        notifyPropertyChanged(704)
    }
    fun getPreferredTime(): String {
        return preferredTime
    }
    fun setPreferredTime(preferredTime: String) {
        this.preferredTime = preferredTime
        notifyPropertyChanged(383)
    }
}
