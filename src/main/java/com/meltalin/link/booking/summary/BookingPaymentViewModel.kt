/*
 * Runs the booking payment screen. At construction it reads the stored booking summary, currency
 * and flags from PreferenceStore into private fields, then starts loading saved cards, patient
 * details and provider details. The first pay or add-card click builds an appointment request from
 * those fields; its response stores the appointment id in preferences, and later payment requests
 * read it back from there. A payment uses either a saved card token or a new token made from the
 * typed card, and may hand a verification URL to the view. Network callbacks hide progress, update
 * observable fields through setters that call notifyPropertyChanged, and send any errors to one
 * shared bottom-sheet dialog.
 */
package com.meltalin.link.booking.summary

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BaseObservable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meltalin.link.model.AppointmentFile
import com.meltalin.link.model.SavedCard
import com.meltalin.link.view.paymentdetail.adapter.CardListAdapter
import com.meltalin.link.view.paymentdetail.adapter.CardAdapterListener
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.l1nk.R
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientInsuranceRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.AddAppointmentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.AppointmentAddress
import com.pelraro.network.retrofit.appointmentProxy.models.request.FileModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymayaCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentCardRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.PaymentRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.ProviderNotesUpdateInfoModel
import com.pelraro.network.retrofit.appointmentProxy.models.request.TotalAmountRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentResponseNewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PaymentTokenResponse
import com.pelraro.network.retrofit.appointmentProxy.models.response.SavedCardResponseModel
import com.pelraro.network.retrofit.paymayaproxy.PayMayaApiProxy
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.ui.BaseActivity

import app.util.PreferenceStore
import app.update.NumberParser
import app.network.NetworkUtils
import app.datetime.DateTimeUtils

import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

