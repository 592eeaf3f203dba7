/*
 * A data-binding view model for a screen where the user types a four-digit one-time code. It holds
 * the digits, enables submit once all four are filled and valid, and calls the account API to send
 * or verify the code. startVerification or setupOtp must run first to fill the phone, country
 * code, OTP type and reset mode. onSubmitClicked checks the code by phone when patientUserId is
 * set, and otherwise runs forgot-password verification by email or phone. After a successful phone
 * check, the provider or patient profile is updated, and results reach the user through view
 * callbacks and bottom-sheet dialogs.
 */
package com.meltalin.link.otpverification

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.network.NetworkUtils
import app.util.PreferenceStore
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordEmailOtpVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordOtpVerifyRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.VerifyOtpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ForgotPasswordOtpVerifyResponse
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

// Property change ids passed to notifyPropertyChanged are the generated data-binding ids.
class OtpVerificationViewModel(
    private val context: Context,
    private val view: UpdateProviderView?
) : BaseObservable(), ActionListener {
    /**
     * The cast throws ClassCastException at construction when context is not a
     * VerificationNumberActivity. The activity is used for network checks, layout inflation and
     * view.attachActivity.
     */
    private val activity: VerificationNumberActivity =
        context as VerificationNumberActivity

    /**
     * Set only by startVerification, and only when emailId is not the literal string "null". It is
     * sent as the email in the patient update request.
     */
    private var emailAddress: String? = null
    /**
     * In email reset mode, setupOtp stores its phone argument here, and the email forgot-password
     * request sends this value.
     */
    private var resetEmail: String? = null
    var otpType: String? = null
        private set
    /**
     * Compared case-insensitively to "email" to choose between the email and phone reset paths. It
     * stays null unless setupOtp ran.
     */
    private var resetMode: String? = null
    /**
     * The onDigitNChanged handlers store each digit trimmed. Each setter fires its own binding id
     * so that only its bound field refreshes.
     */
    var otpDigit1: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(203)
        }
    var otpDigit2: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(476)
        }
    var otpDigit3: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(682)
        }
    var otpDigit4: String = ""
        get() {
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(206)
        }
    private var patient: PatientResponseModel? = null
    /**
     * Read from preferences when the object is built and refreshed by startVerification. sendOtp
     * uses this field, while the other API calls read getOtpKey() again at call time.
     */
    private var otpKey = getOtpKey()
    /**
     * The three insurance fields change only through saveInsurance, which skips null or empty
     * values, so they stay null when the patient response has none.
     */
    private var insuranceProvider: String? = null
    private var insuranceMemberId: String? = null
    private var insuranceType: String? = null
    /**
     * Empty by default. onSubmitClicked uses its emptiness to pick forgot-password verification
     * over phone verification.
     */
    private var patientUserId: String = ""
    /**
     * The name fields are filled by startVerification. After a provider update they are written to
     * preferences, taken from this model and not from the request.
     */
    var firstName: String = ""
        get() {
            return field
        }
        private set
    var lastName = ""
        get() {
            return field
        }
        private set
    /**
     * gender and dateOfBirth are compared with the literal string "null" in updatePatient to
     * decide whether each is sent.
     */
    private var gender: String = ""
        get() {
            return field
        }
    private var dateOfBirth = ""
        get() {
            return field
        }
    /**
     * countryCode and phone are set by setupOtp (phone only outside email mode) or by
     * startVerification. Both go into every send and verify request.
     */
    var countryCode: String = ""
        get() {
            return field
        }
        private set
    var phone: String = ""
        get() {
            return field
        }
        private set
    /**
     * Starts as the plain message. setupOtp and startVerification replace it with the same text
     * followed by the masked phone.
     */
    var otpMessage: String = context.getString(R.string.txt_verification_message2)
        set(value) {
            field = value
            notifyPropertyChanged(303)
        }

    // Submit button state
    var submitEnabled: Boolean = false
        get() {
            return field
        }
        set(value) {
            // Every change fires id 178, so the bound submit button follows validateDigit's
            // result.
            field = value
            notifyPropertyChanged(178)
        }

    /**
     * Reset to false on resend and set through markVerified.
     */
    var verified: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(688)
        }

    /**
     * The argument is not read: every call fires the same binding id.
     */
    fun notifyStateChanged(value: Boolean) {
        notifyPropertyChanged(568)
    }

    /**
     * Returns true only when all four digits are non-blank after trimming and each passes
     * InputValidator.isValid. For example, "1", "2", "", "4" stops at the third check with false.
     * As a side effect, it fires the state notification when all four are blank.
     */
    private fun isOtpComplete(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(otpDigit1.trim()) && TextUtils.isEmpty(otpDigit2.trim()) && TextUtils.isEmpty(otpDigit3.trim()) && TextUtils.isEmpty(otpDigit4.trim())) {
            notifyStateChanged(true)
        }
        if (TextUtils.isEmpty(otpDigit1.trim())) return false
        if (TextUtils.isEmpty(otpDigit2.trim())) return false
        if (TextUtils.isEmpty(otpDigit3.trim())) return false
        if (TextUtils.isEmpty(otpDigit4.trim())) return false

        // The blank checks above short-circuit, so the validator only ever sees four non-blank
        // values.
        return ValidationRules.InputValidator.isValid(otpDigit1)
                && ValidationRules.InputValidator.isValid(otpDigit2)
                && ValidationRules.InputValidator.isValid(otpDigit3)
                && ValidationRules.InputValidator.isValid(otpDigit4)


    }

    private fun isOtpReady(listener: ValueListener): Boolean {
        if (!isOtpComplete(listener)) return false
        return true
    }


    /**
     * Joins the digits in field order, so "4", "0", "7", "1" is sent as "4071", together with
     * countryCode, phone and otpType. The key is read from preferences at call time.
     */
    private fun verifyOtp() {
        val otp = otpDigit1 + otpDigit2 + otpDigit3 + otpDigit4
        val key = getOtpKey()
        val proxy = AccountApiProxy.getInstance()

        val requestModel = VerifyOtpRequestModel(countryCode, phone, otp, otpType)
        proxy.verifyOtp(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel) {
                    // Profile Update
                    view?.finishScreen()
                    // On success the stored role decides the next step: a provider update or a
                    // patient update.
                    if (isProviderRole()) {

                        // When the view supplies no provider request, the accountActivation
                        // preference (default false) chooses between onFormValid and navigateBack,
                        // and no update is made.
                        val providerRequest = view?.getUpdateRequest()
                        if (providerRequest != null) {
                            updateProvider(proxy, key, providerRequest)
                        } else {
                            if (PreferenceStore.prefs.getBoolean(
                                    context,
                                    "accountActivation",
                                    false
                                )
                            ) {
                                view?.onFormValid()
                            } else {
                                view?.navigateBack()
                            }
                        }

                    } else {

                        // Patients always go on to the profile update after a successful check.
                        updatePatient()
                    }
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()

                    // Only the first error is used, and get(0) expects a non-empty list. A null
                    // list or a null message shows nothing.
                    error?.get(0)?.message?.let { showInvalidOtpError(it) }

                }
            },
            requestModel, key
        )
    }

    /**
     * Sends the provider update under the given key. On success it stores the values shown and
     * opens the success dialog; on failure it opens the error dialog.
     */
    private fun updateProvider(
        proxy: AccountApiProxy,
        key: String,
        request: UpdateProviderRequestModel
    ) {
        // The activity is attached before the request, as in the other request-starting methods.
        view?.attachActivity(activity)

        proxy.updateProviderProfile(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(model: SuccessResponseModel) {
                    view?.finishScreen()
                    // The title is stored only when the request has one. The names, phone and code
                    // come from this model's fields.
                    request.title?.let { PreferenceStore.prefs.putString(context, "providerTitle", it) }

                    PreferenceStore.prefs.putString(context, "first_name", firstName)
                    PreferenceStore.prefs.putString(context, "last_name", lastName)
                    PreferenceStore.prefs.putString(context, "phoneNo", phone)
                    PreferenceStore.prefs.putString(context, "code", countryCode)


                    showSuccessDialog(
                        context.getString(R.string.title_success),
                        context.getString(R.string.txt_profile_update),
                        context.getString(R.string.update_availability_label)
                    )
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()
                    // Only the exact text "Email already exist." is shown as the server sent it.
                    // Any other error, including a null list, shows the generic message.
                    if (error?.get(0)?.message  == "Email already exist.") {
                        error?.get(0)?.message?.let { showErrorDialog(it) }
                    } else {
                        val errorMessage = context.getString(R.string.something_went_wrong)
                        showErrorDialog(errorMessage)
                    }
                }
            }, key, request
        )
    }

    /**
     * Builds a non-cancelable bottom sheet from the shared popup layout with the alert title.
     * Because back presses and outside taps do nothing, the close icon and the button are the only
     * ways to dismiss it.
     */
    fun showErrorDialog(errorMessage: String) {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        // This local view shadows the view property, so in this method view means the inflated
        // layout.
        val view =
            activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        val textTitle: TextView = view.findViewById(R.id.tvTitle)
        textTitle.text = context.getString(R.string.alert)

        val textMessage: TextView = view.findViewById(R.id.tvMessage)
        textMessage.text = errorMessage

        val ivClose: ImageView = view.findViewById(R.id.closeImage)
        ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        val continueBtn = view.findViewById<AppCompatButton>(R.id.btnOkay);
        continueBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)

        bottomSheetDialog.show()
    }

    /**
     * Shows a fixed text through view.showError. The message argument does not appear in it.
     */
    private fun showInvalidOtpError(message: String) {
        view?.showError("The OTP you entered is incorrect. Please enter the correct OTP or check the phone number again")
    }

    /**
     * When offline, the dialog is dismissed and the screen finished, and no request is made.
     */
    fun onSubmitClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.dismissDialog()
            view?.finishScreen()
            return

        } else {
            // The same openDatePicker and attachActivity sequence comes before the request in
            // onResendOtp and startVerification.
            view?.openDatePicker()
            view?.attachActivity(activity)
            // A non-empty patientUserId, set only by startVerification, means phone verification.
            // Otherwise the forgot-password path runs.
            if (patientUserId.isNotEmpty()) {
                verifyOtp()
            } else {
                verifyForgotPassword()
            }

        }
    }

    /**
     * Joins the digits the same way verifyOtp does. Email mode sends the code with resetEmail; any
     * other mode sends it with countryCode and phone.
     */
    private fun verifyForgotPassword() {
        val otp = otpDigit1 + otpDigit2 + otpDigit3 + otpDigit4
        val key = getOtpKey()
        val proxy = AccountApiProxy.getInstance()
        // The receiver is the literal "email", so a null resetMode compares false and takes the
        // phone branch.
        if ("email".equals(resetMode, true)) {
            val requestModel = ForgotPasswordEmailOtpVerifyRequestModel(otp, resetEmail)

            proxy.forgotPasswordEmailOtpVerify(context, object :
                DataCallbackHelper<ForgotPasswordOtpVerifyResponse>() {
                override fun onSuccess(response: ForgotPasswordOtpVerifyResponse?) {
                    view?.finishScreen()
                    response?.let {
                        // A returned token is passed to view.showFieldError. A null response or
                        // token does nothing beyond finishing the screen.
                        it.token?.let { it1 -> view?.showFieldError(it1) }
                    }
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()
                    error?.get(0)?.message?.let { showInvalidOtpError(it) }
                }
            }, key, requestModel)
        } else {
            // Phone-based reset request. It uses the phone that setupOtp stored outside email
            // mode.
            val requestModel = ForgotPasswordOtpVerifyRequestModel(otp, countryCode, phone)

            proxy.forgotPasswordOtpVerify(context, object :
                DataCallbackHelper<ForgotPasswordOtpVerifyResponse>() {
                override fun onSuccess(response: ForgotPasswordOtpVerifyResponse?) {
                    view?.finishScreen()
                    response?.let {
                        it.token?.let { it1 -> view?.showFieldError(it1) }
                    }
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()
                    error?.get(0)?.message?.let { showInvalidOtpError(it) }
                }
            }, key, requestModel)
        }
    }

    /**
     * Resets verified, tells the view through onUpdateSuccess, and sends a new code with the
     * stored phone, country code, type and the otpKey field.
     */
    fun onResendOtp() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.dismissDialog()
            view?.finishScreen()
            return

        } else {
            view?.openDatePicker()
            view?.attachActivity(activity)
            verified = false
            view?.onUpdateSuccess()
            sendOtp()
        }
    }

    /**
     * Returns the string stored under the preference key shown, or that same literal when nothing
     * is stored.
     */
    private fun getOtpKey(): String {
        return PreferenceStore.prefs.getString(context, "4321", "4321")
    }

    /**
     * Fetches the patient by the stored userId. On success it keeps the response, even a null one,
     * and a non-null response fills the insurance fields and then sends the code. A null response
     * sends nothing.
     */
    private fun loadPatientDetail() {
        val otpKey = getOtpKey()
        val proxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.prefs.getString(context, "userId", "")

        proxy.getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(response: PatientResponseModel?) {
                setPatient(response)
                response?.let {
                    saveInsurance(it)

                    sendOtp()
                }
            }

            override fun onError(error: List<ErrorResponseModel>?) {
                view?.finishScreen()
                error?.firstOrNull()?.message?.let { showInvalidOtpError(it) }
            }
        }, otpKey, userId.toString())
    }

    // Keeps the insurance values the response provides
    fun saveInsurance(response: PatientResponseModel) {
        // Each field is overwritten only by a non-empty value, so an earlier value survives a
        // later empty response.
        if (!response.insuranceProvider.isNullOrEmpty()) {
            insuranceProvider = response.insuranceProvider
        }
        if (!response.insuranceMemberId.isNullOrEmpty()) {
            insuranceMemberId = response.insuranceMemberId
        }
        if (!response.insuranceType.isNullOrEmpty()) {
            insuranceType = response.insuranceType
        }
    }

    // -------------------------
    // INPUT HANDLERS
    // -------------------------

    fun onDigit1Changed(s: CharSequence) {
        // Stores the trimmed text and shows progress. Exactly one character (for example "7", but
        // not "" or "78") fires the state notification and the toast "2".
        otpDigit1 = s.toString().trim()
        view?.showProgress()
        if (otpDigit1.length > 0 && otpDigit1.length < 2) {
            notifyStateChanged(false)
            view?.showToast("2")
        }
        // Recomputes submitEnabled from all four digits, whatever the argument.
        validateDigit(1)

        // The result is discarded. The call only matters for its notification when all four digits
        // are blank.
        isOtpComplete(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                submitEnabled = false
                notifyPropertyChanged(178)
            }
        })


    }

    /**
     * Unlike the first handler, this one shows no progress and fires no state notification, only
     * the toast "3" for a single character.
     */
    fun onDigit2Changed(s: CharSequence) {
        otpDigit2 = s.toString().trim()
        if (otpDigit2.length > 0 && otpDigit2.length < 2) {
            view?.showToast("3")
        }
        validateDigit(1)
        isOtpComplete(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                submitEnabled = false
                logFieldError(messageCode, 1)
                notifyPropertyChanged(178)
            }
        })

    }

    /**
     * Same pattern as the second handler, with the toast "4".
     */
    fun onDigit3Changed(s: CharSequence) {
        otpDigit3 = s.toString().trim()
        if (otpDigit3.length > 0 && otpDigit3.length < 2) {
            view?.showToast("4")
        }
        validateDigit(1)
        isOtpComplete(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                submitEnabled = false
                logFieldError(messageCode, 1)
                notifyPropertyChanged(178)
            }
        })

    }

    /**
     * Same pattern, with the toast "5".
     */
    fun onDigit4Changed(s: CharSequence) {
        otpDigit4 = s.toString().trim()
        if (otpDigit4.length > 0 && otpDigit4.length < 2) {
            view?.showToast("5")
        }
        validateDigit(1)
        isOtpComplete(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                submitEnabled = false
                notifyPropertyChanged(178)
            }
        })

    }

    // Enables submit only when all four digits are valid
    private fun validateDigit(digit: Int) {
        // submitEnabled becomes true only when isOtpReady (and so isOtpComplete) returns true.
        submitEnabled = isOtpReady(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                submitEnabled = false

                notifyPropertyChanged(178)
            }
        })

        // The setter has already notified, so id 178 fires twice on each call.
        notifyPropertyChanged(178)
    }

    /* ============================================================
          OTP LOGIC
       ============================================================ */
    fun setupOtp(
        otpType: String,
        selectedCode: String,
        phone: String,
        resetMode: String
    ) {
        // Stores the flow settings without any network check or request.
        this.otpType = otpType
        this.resetMode = resetMode

        if ("email".equals(resetMode, true)) {
            // In email mode the phone parameter carries the email address, and phone keeps its
            // earlier value.
            this.resetEmail = phone
        } else {
            this.phone = phone
        }

        this.countryCode = selectedCode

        // The result is discarded, so otpKey is not refreshed here.
        getOtpKey()

        notifyStateChanged(true)


        // Each word character that has at least four more word characters right after it becomes
        // X. "5551234567" gives "XXXXXX4567", while "555-1234" stays unchanged because the dash
        // breaks every run of four.
        val masked = phone.replace("\\w(?=\\w{4})".toRegex(), "X");

        otpMessage = "${context.getString(R.string.txt_verification_message2)} $masked"
    }

    override fun onAction() {

    }

    /**
     * The message is updated and the key refreshed before the offline check. The identity fields
     * are stored only when a network is available.
     */
    fun startVerification(
        patientUserId: String,
        firstName: String,
        lastName: String,
        gender: String,
        dateOfBirth: String,
        selectedCode: String,
        phone: String,
        emailId: String,
        otpType: String
    ) {

        val masked = phone.replace("\\w(?=\\w{4})".toRegex(), "X");

        otpMessage = "${context.getString(R.string.txt_verification_message2)} $masked"

        // Refreshes the field that sendOtp later uses.
        val otpKey: String = getOtpKey()
        this.otpKey = otpKey

        notifyStateChanged(true)

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.dismissDialog()
            view?.finishScreen()
            return

        } else {
            view?.openDatePicker()
            view?.attachActivity(activity)
            // The role is read from preferences before the fields are stored, and it chooses the
            // path below.
            val providerRole = isProviderRole()
            this.patientUserId = patientUserId
            this.firstName = firstName
            this.lastName = lastName
            this.gender = gender
            this.dateOfBirth = dateOfBirth
            this.countryCode = selectedCode
            this.phone = phone
            // isEmail is true when emailId is the literal "null", and then emailAddress keeps its
            // previous value.
            val isEmail = emailId.equals("null")

            // Patients load their detail first, so the insurance and patient data are filled
            // before the code is sent. Providers get the code right away.
            if (!providerRole) {

                if (!isEmail) {
                    emailAddress = emailId
                }
                this.otpType = otpType
                loadPatientDetail()

            } else {
                if (!isEmail) {
                    emailAddress = emailId
                }
                this.otpType = otpType
                sendOtp()
            }
        }


    }

    /**
     * Sends a request with a null code to request a new one, using the stored fields and the
     * otpKey field. Errors show the first message or the generic text.
     */
    fun sendOtp() {
        val proxy = AccountApiProxy.getInstance()
        val request = VerifyOtpRequestModel(
            countryCode,
            phone,
            null,
            otpType
        )

        proxy.sendOtp(context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel) {
                    view?.finishScreen()
                }

                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()
                    showErrorDialog(
                        error?.firstOrNull()?.message
                            ?: context.getString(R.string.something_went_wrong)
                    )
                }
            },
            request, otpKey
        )
    }

    /**
     * True only when the stored roleId equals "202". A missing value reads as "" and so returns
     * false.
     */
    fun isProviderRole(): Boolean {
        val role = PreferenceStore.prefs.getString(context, "roleId", "")
        return role == "202"

    }

    // -------------------------
    // HELPERS (no API call here)
    // -------------------------

    private fun logFieldError(error: String?, type: Int) {
    }

    /**
     * Uses the same layout as showErrorDialog, with a custom title and button text. Either way of
     * dismissing it also calls the view's clearForm.
     */
    fun showSuccessDialog(
        title: String,
        message: String,
        buttonText: String
    ) {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view =
            activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        val textTitle: TextView = view.findViewById(R.id.tvTitle)
        textTitle.text = title

        val textMessage: TextView = view.findViewById(R.id.tvMessage)
        textMessage.text = message

        val ivClose: ImageView = view.findViewById(R.id.closeImage)
        ivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The qualified reference is needed because the local view names the inflated layout.
            this@OtpVerificationViewModel.view?.clearForm()
        }

        val continueBtn = view.findViewById<AppCompatButton>(R.id.btnOkay);
        continueBtn.text = buttonText;
        continueBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            this@OtpVerificationViewModel.view?.clearForm()
        }

        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)

        bottomSheetDialog.show()
    }

    fun markVerified(v: Boolean) {
        verified = v
    }

    /**
     * Keeps the loaded patient, whose patientUserId goes into updatePatient's request. It may be
     * null.
     */
    fun setPatient(patient: PatientResponseModel?) {
        this.patient = patient
    }


    /**
     * Builds the patient profile request from this model's fields and the loaded patient, and
     * sends it with the stored userId.
     */
    fun updatePatient() {
        val otpKey: String = getOtpKey()
        val proxy = AccountApiProxy.getInstance()
        val userId: String? = PreferenceStore.prefs.getString(context, "userId", "")

        // Build patient profile info
        val patientInfo: MutableList<PatientProfileInfoResponseModel> = ArrayList()
        // Only the literal string "null" is skipped, so an empty gender or birth date is still
        // sent as an entry.
        if (gender != "null") {
            patientInfo.add(
                PatientProfileInfoResponseModel(
                    "patient_gender",
                    "string",
                    gender
                )
            )
        }
        if (dateOfBirth != "null") {
            patientInfo.add(
                PatientProfileInfoResponseModel(
                    "birth_date",
                    "string",
                    dateOfBirth
                )
            )
        }

        // The patient id is null when no patient detail was loaded. The userId used to address the
        // update comes from preferences instead.
        val request = UpdatePatientRequestModel(
            patient?.patientUserId,
            firstName,
            lastName,
            emailAddress,
            insuranceProvider,
            insuranceMemberId,
            insuranceType,
            patientInfo
        )

        proxy.updatePatientProfile(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel) {
                    view?.finishScreen()

                    // Save phone/code to prefs
                    PreferenceStore.prefs.putString(context, "phoneNo", phone)
                    PreferenceStore.prefs.putString(context, "code", countryCode)

                    // If verification flow
                    if (otpType.equals("Account Verification")) {
                        // The comparison is exact and case-sensitive. A null or different otpType
                        // opens the success dialog instead.
                        view?.hideProgress()
                    } else {
                        // Show dialog
                        showSuccessDialog(
                            context.getString(R.string.title_success),
                            context.getString(R.string.txt_patient_update),
                            context.getString(R.string.txt_alert_okay)
                        )
                    }
                }

                // Shows the first server message, or the generic text when the list or the message
                // is null.
                override fun onError(error: List<ErrorResponseModel>?) {
                    view?.finishScreen()
                    showErrorDialog(
                        error?.firstOrNull()?.message
                            ?: context.getString(R.string.something_went_wrong)
                    )
                }
            }, otpKey, userId.toString(), request
        )
    }

}
