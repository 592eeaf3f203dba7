/*
 * Builds the result screen shown after a triage form, with all state set once in the constructor
 * from a TriageFormApiResponse. A phone number in the response makes the call action visible. An
 * emergency value of "yes", in any letter case, selects the emergency headline and message; any
 * other value selects thank-you texts. Button handlers forward to DiagnosisSearchView methods.
 */
package com.meltalin.link.triage

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse
import java.util.Locale

class TriageFormSuccessViewModel : BaseObservable {
    private var context: Context? = null
    private var listener: DiagnosisSearchView? = null
    private var response: TriageFormApiResponse? = null

    var isEmergency = false
        set(emergency) {
            field = emergency
            notifyPropertyChanged(175)
        }
    var headline: String = ""
        get() = field
        set(headline) {
            field = headline
            notifyPropertyChanged(220)
        }
    var message = "You should visit the nearest emergency care."
        set(message) {
            field = message
            notifyPropertyChanged(237)
        }
    var phoneNumber: String = ""
        get() = field
        set(phoneNumber) {
            field = phoneNumber
            notifyPropertyChanged(356)
        }
    var isCallVisible = false
        set(callVisible) {
            field = callVisible
            notifyPropertyChanged(357)
        }

    constructor(context: Context, listener: DiagnosisSearchView, triageFormApiResponse: TriageFormApiResponse?) : super() {
        this.context = context
        this.listener = listener
        response = triageFormApiResponse
        // The call action shows only when phoneNo is neither null nor empty.
        if (response?.phoneNo != null && response?.phoneNo != "") {
            phoneNumber = response?.phoneNo!!
            isCallVisible = true
        }
        // Lowercasing with Locale.ROOT makes "YES" and "Yes" match the same way on every device
        // locale.
        if (response?.emergency?.lowercase(Locale.ROOT) == "yes") {
            val emergencyText = context.getString(R.string.you_should_visit_the_nearest_emergency_care)
            var emergencyCallText = ""
            // This check excludes the text "null", not an empty string, so it does not always
            // agree with the visibility check above.
            if (response?.phoneNo != null && response?.phoneNo != "null") {
                emergencyCallText = context.getString(R.string.you_should_visit_the_nearest_emergency_care_you_can_call_the_following_number_to_avail_the_healthcare)
            }
            // This replaces the default message with the server's text, or with the localized
            // emergency text when the server sends none.
            message = response?.message ?: emergencyCallText.ifEmpty { emergencyText }
            headline = context.getString(R.string.looks_like_it_s_an_emergency)
            isEmergency = true
        } else {
            // Any emergency value other than "yes", including null, leads here.
            headline = context.getString(R.string.thank_you_for_the_information)
            message = context.getString(R.string.thank_you_info)
            isEmergency = false
        }
    }

    fun onViewDetails() {
        listener?.clearSearch()
    }

    fun onCallClicked() {
        // Passes the stored number, which stays empty when the response had none.
        listener?.onSearchTextChanged(phoneNumber)
    }

    fun onContinueClicked() {
        listener?.showNoResults()
    }
}
