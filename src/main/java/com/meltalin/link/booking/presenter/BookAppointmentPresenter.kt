/*
 * Runs the appointment booking screen through Android data binding. Each bindable property setter
 * calls notifyPropertyChanged, so bound views redraw when fees, promo state or insurance fields
 * change. Construction reads the appointment type and the slot-booking switch from
 * PreferenceStore, and derives the fees when slot booking is on. restoreBookingSummary reloads the
 * patient details that were saved as JSON, then fetches the profile to prefill insurance data and
 * card images. User actions update the shared fields, and onSubmitClick uses payment mode, booking
 * target and fee to choose between a profile update, a new appointment, or saving the summary and
 * asking the view to show loading.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceStore
import app.ui.ImageLoader
import app.ui.StringFormatter
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.model.TypeItem
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.profile.editinsurancedetail.InsuranceTypeAdapter
import com.meltalin.link.view.profile.editinsurancedetail.TypeSelectionListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.ApplyPromoResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PromoDataResponse
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentAddress
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.newbooking.NewBookingApiProxy
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import id.zelory.compressor.Compressor
import java.io.File
import java.lang.reflect.Type

/**
 * Also acts as the TypeSelectionListener for the insurance type adapter, so picks in the type
 * sheet arrive through onTypeSelected. view may be null, and every call on it is null-safe, so a
 * missing view only skips the UI feedback.
 */
