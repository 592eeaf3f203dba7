/*
 * Runs the summary-and-payment step of an appointment booking. On construction it reads the slots
 * flag and a saved booking summary from PreferenceStore into private fields, then, when a network
 * is available, requests provider and patient details. submitAppointment, also reached through
 * confirmBooking, builds an AddAppointmentRequestModel from those fields plus the stored
 * appointment type, user id, triage form and address, and posts it. A successful response is saved
 * back to PreferenceStore and, when it carries payment data, runs handlePaymentResult, then
 * createPaymongoIntent, whose success calls fetchPaymongoAuth. Progress and connectivity are shown
 * through the SavedCardsListener, and a failed booking opens a bottom-sheet error dialog.
 */
package com.meltalin.link.booking.summary

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.ui.BaseActivity
import app.update.NumberParser
import app.update.ToastHelper
import app.util.PreferenceStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.l1nk.R
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymongoIntentRequest
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoBasicAuthResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymongoIntentResponse
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * The context passed in must be a BaseActivity, because the activity field casts it during
 * construction and any other Context throws a ClassCastException. Properties and the init block
 * run in declaration order, so everything declared above init is ready before loadBookingSummary
 * runs.
 */
class AddCardDetailsViewModel(private val context: Context, private val listener: SavedCardsListener) :
    BaseObservable(),
    ActionListener {


    /**
     * Raw JSON array text from the summary's insuranceImage entry, read only when slots booking is
     * off.
     */
    private var insuranceImages: String = ""
    private val activity = context as BaseActivity

    private var appointmentTypeId: String = ""
    /**
     * Filled only in slots mode, from the same dateTime value as appointmentDateMillis. Otherwise
     * it stays 0, and that 0 is what the request sends in both of the slots it fills.
     */
    private var slotDateTimeMillis: Long = 0

    /**
     * The summary's dateTime in milliseconds. submitAppointment formats it with the MM/dd/yyyy
     * pattern to get the request's date string.
     */
    private var appointmentDateMillis: Long = 0

    private var paymentMode: String = ""

    /**
     * The summary's appointmentTimeSlot, sent unchanged as the request's time slot.
     */
    private var timeSlot: String = ""

    private var firstName: String = ""
    private var lastName: String = ""
    private var gender: String = ""
    private var birthDate: String = ""
    /**
     * Holds "-" when the summary has no email. submitAppointment turns that placeholder back into
     * an empty string before it sends.
     */
    private var email: String = ""

    private var countryCode: String = ""
    private var phoneNumber: String = ""

    /**
     * When this is exactly "other", a successful patient-details load does not call
     * onPatientReady.
     */
    private var appointmentFor: String = ""


    private var patientNotes: String = ""
    /**
     * providerUserId and hospitalId stay empty until the provider request succeeds and
     * setProviderDetails fills them. A booking submitted before that sends empty ids.
     */
    private var providerUserId: String = ""
    private var hospitalId: String = ""

    // Insurance details
    private var insuranceProvider: String? = null
    /**
     * The insurance fields stay null in slots mode, and also when the summary value is empty,
     * except insuranceType, which becomes "-" in that case.
     */
    private var insuranceMemberId: String? = null
    private var insuranceType: String? = null
    /**
     * JSON array text of AppointmentFile objects; submitAppointment parses it into the request's
     * file list.
     */
    private var imageUrl: String = ""

    private var providerTimeZone = ""

    /**
     * Both are read from the summary only in slots mode; otherwise they are sent as 0.
     */
    private var startTimeMillis: Long = 0
    private var endTimeMillis: Long = 0

    /**
     * Declared above init so that the value init sets through setSlotsBookingEnabled is not
     * overwritten by this initializer afterwards.
     */
    private var slotsBookingEnabled = false

    /**
     * Used only by the dialog's close icon, which always just dismisses, unlike the OK button,
     * which may finish the activity.
     */
    private class DismissClickListener(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * The slots flag has to be set before loadBookingSummary, because the parsing branches on it
     * in several places.
     */
    init {
        TimeZone.getDefault()
        setSlotsBookingEnabled(PreferenceStore.getBoolean(context, "slots_booking_enabled", false))

        loadBookingSummary()
    }

    /**
     * Sends the saved token and the stored userId. The response goes to onPatientDetailsLoaded,
     * and on error the only effect is that the progress indicator is hidden.
     */
    private fun fetchPatientDetails() {
        val patientId = getSavedToken()
        val userId =
            PreferenceStore.getString(context, "userId", "")

        AccountApiProxy.getInstance().getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(model: PatientResponseModel?) {
                listener.hideProgress()
                onPatientDetailsLoaded(model)
                if (getAppointmentFor() != "other") {
                    onPatientReady(true)
                }
            }

            override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                listener.hideProgress()
            }
        }, patientId, userId)
    }

    /**
     * Sends the saved token with the stored physicianUserId, held in a local named patientId.
     * setProviderDetails then fills the provider and hospital ids that submitAppointment needs.
     */
    private fun fetchProviderTitle() {
        val providerToken = getSavedToken()
        val patientId =
            PreferenceStore.getString(context, "physicianUserId", "")

        AccountApiProxy.getInstance().getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(model: ProviderResponseModel?) {
                // Both detail requests hide the single progress indicator started in
                // loadBookingSummary, so it disappears when the first of them returns, success or
                // error.
                listener.hideProgress()
                setProviderDetails(model)
            }

            override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                listener.hideProgress()
            }
        }, providerToken, patientId)
    }


    /**
     * Reads the stored value under a fixed key, falling back to the same literal when nothing is
     * stored. Every request in this class sends this value.
     */
    private fun getSavedToken(): String {
        return PreferenceStore.getString(activity, "4321", "4321")
    }

    /**
     * Builds a non-cancelable bottom sheet, so the close icon and the OK button are the only ways
     * to leave it.
     */
    private fun showErrorDialog(error: ErrorResponseModel) {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(context, com.meltalin.l1nk.R.style.BottomSheetDialogTheme)
        val inflater = activity.layoutInflater
        val view = inflater.inflate(com.meltalin.l1nk.R.layout.custom_error_popup_dialog, null)

        val closeImage = view.findViewById<ImageView>(R.id.closeImage)
        closeImage.width

        val txtTitle = view.findViewById<TextView>(R.id.tvTitle)
        txtTitle.text = context.getString(com.meltalin.l1nk.R.string.alert)

        val txtMessage = view.findViewById<TextView>(R.id.tvMessage)
        txtMessage.text = error.message
        val code = error.messageCode

        val btnOk = view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btnOkay)
        btnOk.setOnClickListener {
            // The match ignores case. Only this error code makes OK end the screen with RESULT_OK;
            // every other code just dismisses the dialog.
            if (code.equals("error.theSlotIsAlreadyBooked", true)) {
                getActivity().setResult(Activity.RESULT_OK)
                getActivity().finish()
            } else {
                dialog.dismiss()
            }
        }

        closeImage.setOnClickListener(DismissClickListener(dialog))

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Reads every booking field from this object's state, so loadBookingSummary and, for the ids,
     * the provider request must have run first.
     */
    fun submitAppointment() {

        // Re-read on each submit. It must hold a whole number, because the request below calls
        // toLong on it, and an empty or non-numeric value throws NumberFormatException.
        appointmentTypeId =
            PreferenceStore.getString(context, "appointmentTypeId", "")

        listener.showProgress(activity)

        val appointmentApiProxyObj = AppointmentApiProxy.getInstance()
        val patientId = getSavedToken()
        val userId =
            PreferenceStore.getString(context, "userId", "")

        val filesInfoList = ArrayList<FileModel>()

        // imageUrl holds a JSON array of AppointmentFile objects; an empty one gives no files. Each
        // one is copied into a FileModel with only its file id, appointment id and addedBy.
        val fileList: Array<AppointmentFile> = GsonBuilder().create().fromJson(imageUrl, FileListTypeToken().type) ?: arrayOf()

        for (addressInfo in fileList) {
            val modelobj = FileModel(addressInfo.fileId, addressInfo.appointmentId, addressInfo.addedBy)
            filesInfoList.add(modelobj)
        }
        val notesInfoList = ArrayList<ProviderNotesUpdateInfoModel>()
        val date = DateTimeUtils.formatWithPattern(appointmentDateMillis, "MM/dd/yyyy").toString()

        // Each patient value becomes a key, type and value triple, and every one is typed
        // "string".
        notesInfoList.add(ProviderNotesUpdateInfoModel("first_name", "string", firstName))
        notesInfoList.add(ProviderNotesUpdateInfoModel("last_name", "string", lastName))
        notesInfoList.add(ProviderNotesUpdateInfoModel("patient_gender", "string", gender))
        notesInfoList.add(ProviderNotesUpdateInfoModel("birth_date", "string", birthDate))

        // Reverses the "-" placeholder that loadBookingSummary stores for a missing email.
        if (email.isEmpty() || email == "-") {
            email = ""
        }
        notesInfoList.add(ProviderNotesUpdateInfoModel("email", "string", email))

        notesInfoList.add(ProviderNotesUpdateInfoModel("patient_notes", "string", patientNotes))
        notesInfoList.add(ProviderNotesUpdateInfoModel("contact_number", "string", phoneNumber))
        notesInfoList.add(ProviderNotesUpdateInfoModel("country_code", "string", countryCode))
        notesInfoList.add(ProviderNotesUpdateInfoModel("payment_mode", "string", paymentMode))
        var addressobj: com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentAddress? = null

        // An address is attached only for appointment type "2", and only when stored ADDRESS_DATA
        // parses to a non-null AddAddressResponse; in every other case the request carries a null
        // address.
        if (appointmentTypeId == "2") {
            val addAddressResponseStr =
                PreferenceStore.getString(context, "ADDRESS_DATA", "")
            if (addAddressResponseStr.isNotEmpty()) {
                val addAddressResponse = Gson().fromJson(addAddressResponseStr, AddAddressResponse::class.java)
                if (addAddressResponse != null) {
                    addressobj =
                        com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentAddress()
                    addressobj.addressAlias = addAddressResponse.addressAlias
                    addressobj.addressLatitute = addAddressResponse.addressLatitute
                    addressobj.addressLongitute = addAddressResponse.addressLongitute
                    addressobj.addressLineOne = addAddressResponse.addressLineOne
                    addressobj.addressLineTwo = addAddressResponse.addressLineTwo
                    addressobj.city = addAddressResponse.city
                    addressobj.countryCode = addAddressResponse.countryCode
                    addressobj.stateCode = addAddressResponse.stateCode
                    addressobj.zipCode = addAddressResponse.zipCode
                }
            }
        }

        // slotDateTimeMillis fills two consecutive arguments. The status literal, the triage form
        // id from preferences and the trailing constants go in as they are.
        val submitModel = AddAppointmentRequestModel(
            userId, providerUserId, hospitalId, date, timeSlot, appointmentTypeId.toLong(),
            startTimeMillis, endTimeMillis, slotDateTimeMillis, slotDateTimeMillis,
            providerTimeZone, appointmentFor, insuranceProvider, insuranceMemberId, insuranceType,
            "Pending",
            PreferenceStore.getString(context, "triage_form_id", ""),
            10,
            true,
            notesInfoList, filesInfoList, addressobj
        )

        listener.showProgress(activity)
        appointmentApiProxyObj.addAppointmentNew(
            context,
            object : DataCallbackHelper<AppointmentResponseNewModel>() {
                // The returned appointmentId is saved for later screens. Both device-timezone
                // strings are saved only when both are non-empty, so a half-filled pair leaves the
                // earlier values untouched.
                override fun onSuccess(data: AppointmentResponseNewModel?) {

                    if (data != null) {
                        val savedAppointmentId = data.appointmentId
                        if (savedAppointmentId != null) {
                            PreferenceStore.putString(context, "appointmentId", savedAppointmentId)
                        }
                    }
                    listener.hideProgress()

                    val startTimeInDeviceTz = data?.startTimeStrInDeviceTz
                    val endTimeInDeviceTz = data?.endTimeStrInDeviceTz

                    if (!startTimeInDeviceTz.isNullOrEmpty() && !endTimeInDeviceTz.isNullOrEmpty()) {

                        PreferenceStore.putString(context, "START_TIME_TZ", startTimeInDeviceTz)
                        PreferenceStore.putString(context, "END_TIME_TZ", endTimeInDeviceTz)
                    }

                    val amount = data?.appointmentFee

                    val transactionStatusId = data?.transactionStatus

                    // The payment step runs only when the response has a transaction status, a
                    // timezone, an appointment id and a fee. In every other case the booking ends
                    // here with no payment request.
                    if (transactionStatusId != null) {
                        // toString on a null status gives the text "null" rather than failing; for
                        // example, a missing status reaches handlePaymentResult as "null".
                        val strStatusId = data?.status.toString()
                        val strTime = data?.appointmentDateMilli.toString()
                        val strTimeZone = data?.timezone
                        if (strTimeZone != null) {
                            val appointmentId = data?.appointmentId
                            if (appointmentId != null && amount != null) {
                                // Passing "2" as transactionInfo takes the branch that sets
                                // totalAmount, and handlePaymentResult also stores appointmentId.
                                // createPaymongoIntent reads both, so this call must come first.
                                // If paymentEnabled is false, neither is set, and the intent goes
                                // out with totalAmount 0.0 and a null appointmentId.
                                handlePaymentResult("null", amount.toString(), "null", transactionStatusId, strStatusId, "2", strTime, strTimeZone, "null", "null", "null", appointmentId)
                                createPaymongoIntent()
                            }
                        }
                    }
                }

                override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                    listener.hideProgress()
                    // Only the first error in the list is shown; an empty list or a null first
                    // entry shows nothing.
                    if (errorResponseModel != null && errorResponseModel[0] != null) {
                        showErrorDialog(errorResponseModel[0]!!)
                    }
                }
            },
            patientId,
            submitModel
        )
    }

    /**
     * Subclassing TypeToken keeps the array element type at runtime, so Gson can build
     * Array<AppointmentFile> instead of a generic structure.
     */
    private class FileListTypeToken : TypeToken<Array<AppointmentFile>>()

    /**
     * The stored bookingSummary must be a JSON object with a "booking" array: empty text makes
     * JSONObject throw, and a missing array gives a null list. Each entry overwrites the same
     * fields, so with several entries the last one wins.
     */
    fun loadBookingSummary() {
        val savedJson = PreferenceStore.getString(context, "bookingSummary", "")
        val json = JSONObject(savedJson)
        val list = json.optJSONArray("booking")
        for (i in 0 until list.length()) {
            val obj = list.getJSONObject(i)
            appointmentFor = obj.optString("appointmentFor")
            firstName = obj.optString("first_name")
            lastName = obj.optString("last_name")
            gender = obj.optString("gender")
            birthDate = obj.optString("dateOfBirth")
            email = obj.optString("EmailId")
            countryCode = obj.optString("code")
            "+" + countryCode + " " + obj.optString("phoneNo")
            phoneNumber = obj.optString("phoneNo")

            appointmentDateMillis = obj.optLong("dateTime")

            if (slotsBookingEnabled) {
                startTimeMillis = obj.optLong("startTime")
                endTimeMillis = obj.optLong("endTime")
                slotDateTimeMillis = obj.optLong("dateTime")
                obj.optString("appointmentTypeId")
            }

            patientNotes = obj.optString("patient_notes")
            imageUrl = obj.optString("imageUrl")
            providerTimeZone = obj.optString("providerTimeZone")
            // A missing email is stored as "-", which submitAppointment turns back into an empty
            // string.
            if (email.isEmpty()) {
                email = "-"
            }

            timeSlot = obj.optString("appointmentTimeSlot")

            val dtHelper = DateTimeUtils

            if (slotsBookingEnabled) {
                val startTimeString = dtHelper.formatTimeOfDay(startTimeMillis)
                val endTimeString = dtHelper.formatTimeOfDay(endTimeMillis)
                dtHelper.formatMonthDayYear(appointmentDateMillis) + "-\n" +
                    "$startTimeString - $endTimeString, " + dtHelper.getTimeZoneInitials(providerTimeZone, startTimeMillis)
            } else {
                (dtHelper.formatMonthDayYear(appointmentDateMillis) + "-\n" + timeSlot.substring(0, 1).uppercase(Locale.ROOT) + timeSlot.substring(1) + ", " + dtHelper.getTimeZoneInitials(providerTimeZone, appointmentDateMillis))
            }

            paymentMode = obj.optString("paymentMode")
            // Insurance values are read only outside slots mode. Each one is assigned only when
            // non-empty, so the nullable fields stay null otherwise.
            if (!slotsBookingEnabled) {
                val providerStr = obj.optString("insuranceProvider")
                if (!providerStr.isNullOrEmpty()) {
                    insuranceProvider = obj.optString("insuranceProvider")
                }
                val insuranceMemberIdStr = obj.optString("memberId")
                if (!insuranceMemberIdStr.isNullOrEmpty()) {
                    insuranceMemberId = obj.optString("memberId")
                }
                val insuranceTypeStr = obj.optString("insuranceType")
                if (!insuranceTypeStr.isNullOrEmpty()) {
                    insuranceType = obj.optString("insuranceType")
                    obj.optString("insuranceType")
                } else {
                    insuranceType = "-"
                }
                val insuranceImage = obj.optString("insuranceImage")
                if (!insuranceImage.isNullOrEmpty()) {
                    insuranceImages = obj.optString("insuranceImage")
                    // insuranceImage must be JSON array text, or the JSONArray constructor throws
                    // JSONException.
                    val insuranceArray = JSONArray(insuranceImages)
                    for (j in 0 until insuranceArray.length()) {
                        val insuranceObj = insuranceArray.getJSONObject(j)
                        insuranceObj.optString("appointmentsFileId")
                        insuranceObj.optString("fileUsage")
                    }
                }
            }
        }

        // check for internet
        if (!NetworkUtils.isNetworkAvailable(activity)){
            // With no network, neither detail request is made, so the provider and hospital ids
            // stay empty.
            listener.showNoInternet()
            listener.hideProgress()
        } else {
            listener.hideNoInternet()
            listener.showProgress(activity)
            fetchProviderTitle()
            fetchPatientDetails()
        }
    }

    /**
     * Used by the error dialog's OK button to set the result and finish the screen.
     */
    fun getActivity(): BaseActivity {
        return activity
    }

    fun getAppointmentFor(): String {
        return appointmentFor
    }

    /**
     * These properties come after the init block and are initialized after it runs. Any value the
     * init path wrote to them would be reset here; loadBookingSummary does not touch them.
     */
    private var paymentEnabled = false

    /**
     * Set only by handlePaymentResult when payment is enabled; createPaymongoIntent converts it to
     * a Long for its request.
     */
    private var appointmentId: String? = null

    /**
     * Reached after a payment intent succeeds. On error, it shows the first error's message, when
     * there is one, as a long toast.
     */
    fun fetchPaymongoAuth() {

        val appointmentApiProxyObj = AppointmentApiProxy.getInstance()

        val patientId = getSavedToken()

        listener.showProgress(activity)
        appointmentApiProxyObj.getPaymongoAuth(
            context,
            object : DataCallbackHelper<PaymongoBasicAuthResponse>() {
                override fun onSuccess(response: PaymongoBasicAuthResponse?) {
                    listener.hideProgress()
                }

                override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                    listener.hideProgress()
                    if (errorResponseModel != null && errorResponseModel[0] != null) {
                        val errorResponse = errorResponseModel[0]
                        val msg = errorResponse!!.message
                        if (msg != null) ToastHelper.showLongToast(context, msg)
                    }
                }
            },
            patientId
        )
    }

    override fun onAction() {
        TODO("Not yet implemented")
    }

    /**
     * Builds its request from totalAmount and appointmentId, which handlePaymentResult sets just
     * before this is called in the booking flow.
     */
    fun createPaymongoIntent() {

        val appointmentApiProxyObj = AppointmentApiProxy.getInstance()

        val patientId = getSavedToken()

        val paymentRequest = PaymongoIntentRequest(totalAmount, NumberParser.parseLongOrNull(appointmentId))

        listener.showProgress(activity)
        appointmentApiProxyObj.requestPaymongoIntent(
            context,
            object : DataCallbackHelper<PaymongoIntentResponse>() {
                override fun onSuccess(response: PaymongoIntentResponse?) {
                    listener.hideProgress()

                    fetchPaymongoAuth()
                }

                override fun onError(errorResponseModel: MutableList<ErrorResponseModel?>?) {
                    listener.hideProgress()
                    if (errorResponseModel != null && errorResponseModel[0] != null) {
                        val errorResponse = errorResponseModel[0]
                        val msg = errorResponse!!.message
                        if (msg != null) ToastHelper.showLongToast(context, msg)
                    }
                }
            },
            patientId,
            paymentRequest
        )
    }

    /**
     * Booking confirmation goes straight to submitAppointment, with no extra checks.
     */
    fun confirmBooking() {
        submitAppointment()
    }

    private var completePaymentPending = false
    /**
     * Starts at 0.0 and is replaced only in the transactionInfo "2" branch of handlePaymentResult.
     */
    private var totalAmount: Double? = 0.0
    private var currencySymbol = ""

    /**
     * Also notifies data binding so bound views re-read the flag; loadBookingSummary reads it when
     * parsing.
     */
    fun setSlotsBookingEnabled(allowed: Boolean) {
        slotsBookingEnabled = allowed
        notifyPropertyChanged(293)
    }

    fun onPatientDetailsLoaded(patient: PatientResponseModel?) {
    }

    fun setPaymentVisible(paymentVisible: Boolean) {


        notifyPropertyChanged(553)
    }

    /**
     * Values arrive as strings, and absent ones as the literal "null". The currency symbol is
     * always recomputed; everything after that runs only when paymentEnabled is true.
     */
    fun handlePaymentResult(
        amountPaid: String, totalCharges: String, transactionId: String, transactionStatus: String,
        status: String, transactionInfo: String, dateTime: String,
        timezone: String, cardLast4: String, cardBrand: String,
        cardFunding: String, appointmentId: String
    ) {
        // Defaults to true when the preference was never stored.
        paymentEnabled =
            PreferenceStore.getBoolean(context, "paymentEnabled", true)

        val currencyHex = PreferenceStore.getString(context, "currencyHexCode", "")
        // The stored code may lack its trailing semicolon, so any semicolons are removed and
        // exactly one is added to a non-empty code. That lets fromHtml decode it as an entity,
        // for example "&#36" becomes "&#36;" and then "$".
        val cleaned = currencyHex.replace(";", "").let { if (it.isEmpty()) it else "$it;" }
        val symbol: String =
            android.text.Html.fromHtml(cleaned).toString()
        currencySymbol = symbol.trim()

        if (paymentEnabled) {
            this.appointmentId = appointmentId

            setPaymentVisible(true)
            if (transactionStatus == "3" && totalCharges.isNotEmpty() && totalCharges != "null") {
                currencySymbol + totalCharges
            }
            // Any status text other than exactly "Payment Received" triggers this notification.
            if (transactionStatus != "Payment Received") {
                notifyPropertyChanged(611)
            }
            // "1" is the completed-payment branch, "2" records the amount due, and any other value
            // hides payment. submitAppointment always passes "2".
            if (transactionInfo == "1") {
                setPaymentVisible(true)
                val dateTimeMillis = NumberParser.parseLongOrNull(dateTime)
                if (dateTimeMillis != null) DateTimeUtils.formatDateTimeWithZone(dateTimeMillis, DateTimeUtils.getDefaultTimeZoneId())
                val text = context.getString(com.meltalin.l1nk.R.string.txt_payment_complete_message)
                String.format(text, cardBrand, cardFunding, cardLast4)
            } else if (transactionInfo == "2") {
                if (!completePaymentPending) {
                    context.getString(com.meltalin.l1nk.R.string.complete_payment)
                }
                // totalCharges must be numeric text. For example, a fee that converts to "500.0"
                // gives 500.0, while "null" or empty text throws NumberFormatException.
                totalAmount = totalCharges.toDouble()
            } else {
                setPaymentVisible(false)
            }

            // Refresh the bound payment properties
            notifyPropertyChanged(31)
            notifyPropertyChanged(698)
            notifyPropertyChanged(692)
            notifyPropertyChanged(30)
            notifyPropertyChanged(697)
            notifyPropertyChanged(352)
            notifyPropertyChanged(553)
            notifyPropertyChanged(546)
            notifyPropertyChanged(611)
            notifyPropertyChanged(506)
            notifyPropertyChanged(135)
            notifyPropertyChanged(152)
            notifyPropertyChanged(153)
            notifyPropertyChanged(154)
            notifyPropertyChanged(140)
            notifyPropertyChanged(145)
            notifyPropertyChanged(343)
            notifyPropertyChanged(512)

        }
    }

    /**
     * Fills the two ids the booking request needs. A null provider turns them into the text
     * "null", and a hospitals list that exists but is empty throws IndexOutOfBoundsException at
     * get(0).
     */
    fun setProviderDetails(providerDetail: ProviderResponseModel?) {
        val patientName = "$firstName $lastName"
        val uiName = (providerDetail?.title + " " + providerDetail?.user?.firstName + " " + providerDetail?.user?.lastName)
        providerUserId = providerDetail?.providerUserId.toString()
        hospitalId = providerDetail?.hospitals?.get(0)?.hospitalId.toString()


    }

    fun onPatientReady(patient: Boolean) {

    }


}
