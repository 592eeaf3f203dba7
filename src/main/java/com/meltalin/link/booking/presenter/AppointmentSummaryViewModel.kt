/*
 * Drives the appointment summary screen. loadBookingSummary parses the booking saved in
 * preferences into bindable fields. When the device is online, it then fetches provider and
 * patient details, and their callbacks fill the remaining fields. Insurance card file ids come
 * from the booking or from the patient's profile. Each id becomes an authenticated download URL
 * that is passed to the view or shown in a bottom-sheet popup. confirmBooking builds the
 * add-appointment request from the same fields and submits it. For a booking for oneself, it then
 * writes name, birth date, gender, insurance and card files back to the patient profile.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentSummaryActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentAddress
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddAppointmentResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.ui.ImageLoader
import app.util.PreferenceStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

/**
 * The view may be null, in which case every call on it is skipped.
 */
class AppointmentSummaryViewModel(private val context: Context, private val view: DocumentDownloadView?) :
    BaseObservable(),
    ActionListener {

    /**
     * The constructor casts the context, so it must be an AppointmentSummaryActivity or
     * construction fails with ClassCastException.
     */
    private val activity = context as AppointmentSummaryActivity
    /**
     * Epoch values read from the booking. Start and end are filled only when slot booking is on;
     * otherwise they stay 0.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var dateTime = 0L

    /**
     * Read from preferences on every access, so a changed stored tenant is used by the next
     * request or URL.
     */
    private val tenantId: String
        get() = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")

    // Setters notify data binding with the generated property ids.
    @get: Bindable
    /**
     * Set true after insurance images from the booking were processed, or after the patient
     * profile was applied for a booking that is not for "other".
     */
    var detailsLoaded = false
        set(detailsLoaded) {
            field = detailsLoaded
            notifyPropertyChanged(549)
        }

    @get: Bindable
    var fullName = ""
        set(fullName) {
            field = fullName
            notifyPropertyChanged(334)
        }

    @get: Bindable
    var email = ""
        set(email) {
            field = email
            notifyPropertyChanged(169)
        }

    @get: Bindable
    var contactNumber = ""
        set(contactNumber) {
            field = contactNumber
            notifyPropertyChanged(354)
        }

    @get: Bindable
    var appointmentTimeText = ""
        set(appointmentTimeText) {
            field = appointmentTimeText
            notifyPropertyChanged(384)
        }

    @get: Bindable
    var insurancePayment = false
        set(insurancePayment) {
            field = insurancePayment
            notifyPropertyChanged(551)
        }

    @get: Bindable
    var frontFileSet = false
        set(frontFileSet) {
            field = frontFileSet
            notifyPropertyChanged(538)
        }

    @get: Bindable
    var backFileSet = false
        set(backFileSet) {
            field = backFileSet
            notifyPropertyChanged(502)
        }

    /**
     * Named slot used when slot booking is off; its first letter is capitalised for display and
     * the raw text is sent in the request.
     */
    private var appointmentTimeSlot = ""
    /**
     * Compared with "other" after the patient fetch and with "self" after booking, to decide
     * whether profile data is applied or written back.
     */
    var appointmentFor: String = ""
        private set
    private var firstName = ""
    private var lastName = ""
    private var gender = ""
    private var dateOfBirth = ""
    @get: Bindable
    var providerName = ""
        set(providerName) {
            field = providerName
            notifyPropertyChanged(369)
        }
    private var phoneNumber = ""
    private var countryCode = ""
    private var paymentMode = ""
    private var userId = ""
    private var providerUserId = ""
    private var hospitalId = ""
    private var patientNotes = ""
    private var imageUrl = ""
    /**
     * File ids of the insurance card sides. An empty id means no file, and only non-empty ids are
     * attached to the appointment and profile requests.
     */
    private var frontFileId = ""
    private var backFileId = ""
    private var insuranceImage = ""
    private var providerTimeZone = ""
    @get: Bindable
    var insuranceProvider: String? = null
        set(insuranceProvider) {
            field = insuranceProvider
            notifyPropertyChanged(240)
        }
    @get: Bindable
    var memberId: String? = null
        set(memberId) {
            field = memberId
            notifyPropertyChanged(239)
        }
    @get: Bindable
    var insuranceType: String? = null
        set(insuranceType) {
            field = insuranceType
            notifyPropertyChanged(241)
        }

    /**
     * Keeps the raw insurance type from the booking. Unlike insuranceType it never receives the
     * "-" placeholder, and it is what the profile update sends.
     */
    private var insuranceTypeCode: String? = null
    private var appointmentTypeId = ""
    @get: Bindable
    var statusMessage = ""
        set(statusMessage) {
            field = statusMessage
            notifyPropertyChanged(654)
        }

    @get: Bindable
    /**
     * Chooses between exact start and end times and a named slot, both for the displayed time text
     * and for the request form sent.
     */
    var slotBookingEnabled = false
        set(slotBookingEnabled) {
            field = slotBookingEnabled
            notifyPropertyChanged(293)
        }

    init {
        val dateTimeZone = TimeZone.getDefault()
        // Read once here through the notifying setter; loadBookingSummary depends on it being set
        // before parsing.
        slotBookingEnabled = PreferenceStore.AuthTokenHelper.getBoolean(context, "slots_booking_enabled", false)
    }

    override fun onAction() {
    }

    /**
     * Every entry in the booking array overwrites the same fields, so with several entries the
     * last one wins. Network loads start only after parsing, so the provider and patient callbacks
     * see the parsed names and appointmentFor.
     */
    fun loadBookingSummary() {
        val bookingJson = PreferenceStore.AuthTokenHelper.getString(context, "bookingSummary", "")
        val jsonObject = JSONObject(bookingJson)
        val jsonArray = jsonObject.optJSONArray("booking")
        for (i in 0 until jsonArray.length()) {
            val bookingEntry = jsonArray.getJSONObject(i)
            appointmentFor = bookingEntry.optString("appointmentFor")
            firstName = bookingEntry.optString("first_name")
            lastName = bookingEntry.optString("last_name")
            gender = bookingEntry.optString("gender")
            dateOfBirth = bookingEntry.optString("dateOfBirth")
            email = bookingEntry.optString("EmailId")
            countryCode = bookingEntry.optString("code")
            // For example, code "44" and phoneNo "20123" give "+44 20123"; phoneNumber keeps the
            // bare number for the request.
            contactNumber = "+$countryCode ${bookingEntry.optString("phoneNo")}"
            phoneNumber = bookingEntry.optString("phoneNo")
            dateTime = bookingEntry.optLong("dateTime")
            if (slotBookingEnabled) {
                startTime = bookingEntry.optLong("startTime")
                endTime = bookingEntry.optLong("endTime")
                bookingEntry.optLong("dateTime")
                appointmentTypeId = bookingEntry.optString("appointmentTypeId")
            }
            patientNotes = bookingEntry.optString("patient_notes")
            imageUrl = bookingEntry.optString("imageUrl")
            providerTimeZone = bookingEntry.optString("providerTimeZone")
            // The dash is for display only; addAppointmentRequestModel turns it back into an empty
            // string before sending.
            if (email.isEmpty()) {
                email = "-"
            }
            appointmentTimeSlot = bookingEntry.optString("appointmentTimeSlot")
            // Slot mode shows the date, start–end times, and zone initials taken at startTime.
            // Otherwise the slot name is capitalised, so "morning" becomes "Morning", and the zone
            // initials are taken at dateTime.
            appointmentTimeText = if (slotBookingEnabled) {
                val startDateTime = DateTimeUtils.helper.formatTimeOfDay(startTime)
                val endDateTime = DateTimeUtils.helper.formatTimeOfDay(endTime)
                "${DateTimeUtils.helper.formatMonthDayYear(dateTime)}-\n$startDateTime - $endDateTime, ${DateTimeUtils.helper.getTimeZoneInitials(providerTimeZone, startTime)}"
            } else {
                "${DateTimeUtils.helper.formatMonthDayYear(dateTime)}-\n${appointmentTimeSlot.substring(
                    0,
                    1
                ).uppercase(Locale.ROOT)}${appointmentTimeSlot.substring(1)}, ${DateTimeUtils.helper.getTimeZoneInitials(
                    providerTimeZone, dateTime
                )}"
            }
            paymentMode = bookingEntry.optString("paymentMode")
            statusMessage = "Pending physician time confirmation"
            // Only switches insurancePayment on; any other payment mode leaves the earlier value.
            if (paymentMode == "insurance") {
                insurancePayment = true
            }
            if (bookingEntry.optString("insuranceProvider").isNotEmpty()) {
                insuranceProvider = bookingEntry.optString("insuranceProvider")
            }
            if (bookingEntry.optString("memberId").isNotEmpty()) {
                memberId = bookingEntry.optString("memberId")
            }
            // A missing type shows as "-", while insuranceTypeCode keeps whatever value it had
            // before.
            if (bookingEntry.optString("insuranceType").isNotEmpty()) {
                insuranceType = bookingEntry.optString("insuranceType")
                insuranceTypeCode = bookingEntry.optString("insuranceType")
            } else {
                insuranceType = "-"
            }
            // insuranceImage is itself a JSON array string. Each element's fileUsage picks the
            // card side, stores that side's id, and triggers the download URL for it.
            if (bookingEntry.optString("insuranceImage").isNotEmpty()) {
                insuranceImage = bookingEntry.optString("insuranceImage")
                val array = JSONArray(insuranceImage)
                for (j in 0 until array.length()) {
                    val file = array.getJSONObject(j)
                    val fileId = file.optString("appointmentsFileId")
                    val fileUsage = file.optString("fileUsage")
                    if (fileUsage == "insurance_file_front") {
                        frontFileId = fileId
                        frontFileSet = true
                        loadFrontInsuranceImage()
                    }
                    if (fileUsage == "insurance_file_back") {
                        backFileId = fileId
                        backFileSet = true
                        loadBackInsuranceImage()
                    }
                }
                // Reached only when the booking carried insurance images; otherwise detailsLoaded
                // waits for the patient callback.
                detailsLoaded = true
            }
        }
        // Offline, the parsed fields still fill the screen, but the provider and patient requests
        // are skipped.
        if (!NetworkUtils.isConnected(activity)) {
            view?.pause()
            view?.detach()
            return
        }
        view?.resume()
        view?.attach(activity)
        // Both requests are started one after the other without waiting; each callback detaches
        // the view when it finishes.
        loadProviderTitle()
        loadPatientDetail()
    }

    /**
     * Looks up the patient by the stored userId, not by the person named in the booking.
     */
    fun loadPatientDetail() {
        AccountApiProxy.getInstance().getPatientDetail(
            context,
            object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(result: PatientResponseModel?) {
                    view?.detach()
                    applyPatientDetail(result)
                    // For a booking for someone else, the logged-in patient's stored insurance
                    // cards must not replace the ones from the booking. The method therefore stops
                    // here and leaves detailsLoaded unchanged.
                    if (appointmentFor == "other") return
                    result?.let {
                        applyPatientInsurance(it)
                    }
                    detailsLoaded = true
                }

                override fun onError(errors: List<ErrorResponseModel?>) {
                    view?.detach()
                }
            },
            tenantId,
            PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        )
    }

    fun applyPatientDetail(result: PatientResponseModel?) {
    }

    /**
     * Preference "1" maps to the front side and "2" to the back, the same codes
     * updatePatientRequestModel sends. Matching files override any file ids taken from the booking
     * and trigger a new download URL.
     */
    fun applyPatientInsurance(result: PatientResponseModel) {
        result.patientInsuranceFiles?.let {
            for (i in 0 until it.size) {
                if (result.patientInsuranceFiles?.get(i)?.preference.equals("1")) {
                    frontFileId = result.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    frontFileSet = true
                    loadFrontInsuranceImage()
                }
                if (result.patientInsuranceFiles?.get(i)?.preference.equals("2")) {
                    backFileId = result.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    backFileSet = true
                    loadBackInsuranceImage()
                }
            }
        }
    }

    /**
     * Each call builds a new client whose interceptor reads the token at request time, so a
     * refreshed token is used by later requests. The base URL is the configured template with the
     * tenant id put in place of its %s; a configured URL without a placeholder ignores the extra
     * argument, as String.format does.
     */
    private fun loadFrontInsuranceImage() {
        val client = run {
            OkHttpClient.Builder().apply {
                addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        val newRequest = originalRequest.newBuilder().apply {
                            addHeader(
                                "Authorization",
                                "Bearer ${PreferenceStore.AuthTokenHelper.getString(context, "token", "")}"
                            )
                        }.build()
                        return chain.proceed(newRequest)
                    }
                })
            }
        }.build()
        val baseUrl = String.format(if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL, tenantId)
        val url = "api/v1/${tenantId}/file/$frontFileId?download=yes&thumb=no"
        view?.onDocumentDownloaded(client, baseUrl + url)
    }

    /**
     * Builds the same authenticated client and URL as the front side, using backFileId, and hands
     * them to the view through onRequest.
     */
    fun loadBackInsuranceImage() {
        val client = run {
            OkHttpClient.Builder().apply {
                addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        val newRequest = originalRequest.newBuilder().apply {
                            addHeader(
                                "Authorization",
                                "Bearer ${PreferenceStore.AuthTokenHelper.getString(context, "token", "")}"
                            )
                        }.build()
                        return chain.proceed(newRequest)
                    }
                })
            }
        }.build()
        val baseUrl = String.format(if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL, tenantId)
        val url = "api/v1/${tenantId}/file/$backFileId?download=yes&thumb=no"
        view?.onRequest(client, baseUrl + url)
    }

    /**
     * The provider is looked up by the physicianUserId stored in preferences.
     */
    private fun loadProviderTitle() {
        AccountApiProxy.getInstance().getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(result: ProviderResponseModel?) {
                    view?.detach()
                    applyProviderInfo(result)
                }

                override fun onError(errors: List<ErrorResponseModel?>) {
                    view?.detach()
                }
            },
            tenantId,
            PreferenceStore.AuthTokenHelper.getString(context, "physicianUserId", "")
        )
    }

    /**
     * Also builds fullName here, so the patient name shows only after the provider reply and
     * relies on loadBookingSummary having set the names. providerUserId and hospitalId, the latter
     * from the first listed hospital, feed the add-appointment request, so confirmBooking relies
     * on this callback having run.
     */
    fun applyProviderInfo(result: ProviderResponseModel?) {
        fullName = "$firstName $lastName"
        providerName = "${result?.title} ${result?.user?.firstName} ${result?.user?.lastName}"
        providerUserId = result?.providerUserId.toString()
        hospitalId = result?.hospitals?.get(0)?.hospitalId.toString()
    }

    /**
     * The request model is built while the arguments are evaluated, before the call is made. The
     * triage form id it reads is therefore the one that onSuccess later clears.
     */
    fun submitAppointment() {
        view?.detach()
        AppointmentApiProxy.getInstance().addAppointment(
            context,
            object : DataCallbackHelper<AddAppointmentResponseModel>() {
                override fun onSuccess(result: AddAppointmentResponseModel?) {
                    result?.appointmentId?.let {
                        // Keeps the new appointment id in preferences for later screens.
                        PreferenceStore.AuthTokenHelper.putString(context, "appointmentId", it)
                    }
                    // Cleared after a successful booking so the next booking starts without the
                    // old triage form.
                    PreferenceStore.AuthTokenHelper.putString(context, "triage_form_id", "")
                    // Only a booking for oneself writes its details back to the patient profile.
                    // Both paths end with the view's onNoSlots.
                    if (appointmentFor == "self") {
                        updatePatientProfile()
                    } else {
                        view?.detach()
                        view?.onNoSlots()
                    }
                }

                override fun onError(errors: List<ErrorResponseModel?>) {
                    view?.detach()
                }
            },
            tenantId,
            addAppointmentRequestModel()
        )
    }

    /**
     * Mutates state: it reloads userId from preferences and turns the "-" placeholders in email
     * and insuranceType back into empty and null, so those bound fields change on screen as well.
     * imageUrl must hold a JSON array of files.
     */
    private fun addAppointmentRequestModel(): AddAppointmentRequestModel {
        userId = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        val files: MutableList<FileModel> = ArrayList()
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.create()
        val fileArrayType = object : TypeToken<Array<AppointmentFile>>() {}.type
        // Booking attachments keep their own appointment id and added-by values. The insurance
        // sides below are added as "PATIENT" files tagged with their usage names.
        val appointmentFiles: Array<AppointmentFile> = gson.fromJson(this.imageUrl, fileArrayType)
        for (i in appointmentFiles.indices) {
            val id = appointmentFiles[i].fileId
            val appointmentId = appointmentFiles[i].appointmentId
            val addedBy = appointmentFiles[i].addedBy
            files.add(FileModel(id, appointmentId, addedBy))
        }
        val insuranceGsonBuilder = GsonBuilder()
        val insuranceGson = insuranceGsonBuilder.create()
        val insuranceFileArrayType = object : TypeToken<Array<AppointmentFile>>() {}.type
        if (this.frontFileId.isNotEmpty()) {
            files.add(FileModel(this.frontFileId, "1", "PATIENT", "insurance_file_front"))
        }
        if (this.backFileId.isNotEmpty()) {
            files.add(FileModel(this.backFileId, "1", "PATIENT", "insurance_file_back"))
        }
        val mainList: MutableList<ProviderNotesUpdateInfoModel> = ArrayList()
        // The slash-formatted date of dateTime is sent as the slot date.
        val slotDate = DateTimeUtils.helper.formatSlashDate(dateTime)
        // Patient fields are sent as name, type and value triples.
        mainList.add(ProviderNotesUpdateInfoModel("first_name", "string", firstName))
        mainList.add(ProviderNotesUpdateInfoModel("last_name", "string", lastName))
        mainList.add(ProviderNotesUpdateInfoModel("patient_gender", "string", gender))
        mainList.add(ProviderNotesUpdateInfoModel("birth_date", "string", dateOfBirth))
        if (email.isEmpty() || email == "-") {
            email = ""
        }
        if (insuranceType?.isEmpty() == true || insuranceType.equals("-")) {
            insuranceType = null
        }
        mainList.add(ProviderNotesUpdateInfoModel("email", "string", email))
        mainList.add(ProviderNotesUpdateInfoModel("patient_notes", "string", patientNotes))
        mainList.add(ProviderNotesUpdateInfoModel("contact_number", "string", phoneNumber))
        mainList.add(ProviderNotesUpdateInfoModel("country_code", "string", countryCode))
        mainList.add(ProviderNotesUpdateInfoModel("payment_mode", "string", paymentMode))
        // For example, "2" gives 2 and an empty id gives 0; a non-numeric id throws
        // NumberFormatException.
        val typeId = if (appointmentTypeId.isNotEmpty()) appointmentTypeId.toLong() else 0L
        // The triage answered before booking, and a house call's address, as the payment step sends them
        val triageFormId = PreferenceStore.AuthTokenHelper.getString(context, "triage_form_id", "")
        val addressJson = PreferenceStore.AuthTokenHelper.getString(context, "ADDRESS_DATA", "")
        // The address is parsed only when the type id is "2" and an address was stored; otherwise
        // null is sent.
        val address = if (appointmentTypeId == "2" && addressJson.isNotEmpty()) GsonBuilder().create().fromJson(addressJson, AppointmentAddress::class.java) else null

        // The two forms differ only in type id and times. Slot mode sends the type id with start
        // and end; the other sends 0 and null times. dateTime fills both date fields in each form.
        return if (slotBookingEnabled) AddAppointmentRequestModel(
            userId,
            providerUserId,
            hospitalId,
            slotDate,
            appointmentTimeSlot,
            typeId,
            startTime,
            endTime,
            dateTime,
            dateTime,
            providerTimeZone,
            appointmentFor,
            insuranceProvider,
            memberId,
            insuranceType,
            "Pending",
            triageFormId,
            10,
            true,
            mainList,
            files,
            address
        ) else AddAppointmentRequestModel(
            userId,
            providerUserId,
            hospitalId,
            slotDate,
            appointmentTimeSlot,
            0,
            null,
            null,
            dateTime,
            dateTime,
            providerTimeZone,
            appointmentFor,
            insuranceProvider,
            memberId,
            insuranceType,
            "Pending",
            triageFormId,
            10,
            true,
            mainList,
            files,
            address
        )
    }

    /**
     * Reached only after a successful booking for "self". Success and error end the same way, so a
     * failed profile update does not stop the flow.
     */
    fun updatePatientProfile() {
        val patientUserId = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        AccountApiProxy.getInstance().updatePatientProfile(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(result: SuccessResponseModel?) {
                    view?.detach()
                    view?.onNoSlots()
                }

                override fun onError(errors: List<ErrorResponseModel?>) {
                    view?.detach()
                    view?.onNoSlots()
                }
            },
            tenantId,
            patientUserId,
            updatePatientRequestModel(patientUserId)
        )
    }

    /**
     * Sends the raw insuranceTypeCode rather than the display field. Card sides carry preference
     * codes "1" for front and "2" for back, matching what applyPatientInsurance reads.
     */
    private fun updatePatientRequestModel(patientUserId: String): UpdatePatientRequestModel {
        val list = ArrayList<PatientProfileInfoResponseModel>()
        list.add(PatientProfileInfoResponseModel("birth_date", "string", this.dateOfBirth))
        list.add(PatientProfileInfoResponseModel("patient_gender", "string", this.gender))

        val insuranceFiles = ArrayList<PatientInsuranceRequestModel>()
        if (frontFileId.isNotEmpty()) {
            insuranceFiles.add(PatientInsuranceRequestModel(patientUserId, this.frontFileId, "1"))
        }
        if (backFileId.isNotEmpty()) {
            insuranceFiles.add(PatientInsuranceRequestModel(patientUserId, this.backFileId, "2"))
        }
        return UpdatePatientRequestModel(
            patientUserId,
            this.firstName,
            this.lastName,
            null,
            this.insuranceProvider,
            this.memberId,
            this.insuranceTypeCode,
            list,
            insuranceFiles
        )
    }

    /**
     * The delete icon is hidden and the dialog is not cancelable, so back presses and outside
     * touches leave it open and the close icon dismisses it.
     */
    private fun showImagePopup(url: String, client: OkHttpClient) {
        val imagePopup = BottomSheetDialog(context)
        val view = activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
        ImageLoader.instance.loadRoundedImage(
            context,
            url,
            R.drawable.ic_artboard,
            R.drawable.ic_artboard,
            view.findViewById(R.id.docImage)
        )
        view.findViewById<ImageView>(R.id.delete_image).visibility = View.GONE
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener { imagePopup.dismiss() }
        view.findViewById<ImageView>(R.id.delete_image).setOnClickListener { imagePopup.dismiss() }
        imagePopup.setContentView(view)
        imagePopup.setCancelable(false)
        imagePopup.show()
    }

    fun showFrontInsuranceImage() {
        showInsuranceImage("front")
    }

    /**
     * Any side other than "front" shows the back file. The URL is built the same way as in the
     * load methods, with a fresh authenticated client.
     */
    private fun showInsuranceImage(side: String) {
        val client = run {
            OkHttpClient.Builder().apply {
                addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val originalRequest = chain.request()
                        val newRequest = originalRequest.newBuilder().apply {
                            addHeader(
                                "Authorization",
                                "Bearer ${PreferenceStore.AuthTokenHelper.getString(context, "token", "")}"
                            )
                        }.build()
                        return chain.proceed(newRequest)
                    }
                })
            }
        }.build()
        val baseUrl = String.format(if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL, tenantId)
        val url = if (side == "front") {
            baseUrl + "api/v1/${tenantId}/file/$frontFileId?download=yes&thumb=no"
        } else {
            baseUrl + "api/v1/${tenantId}/file/$backFileId?download=yes&thumb=no"
        }
        showImagePopup(url, client)
    }

    fun showBackInsuranceImage() {
        showInsuranceImage("back")
    }

    /**
     * Both modes store the booking through submitAppointment, which then updates the profile for
     * "self" and finishes through onNoSlots.
     */
    fun confirmBooking() {
        // Offline, nothing is sent and the view is paused and detached, as in loadBookingSummary.
        // Online, attach comes before the request and the callbacks detach.
        if (!NetworkUtils.isConnected(activity)) {
            view?.pause()
            view?.detach()
            return
        }
        view?.resume()
        view?.attach(activity)
        submitAppointment()
    }

}
