/*
 * Runs a patient sign-up form through Android data binding. Text and focus callbacks store each
 * field, run the validators and report results to the optional SignUpView with a mode number per
 * field: 1 first name, 2 last name, 3 phone, 4 email, 5 password. loadInitialData starts three
 * independent requests: the country list, the push token and the organization's default dial code.
 * signUp sends the form and, when the first role id is "2" or "202", saves the response, fetches
 * organization settings a second later and then calls registerDevice, which hands the form values
 * back through bindScheduleDetails.
 */
package com.meltalin.link.schedule

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.createaccount.CreateNewAccount
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PatientSignUpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeviceUpdateRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.network.NetworkUtils
import app.keyboard.KeyboardUtils
import app.update.ToastHelper
import app.util.PreferenceStore
import app.validation.ValidationMessages
import app.validation.ValidationRules
import java.util.TimeZone

/**
 * Acts as the binding source, the adapter's click listener and the picker's details listener, so
 * country selection can arrive from either CountryCodeAdapter or CountryPickerHelper.
 */
class SignUpViewModel(
    private val context: Context,
    private val listener: SignUpView?,
) : BaseObservable() , ActionListener ,
    CountryCodeAdapterListener, DetailsListener {

    /**
     * The cast runs at construction and throws ClassCastException unless the context is a
     * CreateNewAccount, which the keyboard, window and picker calls rely on.
     */
    private val activity: CreateNewAccount = context as CreateNewAccount

    /**
     * Holds the picker-style label with a space after the plus, for example "+ 63", and is passed
     * back to the picker as its current value.
     */
    private var dialCodeLabel: String = ""
    /**
     * Filled only by the asynchronous token callback, so registerDevice sends null if it runs
     * before that task succeeds.
     */
    var deviceToken: String? = null
    private var countryDialog: BottomSheetDialog? = null

    /**
     * Each assignment raises binding id 178, and most callbacks raise the same id again right
     * after changing it.
     */
    var loading = false
        set(loading) {
            field = loading
            notifyPropertyChanged(178)
        }

    /**
     * Bare digits without a plus; this value goes into the sign-up request and
     * bindScheduleDetails, while dialCode is only the displayed form.
     */
    var countryCode: String = "63"

    /**
     * Appended to on each successful country load and handed whole to the adapter.
     */
    val countries = ArrayList<PhoneCountry>()
    val countryAdapter = CountryCodeAdapter(context, this)

    /**
     * Raw response records kept for openCountryPicker; empty until loadCountryCodes succeeds.
     */
    val countryRecords = ArrayList<CountryRecordModel>()

    var firstName: String = ""
        private set

    var lastName: String = ""
        private set

    var email: String = ""
        private set

    /**
     * Display form of the code, written either as "+63" by the pickers or as "+ 63" by the tenant
     * response, so its spacing depends on the last source.
     */
    var dialCode: String = "+1"
        set(value) {
            field = value
            notifyPropertyChanged(101)
        }

    var password: String = ""
        private set

    var phone: String = ""
        private set


    override fun onAction() {

    }

    private fun onValidationDone() {}

    /**
     * Failure path of the per-field checks, sending the resolved message and the field's mode to
     * showFieldWarning.
     */
    private fun notifyError(message: String, mode: Int) {
        listener?.showFieldWarning(message, mode)
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one key reaches
     * valueListener per call; with an empty first name and a bad email only "required.firstName"
     * is reported.
     */
    private fun validateAll(valueListener: ValueListener): Boolean {
        if (!validateFirstName(valueListener)) return false
        if (!validateLastName(valueListener)) return false
        if (!validateEmail(valueListener)) return false
        if (!validatePassword(valueListener)) return false
        if (!validatePhone(valueListener)) return false
        return true
    }

    /**
     * An empty email passes, so the field is optional; only a non-empty value failing isValidEmail
     * is rejected.
     */
    private fun validateEmail(valueListener: ValueListener): Boolean {
        if (!TextUtils.isEmpty(email) && !ValidationRules.isValidEmail(email)) {
            valueListener.onValueChanged("invalid.email.profile",
                ValidationMessages.getMessage(context, "invalid.email.profile"))
            return false
        }
        return true
       }

    /**
     * Three outcomes: empty gives "required.firstName", a valid name returns true at once,
     * anything else gives "invalid.firstName".
     */
    private fun validateFirstName(valueListener: ValueListener): Boolean {
        val key: String
        if (TextUtils.isEmpty(firstName)) {
            key = "required.firstName"
        } else if (ValidationRules.isValidFirstName(firstName)) return true
        else
            key = "invalid.firstName"
        valueListener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    /**
     * Same three-way check as validateFirstName, but the value is stored untrimmed, so spaces
     * reach isValidLastName.
     */
    private fun validateLastName(valueListener: ValueListener): Boolean {
        val key: String
        if (TextUtils.isEmpty(lastName)) {
            key = "required.lastName"
        } else if (ValidationRules.isValidLastName(lastName)) return true
        else
            key = "invalid.lastName"
        valueListener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    /**
     * Short passwords reuse the "required.password" key; a trimmed "abc1234" has 7 characters and
     * fails just like an empty one.
     */
    private fun validatePassword(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(password)||password.length < 8) {
            valueListener.onValueChanged("required.password",
                ValidationMessages.getMessage(context, "required.password"))
            return false
        }
        return true }

    /**
     * The empty check uses the raw text while the length check trims, so "   " passes the first
     * branch and then fails with "invalid.phoneNo" at length 0.
     */
    private fun validatePhone(valueListener: ValueListener): Boolean {
         if (TextUtils.isEmpty(phone)) {
            valueListener.onValueChanged("required.phone",
                ValidationMessages.getMessage(context, "required.phone"))
            return false
        } else if (phone.trim().length < 7 || phone.trim().length > 14 || (!ValidationRules.isValidDigits(phone) && !ValidationRules.isValidPhoneFormat(phone))) {
            valueListener.onValueChanged("invalid.phoneNo",
                ValidationMessages.getMessage(context, "invalid.phoneNo"))
            return false
        }
        return true
    }


    /**
     * Each record becomes a PhoneCountry whose label joins a plus, the phone code and the name,
     * for example phone code 63 becomes "+63 " followed by the country name.
     */
    private fun loadCountryCodes() {
        AccountApiProxy.getInstance().getCountryMetaDataAPI(context,
            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(t: CountryListResponseModel?) {

                 // A null or empty record list does nothing, with no message to the user.
                 if (t?.records != null && t.records!!.isNotEmpty()){
                     t.records?.iterator()?.forEach {
                         countryRecords.add(it)
                            countries.add(
                                PhoneCountry(
                                    "+" +
                                            it.phoneCode + " " + it.countryName,
                                    it.countryName,
                                    it.phoneCode, "+"
                                )
                            )
                    }
                    // The adapter receives the accumulated list together with the current
                    // countryCode.
                    countryAdapter.updateCountryCodes(countries,countryCode)
                    notifyPropertyChanged(102)
                     }
                }

                // Shows the first server message when one exists, otherwise the generic string
                // resource.
                override fun onError(errorList: List<ErrorResponseModel>?) {
                    if (!errorList.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, errorList[0].message.toString())
                    } else {
                        ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                    }
                }

            },
            "250"
        )

    }

    /**
     * loading ends equal to the combined result of all five validators; the listener's false
     * assignment is overwritten by that result right after.
     */
    private fun validateFormAt(mode: Int) {
        loading = validateAll(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyPropertyChanged(178)
            }
        })
        notifyPropertyChanged(178)
     }

    /**
     * When every field passes, loading becomes true and the success call goes to the field that
     * just lost focus; on any failure loading becomes false.
     */
    private fun onFieldFocusChanged(v: View, mode: Int) {
        if (validateAll(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                        loading = false
                         notifyPropertyChanged(178)
                        onValidationDone()
                }
            })
        ) {
            loading = true
            notifySuccess("", mode)
        } else {
            loading = (false)
        }
        notifyPropertyChanged(178)
    }

    private fun fetchOrgTenantId() {
        // Hides the keyboard and clears the focused view before the request is sent.
        KeyboardUtils.hideKeyboard(activity)
        activity.window.decorView.clearFocus()
        AccountApiProxy.getInstance().getOrgTenantIdAPI(context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(t: OrgTenantIdResponseModel?) {

                    if (t != null) {
                        if (t.defaultCountryCode != null) {

                            // Adds a plus and a space, so a default code "91" shows as "+ 91",
                            // while countryCode keeps the bare "91".
                            dialCode = t.defaultCountryCode?.let { "+ " + it }.toString()
                            countryCode = t.defaultCountryCode.toString()

                        } else{
                            // Without a default code only the displayed text changes; countryCode
                            // keeps its earlier value, initially "63".
                            dialCode = "+ 1"
                        }
                        notifyPropertyChanged(355)
                    }

                }

                override fun onError(errorList: List<ErrorResponseModel>?) {
                    if (!errorList.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, errorList[0].message.toString())
                    } else {
                        ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                    }
                }
            },
            "4321",
            PreferenceStore.getString(context, "orgCode", "ORG001")
        )
    }

    /**
     * Success path of the per-field checks; every caller in this class passes an empty string with
     * the field's mode.
     */
    private fun notifySuccess(resource: String?, visible: Int) {
        listener?.showFieldError(resource, visible)
    }

    /**
     * Stores the chosen bare code and rebuilds dialCode without a space, then dismisses
     * countryDialog if one is held.
     */
    override fun onCountryCodeClicked(countryCode: String, position: Int) {
        this.countryCode = countryCode
        dialCode = "+$countryCode"
        countryDialog?.dismiss()
    }

    @SuppressLint("HardwareIds")
    fun registerDevice() {
        // ANDROID_ID is the platform's per-device identifier, read without any permission.
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Bundles the device id, the current push token, manufacturer and model joined by a space,
        // and a fixed platform name.
        val registerDeviceRequest = DeviceUpdateRequestModel(
            androidId,
            deviceToken,
            "$manufacturer $model",
            "android"
        )
        AppointmentApiProxy.getInstance().registerDevice(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                // A null body does nothing; otherwise the form values go to bindScheduleDetails
                // with the stored userId, or "1" if none is saved.
                override fun onSuccess(t: SuccessResponseModel?) {
                    t?.let {
                        listener?.showProgress()
                        val patientId = PreferenceStore.getString(context, "userId", "1")
                        listener?.bindScheduleDetails(patientId, firstName,lastName,email,countryCode, phone)
                    }
                }

                // Errors are not shown; only showProgress is called.
                override fun onError(errorList: List<ErrorResponseModel>?) {
                    listener?.showProgress()
                }
            },
            PreferenceStore.getString(context, "4321", "4321"),
            PreferenceStore.getString(context, "userId", ""),
            registerDeviceRequest
        )
    }

    /**
     * The three requests run independently and may finish in any order, so fetchOrgTenantId can
     * change countryCode after the adapter was handed the old one.
     */
    fun loadInitialData() {
            loadCountryCodes()
            fetchFcmToken()
            fetchOrgTenantId()
        }

    /**
     * The token is only read inside the completion callback; a failed task returns early and
     * leaves deviceToken as it was.
     */
    fun fetchFcmToken() {
        var token: String? = null
        token = FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            // Get new Instance ID token
            token = task.result?.token
            deviceToken = task.result?.token
        }).toString()
    }

    /**
     * Opens the picker with whatever countryRecords holds at that moment, which is empty if the
     * country load has not yet finished.
     */
    fun openCountryPicker() {
        CountryPickerHelper.showCountryPicker(
            activity, this@SignUpViewModel,
            countryRecords, activity.getString(R.string.select_country), "",dialCodeLabel
        )
    }

    /**
     * Called from the picker; writes the label with a space and dialCode without one, so the two
     * fields differ in format for the same code.
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        dialCodeLabel = "+ "+ countryCode
        this@SignUpViewModel.countryCode = countryCode
        dialCode = "+$countryCode"
    }

    /**
     * Only the branch where NetworkUtils reports a connection reaches signUp; without one, just
     * the two progress calls on the listener run.
     */
    fun onSignUpClicked() {

        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.hideProgress()
            listener?.showProgress()
        } else {
            listener?.onRetry()
            listener?.showFailure(activity)
            signUp()
        }
    }

    fun onCloseRequested() {
        listener?.clearErrors()
    }

    /**
     * The email is lowercased before storing, then the whole form is checked to set loading, and
     * the email alone is checked to show its own message under mode 4.
     */
    fun onEmailChanged(text: CharSequence) {
        email = text.toString().lowercase()
        validateFormAt(4)
        if (validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 4)
                     notifyPropertyChanged(178)
                }
            })) notifySuccess("",4)
    }

    /**
     * Validation runs only when focus leaves the field; gaining focus just raises binding id 256.
     */
    fun onEmailFocusChanged(emailEt: View, hasFocus: Boolean) {
        updateFocusState(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusChanged(emailEt, 4)
            validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 4)
                     notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onFirstNameChanged(text: CharSequence) {
        // First name is trimmed before storage, unlike last name and phone.
        firstName = text.toString().trim()
        validateFormAt(1)
        if(validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 1)
                    notifyPropertyChanged(178)
                }
            }))notifySuccess("",1)

    }

    fun onFirstNameFocusChanged(firstNameEt: View, hasFocus: Boolean) {
        updateFocusState(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusChanged(firstNameEt, 1)
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 1)
                    notifyPropertyChanged(178)
                }
            })
        }

    }

    fun onLastNameChanged(text: CharSequence) {
        // Stored as typed, so leading or trailing spaces stay in the request.
        lastName = text.toString()
        validateFormAt(2)
        if(validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            }))notifySuccess("",2)
    }

    fun onLastNameFocusChanged(lastNameEt: View, hasFocus: Boolean) {
        updateFocusState(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusChanged(lastNameEt, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })
        }

    }

    fun onPasswordChanged(text: CharSequence) {
        // Trimmed before storage, so spaces do not count toward the 8-character minimum.
        password = text.toString().trim()
        validateFormAt(5)
        if(validatePassword(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 5)
                    notifyPropertyChanged(178)
                }
            }))notifySuccess("",5)

    }

    /**
     * Unlike the other focus handlers this one skips updateFocusState and binding id 256, and
     * validates only when focus is lost.
     */
    fun onPasswordFocusChanged(lastNameEt: View, hasFocus: Boolean) {
        if (!hasFocus) {
            onFieldFocusChanged(lastNameEt, 5)
            validatePassword(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 5)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onPhoneChanged(text: CharSequence) {
        // Stored untrimmed; validatePhone trims only for its length test, so spaces can reach the
        // format checks and the request.
        phone = text.toString()
        validateFormAt(3)
        if(validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            }))notifySuccess("",3)
    }

    fun onPhoneFocusChanged(phoneEt: View, hasFocus: Boolean) {
        updateFocusState(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusChanged(phoneEt, 3)
            validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    loading = false
                    notifyError(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun updateFocusState(hasFocus: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Last step of the post-sign-up chain: both branches of fetchOrgDetails end here, which then
     * sends registerDevice.
     */
    fun onResume() {
        registerDevice()
    }


    /**
     * The request carries the bare countryCode, the stored field values and the device's time zone
     * id, for example "Asia/Manila".
     */
    fun signUp() {
        val patientSignUpRequest = PatientSignUpRequestModel(
            email.toString(),
            countryCode.toString(),
            phone,
            firstName,
            lastName,
            password,
            TimeZone.getDefault().id
        )
        AccountApiProxy.getInstance().patientSignUp(context,
            object : DataCallbackHelper<LoginResponseModel>() {
                override fun onSuccess(t: LoginResponseModel?) {
                    // Only the first role is checked; a null role id makes both equals calls
                    // false, so the user sees the patient toast and nothing is saved.
                    if (t?.userRoles?.get(0)?.roleId.equals("2") || t?.userRoles?.get(0)?.roleId.equals("202")){
                        updateFocusState(false)
                        // The whole response is kept as JSON, and selected fields are also stored
                        // under their own keys for other screens to read.
                        PreferenceStore.putString(context, "userModel", Gson().toJson(t))
                        t?.userId?.let { PreferenceStore.putString(context, "userId", it) }
                        t?.firstName?.let { PreferenceStore.putString(context, "first_name", it) }
                        t?.lastName?.let { PreferenceStore.putString(context, "last_name", it) }
                        t?.mobileNo?.let { PreferenceStore.putString(context, "phoneNo", it) }
                        t?.mobileCountryCode?.let { PreferenceStore.putString(context, "code", it) }
                        t?.timezone?.let { PreferenceStore.putString(context, "timeZone", it) }
                        t?.userRoles?.get(0)?.roleId?.let { PreferenceStore.putString(context, "roleId", it) }
                        // The tenantId is saved under the key that later requests read for their
                        // tenant argument, so fetchOrgDetails and registerDevice use the new
                        // tenant.
                        t?.tenantId?.let { PreferenceStore.putString(context, "4321", it) }
                        t?.userRoles?.get(0)?.roleId?.let { PreferenceStore.putString(context, "roleId", it) }
                        // The Handler binds to the calling thread's Looper, so fetchOrgDetails
                        // runs one second later on that same thread.
                        Handler().postDelayed({ fetchOrgDetails() }, (1000).toLong())
                    }else{
                        Toast.makeText(context, "Please Login as Patient.", Toast.LENGTH_SHORT).show()
                    }

                }

                // Unlike the other handlers, nothing is shown when the error list is empty.
                override fun onError(errorList: List<ErrorResponseModel>?) {
                    listener?.showProgress()
                    if (!errorList.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, errorList[0].message.toString())
                    }
                }
            },
            PreferenceStore.getString(context, "4321", "4321"),
            patientSignUpRequest
        )
    }


    fun fetchOrgDetails() {
        AccountApiProxy.getInstance().getOrgDetails(
            this@SignUpViewModel.context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(t: OrgTenantIdResponseModel?) {
                    if (t != null) {
                        // Unknown keys are ignored, and a key appearing twice keeps its last value
                        // because each match overwrites the stored entry.
                        t.orgConfigurations.forEach { orginConfigurationsModel ->
                            val key = orginConfigurationsModel.configurationKey
                            val value = orginConfigurationsModel.configurationValue

                            if (key.equals("payment_enabled"))
                                // toBoolean is true only for "true" in any letter case; "1", "yes"
                                // or null all store false.
                                PreferenceStore.putBoolean(context, "paymentEnabled", value?.toBoolean() ?: false)
                            else if (key.equals("insurance_enabled"))
                                PreferenceStore.putBoolean(context, "insuranceEnabled", value?.toBoolean() ?: false)
                            else if (key.equals("consent_form_enabled"))
                                PreferenceStore.putBoolean(context, "consentFormEnabled", value?.toBoolean() ?: false)
                            else if (key.equals("recording_enabled"))
                                PreferenceStore.putBoolean(context, "recordingEnabled", value?.toBoolean() ?: false)
                            else if (key.equals("chat_history_enabled"))
                                PreferenceStore.putBoolean(context, "chatHistoryEnabled", value?.toBoolean() ?: false)
                            else if (key.equals("slots_booking_enabled"))
                                PreferenceStore.putBoolean(context, "slots_booking_enabled", value?.toBoolean() ?: false)
                            else if (key.equals("appointment_charges_for_session"))
                                // String settings are saved only when the value is non-null, so a
                                // null leaves any earlier stored value in place.
                                value?.let { PreferenceStore.putString(context, "ORG_APPOINTMENT_CHARGES_FOR_SESSION", it) }
                            else if (key.equals("call_duration_in_minute"))
                                value?.let { PreferenceStore.putString(context, "ORG_CALL_DURATION_IN_MINUTE", it) }
                            else if (key.equals("house_call_time"))
                                value?.let { PreferenceStore.putString(context, "ORG_HOUSE_CALL_TIME", it) }
                            else if (key.equals("house_call_fees"))
                                value?.let { PreferenceStore.putString(context, "ORG_HOUSE_CALL_FEES", it) }
                            else if (key.equals("in_clinic_call_time"))
                                value?.let { PreferenceStore.putString(context, "ORG_IN_CLINIC_CALL_TIME", it) }
                            else if (key.equals("in_clinic_call_fees"))
                                value?.let { PreferenceStore.putString(context, "ORG_IN_CLINIC_CALL_FEES", it) }
                            else if (key.equals("create_prescription_enabled"))
                                value?.let { PreferenceStore.putString(context, "create_prescription_enable", it) }
                            else if (key.equals("pre_booking_triage_enabled"))
                                value?.let { PreferenceStore.putString(context, "pre_book_triage_enable", it) }
                            else if (key.equals("payment_gateway_public_key"))
                                // The public key is always written, with an empty string in place
                                // of null, unlike the other string settings.
                                PreferenceStore.putString(context, "payment_gateway_public_key", value?:"")
                        }
                        // With a currency object, each field is stored only when present; without
                        // one, fixed defaults are written and the code becomes empty.
                        if (t.currency!=null){
                            t.currency?.hexCode?.let { PreferenceStore.putString(context, "currencyHexCode", it) }
                            t.currency?.uniCode?.let { PreferenceStore.putString(context, "uniCode", it) }
                            t.currency?.currencyCode?.let { PreferenceStore.putString(context, "currencyCode", it) }
                        }else {
                            PreferenceStore.putString(this@SignUpViewModel.context, "currencyHexCode", "&#x24")
                            PreferenceStore.putString(this@SignUpViewModel.context, "uniCode", "U+00024")
                            PreferenceStore.putString(this@SignUpViewModel.context, "currencyCode", "")
                        }

                        onResume()
                    }
                }

                override fun onError(errorList: List<ErrorResponseModel>?) {
                    listener?.showProgress()
                    if (!errorList.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, errorList[0].message.toString())
                    }
                    // The sign-up itself succeeded, so the chain goes on without the org settings.
                    onResume()
                }
            }
            , PreferenceStore.getString(this@SignUpViewModel.context, "4321", "4321"),
            PreferenceStore.getString(this@SignUpViewModel.context, "orgId", "")
        )
    }
}
