/*
 * Drives a physician sign-up form through data binding: setters store each field and raise change
 * notifications, and the text and focus handlers re-run the validators and push per-field messages
 * to the PhysicianSignUpView. loadInitialData fetches country phone codes and the organisation's
 * default country, fills the fixed title list and asks Firebase for an instance ID token. A title
 * is picked in a bottom sheet through tempTitle and committed to selectedTitle only on Okay, while
 * country choices arrive through onCountryCodeClicked and onDetailsChanged. submitSignUp sends
 * every stored field, plus any fileId from an earlier uploadPicture, to the sign-up endpoint. On
 * success the user id and role are saved, and one second later loadOrgDetails copies organisation
 * settings into preferences before onSignUpCompleted is reported.
 */
package com.meltalin.link.physiciansignup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.iid.FirebaseInstanceId
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.model.TitleItem
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.createaccountphysician.CreateAccountPhysicianActivity
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleAdapter
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderSignUpRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.util.PreferenceStore
import app.update.ToastHelper
import app.network.NetworkUtils
import app.keyboard.KeyboardUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules

import java.io.File
import java.util.Locale
import java.util.TimeZone

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * view is nullable and every call on it goes through ?., so with a null view all progress, error
 * and completion results are silently dropped.
 */
class PhysicianSignUpViewModel(private val context: Context, private val view: PhysicianSignUpView?): BaseObservable(), ActionListener,
    CountryCodeAdapterListener, PhysicianTitleListener, DetailsListener {
    private var userId = ""
    private var firstName: String? = ""
    private var lastName: String? = ""
    private var email = ""
    private var fileId: String? = null
    /**
     * Sent unchanged in the sign-up request unless the tenant default, onCountryCodeClicked or
     * onDetailsChanged replaces it.
     */
    private var countryCode = "63"
    /**
     * Display text only; it is never sent in the sign-up request, which uses countryCode instead.
     */
    private var phonePrefix = "+1"
    private var licenseNumber = ""
    /**
     * Set to true only when validateAll passes for every field, so it tracks whether the whole
     * form is valid.
     */
    private var isLoading = false
    private var password = ""
    private var phoneNumber = ""
    /**
     * The cast runs when the object is constructed, so any Context that is not a
     * CreateAccountPhysicianActivity throws ClassCastException right away.
     */
    private val activity = context as CreateAccountPhysicianActivity
    /**
     * Empty until onDetailsChanged runs; it is then handed back to the country picker as the
     * current selection.
     */
    private var countryDisplayCode = ""
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Filled in step with countryCodeList by loadCountryCodes, one PhoneCountry per record, and
     * passed to the country picker.
     */
    private var countryRecords = ArrayList<CountryRecordModel>()
    private val countryCodeList = ArrayList<PhoneCountry>()
    private val titlesList = ArrayList<TitleItem>()
    private var countryCodeAdapter: CountryCodeAdapter? = CountryCodeAdapter(context, this)
    private var titleAdapter: PhysicianTitleAdapter? = PhysicianTitleAdapter(context, this)
    /**
     * Committed value that is sent in the sign-up request and checked by validateTitle; it changes
     * only through setSelectedTitle.
     */
    private var selectedTitle: String = ""
    /**
     * Working choice while the title sheet is open; onTitleSelected writes it and the Okay button
     * copies it into selectedTitle.
     */
    private var tempTitle: String = ""

    private fun callSignUpApi(){
        // The stored auth token is read with a fixed fallback when no value is saved, so the
        // request still goes out without a stored token.
        val authToken = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")
        val currentTimeZone = TimeZone.getDefault()
        // The device default zone ID, for example "Asia/Manila", is what the request carries as
        // timeZone.
        val olsenTimeZone = currentTimeZone.id.toString()
        // The request is built from whatever the fields hold at this moment; fileId stays null
        // unless an upload finished first.
        val providerSignUpRequestModel = ProviderSignUpRequestModel(title = selectedTitle, fileId = fileId, licenseNumber = licenseNumber, countryCode = countryCode, phoneNumber = phoneNumber, email = email, firstName = firstName, lastName = lastName, timeZone = olsenTimeZone, password = password)
        AccountApiProxy.getInstance().providerSignUp(context, object :DataCallbackHelper<ProviderResponseModel>(){
            @SuppressLint("SuspiciousIndentation")
            override fun onSuccess(data: ProviderResponseModel?) {
                view?.hideProgressBar()
                setUserId(data?.providerUserId.toString())
                // The activation flag is written only when it is true, so a false or missing value
                // leaves any stored flag as it was.
                if (data?.user?.activated !=null && data.user?.activated == true){
                PreferenceStore.AuthTokenHelper.putBoolean(context, "accountActivation", data.user?.activated!!)
                }
                PreferenceStore.AuthTokenHelper.putString(context, "roleId", "202")
                PreferenceStore.AuthTokenHelper.putString(context,"userId",userId)
                // Handler() binds to the looper of the thread running onSuccess; the progress bar
                // is already hidden here, and loadOrgDetails hides it again when it finishes.
                Handler().postDelayed({
                    loadOrgDetails()
                }, 1000)
            }

            override fun onError(errorList: MutableList<ErrorResponseModel>?) {
                view?.hideProgressBar()
                // An empty or null error list hides the progress bar without showing any toast.
                if (!errorList.isNullOrEmpty()) {
                    ToastHelper.showLongToast(context, errorList[0].message.toString())
                }
            }
        }, authToken, providerSignUpRequestModel)
    }

    /**
     * Starts three independent requests plus the local title list; their callbacks can finish in
     * any order.
     */
    fun loadInitialData() {
        loadCountryCodes()
        requestFcmToken()
        loadOrgTenant()
        loadTitles()

        setPrivacyText(context.getString(R.string.privacy))
    }

    private fun loadCountryCodes() {
        AccountApiProxy.getInstance().getCountryMetaDataAPI(
            context,
            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(data: CountryListResponseModel?) {
                    // Null or empty records change nothing and show no message.
                    if (!data?.records.isNullOrEmpty()) {
                        // Each record is appended to both lists, labelled "+" + phoneCode + " " +
                        // countryName, for example phoneCode 63 and countryName "Philippines" give
                        // "+63 Philippines"; nothing here clears the lists first.
                        data?.records?.forEach {
                            countryRecords.add(it)
                            countryCodeList.add(
                                PhoneCountry(
                                    "+" + it.phoneCode + " " + it.countryName,
                                    it.countryName,
                                    it.phoneCode,
                                    "+"
                                )
                            )
                        }
                        // The current countryCode is handed over together with the rebuilt list.
                        countryCodeAdapter?.updateCountryCodes(countryCodeList, countryCode)
                        notifyPropertyChanged(102)
                    }
                }

                override fun onError(errorList: MutableList<ErrorResponseModel>?) {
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

    fun requestFcmToken() {
        var fcmToken: String? = null
        // The token is delivered asynchronously through onFcmTokenReceived; a failed task returns
        // without calling it.
        fcmToken = FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            // Get new Instance ID token
            val token = task.result?.token
            fcmToken = token
            onFcmTokenReceived(task.result?.token)
        }.toString()
    }

    fun onFcmTokenReceived(token: String?) {
    }

    private fun loadOrgTenant() {
        // The keyboard is hidden and focus cleared before the request, so no field keeps focus
        // while the defaults load.
        KeyboardUtils.hideKeyboard(activity)
        activity.window.decorView.clearFocus()
        AccountApiProxy.getInstance().getOrgTenantIdAPI(
            context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(data: OrgTenantIdResponseModel?) {
                    data?.let {
                        // With a default of 63 the prefix becomes "+ 63", with a space, while
                        // onCountryCodeClicked and onDetailsChanged write "+63" without one.
                        if (data.defaultCountryCode != null) {
                            setPhonePrefix("+ " + data.defaultCountryCode)
                            setCountryCode(data.defaultCountryCode.toString())
                        } else {
                            // With no default only the prefix changes; countryCode keeps its
                            // current value.
                            setPhonePrefix("+ 1")
                        }
                        notifyPropertyChanged(355)
                    }
                }

                override fun onError(errorList: MutableList<ErrorResponseModel>?) {
                    if (!errorList.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, errorList[0].message.toString())
                    } else {
                        ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                    }
                }
            },
            "4321",
            PreferenceStore.AuthTokenHelper.getString(context, "orgCode", "ORG001")
        )
    }
    fun uploadPicture(picturePath: String){
        uploadFile(picturePath)
    }
    fun loadTitles(){
        // Clearing first means repeated calls never duplicate the four entries.
        titlesList.clear()
        notifyPropertyChanged(60)
        titlesList.add(TitleItem("Dr."))
        titlesList.add(TitleItem("Mr."))
        titlesList.add(TitleItem("Ms."))
        titlesList.add(TitleItem("Mrs."))
        // selectedTitle is passed along so the adapter can show the current choice.
        titleAdapter?.setItems(titlesList,selectedTitle)
        notifyPropertyChanged(60)
    }
    fun setUserId(userId: String){
        this.userId = userId
    }
    fun getUserId(): String {
        return userId
    }
    fun setFileId(fileId: String?){
        this.fileId = fileId
    }
    fun setFirstName(firstName: String?){
        this.firstName = firstName
        notifyPropertyChanged(202)
    }
    fun getFirstName(): String? {
        return firstName
    }
    fun setLastName(lastName: String?){
        this.lastName = lastName
        notifyPropertyChanged(262)
    }
    fun getLastName(): String? {
        return lastName
    }
    /**
     * Unlike most setters this raises no binding notification; only phonePrefix is observed for
     * the displayed code.
     */
    fun setCountryCode(countryCode: String){
        this.countryCode = countryCode
    }
    fun getCountryCode(): String {
        return countryCode
    }
    fun setPhonePrefix(phonePrefix: String){
        this.phonePrefix = phonePrefix
        notifyPropertyChanged(101)
    }
    fun getPhonePrefix(): String {
        return phonePrefix
    }
    fun setPhoneNumber(phoneNumber: String){
        this.phoneNumber = phoneNumber
        notifyPropertyChanged(354)
    }
    fun getPhoneNumber(): String {
        return phoneNumber
    }
    fun setEmail(email: String){
        this.email = email
        notifyPropertyChanged(169)
    }
    fun getEmail(): String {
        return email
    }
    fun setLicenseNumber(licenseNumber: String){
        this.licenseNumber = licenseNumber
        notifyPropertyChanged(456)
    }
    fun getLicenseNumber(): String {
        return licenseNumber
    }
    fun setPassword(password: String){
        this.password = password
        notifyPropertyChanged(657)
    }
    fun getPassword(): String {
        return password
    }
    fun setSelectedTitle(selectedTitle: String){
        this.selectedTitle = selectedTitle
        notifyPropertyChanged(689)
    }
    fun getSelectedTitle(): String {
        return selectedTitle
    }
    fun getTempTitle(): String {
        return tempTitle
    }
    fun setLoading(loading: Boolean){
        this.isLoading = loading
        notifyPropertyChanged(178)
    }
    fun isLoading(): Boolean {
        return isLoading
    }
    fun getCountryCodeList(): ArrayList<PhoneCountry> {
        return countryCodeList
    }
    fun getCountryCodeAdapter(): CountryCodeAdapter? {
        return countryCodeAdapter
    }
    fun getCountryRecords(): ArrayList<CountryRecordModel> {
        return countryRecords
    }
    /**
     * The argument is not stored; only a change notification is raised.
     */
    fun setFocusChangeState(focusChangeState: Boolean){
        notifyPropertyChanged(256)
    }
    /**
     * The text is not stored; only a change notification is raised.
     */
    fun setPrivacyText(privacyText: String){
        notifyPropertyChanged(265)
    }
    fun openCountryPicker(){
        // The picker receives this object as listener; onDetailsChanged is this class's
        // DetailsListener callback. countryRecords is empty until loadCountryCodes has succeeded.
        CountryPickerHelper.showCountryPicker(activity,
            this,
            countryRecords, activity.getString(R.string.select_country), "", countryDisplayCode
        )
    }
    fun submitSignUp(){
        // No field validation runs here; the request carries whatever the fields currently hold,
        // and the sign-up callbacks hide the progress bar.
        if (NetworkUtils.isNetworkAvailable(activity)) {
            view?.hideNoInternetError()
            view?.showProgressBar(activity)
            callSignUpApi()
        } else {
            // The progress bar is hidden even when it was not shown, so the offline path always
            // leaves it hidden.
            view?.showNoInternetError()
            view?.hideProgressBar()
        }
    }
    fun onBackPressed(){
        view?.onBackClicked()
    }
    fun onTitleClick(){
        // Refreshing the adapter with selectedTitle discards a tempTitle pick left over from a
        // sheet closed without Okay.
        titleAdapter?.setItems(titlesList, selectedTitle)
        showTitleSheet()
        validateStep(1)
        // Runs right after show(), before any pick, so it checks the title selected so far.
        // validateTitle never calls its listener, so this only clears the message when a title is
        // set and otherwise leaves it unchanged.
        if (validateTitle(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 1)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 1)
        }
    }
    fun onProfileClick(){
        view?.openImagePicker()
    }
    /**
     * Every text handler follows one pattern: store the value, recompute the whole-form flag with
     * validateStep, then validate this field. A failure reports through dispatchFieldResult under
     * the field's step, and a pass clears that step's message with an empty string.
     */
    fun onEmailChanged(it: CharSequence){
        setEmail(it.toString().lowercase(Locale.ROOT))
        validateStep(4)
        if (validateEmail(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 4)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 4)
        }
    }
    /**
     * Step 1 is shared by the first name and the title, so a pass on either clears the same
     * message slot.
     */
    fun onFirstNameChanged(it: CharSequence){
        setFirstName(it.toString().trim())
        validateStep(1)
        if (validateFirstName(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 1)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 1)
        }
    }
    fun onLastNameChanged(it: CharSequence){
        setLastName(it.toString().trim())
        validateStep(2)
        if (validateLastName(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 2)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 2)
        }
    }
    fun onPhoneChanged(it: CharSequence){
        // Stored untrimmed; validatePhone trims only for its length check.
        setPhoneNumber(it.toString())
        validateStep(3)
        if (validatePhone(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 3)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 3)
        }
    }
    fun onPasswordChanged(it: CharSequence){
        // Surrounding spaces are trimmed before the length check, so "  abc1234  " counts as 7
        // characters and fails.
        setPassword(it.toString().trim())
        validateStep(5)
        // A password failure only clears the flag; unlike the other fields, it dispatches no field
        // message.
        if (validatePassword(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 5)
        }
    }
    fun onLicenseChanged(it: CharSequence){
        setLicenseNumber(it.toString().trim())
        validateStep(6)
        if (validateLicense(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                dispatchFieldResult(message, 6)
                notifyPropertyChanged(178)
            }
        })) {
            notifyFieldError("", 6)
        }
    }
    /**
     * step is not used; the flag always reflects validateAll across every field.
     */
    private fun validateStep(step: Int){
        // When validation fails the listener sets the flag to false first, and setLoading then
        // writes the same false result again.
        setLoading(validateAll(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                notifyPropertyChanged(178)
            }
        }))
        notifyPropertyChanged(178)
    }
    private fun dispatchFieldResult(error: String?, step: Int){
        view?.showFieldError(error, step)
    }
    /**
     * Each focus handler raises the focus notification and, on focus loss only, recomputes the
     * form flag and re-validates its own field so an error shows once the user leaves it.
     */
    fun onFirstNameFocusChanged(v: View, hasFocus: Boolean){
        setFocusChangeState(hasFocus)
        notifyPropertyChanged(256)
        if(!hasFocus){
            validateFieldWithFocus(v,1)
            validateFirstName(object : ValueListener {
                override fun onValueChanged(fieldName: String, message: String) {
                    setLoading(false)
                    dispatchFieldResult(message, 1)
                    notifyPropertyChanged(178)
                }
            })
        }
    }
    fun onLastNameFocusChanged(v: View, hasFocus: Boolean){
        setFocusChangeState(hasFocus)
        notifyPropertyChanged(256)
        if(!hasFocus){
            validateFieldWithFocus(v,2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(fieldName: String, message: String) {
                    setLoading(false)
                    dispatchFieldResult(message, 2)
                    notifyPropertyChanged(178)
                }
            })
        }
    }
    fun onPhoneFocusChanged(v: View, hasFocus: Boolean){
        setFocusChangeState(hasFocus)
        notifyPropertyChanged(256)
        if(!hasFocus){
            validateFieldWithFocus(v,3)
            validatePhone(object : ValueListener {
                override fun onValueChanged(fieldName: String, message: String) {
                    setLoading(false)
                    dispatchFieldResult(message, 3)
                    notifyPropertyChanged(178)
                }
            })
        }
    }
    fun onEmailFocusChanged(v: View, hasFocus: Boolean){
            setFocusChangeState(hasFocus)
            notifyPropertyChanged(256)
            if(!hasFocus){
                validateFieldWithFocus(v,4)
                validateEmail(object : ValueListener {
                override fun onValueChanged(fieldName: String, message: String) {
                    setLoading(false)
                    dispatchFieldResult(message, 4)
                    notifyPropertyChanged(178)
                }
            })
        }
    }
    /**
     * Unlike the other focus handlers, the password one raises no focus notification and only
     * recomputes the form flag.
     */
    fun onPasswordFocusChanged(v: View, hasFocus: Boolean){
            if(!hasFocus){
                validateFieldWithFocus(v,5)
            }
        }
    fun onLicenseFocusChanged(v: View, hasFocus: Boolean){
            setFocusChangeState(hasFocus)
            notifyPropertyChanged(256)
            if(!hasFocus){
                validateFieldWithFocus(v,6)
                validateLicense(object : ValueListener {
                    override fun onValueChanged(fieldName: String, message: String) {
                        setLoading(false)
                        dispatchFieldResult(message, 6)
                        notifyPropertyChanged(178)
                    }
                })
            }
        }
    private fun onFieldFocusChanged(v: View, name: String, message: String){

    }
    private fun notifyFieldError(message: String, step: Int){
        view?.setFieldMessage(message, step)
    }
    /**
     * When every field is valid this sets the flag and clears the message for step; otherwise it
     * only clears the flag and leaves field messages alone.
     */
    private fun validateFieldWithFocus(v: View, step: Int){
        when (validateAll(object : ValueListener {
            override fun onValueChanged(fieldName: String, message: String) {
                setLoading(false)
                notifyPropertyChanged(178)
                onFieldFocusChanged(v,fieldName,message)
            }
        })) {
            true -> {
                setLoading(true)
                notifyFieldError("",step)
            }
            false -> {
                setLoading(false)
            }
        }
        notifyPropertyChanged(178)
    }

    /**
     * Stops at the first failing check in this order, so the listener hears at most one error; for
     * example, an empty first name and a bad email report only "required.firstName". A missing
     * title fails without any call to the listener.
     */
    private fun validateAll(listener: ValueListener): Boolean {
        if (!validateFirstName(listener)) return false
        if (!validateLastName(listener)) return false
        if (!validateEmail(listener)) return false
        if (!validatePassword(listener)) return false
        if (!validatePhone(listener)) return false
        if (!validateLicense(listener)) return false
        return validateTitle(listener)
    }
    private fun validateFirstName(listener: ValueListener): Boolean {
        val error: String?
        if (TextUtils.isEmpty(firstName)) {
            error = "required.firstName"
            // The key doubles as the fieldName argument, and its localized text is the message
            // that callers pass to dispatchFieldResult.
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        val name = firstName
        // The null check is there only for smart-casting; a null value has already returned above.
        if (name != null && !ValidationRules.InputValidator.isValidFirstName(name)) {
            error = "invalid.firstName"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        return true
    }
    private fun validateLastName(listener: ValueListener): Boolean {
        val error: String?
        if (TextUtils.isEmpty(lastName)) {
            error = "required.lastName"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        val name = lastName
        if (name != null && !ValidationRules.InputValidator.isValidLastName(name)) {
            error = "invalid.lastName"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        return true
    }
    private fun validateEmail(listener: ValueListener): Boolean {
        val error: String?
        if (TextUtils.isEmpty(email)) {
            error = "required.email"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        // The emptiness test repeats the one above and is always true by this point, so only the
        // format rule decides.
        if (!TextUtils.isEmpty(email) &&
            !ValidationRules.InputValidator.isValidEmail(email)
        ) {
            error = "invalid.email.profile"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        return true
    }
    private fun validatePassword(listener: ValueListener): Boolean {
        // Any password shorter than 8 characters reports the required key even when it is not
        // empty, for example "abc1234".
        if (TextUtils.isEmpty(password) || password.length < 8 ) {
            val error = "required.password"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        return true
    }
    private fun validatePhone(listener: ValueListener): Boolean {
        val error: String?
        if (TextUtils.isEmpty(phoneNumber)) {
            error = "required.phone"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        // The trimmed length must be 7 to 14 characters; "12345" fails here before the format
        // rules run.
        if (phoneNumber.trim().length < 7 || phoneNumber.trim().length > 14) {
            error = "invalid.phoneNo"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        // The number passes if either the phone rule or the mobile rule accepts it; both see the
        // untrimmed value.
        if (!ValidationRules.InputValidator.isValidPhone(phoneNumber) && !ValidationRules.InputValidator.isValidMobile(
                phoneNumber
            )
        ) {
            error = "invalid.phoneNo"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
        return true
    }

    private fun validateLicense(listener: ValueListener): Boolean {
        // Only emptiness is checked; any non-empty license number passes.
        if (TextUtils.isEmpty(licenseNumber)) {
            val error = "required.license"
            listener.onValueChanged(error, ValidationMessages.LocalizedStrings.getMessage(context, error))
            return false
        }
            return true
    }
    private fun validateTitle(listener: ValueListener): Boolean {
        // Never calls its listener, so callers get no message for a missing title, only a false
        // result.
        return !TextUtils.isEmpty(selectedTitle)
    }
    private fun uploadFile(path: String){
        view?.showProgressBar(activity)
        val file = File(path)
        // The file is sent as one multipart part named "files", carrying its own file name.
        val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("files", file.name, requestFile)

        // Unlike callSignUpApi, the token here falls back to an empty string when none is stored.
        val authToken = PreferenceStore.AuthTokenHelper.getString(
            context,
            "4321",
            ""
        )
        AppointmentApiProxy.getInstance().uploadFile(
            context,
            object : DataCallbackHelper<FileUploadResponseModel>() {
                override fun onSuccess(result: FileUploadResponseModel?) {
                    // The returned id, which may be null, is what the next sign-up request sends
                    // as fileId.
                    setFileId(result?.fileId)
                    view?.hideProgressBar()
                    view?.onFileUploaded(file)
                }

                override fun onError(errorList: MutableList<ErrorResponseModel>?) {
                    view?.hideProgressBar()
                    if (!errorList.isNullOrEmpty()) {
                        // The toast appears only when the first error has a non-null message; an
                        // empty list just hides the progress bar.
                        errorList[0].message?.let { showErrorToast(it) }
                    }
                }
            },
            authToken,
            "provider",
            body
        )
    }
    fun showErrorToast(error: String){
        ToastHelper.showLongToast(context,error)
    }
     fun showTitleSheet(){
        // A new dialog is built on each call, while titleAdapter is shared across calls and with
        // onTitleClick.
        val dialog = BottomSheetDialog(context,R.style.BottomSheetDialogTheme)
        // tempTitle is reset to the committed value, so picks from a sheet closed earlier are
        // forgotten.
        tempTitle = selectedTitle
        // This local view shadows the class's PhysicianSignUpView only inside this method;
        // dispatchFieldResult still reaches the class field.
        val view = activity.layoutInflater.inflate(R.layout.custom_title_popup,null)
        view.findViewById<RecyclerView>(R.id.recyclerviewFilter).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.recyclerviewFilter).adapter=titleAdapter
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Only Okay commits the pick; closing through the image keeps the earlier
                // selectedTitle.
                setSelectedTitle(getTempTitle())
                validateStep(1)
                if (validateTitle(object : ValueListener {
                    override fun onValueChanged(fieldName: String, message: String) {
                        setLoading(false)
                        dispatchFieldResult(message, 1)
                        notifyPropertyChanged(178)
                    }
                })) {
                    notifyFieldError("", 1)
                }
                dialog.dismiss()
            }
        })
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissClickListener(dialog))
        dialog.setContentView(view)
         // Not cancelable, so back and outside touches do not close it; only the Okay button and
         // the close image dismiss it.
         dialog.setCancelable(false)
        dialog.show()
    }
    override fun onAction() {
    }

    override fun onCountryCodeClicked(countryCode: String, position: Int) {
        // Written directly, so countryCode raises no notification; only the "+63"-style prefix
        // does.
        this.countryCode = countryCode
        setPhonePrefix("+$countryCode")
        bottomSheetDialog?.dismiss()
    }

    /**
     * Runs after sign-up succeeds. It copies organisation settings into preferences, then reports
     * completion. An error shows its message, hides the progress bar and still reports completion.
     */
    fun loadOrgDetails() {
        val orgId = PreferenceStore.AuthTokenHelper.getString(context,"orgId","")
        val authToken = PreferenceStore.AuthTokenHelper.getString(context,"4321","")
        AccountApiProxy.getInstance().getOrgDetails(context,object : DataCallbackHelper<OrgTenantIdResponseModel>(){
            override fun onSuccess(data: OrgTenantIdResponseModel?) {
                view?.hideProgressBar()
                if (data != null) {
                    // The index loop is guarded by i1 <= count1, so an empty configuration list
                    // skips it entirely.
                    var i1 = 0
                    val count1 = data.orgConfigurations.size - 1
                    if (i1 <= count1) {
                        do {
                            val item = data.orgConfigurations[i1]
                            // Keys match by substring and the first matching branch wins, so each
                            // item writes at most one preference.
                            if (item.configurationKey?.contains("payment_enabled") == true){
                                // The flag is true only when the value reads "true" in any letter
                                // case; null or any other text stores false.
                                PreferenceStore.AuthTokenHelper.putBoolean(context,"paymentEnabled", item.configurationValue != null && item.configurationValue?.toBoolean() == true)
                            }
                            else if (item.configurationKey?.contains("insurance_enabled") == true){
                                PreferenceStore.AuthTokenHelper.putBoolean(context,"insuranceEnabled", item.configurationValue != null && item.configurationValue?.toBoolean() == true)
                            }
                            else if (item.configurationKey?.contains("consent_form_enabled") == true){
                                PreferenceStore.AuthTokenHelper.putBoolean(context,"consentFormEnabled", item.configurationValue != null && item.configurationValue?.toBoolean() == true)
                            }
                            else if (item.configurationKey?.contains("recording_enabled") == true){
                                PreferenceStore.AuthTokenHelper.putBoolean(context,"recordingEnabled",item.configurationValue != null && item.configurationValue?.toBoolean() == true)
                            }
                            else if (item.configurationKey?.contains("chat_history_enabled") == true){
                                PreferenceStore.AuthTokenHelper.putBoolean(context,"chatHistoryEnabled",item.configurationValue != null && item.configurationValue?.toBoolean() == true)
                            }
                            else if (item.configurationKey?.contains("pre_booking_triage_enabled") == true){
                                // The triage setting is written only when its value is non-null;
                                // otherwise the stored value stays.
                                item.configurationValue?.let {
                                    PreferenceStore.AuthTokenHelper.putString(context,"pre_book_triage_enable", it)
                                }
                            }
                            else if (item.configurationKey?.contains("payment_gateway_public_key") == true){
                                // A null key value is stored as an empty string rather than
                                // skipped.
                                PreferenceStore.AuthTokenHelper.putString(context,"payment_gateway_public_key", item.configurationValue ?: "")
                            }
                            ++i1
                        } while (i1 <= count1)
                    }
                    // Each currency part is written only if present, so a null part keeps its
                    // stored value; with no currency object, fixed defaults replace all three.
                    if (data.currency != null) {
                        data.currency?.hexCode?.let { PreferenceStore.AuthTokenHelper.putString(context,"currencyHexCode",it)}
                        data.currency?.uniCode?.let {PreferenceStore.AuthTokenHelper.putString(context,"uniCode",it)}
                        data.currency?.currencyCode?.let {PreferenceStore.AuthTokenHelper.putString(context,"currencyCode",it)}
                    }
                    else{
                        PreferenceStore.AuthTokenHelper.putString(context,"currencyHexCode","&#x24")
                        PreferenceStore.AuthTokenHelper.putString(context,"uniCode","U+00024")
                        PreferenceStore.AuthTokenHelper.putString(context,"currencyCode","")
                    }
                    // Completion is reported only when both names are non-null; empty names still
                    // pass, and a null data object reports nothing.
                    getFirstName()?.let { first ->
                        getLastName()?.let { last ->
                            view?.onSignUpCompleted(
                                getUserId(), first, last, getEmail(), getCountryCode(), getPhoneNumber()
                            )
                        }
                    }
                }

            }
            override fun onError(errorList: MutableList<ErrorResponseModel>?) {
                view?.hideProgressBar()
                if (!errorList.isNullOrEmpty()) {
                    ToastHelper.showLongToast(context, errorList[0].message.toString())
                } else {
                    ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                }
                // Completion is still reported after an error, so the flow goes on using whatever
                // preferences were stored before.
                getFirstName()?.let { first ->
                    getLastName()?.let { last ->
                        view?.onSignUpCompleted(
                            getUserId(), first, last, getEmail(), getCountryCode(), getPhoneNumber()
                        )
                    }
                }
            }

        }, authToken, orgId)
    }

    /**
     * Only the working choice and the adapter's highlight change; selectedTitle waits for Okay in
     * showTitleSheet.
     */
    override fun onTitleSelected(title: String) {
        titleAdapter?.setItems(titlesList, title)
        tempTitle = title
    }

    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        // Kept with a space, for example "+ 63", for the next openCountryPicker call, while the
        // prefix gets "+63".
        countryDisplayCode = "+ $countryCode"
        this.countryCode = countryCode
        setPhonePrefix("+$countryCode")

    }
}
