/*
 * Backs a screen that adds a new availability slot to a provider's day, or edits an existing one,
 * and saves the day's slots to the account API. initSlotTimes copies the supplied week model and,
 * in edit mode, prefills the times from the entry at position. The time picker stores a
 * millisecond value and display text for start or end, and each text change re-runs validation,
 * which sets the bound loading flag and reports errors through the ScheduleListener. onSaveClicked
 * checks the network, then sends every kept existing entry plus the new slot, and shows the result
 * in a bottom sheet dialog. initSlotTimes must run before edit-mode picking or saving, since
 * availabilityModel is an empty model until then.
 */
package com.meltalin.link.availability

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.util.PreferenceStore
import app.validation.ValidationMessages

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.schedule.editor.ScheduleListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.availability.AddAvailabilitySlotActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequest
import com.pelraro.network.retrofit.accountproxy.models.response.AddAvailabilitySlotRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderAvailabilityModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * mode is only ever tested with contains("Edit"), and position indexes providerWeek.dayWiseList in
 * both the prefill and the request build.
 */
class AddAvailabilitySlotViewModel(
    val context: Context,
    private val providerWeek: ProviderAvailabilityModel,
    private val mode: String,
    private val position: Int,
    val listener: ScheduleListener
): BaseObservable() {

    /**
     * The cast runs at construction, so a context that is not an AddAvailabilitySlotActivity
     * throws ClassCastException before any other code here can run.
     */
    private val activity = context as AddAvailabilitySlotActivity
    /**
     * Replaced by providerWeek in initSlotTimes; the edit-mode picker defaults and
     * buildSlotRequest read it from there.
     */
    private var availabilityModel: ProviderAvailabilityModel = ProviderAvailabilityModel()
    /**
     * Seeds the picker's initial hour and minute and is overwritten each time the picker opens or
     * returns a value.
     */
    var hour: Int = 0
    var minute: Int = 0

    private var startTimeText: String = ""
    private var endTimeText: String = ""
    /**
     * The values compared in validateTimes and sent as the new slot's times; they come either from
     * the existing entry or from the picker's toMillis result.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    @Bindable
    fun getStartTimeText(): String = startTimeText

    /**
     * Notifying BR.startTimeText makes bound views re-read the text; setEndTimeText does the same
     * for the end field.
     */
    fun setStartTimeText(value: String) {
        startTimeText = value
        notifyPropertyChanged(BR.startTimeText)
    }

    @Bindable
    fun getEndTimeText(): String = endTimeText

    fun setEndTimeText(value: String) {
        endTimeText = value
        notifyPropertyChanged(BR.endTimeText)
    }

    /**
     * The setter already notifies BR.loading, so the extra notifyPropertyChanged calls after
     * assigning it repeat that notification.
     */
    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    init {
        val timezone = PreferenceStore.instance.getString(context, "providerTimeZone", "")
    }

    /**
     * The shown text is formatted from the full picker calendar, while the stored value is the
     * separate midnightMs argument, so the two are derived independently.
     */
    private fun onTimeSelected(
        isStart: Boolean,
        selectedCalendar: Calendar,
        midnightMs: Long,
    ) {
        val pretty = DateTimeUtils.helper.formatMillis(selectedCalendar.timeInMillis, "hh:mm aa")

        if (isStart) {
            startTime = midnightMs
            setStartTimeText(pretty)
        } else {
            endTime = midnightMs
            setEndTimeText(pretty)
        }
    }

    /**
     * Times are read from the entry at position whenever dayWiseList is non-empty, and !! throws
     * if that entry's time is null; position must be a valid index then, and always in edit mode.
     */
    fun initSlotTimes() {
        availabilityModel = providerWeek

        if (availabilityModel.dayWiseList.isNotEmpty()) {
            startTime = availabilityModel.dayWiseList[position].startTime!!
            endTime = availabilityModel.dayWiseList[position].endTime!!
        }

        // Only edit mode fills the text fields, so in add mode both stay empty and validation
        // fails until both times are picked.
        if (mode.contains("Edit")) {
            setStartTimeText(
                DateTimeUtils.helper.formatTimeOfDay(
                    availabilityModel.dayWiseList[position].startTime!!
                ).orEmpty()
            )
            setEndTimeText(
                DateTimeUtils.helper.formatTimeOfDay(
                    availabilityModel.dayWiseList[position].endTime!!
                ).orEmpty()
            )
        }
    }

    fun onEndTimeClick() {
        showTimePicker(false)
    }

    fun onStartTimeClick() {
        showTimePicker(true)
    }

    /**
     * The first validation uses the time listener, so a start later than end shows the
     * invalid-hour message on field 2, and a pass clears field 2; validateSlot then validates
     * again only to set the loading flag.
     */
    fun onEndTimeTextChanged(s: CharSequence) {
        setEndTimeText(s.toString().trim())
        if (passesValidation(viewModelTimeValueListener)) {
            forwardError("", 2)
        }
        validateSlot(2)
    }

    /**
     * Mirrors onEndTimeTextChanged, and errors are also reported and cleared on field 2 here.
     */
    fun onStartTimeTextChanged(s: CharSequence) {
        setStartTimeText(s.toString().trim())
        if (passesValidation(viewModelTimeValueListener)) {
            forwardError("", 2)
        }
        validateSlot(1)
    }

    /**
     * isLoading ends true only when both times are valid, and clearing field 2 happens again on
     * that path.
     */
    private fun validateSlot(fieldId: Int) {
        if (passesValidation(viewModelValueListener)) {
            isLoading = true
            forwardError("", 2)
            notifyPropertyChanged(BR.loading)
        } else {
            isLoading = false
        }
    }

    /**
     * Used by validateSlot: on a start-after-end failure it only clears the loading flag and shows
     * no message.
     */
    private val viewModelValueListener = object : ValueListener {
        override fun onValueChanged(key: String, messageCode: String) {
            isLoading = false
            notifyPropertyChanged(BR.loading)
        }
    }

    /**
     * Passes the localized message from validateTimes to the listener as the field 2 error.
     */
    private val viewModelTimeValueListener = object : ValueListener {
        override fun onValueChanged(key: String, messageCode: String) {
            isLoading = false
            reportFieldError(messageCode, 2)
            notifyPropertyChanged(BR.loading)
        }
    }

    private fun forwardError(message: String, fieldId: Int) {
        listener.clearFieldError(message, fieldId)
    }

    private fun reportFieldError(message: String, fieldId: Int) {
        listener.showFieldError(message, fieldId)
    }

    private fun passesValidation(valueListener: ValueListener): Boolean {
        if (!validateTimes(valueListener))
            return false

        return true
    }

    /**
     * Fails silently when either text is empty or the times are equal, and calls the listener only
     * when start is after end. Example: start 10:00 and end 09:00 gives the invalid-hour message;
     * equal times just return false.
     */
    private fun validateTimes(valueListener: ValueListener): Boolean {

        if (TextUtils.isEmpty(startTimeText) || TextUtils.isEmpty(endTimeText)) return false

        if (Date(startTime).after(Date(endTime))) {
            valueListener.onValueChanged(
                "required.hour",
                ValidationMessages.LocalizedStrings.getMessage(context, "invalid.hour")
            )
            return false
        } else if (startTime == endTime) {
            return false
        } else {
            // The start text is parsed back to milliseconds and compared with the current time, so
            // a start that parses to a later instant than now fails with no message.
            val parsedStart = DateTimeUtils.helper.parseTimeOfDay(startTimeText.toString())
            if (Date(parsedStart).after(Date(System.currentTimeMillis()))) {
                return false
            }
        }

        return true
    }

    /**
     * Defaults the dialog to the current hour and minute; in edit mode the stored entry's time
     * replaces them, and a null stored time keeps the current time.
     */
    private fun showTimePicker(start: Boolean) {
        val c = Calendar.getInstance(TimeZone.getDefault())
        val cFinal = Calendar.getInstance(TimeZone.getDefault())
        hour = cFinal.get(Calendar.HOUR_OF_DAY)
        minute = cFinal.get(Calendar.MINUTE)

        if (mode.contains("Edit")) {
            val startMs = availabilityModel.dayWiseList[position].startTime
            val endMs = availabilityModel.dayWiseList[position].endTime

            val sourceLocal = if (start) startMs else endMs
            val cal = sourceLocal?.let { DateTimeUtils.helper.timeOfDayCalendar(it.toLong()) }

            cal?.let {
                hour = it.get(Calendar.HOUR_OF_DAY)
                minute = it.get(Calendar.MINUTE)
            }
        }

        // The false argument shows the picker in 12-hour form, matching the hh:mm aa display text.
        TimePickerDialog(
            context,
            R.style.DialogTheme,
            { view, hourOfDay, minute ->
                cFinal.set(Calendar.HOUR_OF_DAY, hourOfDay)
                cFinal.set(Calendar.MINUTE, minute)
                this.hour = hourOfDay
                this.minute = minute

                // The stored value comes from toMillis on the picked hour and minute alone, not
                // from cFinal's full date.
                val pickedMidnightUtcMs = DateTimeUtils.helper.toMillis( hourOfDay, minute)
                onTimeSelected(start, cFinal, pickedMidnightUtcMs)
            }, hour, minute, false
        ).show()
    }

    /**
     * Without a network only showNoInternet and hideLoader run; otherwise the listener is told the
     * submit started and shows its loader before the request is built. Validation is not re-run
     * here.
     */
    fun onSaveClicked() {
        if (!NetworkUtils.instance.isNetworkAvailable(activity)) {
            listener.showNoInternet()
            listener.hideLoader()
        } else {
            listener.onSubmitStarted()
            listener.showLoader(activity)
            addExceptionSlots()
        }
    }

    /**
     * Both callbacks hide the loader first. The token and userId are read from PreferenceStore on
     * each call and passed with the request.
     */
    private fun addExceptionSlots() {
        val request = AddAvailabilitySlotRequest()
        val requestModelsList = arrayListOf<AddAvailabilitySlotRequestModel>()

        buildSlotRequest(requestModelsList, request)

        val token = PreferenceStore.instance.getString(context, "4321", "4321")
        val userId = PreferenceStore.instance.getString(context, "userId", "")
        AccountApiProxy.getInstance().addExceptionSlot(activity, object :
            DataCallbackHelper<SuccessResponseModel>() {

            override fun onSuccess(data: SuccessResponseModel) {
                listener.hideLoader();
                showSuccessDialog()
            }

            override fun onError(data: List<ErrorResponseModel>?) {
                listener.hideLoader()
                // The first error's message is shown when present and non-empty; a null or empty
                // list, or a blank message, falls back to the generic string.
                if (data != null && data.isNotEmpty() && !data[0].message.isNullOrEmpty()) {
                    showErrorDialog(data[0].message.toString())
                } else {
                    showErrorDialog(context.getString(R.string.something_went_wrong))
                }
            }
        }, token, userId, request)
    }

    /**
     * Example: with 3 existing entries, editing position 1 sends entries 0 and 2 plus the new
     * slot, three in all, while add mode sends all 3 plus the new slot, four in all.
     */
    private fun buildSlotRequest(
        requestModelsList: ArrayList<AddAvailabilitySlotRequestModel>,
        request: AddAvailabilitySlotRequest
    ) {
        // In edit mode the slot being edited is left out and replaced by the new one below
        for (i in 0 until availabilityModel.dayWiseList.size) {

            if (!mode.contains("Edit") || position != i) {
                val model = AddAvailabilitySlotRequestModel()
                model.date = availabilityModel.dayWiseList[i].date
                model.startTime = availabilityModel.dayWiseList[i].startTime
                model.endTime = availabilityModel.dayWiseList[i].endTime
                model.providerExceptionScheduleId = availabilityModel.dayWiseList[i].providerExceptionScheduleId
                requestModelsList.add(model)
            }
        }

        // availabilityModel.date must be non-null here or the !! throws before the request is
        // sent.
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
        simpleDateFormat.format(
            Date(availabilityModel.date!!)
        )
        // The new entry's date comes from gmtTime, which must be non-null, and it gets no
        // providerExceptionScheduleId, unlike the copied entries.
        val date = availabilityModel.gmtTime
        val model = AddAvailabilitySlotRequestModel()
        model.startTime = startTime
        model.endTime = endTime
        model.date = date!!.toLong()
        requestModelsList.add(model)
        request.providerWeeklySchedules = requestModelsList
    }

    /**
     * Each of these three listeners only dismisses its dialog.
     */
    private class DismissCloseClickListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    private class DismissOkayClickListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    private class DismissSuccessCloseClickListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * The sheet cannot be cancelled by back or outside taps; Okay and the close icon only dismiss
     * it, and no listener callback follows.
     */
    private fun showErrorDialog(message: String) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.getLayoutInflater().inflate(R.layout.custom_error_popup_dialog, null)
        val close: ImageView = view.findViewById(R.id.closeImage)
        close.width
        val title: TextView = view.findViewById(R.id.tvTitle)
        title.text = context.getString(R.string.alert)
        val text: TextView = view.findViewById(R.id.tvMessage)
        text.text = message
        val okay: AppCompatButton = view.findViewById(R.id.btnOkay)
        okay.setOnClickListener(DismissOkayClickListener(dialog))
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissCloseClickListener(dialog))
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * The message depends on mode, and only edit mode relabels the Okay button. With the close
     * icon hidden, Okay is the only way out, and it calls onSlotSaved after dismissing.
     */
    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        if (mode.contains("Edit")) {
            var title: TextView = view.findViewById(R.id.tvTitle)
            title.text = context.getString(R.string.success)

            var text: TextView = view.findViewById(R.id.tvMessage)
            text.text = context.getString(R.string.thank_you_for_updating_availability)

            var button: AppCompatButton = view.findViewById(R.id.btnOkay)
            button.text = context.getString(R.string.txt_alert_okay)

        } else {
            var title: TextView = view.findViewById(R.id.tvTitle)
            title.text = context.getString(R.string.success)

            var text: TextView = view.findViewById(R.id.tvMessage)
            text.text = context.getString(R.string.slot_add_success)
        }


        view.findViewById<TextView>(R.id.tvMessage).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.closeImage).visibility = View.GONE
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissSuccessCloseClickListener(dialog))
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                listener.onSlotSaved()
            }
        })
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }
}
