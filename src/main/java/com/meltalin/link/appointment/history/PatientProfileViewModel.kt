/*
 * Loads a patient's profile from the appointment API and exposes name, contact, birth date, gender
 * and insurance details as bindable properties. refresh follows the same connectivity, view attach
 * and one second delay sequence before fetchPatientDetails, and the success callback passes the
 * record to populateProfile. populateProfile fills the text fields and records the ids of the
 * front and back insurance files in private state. It then calls the matching URL builder, which
 * reads that id, builds an OkHttp client that adds a bearer token, and hands the client and the
 * file URL to the DownloadView. The file ids must therefore be set before either builder runs.
 */
package com.meltalin.link.appointment.history

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.update.NumberParser
import app.util.PreferenceStore
import okhttp3.OkHttpClient
import okhttp3.Request

class PatientProfileViewModel(
    private val context: Context,
    private val view: DownloadView?
) : BaseObservable(), ActionListener {

    /**
     * The cast throws ClassCastException unless the context is a PatientDetailsActivity.
     */
    private val activity = context as PatientDetailsActivity

    /**
     * Read once at construction, with "1" used when nothing is stored.
     */
    private val patientUserId: String = PreferenceStore.prefs.getString(context, "patientUserId", "1")

    /**
     * These stay empty until populateProfile finds a file with preference "1" (front) or "2"
     * (back), and the URL builders format whatever value is held here.
     */
    private var frontInsuranceFileId: String? = ""
    private var backInsuranceFileId: String? = ""

    /**
     * Each setter notifies data binding on every assignment, even when the value is unchanged.
     */
    @get:Bindable
    var fullName: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }

    @get:Bindable
    var email: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(169)
        }

    @get:Bindable
    var mobileNumber: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(354)
        }

    @get:Bindable
    var birthDate: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(136)
        }

    @get:Bindable
    var gender: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(209)
        }

    @get:Bindable
    var insuranceProvider: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(245)
        }

    @get:Bindable
    var insuranceMemberId: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(283)
        }

    @get:Bindable
    var insuranceType: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(246)
        }

    /**
     * populateProfile only ever sets these to true, so a later response without the file leaves
     * them true.
     */
    @get:Bindable
    var backInsuranceUploaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(500)
        }

    @get:Bindable
    var frontInsuranceUploaded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(537)
        }

    /**
     * This value comes from the stored preference, not from the API response.
     */
    @get:Bindable
    var insuranceEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(551)
        }

    /**
     * This runs for every info index but acts only on a non-null "birth_date" entry. The value is
     * parsed as a Long and formatted, and orEmpty stores "" when the result is null, which
     * replaces the "-" placeholder.
     */
    private fun applyBirthDate(response: PatientListRecordModel, index: Int) {
        val info = response.patientInfo[index]
        if (info.infoKey.equals("birth_date") && info.infoValue != null) {
            birthDate = DateTimeUtils.format(NumberParser.parseLongOrNull(info.infoValue)).orEmpty()
        }
    }

    private fun applyGender(response: PatientListRecordModel, index: Int) {
        val info = response.patientInfo[index]
        if (info.infoKey.equals("patient_gender") && info.infoValue != null) {
            // The codes "M", "F" and "O" map to localized strings. Any other code returns before
            // the assignment, so for example "X" leaves gender unchanged.
            gender = when (info.infoValue) {
                "M" -> context.getString(R.string.male)
                "F" -> context.getString(R.string.female)
                "O" -> context.getString(R.string.other)
                else -> return
            }
        }
    }

    /**
     * A new client is built on each call, and the interceptor reads the token when each request is
     * made, not when the client is built.
     */
    private fun uploadFrontInsurance() {
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // Every request carries the stored token as a bearer header
        httpClient.addInterceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder = original.newBuilder()
            val token = PreferenceStore.prefs.getString(
                context,
                "token",
                ""
            )
            requestBuilder.header("Authorization", "Bearer $token")
            val request = requestBuilder.build()
            chain.proceed(request)
        }
        val baseUrl = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            PreferenceStore.prefs.getString(context, "4321", "")
        )
        // For site "abc" and file id "42", this gives "api/v1/abc/file/42?download=yes&thumb=no",
        // which is appended directly to the base URL.
        val downloadUrl = String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            PreferenceStore.prefs.getString(context, "4321", ""),
            frontInsuranceFileId
        )
        // The front file goes to onDownloadFinished while the back file goes to onDownloadStarted;
        // the view decides what each does with the client and URL.
        view?.onDownloadFinished(httpClient.build(), baseUrl + downloadUrl)
    }

    /**
     * This matches the front builder but uses backInsuranceFileId and is public, so callers can
     * invoke it directly once the id is set.
     */
    fun uploadBackInsurance() {
        val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        // Every request carries the stored token as a bearer header
        httpClient.addInterceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder = original.newBuilder()
            val token = PreferenceStore.prefs.getString(
                context,
                "token",
                ""
            )
            requestBuilder.header("Authorization", "Bearer $token")
            val request = requestBuilder.build()
            chain.proceed(request)
        }
        val baseUrl = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            PreferenceStore.prefs.getString(context, "4321", "")
        )
        val downloadUrl = String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no",
            PreferenceStore.prefs.getString(context, "4321", ""),
            backInsuranceFileId
        )
        view?.onDownloadStarted(httpClient.build(), baseUrl + downloadUrl)
    }


    /**
     * Being public, this can be called without refresh's connectivity check and delay, in which
     * case the view is only detached, never attached.
     */
    fun fetchPatientDetails() {
        val siteCode =
            PreferenceStore.prefs.getString(context, "4321", "")


        AppointmentApiProxy.getInstance().getPatientDetails(context,
            object : DataCallbackHelper<PatientListRecordModel>() {
                override fun onSuccess(model: PatientListRecordModel?) {
                    view?.detach()
                    model?.let {
                        populateProfile(it)
                    }
                }

                override fun onError(errorMessages: List<ErrorResponseModel>?) {
                    view?.detach()
                    // Only the first message is logged; a null list produces "ERROR--- null".
                    Logger.debug("ERROR--- " + errorMessages?.get(0)?.message)
                }
            }, siteCode, patientUserId)
    }


    override fun onAction() {
    }


    fun refresh() {
        if (!NetworkUtils.isConnected(activity)) {
            view?.pause()
            view?.detach()
        } else {
            view?.resume()
            view?.attach(activity)
            Handler()
                .postDelayed({
                    fetchPatientDetails()
                }, 1000)
        }
    }

    fun populateProfile(response: PatientListRecordModel) {

        // The name and phone are assigned without checks, so a null user yields "null null" and
        // "+null null" through the string templates.
        fullName = "${response.user?.firstName} ${response.user?.lastName}"

        // Email and the three insurance texts replace "-" only when non-empty.
        if (!response.user?.email.isNullOrEmpty()) {
            email = response.user?.email.toString()
        }
        mobileNumber = "+${response.user?.mobileCountryCode} ${response.user?.mobileNo}"
        if (!response.insuranceProvider.isNullOrEmpty()) {
            insuranceProvider = response.insuranceProvider.toString()
        }

        if (!response.insuranceMemberId.isNullOrEmpty()) {
            insuranceMemberId = response.insuranceMemberId.toString()
        }

        if (!response.insuranceType.isNullOrEmpty()) {
            insuranceType = response.insuranceType.toString()
        }

        insuranceEnabled = PreferenceStore.prefs.getBoolean(context, "insuranceEnabled", false)

        if (response.patientInsuranceFiles != null) {

            Logger.debug("-- RequestModel -- PatientInsuranceRequestModel")
            // The null check just above is what the !! relies on.
            for (i in response.patientInsuranceFiles!!.indices) {
                // Each file is tested against both preferences. If two files carry "1", the id of
                // the last one is kept, but the view receives a URL for each of them.
                if (response.patientInsuranceFiles?.get(i)?.preference.equals("1")) {
                    frontInsuranceFileId = response.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    Logger.debug("InsuranceFrontId-- $frontInsuranceFileId")
                    frontInsuranceUploaded = true
                    uploadFrontInsurance()
                }
                if (response.patientInsuranceFiles?.get(i)?.preference.equals("2")) {
                    backInsuranceFileId = response.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    Logger.debug("InsuranceBackId-- $backInsuranceFileId")
                    backInsuranceUploaded = true
                    uploadBackInsurance()
                }
            }

        }

        // Both helpers filter by key themselves, so every entry is passed to each of them.
        for (i in response.patientInfo.indices) {
            applyBirthDate(response, i)
            applyGender(response, i)
        }
    }
}