// Numeric arguments of notifyPropertyChanged are generated data-binding field ids.
class BookingPaymentViewModel(
    private val context: Context,
    private val listener: BookingPaymentView
) : BaseObservable(), ActionListener,
    CardAdapterListener,
    PaymentMethodListener {

    /**
     * Shared debounce clock for onPayClick, selectCardPayment and onAddCardClick. A click on any
     * of the three within 2000 ms of the last accepted click on any of them is ignored. It uses
     * elapsedRealtime, so changes to the wall clock do not affect it.
     */
    private var lastClickTime: Long = 0

    /**
     * context must be an BaseActivity, otherwise construction throws on this cast.
     */
    private val activity: BaseActivity = (context as BaseActivity)
    /**
     * Set to true only by retryPayment, through setRetryEnabled.
     */
    private var retryEnabled = false
    /**
     * Stays null until onPaymentResult runs with the paymentEnabled preference true. onPayClick
     * and onAddCardClick use it to choose between creating the appointment and going on to the
     * cards. cancelAppointment unwraps it with !!, so it throws if called before that point.
     */
    private var appointmentId: String? = null
    /**
     * startTime, endTime and slotDateTime are read from the summary only when slots booking is
     * enabled. Otherwise they stay 0 and are sent as 0 in the appointment request.
     */
    private var startTime:  Long = 0
    private var endTime:  Long = 0
    private var slotDateTime:  Long = 0
    /**
     * Read from the summary's "dateTime" in both modes. It feeds the date label and the MM/dd/yyyy
     * appointment date in submitAppointment.
     */
    private var appointmentMillis:  Long = 0
    /**
     * Filled from insuranceImage entries whose fileUsage is insurance_file_front or
     * insurance_file_back. An empty id means onAction sends no insurance entry for that side.
     */
    private var insuranceFrontFileId: String = ""
    private var insuranceBackFileId: String = ""
    /**
     * Sent as-is in the appointment request. In non-slot mode its first letter is capitalised for
     * the date label.
     */
    private var appointmentTimeSlot: String = ""
    /**
     * insuranceProvider and memberId stay null unless the summary has a non-empty value and slots
     * booking is disabled.
     */
    private var insuranceProvider: String? = null
    /**
     * Holds a JSON array string from the summary, which submitAppointment parses into
     * AppointmentFile objects.
     */
    private var imageUrl: String = ""
    private var insuranceImage: String = ""
    private var patientNotes: String = ""
    private var countryCode: String = ""
    private var contactNumber: String = ""
    private var gender: String = ""
    private var providerUserId: String = ""
    private var hospitalId: String = ""
    /**
     * Like insuranceProvider, this is left null unless set in non-slot mode.
     */
    private var memberId: String? = null
    /**
     * Null in slot mode. In non-slot mode it becomes "-" when the summary has no value.
     */
    private var insuranceType: String? = null
    private var paymentMode: String = ""
    private var birthDate: String = ""
    private var appointmentFor: String = ""
    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * Shown as "-" when the summary has no email. submitAppointment turns "-" back into an empty
     * string before sending.
     */
    private var email: String = ""
    private var totalCharges: String = ""
    private var totalPrice: String = ""
    /**
     * Decoded currency symbol text, placed in front of the amount in the pay and retry labels.
     */
    private var currencyCode: String = ""
    private var providerTimeZone: String = ""
    /**
     * Cleared by onListUpdated.
     */
    private var pendingCode: String = ""
    /**
     * cvv, expiryDate and cardNumber hold the typed card fields that isFormValid checks.
     */
    private var cvv: String = ""
    private var expiryDate: String = ""
    private var cardNumber: String = ""
    /**
     * Token of the saved card to charge. It is set from the default card after loading, from
     * onCardChosen, or from a first6/last4 match in payWithCard. payWithSavedCard sends it.
     */
    private var cardTokenId: String = ""
    /**
     * Reset to empty in init and read again from preferences in submitAppointment. There the value
     * "2" adds an address, and the value must parse as a Long.
     */
    private var appointmentTypeId: String = ""
    /**
     * Must be set before parseBookingSummary runs, because the parse branches on it.
     */
    private var slotsBookingEnabled = false
    private var cardPayment = false
    private var primaryCard = false
    private var paymentInProgress = false
    private var paymentEnabled = false
    private var promoApplied = false
    private var cardSaved = false



    fun setDeleteCardPlaceholder() {
    }

    /**
     * Only ever set to true, after a load that returns at least one card. Nothing in this class
     * resets it to false.
     */
    private var hasCards = false

    /**
     * Read from the summary only when PROMO_SUCCESS is true. Otherwise an empty string is sent
     * with the appointment.
     */
    private var promoCode: String = ""
    private var selectedPaymentId: String = ""

    /**
     * Live list shared with the adapter and with getCardList callers. loadSavedCards clears and
     * refills this same instance.
     */
    private val cardList = ArrayList<SavedCard>()
    /**
     * Created in init. refreshCardAdapter unwraps it with !!.
     */
    private var cardAdapter: CardListAdapter? = null
    /**
     * Null until loadPatientDetail succeeds. Until then, onAction does not update the profile.
     */
    private var patientDetails: PatientResponseModel? = null

    private var inputValid = false
    /**
     * Nullable, starts at false. toggleRememberCard unwraps it with !!, so a null value set
     * through setRememberCard(null) makes the toggle throw. It is sent as-is in both payment
     * requests.
     */
    private var rememberCard: Boolean? = false

    private var payAmountLabel: String = ""
    /**
     * Keeps "Pay" only if the booking array is empty. Otherwise parseBookingSummary overwrites it
     * with the localised label plus the amount.
     */
    private var payButtonLabel: String = "Pay"

    /**
     * -1 means no card is selected. loadSavedCards sets it to the list position of the default
     * card.
     */
    private var selectedCardIndex = -1


    /**
     * The order of steps matters. The adapter must exist before card callbacks use it, and
     * slotsBookingEnabled must be set before parseBookingSummary branches on it. currencyCode must
     * be set before the labels are built in parseBookingSummary.
     */
    init {
        TimeZone.getDefault()

        // The view model is passed as the CardAdapterListener, so card picks in the list reach
        // onCardChosen here.
        cardAdapter = CardListAdapter(context, this)

        val store = PreferenceStore

        setSlotsBookingEnabled(
            store.getBoolean(
                context,
                "slots_booking_enabled",
                false
            )
        )
        // All ';' characters are stripped and exactly one is appended to a non-empty code before
        // HTML decoding. A stored entity therefore decodes the same whether or not it was saved
        // with its trailing semicolon.
        currencyCode =
            Html.fromHtml(store.getString(context, "currencyHexCode", "").replace(";", "").let { if (it.isEmpty()) it else "$it;" })
                .toString().trim()
        // Runs asynchronously, so its result can arrive after the rest of init has finished.
        loadSavedCards()
        parseBookingSummary()
        // Calls the same getPatientDetail endpoint as loadPatientProfile in parseBookingSummary.
        // This call only stores the model, while the other one hides progress and passes the model
        // on.
        loadPatientDetail()
        appointmentTypeId = ""

    }


    /**
     * Requires bookingSummary to be a JSON object with a "booking" array. An empty or missing
     * string makes JSONObject throw, and a missing array fails on length(). Each array entry
     * overwrites the same fields, so with several entries the last one wins. After the loop, a
     * network check decides whether the provider and profile requests are sent.
     */
    private fun parseBookingSummary() {
        val summary = PreferenceStore.getString(context, "bookingSummary", "")
        val bookings = JSONObject(summary).optJSONArray("booking")
        for (i in 0 until bookings.length()) {
            val job = bookings.getJSONObject(i)
            appointmentFor = job.optString("appointmentFor")
            firstName = job.optString("first_name")
            lastName = job.optString("last_name")
            gender = job.optString("gender")
            birthDate = job.optString("dateOfBirth")
            email = job.optString("EmailId")
            countryCode = job.optString("code")
            val phone = "+" + countryCode + " " + job.optString("phoneNo")
            contactNumber = job.optString("phoneNo")
            // In slot mode the same "dateTime" value also becomes slotDateTime.
            appointmentMillis = job.optLong("dateTime")
            if (slotsBookingEnabled) {
                startTime = job.optLong("startTime")
                endTime = job.optLong("endTime")
                slotDateTime = job.optLong("dateTime")
                job.optString("appointmentTypeId")
            }
            patientNotes = job.optString("patient_notes")
            imageUrl = job.optString("imageUrl")
            providerTimeZone = job.optString("providerTimeZone")
            totalCharges = job.optString("totalCharges")
            totalPrice = job.optString("totalPrice")
            promoApplied = job.optBoolean("PROMO_SUCCESS")
            if (promoApplied) {
                promoCode = job.optString("promoCode")
            }
            // With currencyCode "X" and totalCharges "500", both labels read as the localised pay
            // text, then " X 500".
            setPayAmountLabel(context.getString(R.string.pay) + " " + currencyCode + " " + totalCharges)
            setPayButtonLabel(context.getString(R.string.pay) + " " + currencyCode + " " + totalCharges)
            // A dash stands in for a missing email in the UI. submitAppointment reverses this.
            if (email.isEmpty()) {
                email = "-"
            }
            appointmentTimeSlot = job.optString("appointmentTimeSlot")
            // Slot mode shows the date and the start and end times with the provider zone.
            // Non-slot mode shows the date and the named time slot.
            if (slotsBookingEnabled) {
                val startLabel = DateTimeUtils.formatTime(startTime)
                val endLabel = DateTimeUtils.formatTime(endTime)
                val slotLabel = DateTimeUtils.formatDate(appointmentMillis) + "-\n" + startLabel + " - " + endLabel +
                        ", " + DateTimeUtils.formatTimeZone(providerTimeZone)
            } else {
                // appointmentTimeSlot must be non-empty here, or substring(0, 1) throws. For
                // example, "morning" becomes "Morning".
                val slotLabel = DateTimeUtils.formatDate(appointmentMillis) + "-\n" +
                        appointmentTimeSlot.substring(0, 1).uppercase(Locale.ROOT) +
                        appointmentTimeSlot.substring(1) + ", " + DateTimeUtils.formatTimeZone(providerTimeZone)
            }
            paymentMode = job.optString("paymentMode")
            // Insurance fields and file ids are read only when slots booking is disabled.
            if (!slotsBookingEnabled) {
                paymentMode == "insurance"
                // optString returns "" for a missing key, so this check leaves insuranceProvider
                // null when the key is absent.
                if (!job.optString("insuranceProvider").isNullOrEmpty()) {
                    insuranceProvider = job.optString("insuranceProvider")
                }
                if (!job.optString("memberId").isNullOrEmpty()) {
                    memberId = job.optString("memberId")
                }
                if (!job.optString("insuranceType").isNullOrEmpty()) {
                    insuranceType = job.optString("insuranceType")
                    job.optString("insuranceType")
                } else {
                    insuranceType = "-"
                }
                // insuranceImage is itself a JSON array string. A later entry with the same
                // fileUsage overwrites an earlier file id.
                if (!job.optString("insuranceImage").isNullOrEmpty()) {
                    insuranceImage = job.optString("insuranceImage")
                    val images = JSONArray(insuranceImage)
                    for (j in 0 until images.length()) {
                        val image = images.getJSONObject(j)
                        val fileId = image.optString("appointmentsFileId")
                        val fileUsage = image.optString("fileUsage")
                        if (fileUsage == "insurance_file_front") {
                            insuranceFrontFileId = fileId
                        }
                        if (fileUsage == "insurance_file_back") {
                            insuranceBackFileId = fileId
                        }
                    }
                }
            }
        }
        // When offline, neither the provider nor the profile request is sent, so providerUserId
        // and hospitalId stay empty for submitAppointment.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.showNoInternet()
            listener.hideProgress()
        } else {
            listener.hideNoInternet()
            // Both requests that follow hide the progress indicator when they succeed.
            listener.showProgress(activity)
            loadProviderTitle()
            loadPatientProfile()
        }
    }


    /**
     * Sets inputValid to the combined result of the expiry, card number and CVV checks. The
     * validators report only through their Boolean result and never invoke the passed callback, so
     * the anonymous listener does not change the outcome.
     */
    private fun showFieldValidation(br: Int) {
        setInputValid(isFormValid(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setInputValid(false)
                notifyPropertyChanged(178)
            }

        }))
        notifyPropertyChanged(178)
    }

    /**
     * Runs the same full-form check as showFieldValidation when a field loses focus.
     */
    private fun validateOnFocus(s: View, br: Int) {
        setInputValid(isFormValid(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setInputValid(false)
                notifyPropertyChanged(178)
            }

        }))
        notifyPropertyChanged(178)
    }

    /**
     * Shows the first server error in a bottom sheet that cannot be cancelled, so only its buttons
     * close it. A null message, or the literal text "null", falls back to the generic error
     * string.
     */
    private fun showErrorDialog(model: ErrorResponseModel) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view: View = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        view.findViewById<ImageView>(R.id.closeImage).width

        view.findViewById<TextView>(R.id.tvTitle).also { it.setText(context.getString(R.string.alert)) }

        view.findViewById<TextView>(R.id.tvMessage).also { it.setText(if (model.message != null && model.message != "null") model.message else context.getString(R.string.something_went_wrong)
        ) }

        val code = model.messageCode
        view.findViewById<Button>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // equals on a nullable String is false for null. A "slot already booked" error
                // finishes the activity with RESULT_OK, and any other code only dismisses the
                // dialog.
                if (code.equals("error.theSlotIsAlreadyBooked", ignoreCase = true)) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    dialog.dismiss()
                }
            }
        })

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissDialogListener(dialog))
        dialog.setContentView(view)

        dialog.setCancelable(false)

        dialog.show()
    }

    /**
     * Checks expiry, then card number, then CVV, and stops at the first failure.
     */
    private fun isFormValid(listener: ValueListener): Boolean {
        if (!isExpiryValid(listener)) return false
        if (!isCardNumberValid(listener)) return false
        if (!isCvvValid(listener)) return false
        return true
    }


    /**
     * Only the length is checked: more than 4 characters passes. For example, "12/25" (5
     * characters) passes and "1225" (4 characters) fails.
     */
    private fun isExpiryValid(listener: ValueListener): Boolean {
        if (expiryDate.length > 4) return true
        return false

    }


    fun onCardNumberFocusChanged(s: View, hasFocus: Boolean) {
    }


    /**
     * Accepts 13 to 19 characters. For example, "4111111111111111" (16) passes. The value is
     * stored untrimmed by onCardNumberEdited, so spaces count toward the length.
     */
    private fun isCardNumberValid(listener: ValueListener): Boolean {
        if (cardNumber.isEmpty()) return false
        if (cardNumber.length > 12 && cardNumber.length < 20) return true
        return false

    }


    /**
     * Accepts exactly 3 or 4 characters. Empty input is rejected first.
     */
    private fun isCvvValid(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(cvv)) return false
        if (cvv.length < 3 || cvv.length > 4) return false
        return true

    }

    /**
     * On losing focus, the whole form is validated again, not only the CVV.
     */
    fun onCvvFocusChanged(s: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateOnFocus(s, 2)
            isCvvValid(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setInputValid(false)
                        notifyPropertyChanged(178)
                    }

                })
        }
    }


    /**
     * Pads a single-digit month, so "3" becomes "03". A typed card that matches a saved card's
     * first6 and last4 is charged through the saved token instead of being tokenised again.
     */
    fun payWithCard(number: String, expMonth: String, expYear: String, cvv: String) {
        var expMonth = expMonth
        var cardToken = false
        if (expMonth.length < 2) expMonth = "0$expMonth"
        // Numbers of 12 characters or fewer do nothing here. Above that, the substrings always
        // exist. For example, "4111111111111111" gives first6 "411111" and last4 "1111".
        if (number.length > 12) {
            val first6 = number.substring(0, 6)
            val last4 = number.substring(number.length - 4)
            // SavedCard.cardNumber holds the last four digits, as filled in loadSavedCards. The
            // first matching card wins.
            if (cardList.size > 0) for (i in cardList.indices) {
                if ((cardList[i].first6 == first6) && cardList[i].cardNumber == last4) {
                    cardTokenId = cardList[i].userSaveCardId
                    primaryCard = cardList[i].primaryCard
                    cardToken = true
                    break

                }
            }
            if (cardToken) {
                payWithSavedCard()
            } else {
                requestPaymentToken(number, expMonth, expYear, cvv)
            }
        }


    }

    /**
     * Charges a fresh card token. The amount is sent in "PHP", and the appointment id comes from
     * preferences with "1" as its default. On success, only a non-empty verificationUrl leads to
     * further action.
     */
    fun payWithToken(paymentTokenId: String) {
        listener.showProgress(activity)


        val proxy = AppointmentApiProxy.getInstance()

        val appToken = getAuthToken()

        val savedAppointmentId = PreferenceStore.getString(context, "appointmentId", "1")

        val requestModel = PaymentRequestModel(
            paymentTokenId,
            true,
            false,
            TotalAmountRequestModel(NumberParser.toDouble(totalCharges), "PHP"),
            savedAppointmentId,
            rememberCard,
            NumberParser.toDouble(totalPrice)
        )

        proxy.doPayment(
            context,
            object : DataCallbackHelper<PaymentResponseModel>() {
                override fun onSuccess(model: PaymentResponseModel?) {
                    listener.hideProgress()
                    // Without a verification URL, nothing happens after progress is hidden.
                    if (!model?.verificationUrl.isNullOrEmpty()) {
                        var url: String? = ""
                        var successUrl = ""
                        var cancelUrl = ""
                        var failureUrl = ""

                        url = model?.verificationUrl
                        // When redirectUrl is present, each of its success, cancel and failure
                        // values is unwrapped with !!, so a missing one throws.
                        if (model?.redirectUrl != null) {
                            successUrl = model?.redirectUrl?.success!!
                            cancelUrl = model?.redirectUrl?.cancel!!
                            failureUrl = model?.redirectUrl?.failure!!
                        }
                        listener.openPaymentUrl(
                            url!!,
                            successUrl,
                            cancelUrl,
                            failureUrl,
                            savedAppointmentId
                        )
                        // Handler() with no argument posts to the current thread's looper. The
                        // in-progress flag is set 1000 ms after the URL is opened, while
                        // payWithSavedCard sets it immediately.
                        val handler = Handler()
                        val runnable: Runnable = object : Runnable {
                            override fun run() {
                                setPaymentInProgress(true)
                            }
                        }
                        handler.postDelayed(runnable, 1000)
                    }
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            appToken,
            requestModel
        )
    }

    /**
     * Always hides progress. Only the first error in the list is shown, and a null or empty list
     * shows nothing.
     */
    private fun handleErrors(errorResponseModel: List<ErrorResponseModel>?) {
        listener.hideProgress()
        if (errorResponseModel != null && !errorResponseModel.isEmpty()) {
            showErrorDialog(errorResponseModel.get(0))
        }
    }

    /**
     * Sends the raw card fields to PayMayaApiProxy for a token and passes the token to
     * payWithToken. A null token becomes "".
     */
    private fun requestPaymentToken(
        cardNumber: String,
        expMonth: String,
        expYear: String,
        cvv: String
    ) {
        listener.showProgress(activity)

        val request =
            PaymentCardRequestModel(
                PaymayaCardRequestModel(
                    cardNumber,
                    expMonth,
                    expYear,
                    cvv
                )
            )

        PayMayaApiProxy.getInstance().getPaymentToken(
            context,
            object : DataCallbackHelper<PaymentTokenResponse>() {
                override fun onSuccess(model: PaymentTokenResponse?) {
                    listener.hideProgress()
                    // Progress is hidden here and shown again at once by payWithToken.
                    payWithToken(model?.paymentTokenId ?: "")
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            request
        )
    }

    /**
     * Only stores the patient model, for onAction to use. Errors open the dialog but do not hide
     * progress.
     */
    private fun loadPatientDetail() {
        val token = getAuthToken()
        val userId = PreferenceStore.getString(context, "userId", "")
        AccountApiProxy.getInstance().getPatientDetail(
            context,
            object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(model: PatientResponseModel?) {
                    setPatientDetails(model)
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    if (errorResponseModel != null && !errorResponseModel.isEmpty()) {
                        showErrorDialog(errorResponseModel.get(0))
                    }
                }
            },
            token,
            userId
        )
    }

    /**
     * Same endpoint as loadPatientDetail. This one hides progress, passes the model to
     * onPatientDetailLoaded, and marks the profile synced unless the booking is for "other".
     */
    private fun loadPatientProfile() {
        val token = getAuthToken()
        val userId = PreferenceStore.getString(context, "userId", "")
        AccountApiProxy.getInstance().getPatientDetail(
            context,
            object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(model: PatientResponseModel?) {
                    listener.hideProgress()
                    onPatientDetailLoaded(model)
                    if (appointmentFor != "other") {
                        setProfileSynced(true)
                    }
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            token,
            userId
        )
    }

    fun onPatientDetailLoaded(model: PatientResponseModel?) {
    }

    /**
     * Updates the patient profile before the appointment is created. Insurance entries use "1" for
     * the front file and "2" for the back. The profile part runs only for non-"other" bookings
     * once patientDetails is loaded. A successful update is ignored, and failures go to
     * handleErrors.
     */
    override fun onAction() {

        val token = getAuthToken()
        val userId = PreferenceStore.getString(context, "userId", "")
        val insuranceDetailList = ArrayList<PatientInsuranceRequestModel>()
        val patientInfoRequestList = ArrayList<PatientProfileInfoResponseModel>()
        if (insuranceFrontFileId.isNotEmpty()) {
            insuranceDetailList.add(
                PatientInsuranceRequestModel(
                    userId,
                    insuranceFrontFileId,
                    "1"
                )
            )
        }
        if (insuranceBackFileId.isNotEmpty()) {
            insuranceDetailList.add(
                PatientInsuranceRequestModel(
                    userId,
                    insuranceBackFileId,
                    "2"
                )
            )
        }
        if (appointmentFor != "other" && patientDetails != null) {
            // patientInfo, each of its entries and user are unwrapped with !!, so a profile
            // without them throws. Only medical_history entries are copied over, and gender and
            // birth date come from the booking summary.
            for (i in patientDetails!!.patientInfo!!.indices) {
                if (patientDetails!!.patientInfo!![i]!!.infoKey == "medical_history"
                ) patientInfoRequestList.add(
                    PatientProfileInfoResponseModel(
                        patientDetails!!.patientInfo!![i]!!.infoKey,
                        patientDetails!!.patientInfo!![i]!!.infoKeyDataType,
                        patientDetails!!.patientInfo!![i]!!.infoValue
                    )
                )

            }
            patientInfoRequestList.add(
                PatientProfileInfoResponseModel(
                    "patient_gender",
                    "string",
                    gender
                )
            )
            patientInfoRequestList.add(
                PatientProfileInfoResponseModel(
                    "birth_date",
                    "string",
                    birthDate
                )
            )
            val request =
                UpdatePatientRequestModel(
                    patientDetails!!.patientUserId,
                    patientDetails!!.user!!.firstName,
                    patientDetails!!.user!!.lastName,
                    patientDetails!!.user!!.email,
                    "",
                    "",
                    null,
                    patientInfoRequestList,
                    insuranceDetailList
                )

            AccountApiProxy.getInstance().updatePatientProfile(
                context,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(model: SuccessResponseModel?) {
                    }

                    override fun onError(
                        errorResponseModel: List<ErrorResponseModel>?
                    ) {
                        handleErrors(errorResponseModel)
                    }
                },
                token,
                userId,
                request
            )
        }
    }

    /**
     * Fetches saved cards and rebuilds cardList. A null response throws on model!!. An empty list
     * only hides progress and changes no state.
     */
    private fun loadSavedCards() {
        val proxy = AppointmentApiProxy.getInstance()
        val token = getAuthToken()
        listener.showProgress(activity)

        proxy.getCard(
            context,
            object : DataCallbackHelper<List<SavedCardResponseModel>>() {
                override fun onSuccess(
                    model: List<SavedCardResponseModel>?
                ) {
                    listener.hideProgress()
                    if (model!!.size > 0) {
                        // Re-applies the current payment mode so that its bindings are notified
                        // again.
                        if (isCardPayment()) {
                            setOtherPayment(false)
                            setCardPayment(true)
                        } else {
                            setCardPayment(false)
                            setOtherPayment(true)
                        }
                        // The adapter first receives the cleared list, then receives the refilled
                        // list after the loop.
                        getCardList().clear()
                        notifyPropertyChanged(469)
                        if (getCardAdapter() != null) getCardAdapter()?.setCards(
                            getCardList(),
                            getSelectedCardIndex()
                        )
                        for (i in model.indices) {
                            // Each nullable response field becomes "" when absent.
                            val number = ("" + if (model[i].last4 != null) model[i].last4.toString() else "")
                            val cardRef = ("" + if (model[i].cardRef != null) model[i].cardRef.toString() else "")
                            val cardId = ("" + if (model[i].cardTokenId != null) model[i].cardTokenId.toString() else "")
                            val brand = ("" + if (model[i].brand != null) model[i].brand.toString() else "")
                            val isPrimary =
                                if (model[i].default != null) (model[i].default)!! else false
                            val name = ("" + if (model[i].name != null) model[i].name.toString() else "")
                            val expMonth = ("" + if (model[i].expMonth != null) model[i].expMonth.toString() else "")
                            val expYear = ("" + if (model[i].expYear != null) model[i].expYear.toString() else "")
                            val first6 = ("" + if (model[i].first6 != null) model[i].first6.toString() else "")
                            val cardType = ("" + if (model[i].cardType != null) model[i].cardType.toString() else "")
                            getCardList().add(
                                SavedCard(
                                    number,
                                    cardRef,
                                    cardId,
                                    cardType,
                                    isPrimary,
                                    name,
                                    expMonth,
                                    expYear,
                                    first6
                                )
                            )
                            // The index i matches the card's position in cardList, because every
                            // response entry is appended. If several cards are marked default, the
                            // last one is selected. A default card without cardTokenId throws on
                            // !!.
                            if (model[i].default == true) {
                                setSelectedCardIndex(i)
                                setCardTokenId(model[i].cardTokenId!!)
                                setPrimaryCard(model[i].default!!)
                            }
                        }
                        listener.onCardsLoaded(model)
                        if (getCardAdapter() != null) getCardAdapter()?.setCards(
                            getCardList(),
                            getSelectedCardIndex()
                        )
                        notifyPropertyChanged(469)
                        // cardSaved is set when a default card supplied a token, or when an
                        // earlier selection left one.
                        if (getCardTokenId().isNotEmpty()) {
                            setCardSaved(true)
                        }
                        if (!getCardList().isEmpty()) {
                            setHasCards(true)
                        }
                    }
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            token
        )
    }

    /**
     * Looks up the provider by the stored physicianUserId. The result supplies the provider and
     * hospital ids for submitAppointment.
     */
    private fun loadProviderTitle() {
        val token = getAuthToken()
        val userId = PreferenceStore.getString(context, "physicianUserId", "")
        AccountApiProxy.getInstance().getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(model: ProviderResponseModel?) {
                    listener.hideProgress()
                    setProviderDetails(model!!)
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            token,
            userId
        )
    }

    /**
     * Requires body, providerUserId, a non-empty hospitals list and the first hospital's id. Any
     * of these missing throws. Only the first hospital is used.
     */
    fun setProviderDetails(body: ProviderResponseModel?) {
        val patientName = firstName + " " + lastName
        val providerName = (body!!.title + " " + body.user?.firstName + " " + body.user?.lastName)
        providerUserId = body.providerUserId!!
        hospitalId = body.hospitals!![0]!!.hospitalId!!
    }


    /**
     * Notifies the binding, then asks the server to cancel appointmentId. On success it hides
     * progress and shows the confirmation sheet.
     */
    fun cancelAppointment() {

        val proxy = AppointmentApiProxy.getInstance()
        val token = getAuthToken()
        notifyPropertyChanged(167)
        proxy.appointCancelDueToPaymentFailure(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(
                    model: SuccessResponseModel?
                ) {
                    listener.hideProgress()
                    showCancelDialog()
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            token,
            appointmentId!!
        )
    }

    fun setProfileSynced(updated: Boolean) {
    }

    /**
     * Creates the appointment from the fields parsed at init, plus preference values. The response
     * stores the appointment id and fee, then goes through onPaymentResult. proceedToSavedCards is
     * true from onAddCardClick and false from onPayClick, and it only sets the view's refreshing
     * state.
     */
    private fun submitAppointment(proceedToSavedCards: Boolean) {
        appointmentTypeId = (PreferenceStore.getString(context, "appointmentTypeId", ""))
        listener.showProgress(activity)

        val appointmentProxy = AppointmentApiProxy.getInstance()
        val token = getAuthToken()
        val userId = PreferenceStore.getString(context, "userId", "")

        val fileList = ArrayList<FileModel>()
        val gson = GsonBuilder().create()
        val obj = object : TypeToken<Array<AppointmentFile>>() {}.type
        // imageUrl must hold a JSON array. For example, "[]" gives an empty file list.
        val files: Array<AppointmentFile> = gson.fromJson(imageUrl, obj)
        for (file in files) {
            fileList.add(
                FileModel(
                    file.fileId,
                    file.appointmentId,
                    file.addedBy
                )
            )
        }

        val notes = ArrayList<ProviderNotesUpdateInfoModel>()
        val appointmentDate: String = DateTimeUtils.formatWithPattern(
            appointmentMillis, "MM/dd/yyyy"
        ).toString()
        notes.add(ProviderNotesUpdateInfoModel("first_name","string",firstName))
        notes.add(ProviderNotesUpdateInfoModel("last_name","string",lastName))
        notes.add(ProviderNotesUpdateInfoModel("patient_gender","string",gender))
        notes.add(ProviderNotesUpdateInfoModel("birth_date","string",birthDate))
        // Turns the "-" placeholder from parseBookingSummary back into an empty email.
        if (email.isEmpty() || email == "-") {
            email = ""
        }
        notes.add(ProviderNotesUpdateInfoModel("email","string",email))
        notes.add(ProviderNotesUpdateInfoModel("patient_notes","string",patientNotes))
        notes.add(ProviderNotesUpdateInfoModel("contact_number","string",contactNumber))
        notes.add(ProviderNotesUpdateInfoModel("country_code","string",countryCode))
        notes.add(ProviderNotesUpdateInfoModel("payment_mode","string",paymentMode))

        var appointmentAddress: AppointmentAddress? = null
        // Type "2" adds the address saved under ADDRESS_DATA. If that preference is empty, the
        // address stays null.
        if (appointmentTypeId == "2") {
            val json = PreferenceStore.getString(context, "ADDRESS_DATA", "")
            if (json.isNotEmpty()) {
                val obj: AddAddressResponse =
                    Gson().fromJson(json, AddAddressResponse::class.java)
                if (obj != null) {
                    appointmentAddress = AppointmentAddress()
                    appointmentAddress.setAddressAlias(obj.addressAlias)
                    appointmentAddress.setAddressLatitute(obj.addressLatitute)
                    appointmentAddress.setAddressLongitute(obj.addressLongitute)
                    appointmentAddress.setAddressLineOne(obj.addressLineOne)
                    appointmentAddress.setAddressLineTwo(obj.addressLineTwo)
                    appointmentAddress.setCity(obj.city)
                    appointmentAddress.setCountryCode(obj.countryCode)
                    appointmentAddress.setStateCode(obj.stateCode)
                    appointmentAddress.setZipCode(obj.zipCode)
                }
            }
            }
        val triageFormId = PreferenceStore.getString(context, "triage_form_id", "")

        // appointmentTypeId.toLong() throws NumberFormatException when the stored type is empty or
        // not numeric. slotDateTime fills two parameters.
        val request = AddAppointmentRequestModel(
                userId,
                providerUserId,
                hospitalId,
                appointmentDate,
                appointmentTimeSlot,
                appointmentTypeId.toLong(),
                startTime,
                endTime,
                slotDateTime,
                slotDateTime,
                providerTimeZone,
                appointmentFor,
                insuranceProvider,
                memberId,
                insuranceType,
                "Pending",
                triageFormId,
                10,
                true,
                notes,
                fileList,
                appointmentAddress,
                promoCode
            )

        listener.showProgress(activity)

        appointmentProxy.addAppointmentNew(
            context,
            object : DataCallbackHelper<AppointmentResponseNewModel>() {
                override fun onSuccess(model: AppointmentResponseNewModel?) {
                    // Later payment calls read the appointment id from this preference, and an
                    // empty string is stored when the response has none. The triage form id is
                    // cleared after success, so it is sent only once.
                    PreferenceStore.putString(context, "appointmentId", model?.appointmentId ?: "")
                    if(model?.appointmentFee != null) {
                        setTotalPrice(model.appointmentFee.toString())
                    }
                    listener.hideProgress()
                    PreferenceStore.putString(context, "triage_form_id", "")
                    // Device-time-zone strings are stored only when both are present and
                    // non-empty.
                    if (model?.startTimeStrInDeviceTz != null && model.endTimeStrInDeviceTz != null) {
                        if (model.startTimeStrInDeviceTz!!.isNotEmpty() && model.endTimeStrInDeviceTz!!.isNotEmpty()) {
                            PreferenceStore.putString(context, "START_TIME_TZ", model.startTimeStrInDeviceTz!!)
                            PreferenceStore.putString(context, "END_TIME_TZ", model.endTimeStrInDeviceTz!!)
                        }
                    }
                    val timezone = "${(model?.timezone)}"
                    // Uses transactionInfo "2", with the literal text "null" for the fields this
                    // response lacks. This is how appointmentId gets set for the next pay click.
                    onPaymentResult(
                        "null",
                        "${(model?.appointmentFee)}",
                         "null",
                        "${(model?.transactionStatus)}",
                        "${(model?.status)}",
                        "2",
                        "${(model?.appointmentDateMilli)}",
                        "null",
                        "null",
                        "null",
                        "${(model?.appointmentId)}"
                        )

                    setLoading(proceedToSavedCards)
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }

            },
            token,
            request
        )
    }

    /**
     * Runs only when the paymentEnabled preference is true, which is its default. It records the
     * appointment id, sets the payment UI by transactionInfo, and then notifies a fixed set of
     * bound field ids.
     */
    fun onPaymentResult(amountPaid: String, totalCharges: String, transactionId: String, transactionStatus: String, status: String, transactionInfo: String, dateTime: String, cardLast4: String, cardBrand: String, cardFunding: String, appointmentId: String) {
        paymentEnabled = PreferenceStore.getBoolean(context, "paymentEnabled", true)
        if(paymentEnabled) {
            this.appointmentId = appointmentId
            setPaymentUi(true)
            // The appointment fee arrives here as a string, so an absent fee shows up as "null"
            // and is rejected by this check.
            if (transactionStatus == "3" && totalCharges.isNotEmpty() && totalCharges != "null") {
                val amountLabel = currencyCode + totalCharges
            }
            if (amountPaid.isEmpty()) {
            }
            if (transactionId.isEmpty()) {
                transactionId == "null"
            }
            // When called from submitAppointment, transactionStatus is the response value
            // converted to text, so a missing status is "null" and also triggers this
            // notification.
            if(transactionStatus != "Payment Received") {
                notifyPropertyChanged(611)
            }
            if (status != "20") {
                status == "5"
            }

            // Branch "1" parses dateTime with toLong, so callers passing "1" must give numeric
            // milliseconds. A transactionInfo other than "1" or "2" turns the payment UI off.
            if(transactionInfo == "1") {
                setPaymentUi(true)
                val amountLabel = currencyCode + totalCharges
                DateTimeUtils.formatDateTimeWithZone(dateTime.toLong(),
                    DateTimeUtils.getDefaultTimeZoneId())
                String.format(context.getString(R.string.txt_payment_complete_message), cardBrand, cardFunding, cardLast4)

            } else if (transactionInfo == "2") {
                val amountLabel = currencyCode + totalCharges
                totalCharges.toDoubleOrNull()
            }
            else {
                setPaymentUi(false)
            }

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
     * Adapter callback for a tapped card. It switches the charged token and primary flag and marks
     * the card as saved. selectedCardIndex is not changed here.
     */
    override fun onCardChosen(userSaveCardId: String, isPrimary: Boolean) {
        cardTokenId = userSaveCardId
        primaryCard = isPrimary
        setCardSaved(true)
        listener.onCardTokenSelected(userSaveCardId)
    }

    override fun setDefaultCard(position: Int, userSaveCardId: String) {
    }

    override fun deleteCard(position: Int, userSaveCardId: String) {
    }

    /**
     * Click listener that only dismisses the given sheet. The error dialog uses it for its close
     * icon.
     */
    private class DismissDialogListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(s: View) {
            dialog.dismiss()
        }
    }

    /**
     * Non-cancellable confirmation sheet. Both the OK button and the close icon dismiss it and
     * tell the view that cancellation succeeded.
     */
    fun showCancelDialog() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val layout: View = activity.layoutInflater.inflate(R.layout.custom_popup_dialog, null)
        layout.findViewById<TextView>(R.id.tvTitle).also { it.setText(context.getString(R.string.txt_successfully_cancled) ) }
        layout.findViewById<TextView>(R.id.tvMessage).also {
            it.setText(
                activity.getString(R.string.appointment_cancelled)
            )
        }
        layout.findViewById<Button>(R.id.btnOkay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetDialog.dismiss()
                listener.onSuccessCancle()
            }
        })

        layout.findViewById<ImageView>(R.id.closeImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                bottomSheetDialog.dismiss()
                listener.onSuccessCancle()
            }
        })



        bottomSheetDialog.setContentView(layout)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()
        }


    /**
     * Charges the selected saved card by cardTokenId and primaryCard, with the same amount and
     * appointment-id rules as payWithToken. Without a verification URL, only the status
     * "PAYMENT_SUCCESS" leads to markPaymentSuccess, and other statuses only hide progress.
     */
    fun payWithSavedCard() {
        listener.showProgress(activity)
        val proxy = AppointmentApiProxy.getInstance()
        val token = getAuthToken()

        val savedAppointmentId = PreferenceStore.getString(context, "appointmentId", "1")

        val requestModel = PaymentRequestModel(
            cardTokenId,
            false,
            primaryCard,
            TotalAmountRequestModel(NumberParser.toDouble(totalCharges), "PHP"),
            savedAppointmentId,
            rememberCard,
            NumberParser.toDouble(totalPrice)
        )

        proxy.doPayment(
            context,
            object : DataCallbackHelper<PaymentResponseModel>() {
                override fun onSuccess(model: PaymentResponseModel?) {
                    listener.hideProgress()
                    if (!model?.verificationUrl.isNullOrEmpty()) {
                        var url: String? = ""
                        var successUrl = ""
                        var cancelUrl = ""
                        var failureUrl = ""
                        url = model?.verificationUrl
                        if (model?.redirectUrl != null) {
                            successUrl = model?.redirectUrl?.success!!
                            cancelUrl = model?.redirectUrl?.cancel!!
                            failureUrl = model?.redirectUrl?.failure!!

                        }
                        listener.openPaymentUrl(
                            url!!,
                            successUrl,
                            cancelUrl,
                            failureUrl,
                            savedAppointmentId
                        )
                        // Set immediately after opening the URL, unlike the 1000 ms delay in
                        // payWithToken.
                        setPaymentInProgress(true)
                    } else {
                        if (model?.status == "PAYMENT_SUCCESS") markPaymentSuccess(savedAppointmentId)
                    }
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    handleErrors(errorResponseModel)
                }
            },
            token,
            requestModel
        )


    }

    /**
     * Reports the successful payment to the account service. Success and error both end in
     * onPaymentComplete, so a failed report is not shown to the user.
     */
    fun markPaymentSuccess(appointmentId: String) {
        val token = getAuthToken()
        val proxy = AccountApiProxy.getInstance()
        listener.showProgress(activity)
        proxy.updatePaymentSuccess(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(model: SuccessResponseModel?) {
                    listener.hideProgress()
                    listener.onPaymentComplete()
                }

                override fun onError(errorResponseModel: List<ErrorResponseModel>?) {
                    listener.hideProgress()
                    listener.onPaymentComplete()
                }
            },
            token,
            appointmentId
        )
    }

    /**
     * Every request in this class gets its token from this single PreferenceStore lookup.
     */
    private fun getAuthToken(): String {
        return PreferenceStore.getString(context, "4321", "4321")
    }



    /**
     * Clears any pending code and notifies the binding that the list changed.
     */
    override fun onListUpdated() {
        if (pendingCode != "") {
            pendingCode = ""
        }
        notifyPropertyChanged(680)
    }


    /**
     * Switches the labels to retry text. It has no space between the currency and the amount, so
     * currency "X" with charges "500" gives "<retry text> X500". The current payment mode is
     * re-applied and the in-progress flag is cleared, so the pay controls come back.
     */
    fun retryPayment() {

        setPayAmountLabel(context.getString(R.string.retry_payment) + " " + currencyCode + totalCharges)
        setPayButtonLabel(
            (context.getString(R.string.retry_payment)) + (" " + currencyCode + totalCharges)
        )

        setRetryEnabled(true)
        if (isCardPayment()) {
            setOtherPayment(false)
            setCardPayment(true)
        } else {
            setCardPayment(false)
            setOtherPayment(true)
        }
        setPaymentInProgress(false)


    }

    /**
     * Debounced. The first accepted click, with no appointment id yet, runs the profile update and
     * creates the appointment. Once onPaymentResult has set the id, a later click reloads the
     * cards instead.
     */
    fun onPayClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        if(appointmentId.isNullOrEmpty()) {
            // onAction skips the profile update until loadPatientDetail has stored the
            // details. Its profile update runs in parallel with submitAppointment, and
            // neither waits for the other.
            if (getAppointmentFor() != "other") onAction()

            submitAppointment(false)
        }else {
            loadSavedCards()
            setLoading(false)
        }

    }
    /**
     * Forwards the raw edit event to the view for formatting.
     */
    fun onExpiryTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        listener.onExpiryTextChanged(s, start, before, count)
    }

    /**
     * Stores the trimmed CVV and validates the whole form. An invalid CVV forces inputValid to
     * false, which matches the result of the full check.
     */
    fun onCvvChanged(s: CharSequence) {
        cvv = s.toString().trim()
        showFieldValidation(2)
        if (!(isCvvValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setInputValid(false)
                    notifyPropertyChanged(178)
                }

            }))) {
            setInputValid(false)
            notifyPropertyChanged(178)
        }
    }

    fun onExpiryFocusChanged(s: View, hasFocus: Boolean) {
    }


    fun onExpiryChanged(s: CharSequence) {
    }

    /**
     * The expiry-only check may first set inputValid to false. The full check that follows then
     * decides the final value, so inputValid ends equal to isFormValid.
     */
    fun setExpiryDate(expiryDate: String) {
        this.expiryDate = expiryDate
        if (!(isExpiryValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setInputValid(false)
                    notifyPropertyChanged(178)
                }

            }))) {

            setInputValid(false)
            notifyPropertyChanged(178)
        }
        showFieldValidation(1)

    }

    /**
     * Forwards the raw edit event to the view, while onCardNumberEdited stores the text.
     */
    fun onCardNumberTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        listener.onCardNumberChanged(s, start, before, count)
    }

    /**
     * Stored untrimmed, and without validation until setCardNumber or another field triggers a
     * check.
     */
    fun onCardNumberEdited(s: CharSequence) {
        cardNumber = s.toString()
    }

    /**
     * Notifies the binding on every call, even when the value is unchanged.
     */
    fun setCardPayment(value: Boolean) {
        this.cardPayment = value
        notifyPropertyChanged(8)
    }


    fun setPrimaryCard(value: Boolean) {
        this.primaryCard = value
    }

    fun setCardTokenId(value: String) {
        this.cardTokenId = value
    }

    /**
     * Stores nothing. It only raises a change notification so that bound views read their values
     * again.
     */
    fun setOtherPayment(value: Boolean) {
        notifyPropertyChanged(86)

    }

    fun setHasCards(value: Boolean) {
        this.hasCards = value
        notifyPropertyChanged(472)

    }

    /**
     * Set after a verification URL is opened, and cleared by retryPayment.
     */
    fun setPaymentInProgress(value: Boolean) {
        this.paymentInProgress = value
        notifyPropertyChanged(613)

    }

    fun setSlotsBookingEnabled(value: Boolean) {
        this.slotsBookingEnabled = value
        notifyPropertyChanged(293)

    }

    fun setSelectedPaymentId(value: String) {
        this.selectedPaymentId = value
        notifyPropertyChanged(144)

    }

    /**
     * The full check runs first. The card-only check can then force inputValid to false, which
     * isFormValid would already have returned.
     */
    fun setCardNumber(cardNumber: String) {
        this.cardNumber = cardNumber
        showFieldValidation(1)
        if (!(isCardNumberValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setInputValid(false)
                    notifyPropertyChanged(178)
                }

            }))) {
            setInputValid(false)
            notifyPropertyChanged(178)
        }

    }


    /**
     * Shares the 2000 ms debounce with the other click handlers before switching to card payment.
     */
    fun selectCardPayment() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        setCardPayment(true)
        setOtherPayment(false)
    }

    /**
     * Stores the flag and notifies the binding. The validators above call it repeatedly.
     */
    fun setInputValid(valid: Boolean) {
        this.inputValid = valid
        notifyPropertyChanged(178)

    }

    /**
     * Flips the remember flag sent with payments. It throws if the value was set to null.
     */
    fun toggleRememberCard() {
        setRememberCard(!rememberCard!!)

    }

    /**
     * Debounced. It clears the stored cardRefNumber, then creates the appointment with
     * proceedToSavedCards true, or, when an appointment already exists, only turns on refreshing.
     */
    fun onAddCardClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        PreferenceStore.putString(context, "cardRefNumber","")
        if(appointmentId.isNullOrEmpty()) {
            submitAppointment(true)
        }else{
            setLoading(true)
        }

    }

    /**
     * The status argument is not stored. Only a binding notification is raised.
     */
    fun setPaymentUi(status: Boolean) {
        notifyPropertyChanged(553)
    }


    /**
     * Both label setters notify their own binding ids.
     */
    fun setPayButtonLabel(text: String) {
        this.payButtonLabel = text
        notifyPropertyChanged(343)

    }

    fun setPayAmountLabel(text: String) {
        this.payAmountLabel = text
        notifyPropertyChanged(344)

    }

    fun setCardSaved(cardSaved: Boolean) {
        this.cardSaved = cardSaved
        notifyPropertyChanged(468)

    }

    fun setRememberCard(rememberCard: Boolean?) {
        this.rememberCard = rememberCard
        notifyPropertyChanged(515)

    }

    fun setSelectedCardIndex(selectedCardIndex: Int) {
        this.selectedCardIndex = selectedCardIndex
        notifyPropertyChanged(583)

    }

    /**
     * Delegates to the view's refreshing indicator.
     */
    fun setLoading(loading: Boolean) {
        listener.setRefreshing(loading)
    }

    /**
     * Pushes the current list and selected index into the adapter and returns it. Throws if the
     * adapter is null.
     */
    fun refreshCardAdapter(): CardListAdapter {
        if (cardAdapter != null) cardAdapter?.setCards(cardList, selectedCardIndex)
        return cardAdapter!!
    }

    fun setRetryEnabled(value: Boolean) {
        this.retryEnabled = value
        notifyPropertyChanged(511)
    }

    /**
     * Does not notify the binding. The new value is used by the next payment request.
     */
    fun setTotalPrice(totalPrice: String) {
        this.totalPrice = totalPrice
    }

    fun getActivity(): BaseActivity {
        return activity
    }

    fun getPayAmountLabel(): String {
        return payAmountLabel
    }

    fun getPayButtonLabel(): String {
        return payButtonLabel
    }

    fun isRetryEnabled(): Boolean {
        return retryEnabled
    }

    fun isCardPayment(): Boolean {
        return cardPayment
    }

    fun isHasCards(): Boolean {
        return hasCards
    }

    fun isCardSaved(): Boolean {
        return cardSaved
    }

    fun getRememberCard(): Boolean? {
        return rememberCard
    }

    fun getSelectedCardIndex(): Int {
        return selectedCardIndex
    }

    /**
     * Returns the live list itself, so changes made by callers are seen by the adapter and by
     * payWithCard's card matching.
     */
    fun getCardList(): ArrayList<SavedCard> {
        return cardList
    }

    fun isPaymentInProgress(): Boolean {
        return paymentInProgress
    }


    fun setPatientDetails(patientDetails: PatientResponseModel?) {
        this.patientDetails = patientDetails
    }

    /**
     * Reflects the last validation result for the typed card fields.
     */
    fun isCardInputValid(): Boolean {
        return inputValid
    }

    fun getCardTokenId(): String {
        return cardTokenId
    }

    fun getSelectedPaymentId(): String {
        return selectedPaymentId
    }

    fun getCardAdapter(): CardListAdapter? {
        return cardAdapter
    }

    fun getAppointmentFor(): String {
        return appointmentFor
    }

}
