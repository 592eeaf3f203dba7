/*
 * Shows the provider's description on the booking screen. The slots flag is read once at
 * construction. A book click checks connectivity: when offline it pauses and detaches the callback
 * and stops, otherwise it resumes and attaches the callback and requests the provider, whose
 * description is applied on success. Success and error both detach the callback.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.text.Html
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class BookAppointmentViewModel(
    private val context: Context,
    private val callback: DateSlotsView?
) : BaseObservable(), ActionListener {

    /**
     * The cast throws unless the context is a BookAppointmentActivity, which is used for the
     * network check and for attaching.
     */
    private val activity: BookAppointmentActivity = context as BookAppointmentActivity

    var description: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(149)
        }

    var isSlotsBookingEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(293)
        }

    init {
        isSlotsBookingEnabled = PreferenceStore.getBoolean(context, "slots_booking_enabled", false)
    }

    fun onBookClicked() {
        val currencyHexCodeString = PreferenceStore.getString(context, "currencyHexCode", "")
        // Decodes the HTML entity of the currency code into its symbol
        Html.fromHtml(currencyHexCodeString.replace(";", "")).toString().trim()
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            callback?.pause()
            callback?.detach()
            return
        }
        callback?.resume()
        callback?.attach(activity)
        fetchProviderTitle()
    }

    fun onSlotsBookingRequested() {
        // Delegates entirely to the callback; no state changes here.
        callback?.onDatesLoaded()
    }

    private fun fetchProviderTitle() {
        // Same preference key and default as the account key used in AppointmentViewModel.
        val accountKey = PreferenceStore.getString(context, "4321", "4321")
        val proxy = AccountApiProxy.getInstance()
        val providerUserId = PreferenceStore.getString(context, "physicianUserId", "")

        proxy.getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(data: ProviderResponseModel?) {
                    callback?.detach()
                    // A null response only detaches; the description keeps its value.
                    if (data == null) return

                    applyProviderResponse(data)
                }

                override fun onError(error: MutableList<ErrorResponseModel?>?) {
                    callback?.detach()
                }
            },
            accountKey,
            providerUserId
        )
    }

    fun applyProviderResponse(response: ProviderResponseModel) {
        // A null description leaves the current text.
        response.description?.let { description = it }
    }

    override fun onAction() {}
}
