/*
 * Drives a screen where the user types a reason for rejecting an appointment and submits it. Text
 * changes go through onReasonChanged, which stores the reason and toggles the submit flag. Every
 * state change raises a data-binding notification so the bound view refreshes. onRejectClick
 * checks connectivity and then sends the stored reason and appointment id through
 * AppointmentApiProxy. Success sets the rejected flag, and errors show a message through the
 * ReasonsView listener. The id stays an empty string until setAppointmentId is called.
 */
package com.meltalin.link.appointment.reject

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.network.NetworkUtils
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.appointmentrejected.AppointmentRejectedActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.UpdateRejectStatusRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

class AppointmentRejectViewModel(
    private val context: Context,
    private val listener: ReasonsView?,
) : BaseObservable(),
    ActionListener {
    private var submitEnabled = false
    private var hasReason = false
    private var rejected = false
    /**
     * The context must be an AppointmentRejectedActivity, or constructing this view model throws a
     * ClassCastException.
     */
    private val activity: AppointmentRejectedActivity = context as AppointmentRejectedActivity
    private var appointmentId: String? = ""
    /**
     * Stays an empty string until non-blank text is entered. Blank input does not clear it, so an
     * earlier reason is kept.
     */
    private var reason: String? = ""

    private fun rejectAppointment(appointmentId: String) {
        // The request gets the callback, an auth token read from PreferenceStore, the appointment
        // id, and a request model that carries the trimmed reason.
        AppointmentApiProxy.getInstance().providerRejectStatus(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(responseModel: SuccessResponseModel?) {
                listener?.showProgress()
                onRejectSuccess()
            }

            override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                listener?.showProgress()
                // The server text is shown only when the list is non-empty and its first message
                // is non-empty. A null list, an empty list or an empty first message falls back to
                // the generic string resource.
                if (errorResponseModel != null && errorResponseModel.isNotEmpty()
                    && errorResponseModel[0].message?.isNotEmpty() == true
                )
                    listener?.showMessage(errorResponseModel[0].message.toString())
                else listener?.showMessage(getActivity().getString(
                    R.string.something_went_wrong))
            }
        }, PreferenceStore.AuthTokenHelper.getString(context, "4321", ""), appointmentId,
            UpdateRejectStatusRequestModel(30, reason!!.trim())
        )
    }

    /**
     * Dismiss the dialog
     */
    fun dismiss() {
        listener?.onComplete()
    }

    fun getActivity(): AppointmentRejectedActivity {
        return activity
    }

    fun getReason(): String? {
        return reason
    }

    /**
     * Check if the submitEnabled is true or false
     */
    fun isSubmitEnabled(): Boolean {
        return submitEnabled
    }

    fun hasReasonText(): Boolean {
        return hasReason
    }

    fun isRejected(): Boolean {
        return rejected
    }

    /**
     * Updates the reason and the submit state from the entered text.
     * The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
     */
    fun onReasonChanged(s: CharSequence) {
        // Whitespace-only input counts as empty. For example, "   " trims to length 0, which turns
        // submit off and leaves the stored reason unchanged.
        if (s.toString().trim().length > 0) {
            hasReason = true
            setSubmitEnabled(true)
            setReason(s.toString())
        } else {
            hasReason = false
            setSubmitEnabled(false)
        }
        notifyPropertyChanged(527)
    }

    /**
     * Closes the screen when the cancel button is clicked.
     */
    fun onCancelClick() {
        dismiss()
    }

    override fun onAction() {

    }

    fun onRejectClick() {
        // The reject request is sent only when NetworkUtils reports the network as available.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.hideProgress()
            listener?.showProgress()
        } else {
            listener?.showFailure(activity)
            rejectAppointment(appointmentId!!)
        }
    }

    /**
     * Reached from the request's success callback. The bound view sees the result through the
     * notification raised by setRejected.
     */
    fun onRejectSuccess() {
        setRejected(true)
    }

    /**
     * Initialise the reason
     */
    fun setReason(reason: String?) {
        this.reason = reason
        notifyPropertyChanged(167)
    }

    fun setAppointmentId(appointmentId: String) {
        this.appointmentId = appointmentId
    }

    /**
     * Set submitEnabled  to true or false
     */
    fun setSubmitEnabled(submitEnabled: Boolean) {
        this.submitEnabled = submitEnabled
        notifyPropertyChanged(504)
    }

    fun setRejected(rejected: Boolean) {
        this.rejected = rejected
        notifyPropertyChanged(662)
    }
}
