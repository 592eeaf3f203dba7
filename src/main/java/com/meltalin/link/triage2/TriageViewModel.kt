/*
 * Fetches the pre-appointment triage record for the appointment IDs saved in preferences and
 * exposes a "last updated" line to data binding. Calling refresh starts the request. Each callback
 * first tells the view to refresh, then either hides the line when no updater name comes back, or
 * builds it from a string resource, the formatted timestamp and the device time zone name. A
 * failure shows the first error message as a long toast. Construction requires the context to be
 * the triage activity.
 */
package com.meltalin.link.triage2

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.datetime.DateTimeUtils
import app.update.NumberParser
import app.update.ToastHelper
import app.util.PreferenceStore

class TriageViewModel(private val context: Context, private val view: Refreshable?) : BaseObservable(),
    ActionListener {

    @get:Bindable
    var lastUpdated: String = ""
        set(value) {
            field = value
            // Notifying with the generated binding ID makes bound views read the new text again.
            notifyPropertyChanged(BR.lastUpdated)
        }

    @get:Bindable
    var lastUpdatedVisible: Boolean? = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastUpdatedVisible)
        }

    override fun onAction() {

    }

    /*
    * Load pre-Appointment Triage Response
    * */
    private fun loadPreAppointmentTriage() {
        val api = AppointmentApiProxy.getInstance()
        // Both IDs default to an empty string when missing and are passed as the last two
        // arguments of the request.
        val mid = PreferenceStore.getString(context, "4321", "")
        val appointmentId = PreferenceStore.getString(context, "appointmentId", "")
        // The time zone name is read when the request starts, not when the response arrives.
        val timeZoneName = DateTimeUtils.getTimeZoneName()
        api.getPreAppointmentTriage(context, object :
            DataCallbackHelper<PreAppointmentTriageResponseModel>() {
            override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                // The view is refreshed before the errors are checked, so it happens even when no
                // message can be shown.
                view?.onRefresh()
                if (errors != null) {
                    // Only the first error's message is shown.
                    val error = errors[0]
                    if (error != null) {
                        val errorMessage = error.getMessage()
                        if (errorMessage != null) {
                            showError(errorMessage)
                        }
                    }
                }
            }

            override fun onSuccess(response: PreAppointmentTriageResponseModel?) {
                view?.onRefresh()
                // A null response also counts as empty here, so the line is hidden.
                if (response?.lastUpdatedBy.isNullOrEmpty()) {
                    lastUpdatedVisible = false
                } else {
                    lastUpdatedVisible = true
                    val date = DateTimeUtils.format(NumberParser.parseLongOrNull(response?.lastUpdatedAt), "MMM dd, yyyy - hh:mm a")
                    // The resource gets the updater as its first format argument and the date as
                    // its second, and the time zone name is appended after a space.
                    lastUpdated =
                        String.format(context.getString(R.string.last_updated_by), response?.lastUpdatedBy, date) + " " + timeZoneName
                }

            }

        }, mid, appointmentId)

    }

    fun refresh(time: String) {
        loadPreAppointmentTriage()
    }

    fun showError(errorMessage: String) {
        ToastHelper.showLongToast(context, errorMessage)
    }

    /**
     * The cast throws ClassCastException if any other context is passed in.
     */
    init {
        // This view model is only hosted by the pre-appointment triage screen
        val activity = context as PreAppointmentTriageActivity
    }

}
