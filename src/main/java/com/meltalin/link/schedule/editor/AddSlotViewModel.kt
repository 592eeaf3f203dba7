/*
 * Backs the screen for adding or editing one day entry's working hours in a provider's weekly
 * schedule, and exposes the start and end time text to data binding. loadSelectedDay must run
 * first: it picks the week entry at position and copies that entry's stored millis for dayIndex,
 * and in "Edit" mode it also fills the text. Picker choices and text edits update the millis and
 * the text. validateTimes then decides isSaving and reports problems through the ScheduleListener.
 * saveSlot checks the network, rebuilds the whole day list with the chosen slot in one request,
 * and ends in a success or error bottom sheet.
 */
package com.meltalin.link.schedule.editor

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.schedule.AddProviderSlotActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequest
import com.pelraro.network.retrofit.accountproxy.models.request.AddSlotRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AddSlotViewModel(
    private val mContext: Context,
    private val providerWeekModel: ArrayList<ProviderWeekModel>,
    val addSlotViewModelListener: ScheduleListener,
    private val position: Int,
    private val mode: String?,
    private val dayIndex: Int
) : BaseObservable(), ActionListener {
    /**
     * The cast throws ClassCastException for any other context type, so this view model can only
     * be built with an AddProviderSlotActivity.
     */
    private val activity: AddProviderSlotActivity = mContext as AddProviderSlotActivity
    /**
     * Initial time for the picker; showTimePicker resets it on each open, and the picker callback
     * overwrites it with the chosen time.
     */
    var hour = 0
    var minute = 0

    /**
     * Millis values sent in the request and compared by validateTimes; they stay 0 until
     * loadSelectedDay finds stored times or a picker sets them.
     */
    private var startMillis = 0L
    private var endMillis = 0L

    /**
     * Starts as an empty model and is replaced by loadSelectedDay; buildSlotRequest and
     * showTimePicker read it afterwards.
     */
    private var weekModel = ProviderWeekModel()


    // notifyPropertyChanged takes the generated data-binding field ids
    @get:Bindable
    var isSaving: Boolean = false
        set(saving) {
            field = saving
            notifyPropertyChanged(178)
        }

    @get:Bindable
    var startTimeTextValue: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(603)
        }

    @get:Bindable
    var endTimeTextValue: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(530)
        }


    override fun onAction() {

    }

    init {
        PreferenceStore.getString(mContext, "providerTimeZone", "")
    }


    /**
     * The guard only covers an empty dayWiseList; any other dayIndex outside the list throws. A
     * null stored time leaves the matching millis unchanged, which is 0 on a first call.
     */
    fun loadSelectedDay() {
        val selected = providerWeekModel[position]
        weekModel = selected

        if (!selected.dayWiseList.isEmpty()) {
            if (weekModel.dayWiseList.get(dayIndex).workingStartTime != null)
                startMillis =
                    weekModel.dayWiseList[dayIndex].workingStartTime!!
            if (weekModel.dayWiseList.get(dayIndex).workingEndTime != null)
                endMillis =
                    weekModel.dayWiseList[dayIndex].workingEndTime!!
        }

        // equals on a nullable String is Kotlin's null-safe extension, so a null mode counts as
        // not Edit.
        if (mode.equals("Edit")) {
            // A null stored time makes the let yield null, so the bound text becomes null instead
            // of a formatted time.
            startTimeTextValue =
                weekModel.dayWiseList.get(dayIndex).workingStartTime?.let {
                    DateTimeUtils.formatTime(
                        it
                    )
                }
            endTimeTextValue =
                weekModel.dayWiseList.get(dayIndex).workingEndTime?.let {
                    DateTimeUtils.formatTime(
                        it
                    )
                }


        }
    }

    /**
     * Both callbacks hide the loader before a bottom sheet is shown. The loader was started by
     * saveSlot, which is the only caller.
     */
    private fun submitSlot() {
        val request = AddSlotRequest()
        val models = ArrayList<AddSlotRequestModel?>()
        buildSlotRequest(models, request)
        val key =
            PreferenceStore.getString(mContext, "4321", "4321")
        val userId = PreferenceStore
            .getString(mContext, "userId", "")
        AccountApiProxy.getInstance()
            .addProviderSlot(
                activity,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(data: SuccessResponseModel) {
                        addSlotViewModelListener.hideLoader()
                        showSuccessPopup()
                    }

                    override fun onError(errorResponse: MutableList<ErrorResponseModel?>?) {
                        addSlotViewModelListener.hideLoader()
                        // Only the first error's messageCode is checked. Any other code shows the
                        // first error's message, if any.
                        if (errorResponse?.get(0)?.messageCode?.contains(
                                "error.AppointmentBookedAlreadyInThisSlot"
                            ) == true
                        ) {
                            showErrorPopup(errorResponse!![0]!!.message)
                        } else if (errorResponse?.get(0)?.messageCode?.contains(
                                "error.invalidTimeForTheDay"
                            ) == true
                        ) {
                            showErrorPopup(errorResponse!![0]!!.message)
                        } else {
                            // firstOrNull keeps a null or empty error list from throwing, and the
                            // popup then gets a null message.
                            showErrorPopup(errorResponse?.firstOrNull()?.message)
                        }
                    }
                },
                key,
                userId,
                request
            )
    }


    /**
     * The request and validation use the raw millis from DateTimeUtils.timeToMillis, while the
     * text comes from the picked calendar formatted with the pattern below.
     */
    private fun setTimeFromPicker(isStart: Boolean, calendar: Calendar, rawLongTime: Long) {
        val timestamp = DateTimeUtils
            .format(calendar.timeInMillis, "hh:mm aa")
        if (isStart) {
            startMillis = rawLongTime
            startTimeTextValue = timestamp
        } else {
            endMillis = rawLongTime
            endTimeTextValue = timestamp
        }
    }

    /**
     * Copies each existing day entry into a request model with a 1-based sequence. In Edit mode
     * the entry at dayIndex is skipped so that the appended slot takes its place. Example: three
     * entries in Edit mode with dayIndex 1 give sequences 1 and 3, then the new slot.
     */
    private fun buildSlotRequest(
        models: ArrayList<AddSlotRequestModel?>,
        request: AddSlotRequest
    ) {
        for (k in weekModel.dayWiseList.indices) {
            if (!mode.equals("Edit") || dayIndex != k) {
                val slot = AddSlotRequestModel()
                slot.setDay(weekModel.dayWiseList[k].day?.uppercase(Locale.ROOT))
                slot.setSequence((k + 1).toString())
                slot.setWorkingStartTime(weekModel.dayWiseList[k].workingStartTime?.toString())
                slot.setWorkingEndTime(weekModel.dayWiseList[k].workingEndTime?.toString())
                slot.setProviderWeeklyScheduleId(weekModel.dayWiseList[k].providerWeeklyScheduleId)

                models.add(slot)
            }
        }

        // The appended slot gets no sequence. In Edit mode it carries the schedule id of the entry
        // it replaces.
        val slot = AddSlotRequestModel()
        if (mode.equals("Edit")) {
            slot.setProviderWeeklyScheduleId(
                providerWeekModel[position].dayWiseList[dayIndex].providerWeeklyScheduleId
            )
        }


        // Locale.ROOT keeps the uppercased day name the same whatever the device locale is.
        slot.setDay(providerWeekModel[position].day?.uppercase(Locale.ROOT))
        // Both times are sent as decimal millis strings, and each is "0" if it was never loaded or
        // picked.
        slot.setWorkingStartTime(startMillis.toString())
        slot.setWorkingEndTime(endMillis.toString())

        models.add(slot)
        request.setProviderWeeklySchedules(models)
    }

    /**
     * isSaving ends up true only when validateInputs passes. A failure reported through the
     * listener forces it to false. On success, the field error is cleared through the listener.
     */
    private fun updateSaveState() {
        isSaving = validateInputs(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isSaving = false
                notifyPropertyChanged(178)
            }
        })

        if (isSaving) {
            dispatchErrorCode("", 2)

            notifyPropertyChanged(178)
        }
    }

    /**
     * Forwards to clearFieldError, so it removes the field error rather than raising one.
     */
    private fun dispatchErrorCode(property: String, errorCode: Int) {
        addSlotViewModelListener.clearFieldError(property, errorCode)
    }

    /**
     * Forwards to showFieldError. The edit handlers pass the validation message text as the
     * property.
     */
    private fun dispatchWarning(property: String, errorCode: Int) {
        addSlotViewModelListener.showFieldError(property, errorCode)
    }


    /**
     * With no network, nothing is sent and the loader is hidden. Otherwise the loader is shown
     * here and hidden by the submitSlot callback.
     */
    fun saveSlot() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            addSlotViewModelListener.showNoInternet()
            addSlotViewModelListener.hideLoader()
        } else {
            addSlotViewModelListener.onSubmitStarted()
            addSlotViewModelListener.showLoader(activity)
            submitSlot()
        }
    }


    /**
     * When validation fails with a reason, the message is shown and isSaving is forced false. When
     * it passes, the error is cleared. A silent failure, such as empty text or a start later than
     * now, does neither. updateSaveState then validates again to set isSaving.
     */
    fun onEndTimeEdited(s: CharSequence) {
        endTimeTextValue = s.toString().trim()
        if (validateTimes(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isSaving = false
                    dispatchWarning(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })) dispatchErrorCode("", 2)

        updateSaveState()
    }

    fun showEndTimePicker() {
        showTimePicker(false)
    }

    fun showStartTimePicker() {
        showTimePicker(true)
    }


    /**
     * Does the same as onEndTimeEdited for the start time text.
     */
    fun onStartTimeEdited(s: CharSequence) {
        startTimeTextValue = s.toString().trim()
        if (validateTimes(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isSaving = false
                    dispatchWarning(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })) dispatchErrorCode("", 2)

        updateSaveState()
    }
    /**
     * Both the OK button and the close icon only dismiss the sheet. A null message leaves the text
     * view empty.
     */
    private fun showErrorPopup(message: String?) {
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val bottomSheet = activity.layoutInflater
            .inflate(R.layout.custom_error_popup_dialog, null)


        val ivClose = bottomSheet.findViewById<ImageView>(R.id.closeImage)
        val width = ivClose.width

        val tvTitle = bottomSheet.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mContext.getString(R.string.alert)

        val tvSubTitle = bottomSheet.findViewById<TextView>(R.id.tvMessage)
        tvSubTitle.text = message


        val btnBooking = bottomSheet.findViewById<AppCompatButton>(R.id.btnOkay)
        btnBooking.setOnClickListener(
            ErrorDismissListener(dialog)
        )

        val btnClose = bottomSheet.findViewById<ImageView>(R.id.closeImage)
        btnClose.setOnClickListener(ErrorCloseListener(dialog))

        dialog.setContentView(bottomSheet)
        dialog.setCancelable(false) // prevents dismiss


        dialog.show()
    }

    /**
     * The initial picker time is the current device time. In Edit mode it becomes the stored start
     * or end time instead, and falls back to the current time when that value is null.
     */
    private fun showTimePicker(isStart: Boolean) {
        val calendar: Calendar? = Calendar.getInstance(TimeZone.getDefault())
        val calInstance = Calendar.getInstance(TimeZone.getDefault())
        hour = calInstance[Calendar.HOUR_OF_DAY]
        minute = calInstance[Calendar.MINUTE]

        if (mode.equals("Edit")) {
            val startMillisDate =
                weekModel.dayWiseList.get(dayIndex).workingStartTime
            val endMillisDate =
                weekModel.dayWiseList.get(dayIndex).workingEndTime

            var calendarInstance: Calendar? = null
            calendarInstance = if (isStart) {
                if (startMillisDate == null) null else {
                    DateTimeUtils
                        .timeOfDayCalendar(
                            startMillisDate
                        )
                }
            } else {
                if (endMillisDate == null) null else {
                    DateTimeUtils
                        .timeOfDayCalendar(endMillisDate)
                }
            }

            hour = calendarInstance?.get(Calendar.HOUR_OF_DAY) ?: calInstance[Calendar.HOUR_OF_DAY]
            minute = calendarInstance?.get(Calendar.MINUTE) ?: calInstance[Calendar.MINUTE]
        }

        // The final false selects the 12-hour picker with AM/PM.
        TimePickerDialog(
            mContext, R.style.DialogTheme,
            { view: TimePicker?, hourOfDay: Int, minute1: Int ->
                calInstance[Calendar.HOUR_OF_DAY] = hourOfDay
                calInstance[Calendar.MINUTE] = minute1


                // timeToMillis on the next line reads the minute property, so it must be set
                // before that call.
                hour = hourOfDay
                minute = minute1

                val rawMillis = DateTimeUtils.timeToMillis(hourOfDay, minute)
                setTimeFromPicker(isStart, calInstance, rawMillis)
            }, hour, minute, false
        ).show()
    }


    private fun validateInputs(c: ValueListener): Boolean {
        return validateTimes(c)
    }

    /**
     * Returns false without calling the listener when either text is empty. Only the ordering
     * check reports a message.
     */
    private fun validateTimes(c: ValueListener): Boolean {
        if (TextUtils.isEmpty(startTimeTextValue) || TextUtils.isEmpty(
                endTimeTextValue
            )
        ) {
            return false
        }
        val fromTime = Date(startMillis)
        val toTime = Date(endMillis)

        // Equal or reversed times fail with the invalid.hour message. For example, a start of
        // 10:00 with an end of 09:30 fails, and so do 10:00 and 10:00.
        if (fromTime.after(toTime) || startMillis == endMillis) {
            c.onValueChanged(
                "required.hour",
                ValidationMessages.getMessage(
                    this.mContext, "invalid.hour"
                )
            )
            return false
        }


        // If the parsed start text is later than the current moment, validation fails silently
        // with no listener call.
        val startTime = startTimeTextValue
        if (startTime != null) {
            val selectedDate = Date(
                DateTimeUtils
                    .parseTimeOfDay(startTime)
            )
            val serverCurrentDate = Date()
            if (selectedDate.after(Date(serverCurrentDate.time))) {
                return false
            }
        }
        return true
    }


    /**
     * The close icon is hidden, so the OK button is the only way out, and it also tells the
     * listener that the slot was saved.
     */
    fun showSuccessPopup() {
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val bottomSheet = activity.layoutInflater
            .inflate(R.layout.custom_error_popup_dialog, null)


        val tvTitle = bottomSheet.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = mContext.getString(R.string.success)


        val tvSubTitle = bottomSheet.findViewById<TextView>(R.id.tvMessage)
        tvSubTitle.text = mContext.getString(R.string.slot_add_success)
        tvSubTitle.setVisibility(View.VISIBLE)


        val ivClose = bottomSheet.findViewById<ImageView>(R.id.closeImage)
        ivClose.setVisibility(View.GONE)

        val btnClose = bottomSheet.findViewById<ImageView>(R.id.closeImage)
        btnClose.setOnClickListener(SuccessCloseListener(dialog))


        val btnBooking = bottomSheet.findViewById<AppCompatButton>(R.id.btnOkay)
        btnBooking.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                addSlotViewModelListener.onSlotSaved()
            }
        })

        dialog.setContentView(bottomSheet)
        dialog.setCancelable(false) // prevents dismiss


        dialog.show()
    }
}
