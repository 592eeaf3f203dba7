/*
 * Shows a booking summary kept in preferences and then sends it as a new appointment or a patient
 * profile update. The init block reads the slot-booking flag and appointment type, sets the
 * address label and loads the address text. loadBookingSummary then parses the stored booking JSON
 * into private fields and bound display strings, prepares insurance image downloads and, when
 * online, fetches provider and patient details whose callbacks fill the provider, hospital and
 * insurance ids. confirmBooking and submitAppointment read those fields, so they depend on the
 * summary and provider callbacks having run first. Each network callback detaches the listener.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentSummaryActivityNew
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddAppointmentResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.TimeZone
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.Interceptor
import org.json.JSONArray
import org.json.JSONObject

/**
 * View model of the appointment summary screen: shows the stored booking
 * and submits it.
 */
class AppointmentSummaryNewViewModel(
    private val context: Context,
    private val listener: DateSlotsListView?
) : BaseObservable(), ActionListener {

    /**
     * The cast runs at construction, so a context that is not an AppointmentSummaryActivityNew
     * throws ClassCastException before any field is set.
     */
    private val activity: AppointmentSummaryActivityNew =
        context as AppointmentSummaryActivityNew

    // ── Booking detail fields ─────────────────────────
    var appointmentFor = ""
    /**
     * Sent with the request, and in non-slot mode capitalised into dateTimeText.
     */
    private var appointmentTimeSlot = ""
    private var firstName = ""
    private var lastName = ""
    private var gender = ""
    private var birthDate = ""
    /**
     * Holds "-" for display when the summary has no email; submitAppointment turns "-" back into
     * "" before sending.
     */
    @get:Bindable var email = ""; set(v) { field = v; notifyPropertyChanged(169) }
    private var countryCode = ""
    private var contactNumber = ""
    private var patientNotes = ""
    private var imageUrl = ""
    /**
     * Epoch value from the summary, formatted for display and sent twice in the request; startTime
     * and endTime are read and sent only when slotsBookingEnabled.
     */
    private var dateTime = 0L
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    /**
     * Comes from the booking JSON and is parsed to a Long slot type; unlike appointmentType, which
     * comes from the "appointmentTypeId" preference and picks the address.
     */
    private var appointmentTypeId = ""
    private var appointmentType = ""
    private var paymentMode = ""
    private var userId = ""
    private var providerUserId = ""
    private var hospitalId = ""
    private var providerTimeZone = ""
    /**
     * Raw JSON array text from the booking's "insuranceImage" entry.
     */
    private var insuranceImagesJson = ""
    /**
     * Set from the summary's fileUsage and possibly overwritten by applyPatientInsurance; an empty
     * id means no image, and it is left out of both requests.
     */
    private var frontInsuranceImageId = ""
    private var backInsuranceImageId = ""
    /**
     * Stays null unless the summary or profile gives a non-empty value.
     */
    var memberId: String? = null; set(v) { field = v; notifyPropertyChanged(239) }
    var insuranceProvider: String? = null; set(v) { field = v; notifyPropertyChanged(240) }
    /**
     * Set only together with a non-empty insurance type and never to "-", so the profile update
     * sends either null or the real type.
     */
    private var insuranceTypeName: String? = null
    /**
     * Picks the request shape, how dateTimeText is built and which path confirmBooking takes.
     */
    var slotsBookingEnabled = false; set(v) { field = v; notifyPropertyChanged(293) }

    // ── UI-bound observables ──────────────────────────
    @get:Bindable var fullName        = ""; set(v) { field = v; notifyPropertyChanged(334) }
    @get:Bindable var phoneDisplay    = ""; set(v) { field = v; notifyPropertyChanged(354) }
    @get:Bindable var dateTimeText    = ""; set(v) { field = v; notifyPropertyChanged(384) }
    @get:Bindable var status          = ""; set(v) { field = v; notifyPropertyChanged(654) }
    @get:Bindable var displayName     = ""; set(v) { field = v; notifyPropertyChanged(386) }
    @get:Bindable var addressVisible: Boolean? = false; set(v) { field = v; notifyPropertyChanged(13) }
    @get:Bindable var addressText     = ""; set(v) { field = v; notifyPropertyChanged(97) }
    @get:Bindable var name            = ""; set(v) { field = v; notifyPropertyChanged(369) }
    /**
     * "-" is shown when there is no insurance type; submitAppointment maps "" and "-" to null.
     */
    @get:Bindable var insuranceTypeLabel: String? = null; set(v) { field = v; notifyPropertyChanged(241) }

    // ─────────────────────────────────────────────────
    //  Init
    // ─────────────────────────────────────────────────
    init {
        val defaultTimeZone = TimeZone.getDefault()

        // Read slots_booking_enabled preference
        slotsBookingEnabled = PreferenceStore
            .getBoolean(context, "slots_booking_enabled", false)

        // Read selected appointment type ("2" shows the patient address, "3" the clinic address)
        appointmentType = PreferenceStore
            .getString(context, "appointmentTypeId", "")

        // Uses contains, so "2" is checked first: "32" gets the "Address" label. loadAddress
        // matches exactly, so a value like "12" shows the label but leaves addressText empty.
        if (appointmentType.contains("2")) {
            displayName      = "Address"
            addressVisible   = true
        } else if (appointmentType.contains("3")) {
            displayName      = "Clinic address"
            addressVisible   = true
        } else {
            // displayName keeps its initial "" here.
            addressVisible   = false
        }

        // Must run after appointmentType is read, because loadAddress branches on it.
        loadAddress()
    }

    // ─────────────────────────────────────────────────
    //  loadAddress — fills addressText for the selected appointment type
    // ─────────────────────────────────────────────────
    private fun loadAddress() {
        val parser = Gson()

        if (appointmentType.isNotEmpty()) {
            // Exact matches only; any other non-empty type loads no address.
            when {
                // Clinic address — stored under CLINIC_ADDRESS prefs
                appointmentType == "3" -> {
                    val addressJson = PreferenceStore
                        .getString(activity, "CLINIC_ADDRESS", "")
                    // An empty CLINIC_ADDRESS (the physician has none) leaves addressText unchanged.
                    if (addressJson.isNotEmpty()) {
                        // Malformed JSON makes Gson throw, and that exception leaves the init
                        // block.
                        val addressData = parser.fromJson(addressJson, AddAddressResponse::class.java)
                        val addressObj  = formatAddress(addressData)
                        addressText = addressObj.toString()
                    }
                }
                // Patient address — stored under ADDRESS_DATA prefs
                appointmentType == "2" -> {
                    val addressJson = PreferenceStore
                        .getString(context, "ADDRESS_DATA", "")
                    if (addressJson.isNotEmpty()) {
                        val addressData = Gson().fromJson(addressJson, AddAddressResponse::class.java)
                        val addressObj  = formatAddress(addressData)
                        addressText     = addressObj.toString()
                    }
                    // Unlike the clinic branch, this notifies even when ADDRESS_DATA is empty.
                    setAddressLoaded(true)   // notifies data binding that the address was loaded
                }
            }
        }
    }

    /**
     * Joins the non-null parts, with a space after the address lines and ", " after city, state
     * and country. For example line one "L1", line two null, city "C", state "S", country null and
     * zip "Z" give "L1 C, S, Z". If zip is null the text ends with ", ".
     */
    private fun formatAddress(data: AddAddressResponse): StringBuilder {
        val sb = StringBuilder()

        if (data.addressLineOne != null) {
            sb.append(data.addressLineOne)
            sb.append(" ")
        }
        if (data.addressLineTwo != null) {
            sb.append(data.addressLineTwo)
            sb.append(" ")
        }
        if (data.city != null) {
            sb.append(data.city)
            sb.append(", ")
        }
        if (data.stateName != null) {
            sb.append(data.stateName)
            sb.append(", ")
        }
        if (data.countryName != null) {
            sb.append(data.countryName)
            sb.append(", ")
        }
        if (data.zipCode != null) {
            sb.append(data.zipCode)
        }
        return sb
    }

    // ─────────────────────────────────────────────────
    //  loadPatient / loadProviderTitle (private)
    // ─────────────────────────────────────────────────
    private fun loadPatient() {
        // The patient is looked up by the "userId" preference, not by the userId field.
        val tenantCode = getTenantCode()
        AccountApiProxy.getInstance().getPatientDetail(
            context, object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(response: PatientResponseModel?) {
                    listener?.detach()
                    onPatientLoaded(response)
                    // For any value other than "other", including "self" and "", the profile's
                    // insurance files replace the ids taken from the summary. This callback and
                    // the provider one can finish in either order.
                    if (appointmentFor != "other") {
                        response?.let { applyPatientInsurance(it) }
                        // Always notified in this branch, whether or not the response is null.
                        setInsuranceUpdated(true)
                    }
                }
                override fun onError(error: List<ErrorResponseModel>?) { listener?.detach() }
            }, tenantCode, PreferenceStore.getString(context, "userId", "")
        )
    }

    private fun loadProviderTitle() {
        val tenantCode = getTenantCode()
        AccountApiProxy.getInstance().getProviderTitle(
            context, object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(response: ProviderResponseModel?) {
                    listener?.detach()
                    applyProviderInfo(response)
                }
                override fun onError(error: List<ErrorResponseModel>?) { listener?.detach() }
            }, tenantCode, PreferenceStore.getString(context, "physicianUserId", "")
        )
    }

    /**
     * Key and default are the same literal; every API call and download URL here uses this value.
     */
    private fun getTenantCode(): String =
        PreferenceStore.getString(context, "4321", "4321")

    // ─────────────────────────────────────────────────
    //  updatePatientProfile
    // ─────────────────────────────────────────────────
    fun updatePatientProfile() {
        val tenantCode = getTenantCode()
        // This local shadows the userId field and is read again from preferences.
        val userId     = PreferenceStore.getString(context, "userId", "")

        // Name, type and value triples, the same form used for the appointment notes.
        val patientInfo = ArrayList<PatientProfileInfoResponseModel>()
        patientInfo.add(PatientProfileInfoResponseModel("birth_date", "string", birthDate))
        patientInfo.add(PatientProfileInfoResponseModel("patient_gender", "string", gender))

        val insuranceFiles = ArrayList<PatientInsuranceRequestModel>()
        if (frontInsuranceImageId.isNotEmpty())
            // "1" marks front and "2" back, the same codes applyPatientInsurance reads from the
            // profile's preference field.
            insuranceFiles.add(PatientInsuranceRequestModel(userId, frontInsuranceImageId, "1"))
        if (backInsuranceImageId.isNotEmpty())
            insuranceFiles.add(PatientInsuranceRequestModel(userId, backInsuranceImageId, "2"))

        // Sends insuranceTypeName, not the display label, plus whatever memberId and
        // insuranceProvider hold at call time.
        val data = UpdatePatientRequestModel(
            userId, firstName, lastName, null,
            insuranceProvider, memberId, insuranceTypeName, patientInfo, insuranceFiles
        )

        AccountApiProxy.getInstance().updatePatientProfile(
            context, object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(o: SuccessResponseModel?) {
                    // Only success hides the loading state; onError only detaches.
                    listener?.detach(); listener?.hideLoading(); return
                }
                override fun onError(error: List<ErrorResponseModel>?) { listener?.detach() }
            }, tenantCode, userId, data
        )
    }

    // ─────────────────────────────────────────────────
    //  Insurance image download
    // ─────────────────────────────────────────────────
    fun downloadInsuranceBack() {
        val builder = OkHttpClient.Builder()
        // The token is read inside intercept, so each request gets the token stored at send time
        // rather than at build time.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                request.header("Authorization",
                    "Bearer " + PreferenceStore.getString(context, "token", ""))
                return chain.proceed(request.build())
            }
        })
        val client   = builder.build()
        // Uses the build config URL when set, otherwise a pattern whose %s takes the tenant code.
        // If the configured URL has no %s, String.format returns it unchanged. The base must end
        // in "/" because the path is appended directly.
        var baseUrl  = (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic-portal.example/" else com.pelraro.BuildConfig.API_BASE_URL)
        baseUrl      = String.format(baseUrl, getTenantCode())
        var path     = "api/v1/%s/file/%s?download=yes&thumb=no"
        // For example tenant "t" and id "9" give "api/v1/t/file/9?download=yes&thumb=no".
        path         = String.format(path, getTenantCode(), backInsuranceImageId)
        val fileUrl  = baseUrl + path
        // Nothing is fetched here; the client and URL go to the listener, which performs any
        // download.
        listener?.onDownloadReady(client, fileUrl)
    }

    /**
     * Same as downloadInsuranceBack but for frontInsuranceImageId; loadBookingSummary sets that id
     * before calling this.
     */
    fun downloadInsuranceFront() {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                request.header("Authorization",
                    "Bearer " + PreferenceStore.getString(context, "token", ""))
                return chain.proceed(request.build())
            }
        })
        val client   = builder.build()
        var baseUrl  = (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.clinic-portal.example/" else com.pelraro.BuildConfig.API_BASE_URL)
        baseUrl      = String.format(baseUrl, getTenantCode())
        var path     = "api/v1/%s/file/%s?download=yes&thumb=no"
        path         = String.format(path, getTenantCode(), frontInsuranceImageId)
        val fileUrl  = baseUrl + path
        listener?.onDownloadReady(client, fileUrl)
    }

    // ─────────────────────────────────────────────────
    //  submitAppointment
    // ─────────────────────────────────────────────────
    fun submitAppointment() {
        // Detaches before building the request; the callbacks detach again and the success path
        // hides loading.
        listener?.detach()
        val appointmentApi = AppointmentApiProxy.getInstance()
        val tenantCode = getTenantCode()
        // Refreshes the field so the request uses the current stored user.
        userId = PreferenceStore.getString(context, "userId", "")

        val files = ArrayList<FileModel>()
        val gson = GsonBuilder().create()
        val imageArrayType = object : TypeToken<Array<AppointmentFile>>() {}.type
        // imageUrl holds a JSON array of files as loaded by loadBookingSummary; an empty one gives
        // none. Call this only after the summary has loaded.
        val images: Array<AppointmentFile> = gson.fromJson(imageUrl, imageArrayType) ?: arrayOf()
        // Each stored file keeps its id, appointment id and uploader.
        for (image in images) {
            files.add(FileModel(image.fileId, image.appointmentId, image.addedBy))
        }

        // Parsed like the image list; the result itself is not used
        val insuranceGson = GsonBuilder().create()
        val insuranceArrayType = object : TypeToken<Array<AppointmentFile>>() {}.type
        val insuranceImages: Array<AppointmentFile> = insuranceGson.fromJson(insuranceImagesJson, insuranceArrayType)
        // Insurance images come after the summary's files, tagged by usage with "1" and "PATIENT".
        if (frontInsuranceImageId.isNotEmpty())
            files.add(FileModel(frontInsuranceImageId, "1", "PATIENT", "insurance_file_front"))
        if (backInsuranceImageId.isNotEmpty())
            files.add(FileModel(backInsuranceImageId, "1", "PATIENT", "insurance_file_back"))

        val notesInfo = ArrayList<ProviderNotesUpdateInfoModel>()
        // The date string comes from the same dateTime value that is sent as a timestamp.
        val appointmentDate = DateTimeUtils.toDateString(dateTime)
        notesInfo.add(ProviderNotesUpdateInfoModel("first_name", "string", firstName))
        notesInfo.add(ProviderNotesUpdateInfoModel("last_name", "string", lastName))
        notesInfo.add(ProviderNotesUpdateInfoModel("patient_gender", "string", gender))
        notesInfo.add(ProviderNotesUpdateInfoModel("birth_date", "string", birthDate))

        // "-" is only a display placeholder
        if (email.isEmpty() || email == "-") email = ""
        // An empty or "-" label becomes null, and a null label stays null.
        if (insuranceTypeLabel?.isEmpty() == true || insuranceTypeLabel == "-") insuranceTypeLabel = null

        notesInfo.add(ProviderNotesUpdateInfoModel("email", "string", email))
        notesInfo.add(ProviderNotesUpdateInfoModel("patient_notes", "string", patientNotes))
        notesInfo.add(ProviderNotesUpdateInfoModel("contact_number", "string", contactNumber))
        notesInfo.add(ProviderNotesUpdateInfoModel("country_code", "string", countryCode))
        notesInfo.add(ProviderNotesUpdateInfoModel("payment_mode", "string", paymentMode))

        // An empty id gives 0; a numeric one such as "5" gives 5, and non-numeric text makes
        // toLong throw NumberFormatException.
        val slotTypeId = if (appointmentTypeId.isNotEmpty()) appointmentTypeId.toLong() else 0L
        // Slot mode sends the slot type with start and end times; otherwise it sends 0 and nulls
        // there. All other arguments, including "Pending", are the same in both.
        val request = if (slotsBookingEnabled) {
            AddAppointmentRequestModel(
                userId, providerUserId, hospitalId, appointmentDate, appointmentTimeSlot, slotTypeId,
                startTime, endTime, dateTime, dateTime, providerTimeZone, appointmentFor,
                insuranceProvider, memberId, insuranceTypeLabel, "Pending", "", 10, true,
                notesInfo, files
            )
        } else {
            AddAppointmentRequestModel(
                userId, providerUserId, hospitalId, appointmentDate, appointmentTimeSlot, 0L,
                null, null, dateTime, dateTime, providerTimeZone, appointmentFor,
                insuranceProvider, memberId, insuranceTypeLabel, "Pending", "", 10, true,
                notesInfo, files
            )
        }

        appointmentApi.addAppointment(
            context, object : DataCallbackHelper<AddAppointmentResponseModel>() {
                override fun onSuccess(response: AddAppointmentResponseModel?) {
                    // Keeps the new id in preferences when the response has one.
                    response?.appointmentId?.let {
                        PreferenceStore.putString(context, "appointmentId", it)
                    }
                    // For "self" the profile update runs next and hides loading when it succeeds;
                    // other cases end here.
                    if (appointmentFor == "self") {
                        updatePatientProfile()
                    } else {
                        listener?.detach(); listener?.hideLoading()
                    }
                }
                override fun onError(error: List<ErrorResponseModel>?) { listener?.detach() }
            }, tenantCode, request
        )
    }

    // ─────────────────────────────────────────────────
    //  loadBookingSummary
    // ─────────────────────────────────────────────────
    fun loadBookingSummary() {
        // The preference must hold a JSON object; "" makes the JSONObject constructor throw
        // JSONException.
        val bookingSummaryStr = PreferenceStore
            .getString(context, "bookingSummary", "")
        val root    = JSONObject(bookingSummaryStr)
        // The object must have a "booking" array for the loop below.
        val details = root.optJSONArray("booking")

        var loop = 0
        // Every entry writes the same fields, so with several entries the last one wins. Fields
        // set only on non-empty values keep the latest non-empty one.
        while (loop < details.length()) {
            val booking = details.getJSONObject(loop)
            appointmentFor   = booking.optString("appointmentFor")
            firstName        = booking.optString("first_name")
            lastName         = booking.optString("last_name")
            gender           = booking.optString("gender")
            birthDate        = booking.optString("dateOfBirth")
            email            = booking.optString("EmailId")
            countryCode      = booking.optString("code")
            val phone        = booking.optString("phoneNo")

            // For example code "44" and phone "123" give "+44 123"; with an empty phone,
            // phoneDisplay keeps its earlier value.
            if (phone.isNotEmpty()) phoneDisplay = "+" + countryCode + " " + booking.optString("phoneNo")
            contactNumber = booking.optString("phoneNo")
            dateTime      = booking.optLong("dateTime")

            if (slotsBookingEnabled) {
                startTime     = booking.optLong("startTime")
                endTime       = booking.optLong("endTime")
                dateTime      = booking.optLong("dateTime")
                appointmentTypeId = booking.optString("appointmentTypeId")
            }

            patientNotes        = booking.optString("patient_notes")
            imageUrl            = booking.optString("imageUrl")
            providerTimeZone    = booking.optString("providerTimeZone")

            val defaultTimeZone = DateTimeUtils.getDefaultTimeZoneInitials()

            if (email.isEmpty()) email = "-"
            appointmentTimeSlot = booking.optString("appointmentTimeSlot")

            if (slotsBookingEnabled) {
                // Both time strings are read once and then removed, so a second load in slot mode
                // shows "" for them.
                val startTs = PreferenceStore.getString(context, "START_TIME_TZ", "")
                val endTs   = PreferenceStore.getString(context, "END_TIME_TZ", "")
                PreferenceStore.remove(context, "START_TIME_TZ")
                PreferenceStore.remove(context, "END_TIME_TZ")
                dateTimeText = DateTimeUtils.formatWithPattern(dateTime, "EEE, dd MMM yyyy") +
                        ", " + startTs + " - " + endTs + ", " + defaultTimeZone
            } else {
                // Capitalises the slot's first letter, so "morning" becomes "Morning". An empty
                // slot makes substring throw, so the summary must hold one in non-slot mode.
                dateTimeText = DateTimeUtils.formatWithPattern(dateTime, "EEE, dd MMM yyyy") + ", " +
                        appointmentTimeSlot.substring(0, 1).uppercase() +
                        appointmentTimeSlot.substring(1) + ", " +
                        defaultTimeZone
            }

            paymentMode = booking.optString("paymentMode")
            // Always the pending confirmation text, whatever the booking holds.
            status      = context.getString(R.string.pending_confirmation)

            if (paymentMode == "insurance") setInsuranceSelected(true)

            if (booking.optString("insuranceProvider").isNotEmpty())
                insuranceProvider = booking.optString("insuranceProvider")

            if (booking.optString("memberId").isNotEmpty())
                memberId = booking.optString("memberId")

            // Label and name move together; without a type, the label becomes "-" and the name
            // keeps its earlier value.
            if (booking.optString("insuranceType").isNotEmpty()) {
                insuranceTypeLabel = booking.optString("insuranceType")
                insuranceTypeName  = booking.optString("insuranceType")
            } else {
                insuranceTypeLabel = "-"
            }

            if (booking.optString("insuranceImage").isNotEmpty()) {
                insuranceImagesJson = booking.optString("insuranceImage")
                // Each object gives an appointmentsFileId and a fileUsage. The id is stored before
                // the matching download call because that call builds its URL from the field.
                val images = JSONArray(insuranceImagesJson)

                var index = 0
                while (index < images.length()) {
                    val fileObj   = images.getJSONObject(index)
                    val fileId    = fileObj.optString("appointmentsFileId")
                    val fileUsage = fileObj.optString("fileUsage")

                    if (fileUsage == "insurance_file_front") {
                        frontInsuranceImageId = fileId
                        setFrontInsuranceSelected(true)
                        downloadInsuranceFront()
                    }
                    if (fileUsage == "insurance_file_back") {
                        backInsuranceImageId = fileId
                        setBackInsuranceSelected(true)
                        downloadInsuranceBack()
                    }
                    index++
                }
                // Notified once per summary entry that has insurance images, after all of them are
                // read.
                setInsuranceUpdated(true)
            }
            loop++
        }

        // Offline, it pauses and detaches and fetches nothing. Online, it attaches and starts both
        // fetches, which run concurrently.
        if (!NetworkUtils.isConnected(activity)) {
            listener?.pause(); listener?.detach()
        } else {
            listener?.resume(); listener?.attach(activity)
            loadProviderTitle()
            loadPatient()
        }
    }

    // ─────────────────────────────────────────────────
    //  confirmBooking
    //
    //  slotsBookingEnabled + "self" → updatePatientProfile()
    //  slotsBookingEnabled + other  → detach + hide loading
    //  !slotsBookingEnabled         → submitAppointment()
    // ─────────────────────────────────────────────────
    fun confirmBooking() {
        // Uses the same connectivity check as loadBookingSummary. In slot mode this method never
        // calls submitAppointment.
        if (!NetworkUtils.isConnected(activity)) {
            listener?.pause(); listener?.detach()
        } else {
            listener?.resume(); listener?.attach(activity)
            if (slotsBookingEnabled) {
                if (appointmentFor == "self") {
                    updatePatientProfile()
                } else {
                    listener?.detach(); listener?.hideLoading()
                }
            } else {
                submitAppointment()
            }
        }
    }

    fun goBack() { listener?.showLoading() }
    fun goNext() { listener?.showEmptyState() }
    override fun onAction() { }

    // These only notify the binding; the flags themselves are not stored.
    fun setAddressLoaded(loaded: Boolean) { notifyPropertyChanged(17) }
    fun setBackInsuranceSelected(selected: Boolean) { notifyPropertyChanged(502) }
    fun setFrontInsuranceSelected(selected: Boolean) { notifyPropertyChanged(538) }
    fun setInsuranceUpdated(updated: Boolean) { notifyPropertyChanged(549) }
    fun setInsuranceSelected(selected: Boolean) { notifyPropertyChanged(551) }

    // ─────────────────────────────────────────────────
    //  applyProviderInfo — patient and provider names, provider and hospital ids
    // ─────────────────────────────────────────────────
    fun applyProviderInfo(providerInfo: ProviderResponseModel?) {
        // Built from the summary's names, so loadBookingSummary must have filled them; it starts
        // this fetch only after doing so.
        fullName    = "$firstName $lastName"
        // Null parts appear as the text "null" in the template, so a missing title gives "null
        // First Last".
        name        = "${providerInfo?.title} ${providerInfo?.user?.firstName} ${providerInfo?.user?.lastName}"
        // A null id becomes the string "null", which submitAppointment then sends.
        providerUserId = providerInfo?.providerUserId.toString()
        // Takes only the first hospital; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        hospitalId  = providerInfo?.hospitals?.get(0)?.hospitalId.toString()
    }

    fun onPatientLoaded(response: PatientResponseModel?) { }

    /**
     * Preference "1" maps to the front image and "2" to the back. A later file with the same
     * preference overwrites the earlier id, and the selection is notified even when the id is
     * null.
     */
    fun applyPatientInsurance(patientInfo: PatientResponseModel) {
        if (patientInfo.patientInsuranceFiles != null) {
            val files = patientInfo.patientInsuranceFiles!!
            var i = 0
            while (i < files.size) {
                if (files[i]?.preference == "1") {
                    if (files[i]?.insuranceFileId != null)
                        frontInsuranceImageId = files[i]?.insuranceFileId.toString()
                    setFrontInsuranceSelected(true)
                }
                if (files[i]?.preference == "2") {
                    if (files[i]?.insuranceFileId != null)
                        backInsuranceImageId = files[i]?.insuranceFileId.toString()
                    setBackInsuranceSelected(true)
                }
                i++
            }
        }
    }
}