class BookAppointmentPresenter(private val context: Context, private val view: FileDetailsView?) : BaseObservable(),
    ActionListener, TypeSelectionListener {

    /**
     * The cast throws ClassCastException unless the presenter is built with a
     * BookAppointmentActivity. The activity supplies the layoutInflater for the popups, the window
     * for the soft input mode and the string lookups.
     */
    val activity = context as BookAppointmentActivity

    /**
     * Shared by onCancellationPolicyClick and onSubmitClick, so a tap on either one also blocks
     * the other for the next two seconds.
     */
    private var lastClickTime = 0L
    /**
     * startTime, endTime and dateTimeMillis are filled from the saved summary only when slot
     * booking is enabled. All three go into AddAppointmentRequestModel, and dateTimeMillis fills
     * two of its arguments.
     */
    private var startTime = 0L
    private var endTime = 0L
    private var dateTimeMillis = 0L
    /**
     * Kept after a successful promo so onPromoTermsClick can show its terms without another
     * network call.
     */
    private var promoResponse: ApplyPromoResponse? = null
    private var patientResponse: PatientResponseModel? = null
    /**
     * Read by applyPatientInsurance to pick the payment mode: true gives "insurance" and false
     * gives "self".
     */
    private var insuranceRequired = false
    private var visitReason: String? = null
    private var visitNotes: String? = null

    /**
     * Becomes true after a front card upload or when the fetched profile has a file with
     * preference "1", and returns to false in removeFrontImage.
     */
    @get:Bindable
    var frontImageUploaded = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.frontImageUploaded)
        }

    @get:Bindable
    var backImageUploaded = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.backImageUploaded)
        }

    @get:Bindable
    var insuranceSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceSelected)
        }

    /**
     * Read once in init from "slots_booking_enabled". When true, fees come from the stored
     * settings, a successful profile update continues to submitBooking, and the saved summary also
     * carries slot times and the appointment type.
     */
    @get:Bindable
    var slotBookingEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotBookingEnabled)
        }

    @get:Bindable
    var memberIdRequired = false
        private set

    /**
     * Only applyPromoResponse sets this to true, while a promo error or resetPromo sets it to
     * false. saveBookingSummary stores it as PROMO_SUCCESS and writes promoCode only while it is
     * true.
     */
    @get:Bindable
    var promoApplied = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoApplied)
        }

    /**
     * loadFeeSettings turns this on when the whole-number fee is above zero.
     */
    @get:Bindable
    var feesVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.feesVisible)
        }

    /**
     * Set to true after any apply result, success or error. resetPromo sets it back to false.
     */
    @get:Bindable
    var promoFieldLocked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoFieldLocked)
        }

    @get:Bindable
    var promoEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoEnabled)
        }

    @get:Bindable
    var promoResultVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoResultVisible)
        }

    /**
     * On success it is true. On a server error it is false only when the first error's messageCode
     * equals "error.promotion.notFound", compared without case; other codes set it to true. An
     * empty error list leaves it unchanged.
     */
    @get:Bindable
    var promoFound = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoFound)
        }

    /**
     * A new dialog replaces this one each time showInsuranceTypeSheet runs. onTypeSelected
     * dismisses whichever dialog is current.
     */
    var insuranceTypeDialog: BottomSheetDialog? = null
        private set

    /**
     * Holds epoch milliseconds as text, because submitAppointment converts it with toLong before
     * formatting the date. An empty or non-numeric value throws there.
     */
    private var dateTime = ""
    private var appointmentTimeSlot = ""
    private var patientNotes = ""
    /**
     * JSON array text of AppointmentFile entries restored from the summary. submitAppointment
     * parses it into FileModel items.
     */
    private var imageUrl = ""
    /**
     * The code compares this against "self" and "other". Any value other than "other" takes the
     * same path as a self booking in submitPatientUpdate and onSubmitClick.
     */
    private var appointmentFor = ""
    private var firstName = ""
    private var lastName = ""
    private var gender = ""
    private var birthDate = ""
    private var countryCode = ""
    private var phoneNumber = ""
    private var email = ""
    /**
     * Either "self" or "insurance". Insurance validation runs only in "insurance" mode.
     */
    private var paymentMode = ""
    private var providerTimeZone = ""
    /**
     * An empty string means no card image is attached. The ids come from an upload response or
     * from the profile's insurance files, and they feed the download URLs, the profile update and
     * the appointment's file list.
     */
    var frontImageId = ""
    var backImageId = ""
    /**
     * The fee amount without the currency prefix, stored in the summary as totalCharges.
     */
    private var totalCharges = ""

    /**
     * Each upload and each profile insurance file appends an entry here. saveBookingSummary stores
     * the list as JSON text under "insuranceImage".
     */
    var insuranceImages = arrayListOf<AppointmentFile>()
        private set

    /**
     * "1", "2" and "3" select the fee settings in loadFeeSettings, and "2" also attaches the saved
     * address. submitAppointment converts it with toLong, so it must be numeric by then.
     */
    private var appointmentTypeId = ""

    @get:Bindable
    var insuranceProvider = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceProvider)
        }

    @get:Bindable
    var memberId = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.memberId)
        }

    @get:Bindable
    var insuranceType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceType)
        }

    /**
     * Passed to the adapter as the current selection. onTypeSelected overwrites it with the picked
     * type id, and applyPatientInsurance overwrites it with the profile's type text.
     */
    private var insuranceTypeId = "1"
    private val insuranceTypes = arrayListOf<TypeItem>()

    @get:Bindable
    var professionalFee = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.professionalFee)
        }

    @get:Bindable
    var transactionalFee = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.transactionalFee)
        }

    @get:Bindable
    var taxAmount = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.taxAmount)
        }

    @get:Bindable
    var chargesText = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.chargesText)
        }

    private var appointmentFee = "0"
    /**
     * After loadFeeSettings this holds the currency-prefixed chargesText. After a promo it holds
     * the response's totalPrice without a currency.
     */
    private var totalPrice = "0.0"

    @get:Bindable
    var promoErrorMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoErrorMessage)
        }

    @get:Bindable
    var promoMessage = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoMessage)
        }

    @get:Bindable
    var promoFieldEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.promoFieldEnabled)
        }

    /**
     * Uses a private setter without notification. resetPromo fires BR.promoCode itself after
     * clearing the code.
     */
    @get:Bindable
    var promoCode = ""
        private set

    private var mappedPatientEmail: String? = ""
    /**
     * providerUserId and hospitalId are filled in loadFeeSettings only while slot booking is
     * enabled, and hospitalId comes from the provider's first hospital.
     */
    private var providerUserId = ""
    private var hospitalId = ""

    /**
     * Built with this presenter as its selection listener, and shared by the bindable getter, the
     * type sheet and loadInsuranceTypes.
     */
    private var insuranceAdapter: InsuranceTypeAdapter? = InsuranceTypeAdapter(context, this)

    /**
     * appointmentTypeId must be read before loadFeeSettings runs, because the fee lookup switches
     * on it. Slot booking then also resets payment to self mode.
     */
    init {
        setAppointmentTypeId(PreferenceStore.get(context, "appointmentTypeId", ""))
        appointmentTypeId = PreferenceStore.get(context, "appointmentTypeId", "")
        slotBookingEnabled = PreferenceStore.getBoolean(context, "slots_booking_enabled", false)

        if (slotBookingEnabled) {
            loadFeeSettings()
            selectSelfBooking()
        }
    }


    /**
     * Rebuilds all fee texts from stored settings. The organisation fee for the appointment type
     * is the default, and a provider configuration whose key matches overrides it. Example: type
     * "2", ORG_HOUSE_CALL_FEES "40" and a configuration house_call_fees = 55 give fee "55", and
     * with currency "$" chargesText becomes "$ 55". Also called by resetPromo to undo promo
     * pricing.
     */
    private fun loadFeeSettings() {
        // The stored currency is an HTML entity. Semicolons are removed, Html.fromHtml decodes
        // what remains, and the result is trimmed before it is used as a prefix.
        val currency = Html.fromHtml(PreferenceStore.get(context, "currencyHexCode", "").replace(";", "")).toString().trim()
        // The provider JSON is parsed again from preferences on every call, so its contents
        // reflect whatever was saved last.
        val providerResponseModel: ProviderResponseModel =
            Gson().fromJson(PreferenceStore.get(activity, "providerResponseData", ""), ProviderResponseModel::class.java)
        // Organisation fee for the appointment type, paired with the provider configuration key that may override it
        val baseFee = when (appointmentTypeId) {
            "1" -> {
                PreferenceStore.get(context, "ORG_APPOINTMENT_CHARGES_FOR_SESSION", "0") to "provider_fees"
            }

            "2" -> {
                PreferenceStore.get(context, "ORG_HOUSE_CALL_FEES", "0") to "house_call_fees"
            }

            "3" -> {
                PreferenceStore.get(context, "ORG_IN_CLINIC_CALL_FEES", "0") to "in_clinic_call_fees"
            }

            else -> "0" to ""
        }

        // The organisation fee stays in effect unless a matching provider configuration is found
        // below.
        var fee = baseFee.first

        var found = false
        var selectedFee = "0"
        // Keys are compared without case and null entries are skipped. When several entries match,
        // the last one wins, because each match overwrites selectedFee.
        providerResponseModel.providerConfigurations?.forEach { item ->
            if (item != null && item.configurationKey.equals(baseFee.second, ignoreCase = true)) {
                selectedFee = "${item.configurationValue}"
                found = true
            }
        }
        if (found) {
            fee = selectedFee
        }

        // chargesText, totalCharges and totalPrice are all set from the same fee, two of them with
        // the currency prefix and totalCharges without it.
        chargesText = "$currency $fee"
        totalCharges = fee
        totalPrice = chargesText

        professionalFee = currency + " " + PreferenceStore.get(context, "professionalFee", "0")
        transactionalFee = currency + " " + PreferenceStore.get(context, "transactionalFee", "0")
        taxAmount = currency + " " + PreferenceStore.get(context, "taxAmount", "0")

        // toInt needs a whole-number string. "55" turns feesVisible on, while "0" leaves it as it
        // was.
        appointmentFee = fee
        if (appointmentFee.toInt() > 0) {
            feesVisible = true
        }

        refreshInsuranceState(true)

        if (slotBookingEnabled) {
            // Provider ids for the booking request are taken only in slot mode, from the first
            // hospital in the provider data.
            hospitalId = providerResponseModel.hospitals?.get(0)?.hospitalId.toString()
            providerUserId = providerResponseModel.providerUserId.toString()
        }

    }

    private fun onInsuranceInvalid() {
    }

    // Tenant sub-domain used to build the API host and file paths
    private val tenantSubdomain: String
        get() = PreferenceStore.get(context, "4321", "4321")


    /**
     * Sends a validation message and a field position to the view's onItemRemoved. Position 1 is
     * the provider field and 2 is the member id field.
     */
    private fun notifyViewError(message: String, position: Int) {
        view?.onItemRemoved(message, position)
    }


    /**
     * Used for error alerts and also to show promo terms. A null msg or the literal text "null"
     * falls back to something_went_wrong. The sheet cannot be cancelled, so only the OK button or
     * the close icon dismisses it.
     */
    private fun showErrorPopup(heading: String?, msg: String?) {

        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val close = view.findViewById<ImageView>(R.id.closeImage)
        close.width
        val headingtext = view.findViewById<TextView>(R.id.tvTitle)
        headingtext.text = heading
        if (msg != null && msg != "null") {
            val text = view.findViewById<TextView>(R.id.tvMessage)
            text.text = msg
        } else {
            val text = view.findViewById<TextView>(R.id.tvMessage)
            text.text = context.getString(R.string.something_went_wrong)
        }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Sends a message and position to the view's onItemAdded. Callers pass an empty message to
     * clear a field's state, and position 0 after image changes.
     */
    private fun notifyViewWarning(message: String, position: Int) {
        view?.onItemAdded(message, position)
    }

    /**
     * Shows the image in a rounded view with ic_artboard as placeholder and error image. The
     * delete icon is hidden, leaving only the close icon to dismiss the sheet.
     */
    private fun showImagePreview(url: String, client: OkHttpClient) {
        val dialog = BottomSheetDialog(context)
        val view = activity.layoutInflater.inflate(R.layout.custom_image_popup_dialog, null)
        ImageLoader.loadRoundedImage(context, url, R.drawable.ic_artboard, R.drawable.ic_artboard, view.findViewById<ImageView>(R.id.docImage))


        view.findViewById<ImageView>(R.id.delete_image).visibility = View.GONE
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<ImageView>(R.id.delete_image).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)

        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Builds an OkHttp client whose interceptor adds a Bearer token from the "token" preference to
     * every request.
     */
    private fun openInsuranceImage(imageType: String) {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor { chain ->

            // Request customization: add request headers
            val requestBuilder = chain.request().newBuilder()
                .header("Authorization", "Bearer " + PreferenceStore.get(context, "token", ""))

            chain.proceed(requestBuilder.build())

        }
        val client = builder.build()

        // The base is API_BASE_URL when set, otherwise the default template filled with the tenant
        // sub-domain, followed by the path "api/v1/<tenant>/file/<id>?download=yes&thumb=no".
        // Example: tenant "acme" and front id "77" end in
        // "api/v1/acme/file/77?download=yes&thumb=no". "front" picks the front id, and any other
        // value picks the back id.
        val url = if (imageType == "front") {
            String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), tenantSubdomain) + String.format("api/v1/%s/file/%s?download=yes&thumb=no", tenantSubdomain, frontImageId)
        } else {
            String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), tenantSubdomain) + String.format("api/v1/%s/file/%s?download=yes&thumb=no", tenantSubdomain, backImageId)
        }
        showImagePreview(url, client)
    }

    /**
     * Each call creates a new bottom sheet, while the same adapter instance is reused. The sheet
     * cannot be cancelled and closes through the close icon or a type pick.
     */
    private fun showInsuranceTypeSheet() {
        insuranceTypeDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.insurance_type_popup, null)

        view.findViewById<TextView>(R.id.tvTitle).text =
            context.getString(R.string.select_insurance_type)

        view.findViewById<RecyclerView>(R.id.insurance_type_rv).setHasFixedSize(true)

        view.findViewById<RecyclerView>(R.id.insurance_type_rv).setHasFixedSize(true)
        val dividerItemDecoration =
            DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)

        context.getDrawable(R.drawable.shape_divider)?.let { dividerItemDecoration.setDrawable(it) }

        view.findViewById<RecyclerView>(R.id.insurance_type_rv).addItemDecoration(dividerItemDecoration)
        // The cast requires the RecyclerView in insurance_type_popup to declare a
        // LinearLayoutManager; otherwise it throws.
        val layoutManager: LinearLayoutManager =
            view.findViewById<RecyclerView>(R.id.insurance_type_rv).layoutManager as LinearLayoutManager

        view.findViewById<RecyclerView>(R.id.insurance_type_rv).adapter = insuranceAdapter

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            insuranceTypeDialog?.dismiss()
        }

        insuranceTypeDialog?.setContentView(view)
        insuranceTypeDialog?.setCancelable(false)
        insuranceTypeDialog?.show()
    }

    /**
     * For self bookings, sends the profile update and continues the booking on success. It goes to
     * submitBooking in slot mode and to onBookingCompleted otherwise, and an error shows the first
     * message. For "other" bookings it goes straight to onBookingCompleted without a network call.
     */
    private fun submitPatientUpdate() {


        val tenantSubdomain: String = tenantSubdomain

        val iApiServices: AccountApiProxy = AccountApiProxy.getInstance()

        val userId: String =
            PreferenceStore.get(context, "userId", "")

        val patientInfo = ArrayList<PatientProfileInfoResponseModel>()

        val insuranceInfo = ArrayList<PatientInsuranceRequestModel>()

        // Preference "1" marks the front card and "2" the back card, the same codes
        // applyPatientInsurance reads from the profile.
        if (frontImageId.isNotEmpty()) {
            insuranceInfo.add(
                PatientInsuranceRequestModel(
                    userId,
                    frontImageId,
                    "1"
                )
            )
        }

        if (backImageId.isNotEmpty()) {
            insuranceInfo.add(
                PatientInsuranceRequestModel(
                    userId,
                    backImageId,
                    "2"
                )
            )
        }

        var updatePatientRequest: UpdatePatientRequestModel? = null

        if (appointmentFor != "other") {

            if (patientResponse?.patientInfo != null) {
                // Only the profile's medical_history entries are carried over. Gender and birth
                // date are then added from this screen's values.
                for (i in 0 until patientResponse?.patientInfo?.size!!) {
                    if (patientResponse?.patientInfo?.get(i)?.infoKey.equals("medical_history")) {
                        patientInfo.add(
                            PatientProfileInfoResponseModel(
                                patientResponse?.patientInfo?.get(i)?.infoKey,
                                patientResponse?.patientInfo?.get(i)?.infoKeyDataType,
                                patientResponse?.patientInfo?.get(i)?.infoValue
                            )
                        )
                    }
                }
            }

            patientInfo.add(
                PatientProfileInfoResponseModel(
                    "patient_gender", "string", gender
                )
            )

            patientInfo.add(
                PatientProfileInfoResponseModel(
                    "birth_date", "string", birthDate
                )
            )
            // An empty insurance type is sent as null rather than as an empty string; provider and
            // member id are sent as they are.
            updatePatientRequest = if (insuranceType.isEmpty()) {
                UpdatePatientRequestModel(
                    patientResponse?.patientUserId, patientResponse?.user?.firstName, patientResponse?.user?.lastName,
                    patientResponse?.user?.email,
                    insuranceProvider, memberId, null, patientInfo, insuranceInfo
                )
            } else {
                UpdatePatientRequestModel(
                    patientResponse?.patientUserId, patientResponse?.user?.firstName, patientResponse?.user?.lastName,
                    patientResponse?.user?.email,
                    insuranceProvider, memberId, insuranceType, patientInfo, insuranceInfo
                )
            }

            // The progress state shown here is cleared in both callbacks before either continuing
            // or showing the error.
            view?.attach(activity)

            iApiServices.updatePatientProfile(context,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(response: SuccessResponseModel?) {


                        view?.detach()
                        if (slotBookingEnabled) {
                            submitBooking()
                        } else {
                            onBookingCompleted()
                        }

                    }

                    override fun onError(errorResponses: List<ErrorResponseModel>?) {

                        view?.detach()
                        showErrorPopup(
                            context.getString(R.string.alert), errorResponses?.firstOrNull()?.message
                        )


                    }
                }, tenantSubdomain, userId, updatePatientRequest
            )
        } else {

            patientInfo.add(
                PatientProfileInfoResponseModel(
                    "patient_gender", "string", gender
                )
            )
            updatePatientRequest = UpdatePatientRequestModel(
                PreferenceStore.get(context, "userId", ""), firstName, lastName,
                email,
                null, null, null, patientInfo, insuranceInfo
            )

            onBookingCompleted()
        }
    }

    /**
     * Builds an appointment request and posts it through addAppointmentNew. The file list is the
     * restored imageUrl entries plus the card images. Patient details are sent as key/type/value
     * note fields, and house calls add the address. On success it stores the appointment id and
     * times, clears triage_form_id, then calls onBookingCompleted.
     */
    private fun submitAppointment() {

        view?.attach(activity)
        val iApiServices: AppointmentApiProxy = AppointmentApiProxy.getInstance()

        val tenantSubdomain: String = tenantSubdomain

        val userId: String =
            PreferenceStore.get(context, "userId", "")

        val files = arrayListOf<FileModel>()
        val gson = GsonBuilder().create()

        // Converting Json into Array
        val type: Type = object : TypeToken<Array<AppointmentFile>>() {}.type
        // An empty imageUrl skips parsing. Non-empty text must be a JSON array of AppointmentFile,
        // or Gson throws.
        if (imageUrl.isNotEmpty()) {

            val appointmentFiles = gson.fromJson<Array<AppointmentFile>>(imageUrl, type)
            for (i in appointmentFiles.indices) {
                files.add(
                    FileModel(
                        appointmentFiles[i].fileId,
                        appointmentFiles[i].appointmentId,
                        appointmentFiles[i].addedBy,
                        appointmentFiles[i].fileUsage
                    )
                )
            }
        }

        GsonBuilder()

        if (frontImageId.isNotEmpty()) {
            // Card images are added after the restored files, marked as added by PATIENT with the
            // front or back usage key.
            files.add(FileModel(frontImageId, "1", "PATIENT", "insurance_file_front"))
        }

        if (backImageId.isNotEmpty()) {
            files.add(FileModel(backImageId, "1", "PATIENT", "insurance_file_back"))
        }

        val providerNotesFieldModelArrayList = arrayListOf<ProviderNotesUpdateInfoModel>()

        // dateTime is read as epoch milliseconds and formatted as MM/dd/yyyy for the request's
        // appointment date.
        val appointmentDate =
            DateTimeUtils.formatDate(dateTime.toLong(), "MM/dd/yyyy").toString()
        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "first_name", "string", firstName
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "last_name", "string", lastName
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "patient_gender", "string", gender
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "birth_date", "string", birthDate
            )
        )

        // A "-" placeholder is sent as an empty email, so the server receives either a real
        // address or nothing.
        if (email.isEmpty() || email == "-") {
            email = ""
        }

        if (mappedPatientEmail?.isEmpty() == true || mappedPatientEmail.equals("-")) {
            mappedPatientEmail = null
        }

        providerNotesFieldModelArrayList.add(ProviderNotesUpdateInfoModel(
            "email", "string", email
        ))
        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "patient_notes", "string", patientNotes
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "contact_number", "string", phoneNumber
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "country_code", "string", countryCode
            )
        )

        providerNotesFieldModelArrayList.add(
            ProviderNotesUpdateInfoModel(
                "payment_mode", "string", paymentMode
            )
        )

        // House calls send the saved visit address along
        var addressData: AppointmentAddress? = null
        // Only house calls, type "2", send an address. It is copied field by field from the
        // ADDRESS_DATA JSON, and a missing or empty entry leaves the address null.
        if (appointmentTypeId == "2") {
            val address = PreferenceStore.get(context, "ADDRESS_DATA", "")
            if (address.isNotEmpty()) {
                val addressModel: AddAddressResponse? = Gson().fromJson(address, AddAddressResponse::class.java)

                if (addressModel != null) {
                    addressData = AppointmentAddress()
                    addressData.addressAlias = addressModel.addressAlias
                    addressData.addressLatitute = addressModel.addressLatitute
                    addressData.addressLongitute = addressModel.addressLongitute
                    addressData.addressLineOne = addressModel.addressLineOne
                    addressData.addressLineTwo = addressModel.addressLineTwo
                    addressData.city = addressModel.city
                    addressData.countryCode = addressModel.countryCode
                    addressData.stateCode = addressModel.stateCode
                    addressData.zipCode = addressModel.zipCode

                }
            }
        }

        // Status is fixed to "Pending" and the triage form id comes from preferences. promoCode is
        // sent whatever the promo state is.
        val addAppointmentRequest = AddAppointmentRequestModel(
            userId, providerUserId, hospitalId, appointmentDate,
            appointmentTimeSlot, appointmentTypeId.toLong(), startTime, endTime, dateTimeMillis, dateTimeMillis,
            providerTimeZone, appointmentFor, insuranceProvider, memberId,
            insuranceType, "Pending", PreferenceStore.get(context, "triage_form_id", ""),
            10,
            true,
            providerNotesFieldModelArrayList, files, addressData, promoCode
        )
        view?.attach(activity)
        iApiServices.addAppointmentNew(context, object : DataCallbackHelper<AppointmentResponseNewModel>() {
            override fun onSuccess(response: AppointmentResponseNewModel?) {

                // The new id is saved for later screens, and triage_form_id is cleared so the next
                // booking starts without it.
                response?.appointmentId?.let { PreferenceStore.put(context, "appointmentId", it) }
                PreferenceStore.put(context, "triage_form_id", "")
                view?.detach()

                val startTime = response?.startTimeStrInDeviceTz ?: ""
                val endTime = response?.endTimeStrInDeviceTz ?: ""
                // The device-timezone times are stored only when both are present. Otherwise the
                // previously saved values stay.
                if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                    PreferenceStore.put(context, "START_TIME_TZ", startTime)
                    PreferenceStore.put(context, "END_TIME_TZ", endTime)
                }

                onBookingCompleted()

            }

            override fun onError(errorResponses: List<ErrorResponseModel>?) {
                view?.detach()

                showErrorPopup(
                    context.getString(R.string.alert), errorResponses?.get(
                        0
                    )?.message
                )

            }


        }, tenantSubdomain, addAppointmentRequest
        )


    }

    /**
     * Sends the code, the fee text as amount and the stored appointment type converted to Long.
     * When that stored type does not parse as an Int, no request is sent.
     */
    private fun applyPromoCode(promoCode: String, amount: String) {


        view?.attach(activity)

        val tenantSubdomain: String = tenantSubdomain
        val iApiServices: NewBookingApiProxy = NewBookingApiProxy.getInstance()
        val appointmentTypeId = PreferenceStore.get(context, "appointmentTypeId", "").toIntOrNull()
        appointmentTypeId?.let {
            iApiServices.applyPromoCode(context, object : DataCallbackHelper<ApplyPromoResponse>() {
                override fun onSuccess(response: ApplyPromoResponse?) {

                    if (response != null) {
                        promoFound = true
                        applyPromoResponse(response)
                    } else {
                        view?.detach()
                        showErrorPopup(
                            context.getString(R.string.alert),
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }

                // Resets applied state and shows the first server error message, falling back to
                // promo_code_is_not_valid. The field stays locked until resetPromo.
                override fun onError(errorResponses: List<ErrorResponseModel>?) {

                    view?.detach()
                    promoApplied = false
                    promoMessage = ""
                    promoResultVisible = true
                    promoFieldLocked = true
                    val msg = activity.getString(R.string.promo_code_is_not_valid)
                    promoErrorMessage = msg
                    val defaultMessage = activity.getString(R.string.promo_code_is_not_valid)
                    if (errorResponses != null && errorResponses.isNotEmpty()) {
                        promoErrorMessage = errorResponses[0].message ?: defaultMessage
                        val code = errorResponses[0].messageCode.orEmpty()
                        promoFound = !code.equals("error.promotion.notFound", true)
                    } else {
                        promoErrorMessage = defaultMessage
                    }
                }


            }, tenantSubdomain, promoCode, amount, it.toLong()
            )
        }
    }

    /**
     * In insurance mode, provider and then member id must pass, and the first failure reports to
     * the listener and returns false. In every mode the result is true only if at least one card
     * image id is set. Example: self mode with front id "12" and no back id returns true.
     */
    private fun validateInsurance(listener: ValueListener): Boolean {
        if (paymentMode == "insurance") {
            if (!validateProvider(listener)) return false
            if (!validateMemberId(listener)) return false
        }
        return (frontImageId.isNotEmpty() || backImageId.isNotEmpty())
    }

    /**
     * Empty gives tag "required.memberid", a value failing ValidationRules gives
     * "invalid.memberid", and a valid value returns true without calling the listener. The
     * listener receives the tag and its message from ValidationMessages.
     */
    private fun validateMemberId(listener: ValueListener): Boolean {
        val tag = if (TextUtils.isEmpty(memberId)) {
            "required.memberid"
        } else if (ValidationRules.isValidMemberId(
                memberId
            )
        ) {
            return true
        } else {
            "invalid.memberid"
        }
        listener.onValueChanged(tag, ValidationMessages.getMessage(
            context, tag
        ))
        return false
    }

    /**
     * Same pattern as the member id check, using the tags "required.insuranceProvider" and
     * "invalid.insuranceProvider".
     */
    private fun validateProvider(listener: ValueListener): Boolean {
        val tag = if (TextUtils.isEmpty(insuranceProvider)) {
            "required.insuranceProvider"
        } else if (ValidationRules.isValidProvider(
                insuranceProvider
            )
        ) {
            return true
        } else {
            "invalid.insuranceProvider"
        }
        listener.onValueChanged(tag, ValidationMessages.getMessage(
            context, tag
        ))
        return false
    }


    /**
     * Builds the back card's download URL the same way openInsuranceImage does and hands it to the
     * view's showFileType.
     */
    private fun notifyBackImageUrl() {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
                .header("Authorization", "Bearer " + PreferenceStore.get(context, "token", ""))

            chain.proceed(requestBuilder.build())
        }
        builder.build()

        val imageUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), tenantSubdomain) + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no", tenantSubdomain,
            backImageId
        )
        view?.showFileType(imageUrl)


    }

    /**
     * Same URL scheme for the front card, handed to showFileDate.
     */
    private fun notifyFrontImageUrl() {
        val imageUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.telehealth.example/" else com.pelraro.BuildConfig.API_BASE_URL), tenantSubdomain) + String.format(
            "api/v1/%s/file/%s?download=yes&thumb=no", tenantSubdomain,
            frontImageId
        )
        view?.showFileDate(imageUrl)
    }

    /**
     * Writes a one-element "booking" array to the "bookingSummary" preference.
     * restoreBookingSummary reads the same keys, including the differently named ones such as
     * "code", "phoneNo", "EmailId" and "dateOfBirth".
     */
    private fun saveBookingSummary() {

        val jsonObject = JSONObject()
        val bookingArray = JSONArray()
        val list: ArrayList<AppointmentFile>
        val gson = GsonBuilder().create()

        list = insuranceImages
        val jsonString: String = gson.toJson(list)


        val booking = JSONObject()
        booking.put("appointmentFor", appointmentFor)
        booking.put("first_name", firstName)
        booking.put("last_name", lastName)
        booking.put("gender", gender)
        booking.put("dateOfBirth", birthDate)
        booking.put("code", countryCode)
        booking.put("phoneNo", phoneNumber)
        booking.put("EmailId", email)
        booking.put("providerTimeZone", providerTimeZone)
        booking.put("dateTime", dateTime)
        booking.put("appointmentTimeSlot", appointmentTimeSlot)
        booking.put("insuranceProvider", insuranceProvider)
        booking.put("memberId", memberId)
        booking.put("insuranceType", insuranceType)
        booking.put("paymentMode", paymentMode)
        booking.put("patient_notes", patientNotes)
        booking.put("imageUrl", imageUrl)
        // The image list is stored as a JSON string value inside the object, not as a nested
        // array.
        booking.put("insuranceImage", jsonString)
        booking.put("totalCharges", totalCharges)
        booking.put("totalPrice", totalPrice)
        booking.put("PROMO_SUCCESS", promoApplied)
        if (promoApplied) {
            booking.put("promoCode", promoCode)
        }


        if (slotBookingEnabled) {
            booking.put("startTime", startTime)
            booking.put("endTime", endTime)
            // Overwrites the "dateTime" put earlier, so in slot mode the summary holds
            // dateTimeMillis as a number. Example: 5000 is stored, and restore reads dateTime as
            // "5000" and dateTimeMillis as 5000.
            booking.put("dateTime", dateTimeMillis)
            booking.put("appointmentTypeId", appointmentTypeId)
        }


        bookingArray.put(booking)
        jsonObject.put("booking", bookingArray)
        PreferenceStore.put(context, "bookingSummary", jsonObject.toString())
    }

    /**
     * The summary is saved before the network call. onBookingCompleted saves it again after a
     * successful booking.
     */
    private fun submitBooking() {
        saveBookingSummary()
        submitAppointment()

    }

    /**
     * Runs the full insurance check. Listener failures only refresh insuranceState; an invalid
     * result sends an empty warning for viewId, and insuranceState is notified in either case.
     * viewId is 0 after image changes, 1 for the provider and 2 for the member id.
     */
    private fun revalidateInsurance(viewId: Int) {

        val isValid = validateInsurance(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                notifyPropertyChanged(BR.insuranceState)
            }
        })
        if (isValid) {
            refreshInsuranceState(true)
        } else {
            notifyViewWarning("", viewId)
        }
        notifyPropertyChanged(BR.insuranceState)
    }

    /**
     * Unlike revalidateInsurance, this always sends the empty warning for viewId, whether the
     * check passes or not.
     */
    private fun clearInsuranceError(view: View, viewId: Int) {
        val isValid = validateInsurance(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                notifyPropertyChanged(BR.insuranceState)
                onInsuranceInvalid()
            }
        })
        if (isValid) {
            refreshInsuranceState(true)
        }
        notifyViewWarning("", viewId)
        notifyPropertyChanged(BR.insuranceState)
    }

    /**
     * Replaces the displayed fees with the server's promo pricing and clears progress, which the
     * success callback relies on. Example: currency "$", finalPrice 45 and discountPrice 10 give
     * chargesText "$ 45", totalCharges "45", and a congratulation message built with "$ 10".
     * promoErrorMessage carries the success text.
     */
    private fun applyPromoResponse(response: ApplyPromoResponse) {
        this.promoResponse = response
        view?.detach()
        promoApplied = true
        promoFieldLocked = true
        promoResultVisible = true
        val msg = activity.getString(R.string.promo_code_applied_successfully)
        promoErrorMessage = msg
        val currency =
            Html.fromHtml(PreferenceStore.get(context, "currencyHexCode", "").replace(
                ";", ""
            )).toString().trim()
        chargesText = "$currency ${response.finalPrice}"
        totalCharges = response.finalPrice.toString()

        professionalFee = "$currency ${response.professionalFee}"
        transactionalFee = "$currency ${response.transactionalFee}"
        taxAmount = "$currency ${response.taxAmount}"

        appointmentFee = response.finalPrice.toString()
        totalPrice = response.totalPrice.toString()
        // The server's code replaces the typed one only when the response includes it.
        if (response.promoCode != null) {
            promoCode = response.promoCode ?: ""
        }
        promoMessage = StringFormatter.getFormattedString(
            activity, R.string.promo_discount_congrats,
            ("$currency ${response.discountPrice}")
        )

    }

    /**
     * The progress state is attached by restoreBookingSummary before this call. A null response is
     * still stored through setPatientInfo, but insurance is applied only for a non-null one.
     */
    private fun fetchPatientDetail() {

        val tenantSubdomain: String = tenantSubdomain
        val iApiServices: AccountApiProxy = AccountApiProxy.getInstance()

        val userId: String =
            PreferenceStore.get(context, "userId", "")

        iApiServices.getPatientDetail(
            context, object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(response: PatientResponseModel?) {
                    view?.detach()
                    setPatientInfo(response)
                    if (response != null) {
                        applyPatientInsurance(response)
                    }

                }

                override fun onError(errorResponses: List<ErrorResponseModel>?) {
                    view?.detach()
                    showErrorPopup(
                        context.getString(R.string.alert), errorResponses?.firstOrNull()?.message
                    )

                }
            }, tenantSubdomain, userId
        )


    }

    /**
     * Compresses the picked file with Compressor, wraps it as a multipart part named "files", and
     * uploads it through uploadFileV2.
     */
    private fun uploadInsuranceImage(filePath: String, preferenceId: String) {
        var imageFile: File? = null

        view?.attach(activity)

        // Compression, file or request-building failures land in the catch block, which clears
        // progress and shows the generic error.
        try {
            imageFile = Compressor(activity).compressToFile(File(filePath))

            val requestFile = imageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())

            val multipartBody: MultipartBody.Part = MultipartBody.Builder().setType(
                MultipartBody.FORM
            ).addFormDataPart("files", imageFile.name, requestFile)
                .build().part(0)
            val imagename = imageFile.name.toRequestBody("image/*".toMediaTypeOrNull())

            val iApiServices: AppointmentApiProxy = AppointmentApiProxy.getInstance()
            val tenantSubdomain: String = tenantSubdomain
            iApiServices.uploadFileV2(context, object : DataCallbackHelper<FileUploadResponseModel>() {
                override fun onSuccess(response: FileUploadResponseModel?) {

                    view?.detach()
                    // preferenceId "1" updates the front card, and any other value updates the
                    // back card. Each path shows the file in the view, stores the returned id,
                    // flags the upload and appends an image entry.
                    if (preferenceId == "1") {
                        imageFile?.let { view?.openFile(it) }
                        frontImageUploaded = true
                        frontImageId = (response?.fileId).toString()
                        insuranceImages.add(
                            AppointmentFile(
                                frontImageId,
                                "1",
                                frontImageId,
                                "PATIENT",
                                "insurance_file_front",
                                ""
                            )
                        )
                    } else {
                        imageFile?.let { view?.openBackFile(it) }
                        backImageUploaded = true
                        backImageId = (response?.fileId).toString()
                        insuranceImages.add(
                            AppointmentFile(
                                frontImageId,
                                "1",
                                backImageId,
                                "PATIENT",
                                "insurance_file_back",
                                ""
                            )
                        )
                    }

                    // Re-checks insurance with position 0, because a new image can make the form
                    // valid.
                    revalidateInsurance(0)

                }

                override fun onError(errorResponses: List<ErrorResponseModel>?) {


                    view?.detach()
                    showErrorPopup(
                        context.getString(R.string.alert), errorResponses?.firstOrNull()?.message
                    )


                }
            }, tenantSubdomain, "patient", multipartBody, imagename
            )


        } catch (e: Exception) {
            view?.detach()

            showErrorPopup(
                context.getString(R.string.alert),
                context.getString(R.string.something_went_wrong)
            )

        }

    }

    private fun fetchPromoTerms(promoCode: String) {

        view?.attach(activity)
        val tenantSubdomain: String = tenantSubdomain

        val iApiServices: NewBookingApiProxy = NewBookingApiProxy.getInstance()

        iApiServices.getPromoCodeTermsAndConditions(
            context, object : DataCallbackHelper<PromoDataResponse>() {
                override fun onSuccess(response: PromoDataResponse?) {
                    view?.detach()

                    if (response != null) {
                        showErrorPopup(
                            context.getString(R.string.promo_terms_description),
                            response.termsAndConditions ?: "-"
                        )

                    } else {
                        showErrorPopup(
                            context.getString(R.string.alert),
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }

                override fun onError(errorResponses: List<ErrorResponseModel>?) {
                    view?.detach()

                    showErrorPopup(
                        context.getString(R.string.promo_terms_description), "-"
                    )

                }
            }, tenantSubdomain, promoCode
        )

    }

    @get:Bindable
    val insuranceTypeAdapter: InsuranceTypeAdapter
        get() {
            // Every read pushes the current type list and selected id into the adapter. The
            // non-null assertion holds because insuranceAdapter is assigned only at construction.
            insuranceAdapter?.updateInsuranceTypes(insuranceTypes, insuranceTypeId)
            return insuranceAdapter!!
        }

    /**
     * Only fires the insuranceState change so bindings re-read it. setFieldFocused,
     * setAppointmentTypeId, setDetailsLoading and setPaymentVisible likewise only fire their own
     * property ids.
     */
    fun refreshInsuranceState(isAdd: Boolean) {
        notifyPropertyChanged(BR.insuranceState)
    }

    fun setFieldFocused(focused: Boolean) {
        notifyPropertyChanged(BR.fieldFocused)
    }

    fun setAppointmentTypeId(appointmentType: String) {
        notifyPropertyChanged(BR.appointmentTypeId)
    }

    fun setDetailsLoading(loading: Boolean) {
        notifyPropertyChanged(BR.detailsLoading)
    }

    fun setPaymentVisible(paymentVisible: Boolean) {
        notifyPropertyChanged(BR.paymentVisible)
    }

    /**
     * Stores the profile that submitPatientUpdate reads for ids, names, email and medical history.
     * A null response clears it.
     */
    fun setPatientInfo(response: PatientResponseModel?) {
        patientResponse = response

    }

    /**
     * Hides the keyboard as soon as the bound field gains focus.
     */
    fun onKeyboardFocusChanged(view: View, isFocused: Boolean) {
        if (isFocused) {

            KeyboardUtils.hideKeyboard(activity)
        }
    }

    /**
     * Prefills provider, member id and type only for "self" bookings, and only with non-empty
     * values. Insurance files are applied for any booking. The type list is then reloaded, the
     * payment section shown and paymentMode chosen from insuranceRequired.
     */
    fun applyPatientInsurance(patientData: PatientResponseModel) {
        if (appointmentFor.equals("self")) {
            if (patientData.insuranceProvider != null && patientData.insuranceProvider!!.isNotEmpty()) {
                insuranceProvider = patientData.insuranceProvider.toString()
            }
            if (patientData.insuranceMemberId != null && patientData.insuranceMemberId!!.isNotEmpty()) {
                memberId = patientData.insuranceMemberId.toString()
            }
            if (patientData.insuranceType != null && patientData.insuranceType!!.isNotEmpty()) {
                insuranceType = patientData.insuranceType.toString()
                // insuranceTypeId takes the type text, so the adapter's selection is matched
                // against the profile's stored type name.
                insuranceTypeId = patientData.insuranceType.toString()
            }

        }
        // If several files share a preference, the last one sets the id, but every one of them
        // appends an entry to insuranceImages.
        if (patientData.patientInsuranceFiles != null) {
            for (i in 0 until patientData.patientInsuranceFiles!!.size) {
                if (patientData.patientInsuranceFiles?.get(i)?.preference.equals("1")) {
                    frontImageId = patientData.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    insuranceImages.add(
                        AppointmentFile(
                            frontImageId,
                            "1",
                            frontImageId,
                            "PATIENT",
                            "insurance_file_front",
                            ""
                        )
                    )
                    frontImageUploaded = true
                    notifyFrontImageUrl()
                }
                if (patientData.patientInsuranceFiles?.get(i)?.preference.equals("2")) {
                    backImageId = patientData.patientInsuranceFiles?.get(i)?.insuranceFileId.toString()
                    insuranceImages.add(
                        AppointmentFile(
                            frontImageId,
                            "1",
                            backImageId,
                            "PATIENT",
                            "insurance_file_back",
                            ""
                        )
                    )
                    backImageUploaded = true
                    notifyBackImageUrl()
                }
            }
        }
        insuranceTypes.clear()
        loadInsuranceTypes()

        insuranceSelected = true
        setPaymentVisible(true)
        // Overrides the mode picked earlier, so after a profile load the mode depends only on
        // insuranceRequired.
        paymentMode = if (insuranceRequired) "insurance" else "self"
        refreshInsuranceState(true)
    }

    /**
     * Updates only the displayed charges and appointmentFee from the response, and a null response
     * changes nothing. totalCharges and the fee breakdown are left untouched.
     */
    fun applyAppointmentFee(addAppointmentRequest: AppointmentResponseNewModel?) {

        if (addAppointmentRequest != null) {

            val currency = Html.fromHtml(
                PreferenceStore.get(context, "currencyHexCode", "").replace(
                    ";", ""
                )
            ).toString().trim()
            chargesText = "$currency ${addAppointmentRequest.appointmentFee}"
            appointmentFee = addAppointmentRequest.appointmentFee.toString()

        }
    }

    /**
     * Switches to self payment and hides the payment section. For bookings other than "self" it
     * also clears field focus.
     */
    fun selectSelfBooking() {
        paymentMode = "self"
        if (appointmentFor != "self") {
            setFieldFocused(false)
            notifyPropertyChanged(BR.fieldFocused)
        }
        refreshInsuranceState(true)
        notifyPropertyChanged(BR.insuranceState)
        setPaymentVisible(false)
    }

    /**
     * Refreshes insuranceState whether or not provider and member id are filled, then switches to
     * insurance mode and shows the payment section.
     */
    fun selectInsurancePayment() {
        if (insuranceProvider.isNotEmpty() && memberId.isNotEmpty()) {
            refreshInsuranceState(true)
        } else {
            refreshInsuranceState(false)
        }
        notifyPropertyChanged(BR.insuranceState)
        paymentMode = "insurance"
        setPaymentVisible(true)
    }

    /**
     * The apply button is enabled exactly while the typed code is non-empty.
     */
    fun onPromoCodeChanged(s: CharSequence) {
        promoCode = s.toString()
        promoEnabled = promoCode.isNotEmpty()
    }

    /**
     * The fee is compared as text, so only the exact string "0" blocks the request. Field and
     * button are disabled until a result arrives or resetPromo runs.
     */
    fun onApplyPromoClick() {
        if (appointmentFee != "0") {
            promoEnabled = false
            promoFieldEnabled = false
            applyPromoCode(promoCode, appointmentFee)
        } else {
            showErrorPopup(
                context.getString(R.string.alert),
                context.getString(R.string.can_not_apply_promo_code)
            )
        }
    }

    /**
     * Terms from a successful promo response are shown directly when present. Otherwise they are
     * fetched for the current code, and an error shows "-".
     */
    fun onPromoTermsClick() {
        if (promoApplied && !promoResponse?.promoCodeTermsAndConditions.isNullOrEmpty()) {
            showErrorPopup(
                context.getString(R.string.promo_terms_description),
                promoResponse?.promoCodeTermsAndConditions
            )
        } else {
            fetchPromoTerms(promoCode)
        }
    }

    fun onPictureSelected(filePath: String, preferenceId: String) {
        uploadInsuranceImage(filePath, preferenceId)
    }

    /**
     * The picked id becomes both the stored selection and the bound display text, and then the
     * sheet closes.
     */
    override fun onTypeSelected(typeId: String, position: Int) {
        insuranceTypeId = typeId
        insuranceType = typeId
        insuranceTypeDialog?.dismiss()
    }

    /**
     * Selecting and opening a card both call showFileSize, with "2" for the back card and "1" for
     * the front.
     */
    fun selectBackInsuranceFile() {
        view?.showFileSize("2")

    }

    fun selectFrontInsuranceFile() {
        view?.showFileSize("1")

    }

    fun openBackInsuranceFile() {
        view?.showFileSize("2")

    }

    fun openFrontInsuranceFile() {
        view?.showFileSize("1")

    }

    fun onCancellationPolicyClick() {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        // Example: a tap at 10000 ms is accepted, one at 11500 is ignored because 1500 is below
        // 2000, and one at 12000 is accepted.
        lastClickTime = SystemClock.elapsedRealtime()
        view?.showPolicy("cancellation_policy")
    }

    override fun onAction() {

    }

    /**
     * Saves the summary so it holds the final state, then enables the preview according to the
     * slot-booking flag.
     */
    fun onBookingCompleted() {
        saveBookingSummary()
        view?.setPreviewEnabled(slotBookingEnabled)
    }

    /**
     * Chooses the submit path after the shared two-second tap guard.
     */
    fun onSubmitClick() {
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Mode is compared without case. Self mode with fee "0": "other" bookings go to
        // submitBooking and others to submitPatientUpdate. Self mode with fee "25": the summary is
        // saved and showLoading is requested. Insurance mode: "other" follows the same fee rule,
        // and every other booking goes to submitPatientUpdate regardless of fee.
        if (paymentMode.equals("self", ignoreCase = true)) {
            if (appointmentFee.toDouble() <= 0.0) {
                if (appointmentFor == "other") {
                    submitBooking()
                } else {
                    submitPatientUpdate()

                }
            } else {

                saveBookingSummary()
                view?.showLoading()
            }
        } else {
            if (appointmentFor == "other") {
                if (appointmentFee.toDouble() <= 0.0) {
                    submitBooking()
                } else {
                    saveBookingSummary()
                    view?.showLoading()
                }
            } else {
                submitPatientUpdate()
            }
        }

    }

    /**
     * Rebuilds the fixed type list and keeps the keyboard hidden while the sheet is open, so it
     * does not cover the list.
     */
    fun onInsuranceTypeClick() {
        loadInsuranceTypes()
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        KeyboardUtils.hideKeyboard(activity)
        insuranceAdapter?.updateInsuranceTypes(insuranceTypes, insuranceTypeId)
        for (i in insuranceTypes.indices) {
            insuranceTypes[i].type == insuranceTypeId
        }
        showInsuranceTypeSheet()
    }

    /**
     * Clears the back card id and flag, then re-checks insurance with position 0. removeFrontImage
     * does the same for the front card.
     */
    fun removeBackImage() {
        backImageId = ""
        backImageUploaded = false
        revalidateInsurance(0)
    }

    fun removeFrontImage() {
        frontImageId = ""
        frontImageUploaded = false
        revalidateInsurance(0)
    }

    /**
     * Opens the front card preview; onBackImageClick opens the back one.
     */
    fun onFrontImageClick() {
        openInsuranceImage("front")
    }

    fun onBackImageClick() {
        openInsuranceImage("back")
    }

    /**
     * Runs only in insurance mode. After the full re-check, a provider error is sent for position
     * 1; a valid provider clears it with an empty warning.
     */
    fun onProviderTextChanged(s: CharSequence) {
        if (paymentMode == "insurance") {
            insuranceProvider = s.toString()
            revalidateInsurance(1)
            val isValid = validateProvider(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    notifyViewError(messageCode, 1)
                    notifyPropertyChanged(BR.insuranceState)
                }
            })
            if (isValid) {
                notifyViewWarning("", 1)
            }
        }
    }

    /**
     * Losing focus clears the field's warning first, then reports any provider error for position
     * 1.
     */
    fun onProviderFocusChanged(view: View, hasFocus: Boolean) {
        if (paymentMode == "insurance") {
            setFieldFocused(hasFocus)
            notifyPropertyChanged(BR.fieldFocused)
            if (!hasFocus) {
                clearInsuranceError(view, 1)
                validateProvider(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        notifyViewError(messageCode, 1)
                        notifyPropertyChanged(BR.insuranceState)
                    }
                })
            }
        }
    }

    /**
     * Unlike the provider handler, this runs in any payment mode, reporting member id errors for
     * position 2.
     */
    fun onMemberIdChanged(s: CharSequence) {
        memberId = s.toString()
        revalidateInsurance(2)

        val isValid = validateMemberId(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                notifyViewError(messageCode, 2)
                notifyPropertyChanged(BR.insuranceState)
            }
        })
        if (isValid) {
            notifyViewWarning("", 2)
        }
    }

    /**
     * Losing focus clears the warning for position 2 and then reports any member id error there.
     */
    fun onMemberIdFocusChanged(view: View, hasFocus: Boolean) {
        setFieldFocused(hasFocus)
        notifyPropertyChanged(BR.fieldFocused)
        if (!hasFocus) {
            clearInsuranceError(view, 2)
            validateMemberId(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    notifyViewError(messageCode, 2)
                    notifyPropertyChanged(BR.insuranceState)
                }
            })
        }
    }

    /**
     * Only forwards the switch state as field focus and notifies bindings.
     */
    fun onInsuranceSwitchChanged(view: View, isChecked: Boolean) {
        setFieldFocused(isChecked)
        notifyPropertyChanged(BR.fieldFocused)
    }

    /**
     * Clearing first keeps repeated calls from duplicating the seven fixed entries. The adapter
     * then receives the list with the current selection, and bindings re-read
     * insuranceTypeAdapter.
     */
    fun loadInsuranceTypes() {

        insuranceTypes.clear()
        insuranceTypes.add(TypeItem("HMO"))
        insuranceTypes.add(TypeItem("PPO"))
        insuranceTypes.add(TypeItem("Medicare"))
        insuranceTypes.add(TypeItem("Medicaid"))
        insuranceTypes.add(TypeItem("Tricare"))
        insuranceTypes.add(TypeItem("Other"))
        insuranceTypes.add(TypeItem("Don't Know"))


        insuranceAdapter?.updateInsuranceTypes(insuranceTypes, insuranceTypeId)

        notifyPropertyChanged(BR.insuranceTypeAdapter)
    }

    /**
     * Requires a summary saved earlier by saveBookingSummary. The stored text must parse as JSON
     * and contain the "booking" array, or this method throws.
     */
    fun restoreBookingSummary() {
        val savaSummary = PreferenceStore.get(context, "bookingSummary", "")
        val summary = JSONObject(savaSummary)
        val booking = summary.optJSONArray("booking")

        // Every entry overwrites the same fields, so with several entries the last one wins.
        for (i in 0 until booking.length()) {

            val jsonObject = booking.getJSONObject(i)

            appointmentFor = jsonObject.optString("appointmentFor")
            firstName = jsonObject.optString("first_name")
            lastName = jsonObject.optString("last_name")
            gender = jsonObject.optString("gender")
            birthDate = jsonObject.optString("dateOfBirth")
            email = jsonObject.optString("EmailId")
            countryCode = jsonObject.optString("code")
            phoneNumber = jsonObject.optString("phoneNo")
            if (slotBookingEnabled) {
                val fullPhoneNumber = "+" + countryCode + " " + jsonObject.optString("phoneNo")
                phoneNumber = jsonObject.optString("phoneNo")
            }
            dateTime = jsonObject.optString("dateTime")
            appointmentTimeSlot = jsonObject.optString("appointmentTimeSlot")
            patientNotes = jsonObject.optString("patient_notes")
            imageUrl = jsonObject.optString("imageUrl")
            providerTimeZone = jsonObject.optString("providerTimeZone")
            if (slotBookingEnabled) {

                startTime = jsonObject.optLong("startTime")
                endTime = jsonObject.optLong("endTime")
                dateTimeMillis = jsonObject.optLong("dateTime")
                setAppointmentTypeId(jsonObject.optString("appointmentTypeId"))
            }


        }
        // Offline, nothing is fetched and progress is cleared. Online, bookings other than "other"
        // load the profile to prefill insurance, while "other" bookings go straight to showing
        // payment.
        if (!NetworkUtils.isOnline(activity)) {
            view?.showNoInternet()
            view?.detach()
        } else {
            if (appointmentFor != "other") {
                view?.resume()
                view?.attach(activity)
                setDetailsLoading(true)
                fetchPatientDetail()
            } else {
                setPaymentVisible(true)
                insuranceSelected = true
                setDetailsLoading(false)
            }
        }

        // After the restore, payment starts in self mode and the type list is rebuilt.
        paymentMode = "self"
        refreshInsuranceState(true)
        loadInsuranceTypes()


    }

    /**
     * Clears every promo field and recomputes fees through loadFeeSettings, which restores the
     * amounts from before the promo.
     */
    fun resetPromo() {
        promoEnabled = true
        promoResultVisible = false
        promoFieldEnabled = true
        promoCode = ""
        promoFieldLocked = false
        promoApplied = false
        promoFound = false
        promoMessage = ""
        promoErrorMessage = ""
        notifyPropertyChanged(BR.promoCode)
        loadFeeSettings()
    }


}
