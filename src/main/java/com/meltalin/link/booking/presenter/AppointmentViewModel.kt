/*
 * Loads a provider's booking details into bindable fields for the booking screen. On construction
 * it reads the chosen appointment type and the slots flag from preferences, decodes the currency
 * symbol, then requests the provider. That response fills title, specialization, fee, rating and
 * profile image, and then starts the appointment-type request and, for type "3", the
 * clinic-address request. Each request attaches the callback to the activity before it starts and
 * detaches it when it answers, on success or error. The address and type responses can arrive in
 * either order, so both paths may set hasClinicAddress.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.text.Html
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BaseObservable
import app.update.NumberParser
import app.util.PreferenceStore
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.pelraro.application.ApplicationController
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AppointmentTypeResponse
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Interceptor

class AppointmentViewModel(
    private val context: Context,
    private val callback: DateSlotListener?
) : BaseObservable(),
    ActionListener {

    /**
     * The cast throws ClassCastException unless the context is a BookAppointmentActivity; each
     * request attaches the callback to this activity.
     */
    private val activity = context as BookAppointmentActivity

    /**
     * Each setter stores the value and notifies data-binding observers through
     * notifyPropertyChanged with its own field id, so bound views refresh on every assignment,
     * even an unchanged one.
     */
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(292)
        }

    var rating: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(432)
        }

    var ratingText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(439)
        }

    var specialization: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(642)
        }

    /**
     * The three availability flags only go from false to true, in applyAppointmentTypes, one for
     * each type the server lists.
     */
    var isInClinicAvailable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    var isHouseCallAvailable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }

    var isSessionAvailable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    var appointmentTypeId: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }

    /**
     * From the stored type id, applyAppointmentTypes sets at most one selection flag: "1" session,
     * "2" house call, "3" in clinic.
     */
    var isHouseCallSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(72)
        }

    var isInClinicSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(73)
        }

    var isSessionSelected: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(74)
        }

    var fee: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(89)
        }

    var clinicAddress: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(97)
        }

    var experienceYears: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(189)
        }

    /**
     * Set once the provider response arrives, true only when the stored type is "3".
     */
    var providerUserIdRequired: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(235)
        }

    /**
     * Only ever assigned true; it becomes true once in-clinic is selected and a clinic address
     * string is known, whichever of the two arrives last.
     */
    var hasClinicAddress: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(211)
        }

    /**
     * Filled in initialize before the provider request starts, so it is ready when
     * applyProviderResponse prefixes the fee.
     */
    private var currencySymbol: String = ""
    private var slotsBookingEnabled = false

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the declarations above, or their defaults would overwrite the values read here.
     */
    init {
        appointmentTypeId = PreferenceStore.getString(context, "appointmentTypeId", "")
        slotsBookingEnabled = PreferenceStore.getBoolean(context, "slots_booking_enabled", false)
        initialize()
    }

    fun initialize() {
        PreferenceStore.getString(context, "physicianUserId", "")
        val currencyHexCodeString = PreferenceStore.getString(context, "currencyHexCode", "")
        val hexCode = currencyHexCodeString.replace(";", "")
        // Decodes the HTML entity of the currency code into its symbol
        currencySymbol = Html.fromHtml(hexCode).toString().trim()

        // Starts the asynchronous request chain; every field below is filled from its callbacks.
        loadProvider()
    }

    /**
     * Reads the type from preferences again rather than from appointmentTypeId, so it uses the
     * value stored when the response arrives.
     */
    private fun applyAppointmentTypes(response: ArrayList<AppointmentTypeResponse>?) {
        when (PreferenceStore.getString(context, "appointmentTypeId", "")) {
            "1" -> isSessionSelected = true
            "2" -> isHouseCallSelected = true
            "3" -> {
                isInClinicSelected = true
                // This sets hasClinicAddress only if the address request already finished;
                // otherwise fetchClinicAddress sets it when it does.
                if (clinicAddress.isNotEmpty()) {
                    hasClinicAddress = true
                }
            }
        }

        // A null response leaves all availability flags false; duplicate or unknown type ids have
        // no extra effect.
        if (response != null) {
            for (responseData in response) {
                when (responseData.appointmentTypeId) {
                    "1" -> isSessionAvailable = true
                    "2" -> isHouseCallAvailable = true
                    "3" -> isInClinicAvailable = true
                }
            }
        }
    }

    private fun fetchClinicAddress(providerUserId: String) {
        val accountKey = getAccountKey()
        val instance = AccountApiProxy.getInstance()
        callback?.attach(activity)

        instance.getAddressList(
            context,
            object : DataCallbackHelper<AddressListResponse>() {

                private var address: AddAddressResponse? = null

                override fun onSuccess(response: AddressListResponse?) {
                    callback?.detach()
                    // A null response or an empty record list leaves clinicAddress and the stored
                    // JSON unchanged.
                    if (response?.records.isNullOrEmpty()) {
                        return
                    }

                    // Only the first record is used; later addresses are ignored.
                    address = (response?.records as ArrayList<AddAddressResponse>).get(0)
                    address?.let {
                        // Address lines one and two and the city are joined by spaces, then state,
                        // country and zip code by a comma and a space.
                        clinicAddress =
                            "" + it.addressLineOne + " " + it.addressLineTwo + " " + it.city + ", " + it.stateName + ", " + it.countryName + ", " + it.zipCode
                        val gson = GsonBuilder().create()
                        val json = gson.toJson(it)
                        // The chosen record is saved as JSON under CLINIC_ADDRESS.
                        PreferenceStore.putString(context, "CLINIC_ADDRESS", json)
                        // Covers the case where the type response has already selected in-clinic.
                        if (isInClinicSelected) {
                            hasClinicAddress = true
                        }
                    }
                }

                // Errors only release the callback; all fields keep their current values.
                override fun onError(
                    error: MutableList<ErrorResponseModel?>?
                ) {
                    callback?.detach()
                }
            },
            accountKey,
            providerUserId
        )
    }

    private fun fetchAppointmentTypes(providerUserId: String) {
        val accountKey = getAccountKey()
        val instance = AccountApiProxy.getInstance()
        callback?.attach(activity)

        instance.getAppointmentType(
            context,
            object : DataCallbackHelper<ArrayList<AppointmentTypeResponse>>() {
                override fun onSuccess(response: ArrayList<AppointmentTypeResponse>?) {
                    callback?.detach()
                    applyAppointmentTypes(response)
                }

                override fun onError(
                    error: MutableList<ErrorResponseModel?>?
                ) {
                    callback?.detach()
                }
            },
            accountKey,
            providerUserId
        )
    }

    private fun loadProvider() {
        val accountKey = getAccountKey()
        val instance = AccountApiProxy.getInstance()
        // The provider id is read from preferences and sent as it is, even when empty.
        val providerUserId = PreferenceStore.getString(context, "physicianUserId", "")

        callback?.attach(activity)
        instance.getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(response: ProviderResponseModel?) {
                    callback?.detach()
                    response?.let { applyProviderResponse(it) }

                    // Only an appointment type of "3" requests the clinic address, and only if the
                    // response carries a provider user id.
                    if (appointmentTypeId?.isNotEmpty() == true && "3" == appointmentTypeId) {
                        providerUserIdRequired = true
                        response?.providerUserId?.let { fetchClinicAddress(it) }
                    } else {
                        providerUserIdRequired = false
                    }
                    // The type request runs for every successful response with a provider user id,
                    // alongside the address request, so their callbacks may finish in either
                    // order.
                    response?.providerUserId?.let { fetchAppointmentTypes(it) }
                }

                override fun onError(
                    error: MutableList<ErrorResponseModel?>?
                ) {
                    callback?.detach()
                }
            },
            accountKey,
            providerUserId
        )
    }

    /**
     * Every request and file URL uses this preference value as its account key; the lookup key and
     * its default are the same string.
     */
    private fun getAccountKey(): String {
        return PreferenceStore.getString(context, "4321", "4321")
    }

    /**
     * Passes the current address, which stays empty until the address request succeeds.
     */
    fun onAddressClicked() {
        callback?.onDateSelected(clinicAddress)
    }

    /**
     * Builds a new client on each call and hands it with the file URL to onFileLoaded; no request
     * is made here.
     */
    fun loadProfileImage(fileId: String) {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Adds the bearer token to every image request
        builder.addInterceptor(
            object : Interceptor {
                // The token is read when each request runs, not when the client is built, so a
                // later token change applies to later images.
                override fun intercept(chain: Interceptor.Chain): Response {
                    val request: Request = chain.request()
                    val newRequest = request.newBuilder()
                    newRequest.header(
                        "Authorization",
                        "Bearer " + PreferenceStore.getString(context, "token", "")
                    )
                    return chain.proceed(newRequest.build())
                }
            }
        )
        val client = builder.build()
        // With no configured base URL, the account key fills the template's placeholder; the
        // configured URL also goes through String.format with the key, which ignores the extra
        // argument when there is no placeholder.
        val BASE_URL = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), getAccountKey())
        // Example: key abc and file id f1 give the path api/v1/abc/file/f1?download=yes&thumb=no,
        // appended directly, so the base URL has to end with a slash.
        val fileUrl = String.format("api/v1/%s/file/%s?download=yes&thumb=no", getAccountKey(), fileId)
        callback?.onFileLoaded(client, BASE_URL + fileUrl)
    }

    /**
     * Called from the provider request with a non-null response; it first saves the whole response
     * as JSON under providerResponseData.
     */
    fun applyProviderResponse(response: ProviderResponseModel) {
        val gson = GsonBuilder().create()
        val json = gson.toJson(response)
        PreferenceStore.putString(
            context,
            "providerResponseData",
            json
        )

        val providerTitle = response.title ?: ""
        var firstName = ""
        var lastName = ""
        response.user?.let {
            firstName = it.firstName ?: ""
            lastName = it.lastName ?: ""
        }
        // Missing parts keep their spaces: no title, first name F and last name L give " F L".
        title = "$providerTitle $firstName $lastName"

        val specializationString = response.specialization ?: ""
        val qualificationString = response.qualification ?: ""
        val sbSpecialization = StringBuilder(specializationString)
        // The comma goes in only when both parts are non-empty, so "Cardiology" and "MD" give
        // "Cardiology, MD", and an empty specialization with "MD" gives just "MD".
        if (sbSpecialization.isNotEmpty() && qualificationString.isNotEmpty()) {
            sbSpecialization.append(", ")
        }
        sbSpecialization.append(qualificationString)
        specialization = sbSpecialization.toString()

        var currentFee = "0"
        var configurationKey = ""
        // The stored type picks both the configuration key and an organisation-wide default fee
        // from preferences; any other type keeps the key "" and the fee "0".
        when (appointmentTypeId) {
            "1" -> {
                configurationKey = "provider_fees"
                currentFee = PreferenceStore.getString(context, "ORG_APPOINTMENT_CHARGES_FOR_SESSION", "0")
            }
            "2" -> {
                configurationKey = "house_call_fees"
                currentFee = PreferenceStore.getString(context, "ORG_HOUSE_CALL_FEES", "0")
            }
            "3" -> {
                configurationKey = "in_clinic_call_fees"
                currentFee = PreferenceStore.getString(context, "ORG_IN_CLINIC_CALL_FEES", "0")
            }
        }

        var feeValue = "0"
        // A provider configuration whose key matches, ignoring case, overrides the default; the
        // last match wins, and a null or empty value counts as "0". Example: type "2", a stored
        // house-call fee of 50 and a house_call_fees entry of 75 give 75.
        response.providerConfigurations.let { configurations ->
            if (!configurations.isNullOrEmpty()) {
                var feeFound = false
                for (configuration in configurations) {
                    if (configuration?.configurationKey.equals(configurationKey, ignoreCase = true)) {
                        feeValue = configuration?.configurationValue.takeIf { v -> !v.isNullOrEmpty() }
                            ?: "0"
                        feeFound = true
                    }
                }
                if (feeFound) {
                    currentFee = feeValue
                }
            }
        }
        experienceYears = "${response.experienceYears}"

        // A null rating leaves the previous rating in place.
        if (response.aggregateRating != null) {
            rating = NumberParser.parseFloatOrZero(response.aggregateRating)
        }

        // Review count and rating text are published only when slot booking is enabled.
        if (slotsBookingEnabled) {
            response.reviewCount?.let { callback?.onItemSelected(it.toInt()) }
            ratingText = "${response.aggregateRating}"
        }

        // The symbol is prefixed with no space, so $ and 75 give $75.
        fee = currencySymbol + currentFee

        val imageId = "null"
        val profileImageFileId = response.user?.profileImageFileId
        // Both branches call loadProfileImage, so each applied response leads to at most one
        // onFileLoaded call.
        if (!profileImageFileId.isNullOrEmpty()) {
            response.user?.profileImageFileId?.let { id ->
                loadProfileImage(id)
            }
        } else {
            loadProfileImage(imageId)
        }
    }

    override fun onAction() {
        // do nothing
    }

    companion object {
        /**
         * Static, so it needs no instance; a null or empty type leaves the view untouched, "2" and
         * "1" pick their own icons, and any other value, including "3", gets the in-clinic icon.
         */
        @JvmStatic
        fun loadTypeIcon(view: AppCompatImageView, appointmentType: String?) {
            if (appointmentType.isNullOrEmpty()) return
            val resId = when {
                appointmentType.equals("2", ignoreCase = true) -> R.drawable.in_house
                appointmentType.equals("1", ignoreCase = true) -> R.drawable.appointment_telemed
                else -> R.drawable.appointment_in_clinic
            }

            // Loads through the application context, so nothing is drawn if the controller or its
            // context is null.
            ApplicationController.getInstance()?.let {
                it.getApplicationContext()?.let { context ->
                    Glide.with(context)
                        .load(resId)
                        .into(view)
                }
            }
        }
    }
}
