/*
 * Drives a screen where the user sets the actual start and end times of an appointment and submits
 * it as completed. bindAppointment must run first: it fills the type label and date and copies the
 * record's start and end millis, which the time pickers later overwrite through applyTime. Each
 * time-text change reruns validateTimeRange, which both reports errors through the listener and
 * gates submitEnabled via updateValidation. onCompleteClicked checks the network, then posts
 * start, end and a fixed status, reporting progress, success and failure through
 * completeAppointmentListener.
 */
package com.meltalin.link.appointment.presenter

import android.app.TimePickerDialog
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.appointmentDetail.CompleteAppointmentActivity
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderWeekModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.util.PreferenceStore
import app.network.NetworkUtils
import app.datetime.DateTimeUtils
import app.validation.ValidationMessages
import com.google.gson.JsonObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CompleteAppointmentViewModel (private val mContext: Context, val completeAppointmentListener: AppointmentAdapterListener):BaseObservable(){
    /**
     * The context is cast, so building this with anything other than a CompleteAppointmentActivity
     * throws ClassCastException.
     */
    private val activity: CompleteAppointmentActivity = mContext as CompleteAppointmentActivity
    /**
     * Set only by bindAppointment; submitAppointment and validateTimeRange read it, so calling
     * them before binding throws UninitializedPropertyAccessException.
     */
    private lateinit var appointmentRecordData: AppointmentRecordModel
    /**
     * Epoch millis used for the order check and sent in the request; they stay 0 until bound or
     * picked.
     */
    private var startTime = 0L
    private var endTime = 0L
    private val providerTimeZone = PreferenceStore.AuthTokenHelper.getString(mContext, "providerTimeZone", "")
    private val providerWeekModel = ProviderWeekModel()

    @Bindable
    var typeLabel: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.typeLabel)
        }
    @Bindable
    var appointmentDate: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentDate)
        }
    @Bindable
    var startTimeText: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.startTimeText)
        }

    @Bindable
    var endTimeText: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.endTimeText)

        }
    /**
     * Example: appointmentTypeId "1" gives visitType 1 and the tele-consult label, "3" falls to
     * the clinic-visit label, and null or empty defaults to 2. A non-numeric id makes toInt throw
     * NumberFormatException, and a null date, start or end makes its !! throw. The time texts are
     * not filled here, so submit stays disabled until both texts are set.
     */
    fun bindAppointment(appointmentRecord:AppointmentRecordModel){
        this.appointmentRecordData = appointmentRecord
        visitType = if (appointmentRecordData.appointmentTypeId.isNullOrEmpty()) {
            2
        } else {
            appointmentRecordData.appointmentTypeId?.toInt()!!
        }

        when (visitType) {
            1 -> {
                typeLabel = activity.getString(R.string.tele_consult)
                visitType = 1
            }
            2 -> typeLabel = activity.getString(R.string.haws_call)
            else -> typeLabel = activity.getString(R.string.clinic_visit)
        }

        appointmentDate = DateTimeUtils.helper.formatWeekdayDate(appointmentRecordData.appointmentDateMilli!!.toLong()) as String
        startTime = appointmentRecordData.startTime!!
        endTime = appointmentRecordData.endTime!!
    }

    fun onPickStartTime() {
        showTimePicker(isStartTime = true)
    }

    fun onPickEndTime() {
        showTimePicker(isStartTime = false)
    }
    @Bindable
    var visitType = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.visitType)
        }
    @Bindable
    var submitEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.submitEnabled)
        }
    /**
     * The first validation shows the invalid-hour error on field 2, or clears it when the range
     * passes; updateValidation then repeats the check only to set submitEnabled. An empty text or
     * a start later than now fails with no message, leaving any earlier message on screen.
     */
    fun onStartTimeChanged(s: CharSequence) {
        startTimeText = s.toString().trim()
        if (validateTimeRange(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    submitEnabled = false
                    showFieldError(messageCode, 2)
                    notifyPropertyChanged(BR.submitEnabled)

                }
            })) {
            showFieldMessage("", 2)
        }
        updateValidation(1)
    }
    /**
     * Without a network nothing is sent; the listener shows its dialog instead.
     */
    fun onCompleteClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            completeAppointmentListener.showNoInternetDialog()
        } else {
            submitAppointment()
        }
    }
    /**
     * Same flow as onStartTimeChanged for the end field; the message slot used is still 2.
     */
    fun onEndTimeChanged(s: CharSequence) {
        endTimeText = s.toString().trim()
        if (validateTimeRange(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    submitEnabled = false
                    showFieldError(messageCode, 2)
                    notifyPropertyChanged(BR.submitEnabled)
                }
            })) {
            showFieldMessage("", 2)
        }
        updateValidation(2)
    }

    /**
     * Sends the stored millis, not the displayed text, so typed text alone does not change what is
     * submitted, and status is always 100. On success progress is hidden and onRetry is called; on
     * error a generic toast is shown and submitEnabled is left unchanged.
     */
    private fun submitAppointment(){
        completeAppointmentListener.showProgress(activity)
        val appointApi = AppointmentApiProxy.getInstance()
        val authToken = PreferenceStore.AuthTokenHelper.getString(mContext, "4321", "")
        val requestModel= JsonObject().apply {
            addProperty("startTime", this@CompleteAppointmentViewModel.startTime)
            addProperty("endTime", this@CompleteAppointmentViewModel.endTime)
            addProperty("status", 100)
        }
        appointApi.completeHouseClinicAppointment(mContext,object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(response: SuccessResponseModel) {
                completeAppointmentListener.hideProgress()
                completeAppointmentListener.onRetry()
            }

            override fun onError(errors: List<ErrorResponseModel>) {
                completeAppointmentListener.hideProgress()
                Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
            }
        },authToken,appointmentRecordData.appointmentId!!,requestModel)
    }


    /**
     * The text comes from the calendar formatted as a 12-hour clock with an AM/PM marker, while
     * the stored millis come from DateTimeUtils.toMillis for the same hour and minute, so text and
     * millis are produced separately.
     */
    private fun applyTime(isStartTime: Boolean, calendar: Calendar, newTimeInLong: Long) {
        val timeString = DateTimeUtils.helper.formatDate(calendar.timeInMillis, "hh:mm aa")
        if (isStartTime) {
            startTime = newTimeInLong
            startTimeText = timeString
        } else {
            endTime = newTimeInLong
            endTimeText = timeString
        }
    }

    /**
     * Sets submitEnabled true only when validateTimeRange passes, then clears the field-2 message;
     * its listener only disables submit, so the visible error comes from the change handler's own
     * validation call.
     */
    private fun updateValidation(fieldId: Int) {
        if (isValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    submitEnabled = false
                    notifyPropertyChanged(BR.submitEnabled)

                }
            })) {
            submitEnabled = true
            showFieldMessage("", 2)
            notifyPropertyChanged(BR.submitEnabled)
        } else {
            submitEnabled = false
        }
    }

    /**
     * Messages and errors go to two different listener methods, onItemAdded and onItemUpdated; an
     * empty message is how a shown error is cleared.
     */
    private fun showFieldMessage(message: String, fieldId: Int) {
        completeAppointmentListener.onItemAdded(message,fieldId)
    }

    private fun showFieldError(message: String, fieldId: Int) {
        completeAppointmentListener.onItemUpdated(message,fieldId)

    }

    /**
     * The dialog opens at the current local hour and minute in 12-hour mode, and the chosen time
     * goes to applyTime for whichever field opened it.
     */
    private fun showTimePicker(isStartTime: Boolean) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val calInstance = Calendar.getInstance(TimeZone.getDefault())
        var hours = calInstance[Calendar.HOUR_OF_DAY]
        var minute = calInstance[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(mContext,
                R.style.DialogTheme,
                TimePickerDialog.OnTimeSetListener { view, hour, min ->
                    calInstance[Calendar.HOUR_OF_DAY] = hour
                    calInstance[Calendar.MINUTE] = min
                    hours = hour
                    minute = min
                    val millis = DateTimeUtils.helper.toMillis(hour, min)
                    applyTime(isStartTime, calInstance, millis)
                }, hours, minute, false)
        timePickerDialog.show()
    }

    /**
     * Its single check is validateTimeRange, so the result and the listener calls are exactly
     * those of that method.
     */
    private fun isValid(valueListener: ValueListener): Boolean {
        var isValidatable = true
        if (!validateTimeRange(valueListener)) {
            isValidatable = false
        }
        return isValidatable
    }

    /**
     * Returns true only when both texts are present, startTime is strictly before endTime, and the
     * parsed start text is not later than now. Example: start 10:00 with end 09:30, or both at
     * 10:00, give the invalid-hour message; start 10:00 with end 10:30 passes this step.
     */
    private fun validateTimeRange(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(startTimeText) || TextUtils.isEmpty(endTimeText)) {
            // for start time and end time both or either is empty.
            return false
        } else if (Date(startTime).after(Date(endTime)) || startTime == endTime) {
            // for start time < end time
            valueListener.onValueChanged("required.hour", ValidationMessages.LocalizedStrings.getMessage(mContext, "invalid.hour"))
            return false
        } else {
            val timeOfDayOfAppointment = DateTimeUtils.helper.addStartTimeToDate(appointmentRecordData.appointmentDateMilli!!.toLong(), appointmentRecordData.startTime.toString())
            // The future check uses the parsed start text rather than startTime, so it depends on
            // the text being in a form parseTimeOfDay accepts.
            val millis = DateTimeUtils.helper.parseTimeOfDay(startTimeText!!)
            if (Date(millis).after(Date())) {
                // for start date > current date
                return false
            } else {
                return true
            }
        }
    }

}
