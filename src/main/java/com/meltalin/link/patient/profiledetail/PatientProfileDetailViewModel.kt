/*
 * Loads the signed-in patient's profile and exposes it as bindable fields for the profile detail
 * screen. The constructor reads the saved time zone. init() then reads the payment and insurance
 * flags, checks the network and, if it is up, requests patient details through AccountApiProxy. A
 * successful response is stored and bound into name, phone, medical-history and insurance fields.
 * The edit and delete handlers forward the stored patient to the PatientListener once it has
 * loaded.
 */
package com.meltalin.link.patient.profiledetail

import android.content.Context
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

class PatientProfileDetailViewModel(private val context: Context, private val listener: PatientListener)
    : BaseObservable(), ActionListener {

    /**
     * The cast runs at construction, so the context must be a PatientProfileDetailActivity or
     * construction throws ClassCastException.
     */
    private val activity = context as PatientProfileDetailActivity
    private var patient: PatientResponseModel? = null
    var name: String = ""
        set(name) {
            field = name
            notifyPropertyChanged(292)
        }
    var phone: String = ""
        set(phone) {
            field = phone
            notifyPropertyChanged(354)
        }

    var timeZone: String = ""
        set(timeZone) {
            field = timeZone
            notifyPropertyChanged(354)
        }
    var hasMedicalHistory: Boolean = false
        set(hasMedicalHistory) {
            field = hasMedicalHistory;
            notifyPropertyChanged(555)
        }
    var insuranceAvailable: Boolean = false
        set(insuranceAvailable) {
            field = insuranceAvailable;
            notifyPropertyChanged(548)
        }
    var paymentEnabled: Boolean = false
        set(paymentEnabled) {
            field = paymentEnabled;
            notifyPropertyChanged(571)
        }

    init {
        // Read at construction, before init() runs; a missing key gives an empty string.
        val savedTimezone = PreferenceStore.getString(context, "timeZone", "")
        this.timeZone = savedTimezone
    }

    /*
    call api for patient detail.
   */
    private fun loadPatientDetail() {
        val savedPin = PreferenceStore.getString(context, "4321", "4321")
        // The saved value and the userId preference are read when the request is built and passed
        // after the callback.
        AccountApiProxy.getInstance().getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(t: PatientResponseModel?) {
                // Both callbacks send onRequestFinished, pairing it with the onRequestStarted sent
                // in init(); on success it is sent before the patient is stored and bound.
                listener.onRequestFinished()
                setPatient(t)
                t?.let { bindResponse(it) }
            }

            override fun onError(errors: MutableList<ErrorResponseModel>?) {
                // On error patient is left as it was, null on first load, so the edit handlers
                // stay inert.
                listener.onRequestFinished()
            }

        }, savedPin, PreferenceStore.getString(context, "userId", ""))
    }

    override fun onAction() {

    }

    fun onEditPayment() {
        // Each handler here passes the loaded patient and does nothing until a successful response
        // has stored one.
        patient?.let { listener.editPayment(it) }
    }

    fun onEditMedicalHistory() {
        patient?.let { listener.editMedicalHistory(it) }
    }

    fun onEditPersonalInfo() {
        patient?.let { listener.editPersonalInfo(it) }
    }

    fun onChangePassword() {
        patient?.let { listener.changePassword(it) }
    }


    fun onEditAddress() {
        patient?.let { listener.editAddress(it) }
    }

    fun onDeleteAccount() {
        patient?.let { listener.deleteAccount(it) }
    }

    fun onEditInsurance() {
        patient?.let { listener.editInsurance(it) }
    }

    fun bindResponse(response: PatientResponseModel) {
        // A null user makes each part print as "null", giving "null null".
        name = response.user?.firstName + " " + response.user?.lastName
        // Country code 1 and number 5550100 give "+1 5550100".
        phone = "+" + response.user?.mobileCountryCode + " " + response.user?.mobileNo
        if (response.patientInfo != null) {
            // An empty list gives the range 0..-1, so the loop does not run.
            for (i in 0..(response.patientInfo?.size!! - 1)) {
                // The key must match "past_medical_histroy" exactly as spelled here.
                if (response.patientInfo?.get(i)?.infoKey.equals("past_medical_histroy")) {
                    if (!response.patientInfo?.get(i)?.infoValue.isNullOrEmpty()) {
                        // This flag, like insuranceAvailable below, is only ever set to true, so a
                        // later response without history leaves an earlier true in place.
                        hasMedicalHistory = true
                    }
                }
            }
        }
        val insuranceProvider = response.insuranceProvider
        if (insuranceProvider != null) {
            if (insuranceProvider.length > 0) {
                insuranceAvailable = true
            }
        }
    }

    fun init() {
        // These preferences are read again on each init() call.
        paymentEnabled = PreferenceStore.getBoolean(context,"paymentEnabled",false)
        setInsuranceEnabled(PreferenceStore.getBoolean(context,"insuranceEnabled",false))

        // Without a network the request is skipped and onRequestFinished is still sent; otherwise
        // onRequestStarted comes before loadPatientDetail, whose callbacks send onRequestFinished.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.onNetworkUnavailable()
            listener.onRequestFinished()
        } else {
            listener.onNetworkAvailable()
            listener.onRequestStarted(activity)
            loadPatientDetail()
        }
    }

    fun setPatient(patient: PatientResponseModel?) {
        // Accepts null, as passed by onSuccess when the response body is empty.
        this.patient = patient
    }

    fun setInsuranceEnabled(insuranceEnabled: Boolean) {
        notifyPropertyChanged(551)
    }

}
