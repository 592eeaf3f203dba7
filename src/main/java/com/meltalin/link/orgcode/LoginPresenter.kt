/*
 * Drives a login screen through data binding. It holds the typed login id, password and country
 * code, validates them as they change or lose focus, and raises binding notifications so the
 * layout follows isLoading and the other bound values. Construction starts several network calls:
 * a tenant lookup that writes org details into PreferenceStore, a default-country lookup, the
 * country list and a push token fetch. It also builds an HTTP client and a logo URL and hands both
 * to the view. On login the inputs are checked, a request is built and login() picks one of two
 * endpoints by org code. A successful login with an accepted role saves the user to preferences,
 * then loadOrgDetails saves org settings and calls registerDevice, which opens home or the
 * user-details step; each step reads preference keys written by the step before it.
 */
package com.meltalin.link.orgcode

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import app.keyboard.KeyboardUtils
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationRules.InputValidator
import app.validation.ValidationMessages
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.LoginRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.LoginResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.DeviceUpdateRequestModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.util.PreferenceStore
import app.ui.BaseActivity
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Serves as the binding source for the login layout and as the DetailsListener that receives the
 * country picked in the picker. Every bound property below raises its own binding id from its
 * setter, so values written from validators or network callbacks reach the layout without extra
 * calls.
 */
class LoginPresenter(val context: Context, private val view: LoginView?) : BaseObservable(), ActionListener,
    DetailsListener {
    // Data binding field ids are passed as raw values.
    var isLoading: Boolean = false
        set(value) {
            // Each bound setter here stores the value first and then notifies, so observers that
            // read the property during the notification see the new value.
            field = value
            notifyPropertyChanged(256)
        }
    /**
     * Filled by loadCountries on each successful fetch and passed as-is to the country picker; it
     * stays empty until that response has been handled.
     */
    val countries = ArrayList<CountryRecordModel>()
    /**
     * The as cast throws ClassCastException during construction if the given Context is not a
     * BaseActivity, so the presenter can only be created from such an activity.
     */
    val activity = context as BaseActivity
    /**
     * Recomputed on every edit of the login id by onLoginIdChanged: true when the typed text is
     * all digits.
     */
    var isDigitsOnly = false
        set(value) {
            field = value
            notifyPropertyChanged(103)
        }

    /**
     * Held in display form "+ <digits>", for example "+ 63". onLoginClicked drops the first
     * character and trims to send "63", and validateInputs refuses to continue while this is
     * empty.
     */
    var countryCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(355)
        }

    /**
     * Null until the async task in fetchPushToken succeeds; registerDevice sends whatever value is
     * here at that moment, null included.
     */
    private var pushToken: String? = null
    private val apiProxy: AccountApiProxy = AccountApiProxy.getInstance()
    /**
     * Seeded from preferences in init and replaced by the org lookup result when that result
     * carries a tenant id; both login calls send this value.
     */
    private var tenantId = ""
    /**
     * Raw password text, set by onPasswordChanged while typing and cleared by setPassword("")
     * after a successful login.
     */
    private var password = ""

    /**
     * Holds the login id lowercased with Locale.ROOT when typed through onLoginIdChanged; it may
     * be a phone number or an email.
     */
    private var loginId = ""

    /**
     * Read from preferences in init. The exact value "fda" routes login() to loginFda, and this
     * code is sent as the org key on both tenant lookups.
     */
    private var orgCode = ""

    /**
     * Set from the login response (null counts as false) and read by registerDevice to choose
     * between opening home and showing the user-details step.
     */
    var verifiedMobile = false
        set(value) {
            field = value
            notifyPropertyChanged(717)
        }
    val orgName: String
    /**
     * Bare digits without the "+ " prefix. It is passed to the picker as the preselected code and
     * is updated when the user picks a country or when the tenant lookup returns.
     */
    private var defaultCountryCode: String
    /**
     * Built in onLoginClicked immediately before login(); both login methods do nothing while it
     * is null.
     */
    private var loginRequest: LoginRequestModel? = null
    /**
     * Written only by setAppVersion; the private setter keeps outside code from changing the
     * label.
     */
    var appVersion: String = ""
        private set

    /**
     * Runs, in order: tenant lookup, HTTP client and logo URL, default-country lookup, push token
     * fetch, connectivity check with country load, and version label. The network results arrive
     * later through callbacks that write into the fields above.
     */
    init {
        val preference = PreferenceStore.AuthTokenHelper
        preference.getString(context, "orgCode", "app")
        // The same preference key is written again by loadOrgTenantId and by both login handlers,
        // so each construction starts from the last stored tenant.
        tenantId = preference.getString(context, "4321", "4321")
        orgCode = preference.getString(context, "orgCode", "app")
        // Read once here; orgName is a val and nothing in this class refreshes it after the tenant
        // lookup stores a new name.
        orgName = preference.getString(context, "orgName", "Acme Health")

        loadOrgTenantId()
        // The logo URL is built here once, from the preferences as they stand at this point in
        // construction.
        setupApiClient()
        loadDefaultCountry()
        fetchPushToken()
        checkNetworkAndLoad()
        setAppVersion()

        // Gives the non-null field its initial value. The tenant lookup's success handler also
        // assigns it, falling back to the same "63" when the server sends none.
        this.defaultCountryCode = "63"
    }

    /**
     * Checks in order: empty gives required.phone; a trimmed length outside 7..14 gives
     * invalid.phoneNo; failing both InputValidator phone checks also gives invalid.phoneNo. For
     * example "12345" trims to length 5 and stops at the second check. Only the first failure is
     * reported to the listener, and the method then returns false.
     */
    private fun validatePhone(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(loginId)) {
            listener.onValueChanged(
                "required.phone",
                ValidationMessages.getMessage(
                    context,
                    "required.phone"
                )
            )
            return false

        } else if (loginId.trim()
                .length < 7 || loginId.trim().length > 14
        ) {
            listener.onValueChanged(
                "invalid.phoneNo",
                ValidationMessages.getMessage(
                    context,
                    "invalid.phoneNo"
                )
            )
            return false
        } else if (!InputValidator.isPhoneNumber(
                loginId
            ) && !InputValidator.isValidPhone(
                loginId
            )
        ) {
            listener.onValueChanged(
                "invalid.phoneNo",
                ValidationMessages.getMessage(
                    context,
                    "invalid.phoneNo"
                )
            )
            return false
        }
        return true
    }

    /**
     * Accepts either form. Text that InputValidator sees as a phone number must also pass
     * isValidPhone, and anything else must pass isValidEmail. An empty id reports required.email,
     * and unlike validatePhone no length bounds are applied.
     */
    private fun validateLoginId(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(loginId)) {
            listener.onValueChanged(
                "required.email",
                ValidationMessages.getMessage(
                    context,
                    "required.email"
                )
            )
            return false

        } else if (InputValidator.isPhoneNumber(loginId) && !InputValidator.isValidPhone(
                loginId
            )
        ) {
            listener.onValueChanged(
                "invalid.phoneNo",
                ValidationMessages.getMessage(
                    context,
                    "invalid.phoneNo"
                )
            )
            return false
        } else if (!InputValidator.isPhoneNumber(loginId) && !InputValidator.isValidEmail(
                loginId
            )
        ) {
            listener.onValueChanged(
                "invalid.email",
                ValidationMessages.getMessage(
                    context,
                    "invalid.email"
                )
            )
            return false
        }
        return true
    }

    /**
     * Any password shorter than 8 characters, including an empty one, reports required.password.
     * For example "abc1234" has 7 characters and fails, while "abc12345" passes. No other rule is
     * checked.
     */
    private fun validatePassword(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(password) || password.length < 8) {
            listener.onValueChanged(
                "required.password",
                ValidationMessages.getMessage(
                    context,
                    "required.password"
                )
            )
            return false
        }
        return true
    }

    /**
     * Stops at the first failing check, so at most one message reaches the listener per call. The
     * last check, country code present, returns false without calling the listener at all.
     */
    private fun validateInputs(listener: ValueListener): Boolean {
        return if (!validateLoginId(listener)) {
            false
        } else if (!validatePassword(listener)) {
            false
        } else {
            countryCode.isNotEmpty()
        }
    }

    /**
     * isLoading becomes true only when every check passes, and false when a check reports an
     * error. If only the country code is missing, neither branch runs and isLoading keeps its
     * previous value.
     */
    private fun validateAllFields(fieldId: Int) {
        if (validateInputs(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    notifyPropertyChanged(178)
                }
            })) {
            isLoading = true
            notifyPropertyChanged(178)
        }
    }

    /**
     * An empty message code is passed to clear a field's message once it validates. Because the
     * view is nullable, this call does nothing when there is no view.
     */
    private fun showFieldMessage(messageCode: String, fieldId: Int) {
        view?.showFieldMessage(messageCode, fieldId)
    }

    /**
     * Works like validateAllFields, but a passing result also clears the message for fieldId, and
     * each reported error is passed to showFieldError together with the view that lost focus.
     */
    private fun validateLoginIdWithView(view: View, fieldId: Int) {
        if (validateInputs(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    notifyPropertyChanged(178)
                    showFieldError(view, key, messageCode)
                }
            })) {
            isLoading = true
            showFieldMessage("", fieldId)
            notifyPropertyChanged(178)
        }
    }

    private fun showFieldError(view: View, messageCode: String, message: String) {
    }

    private fun showMessage(messageCode: String, fieldId: Int) {
        view?.showMessage(messageCode, fieldId)
    }

    fun setCountryList(names: Array<String>) {
        notifyPropertyChanged(120)
    }

    /**
     * Stores the value exactly as given. onLoginIdChanged lowercases before calling this, and the
     * login handlers call it with "" to clear the field.
     */
    fun setLoginId(name: String) {
        this.loginId = name
        notifyPropertyChanged(172)
    }

    /**
     * Opens the picker with the loaded countries and defaultCountryCode as the preselection; the
     * user's choice comes back through onDetailsChanged.
     */
    fun showCountryPicker() {
        CountryPickerHelper.showCountryPicker(
            activity, this,
            countries, activity.getString(R.string.select_country), "", defaultCountryCode
        )
    }

    /**
     * Keeps the two forms in step: defaultCountryCode gets the bare digits and countryCode gets
     * the "+ " form, so picking "44" gives "+ 44".
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        defaultCountryCode = countryCode
        this.countryCode = "+ $countryCode"
    }

    /**
     * Navigation is handed to the view; with a null view these calls do nothing.
     */
    fun openSignUpScreen() {
        view?.openSignUp(context)
    }

    fun openResetPasswordScreen() {
        view?.openResetPassword(context)
    }

    fun openTermsScreen() {
        view?.openTerms(context)
    }

    /**
     * Validates all inputs first and shows the first error on field 3. If the inputs are valid it
     * checks connectivity, builds the request and calls login(). When offline it shows the
     * no-network state and asks the view to finish the activity.
     */
    fun onLoginClicked() {
        if (!validateInputs(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showMessage(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            })) {
            // This branch also covers an empty country code, which fails validation without any
            // message being shown.
            isLoading = false
            notifyPropertyChanged(178)
        } else {
            if (!NetworkUtils.isConnected(activity)) {
                view?.showNoNetwork(activity)
                finishIfAlive()
            } else {
                view?.hideNoNetwork(activity)
                view?.showProgress(activity)
                // A phone-like id is sent as a number together with the country code digits: "+
                // 63" becomes substring(1) = " 63", trimmed to "63". validateInputs already
                // guaranteed a non-empty countryCode, so there is a character to drop. Any other
                // id, which validation has already accepted as an email, is sent as trimmed text.
                loginRequest = if (InputValidator.isPhoneNumber(
                        loginId.lowercase(Locale.getDefault())
                    )
                ) {
                    LoginRequestModel(
                        loginId.trim().toLong(),
                        countryCode.substring(1).trim(),
                        password
                    )
                } else {
                    LoginRequestModel(loginId.trim(), password)
                }


                // login() reads the loginRequest assigned just above, so this assignment must come
                // first.
                login()
            }
        }
    }

    /**
     * Asks the view to finish the activity only while it is not destroyed, because a network
     * callback may return after the screen has gone. Used by the offline branches and by most
     * network callbacks in this class.
     */
    private fun finishIfAlive() {
        if (!activity.isDestroyed) {
            view?.finishActivity(activity)
        }
    }

    /**
     * Runs the full form check, which drives isLoading, and then the password check on its own. A
     * pass clears field 3's message; a failure only resets isLoading and shows no text.
     */
    fun onPasswordChanged(password: CharSequence) {
        this.password = password.toString()
        notifyPropertyChanged(657)
        validateAllFields(3)
        if (validatePassword(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    notifyPropertyChanged(178)
                }
            })) {
            showFieldMessage("", 3)
        }
    }

    /**
     * Digits-only input is validated as a phone (7 to 14 characters); anything else goes through
     * validateLoginId. Errors appear on field 2. TextUtils.isDigitsOnly returns true for an empty
     * string, so clearing the field takes the phone path and reports required.phone. The whole
     * form is then rechecked to update isLoading.
     */
    fun onLoginIdChanged(phoneNo: CharSequence) {
        setLoginId(phoneNo.toString().lowercase(Locale.ROOT))
        isDigitsOnly = TextUtils.isDigitsOnly(loginId)
        if (TextUtils.isDigitsOnly(loginId)) {
            isDigitsOnly = true
            if (validatePhone(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        isLoading = false
                        showMessage(messageCode, 2)
                        notifyPropertyChanged(178)
                    }
                })) {
                showFieldMessage("", 2)
            }
        } else {
            isDigitsOnly = false
            if (validateLoginId(object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        isLoading = false
                        showMessage(messageCode, 2)
                        notifyPropertyChanged(178)
                    }
                })) {
                showFieldMessage("", 2)
            }
        }
        validateAllFields(2)
    }

    /**
     * Acts only when focus leaves the password field, and then runs the full form check against
     * field 3.
     */
    fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateLoginIdWithView(view, 3)
        }
    }

    /**
     * On focus loss the full form check runs first, then the login-id check again, so that its
     * error text is shown on field 2 through showMessage.
     */
    fun onLoginIdFocusChanged(view: View, hasFocus: Boolean) {
        notifyLoadingChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateLoginIdWithView(view, 2)
            validateLoginId(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showMessage(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * Sets the field without validating; the login handlers use it with "" to clear the password.
     */
    fun setPassword(password: String) {
        this.password = password
        notifyPropertyChanged(657)
    }

    fun notifyLoadingChanged(isLoading: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Hides the keyboard before the support screen opens.
     */
    fun openSupport() {
        KeyboardUtils.hideKeyboard(activity)
        view?.openSupport(context)
    }

    // The "fda" organisation signs in through its own endpoint.
    private fun login() {
        // Exact, case-sensitive match. Any other code, including the "app" fallback read from
        // preferences, uses the general login.
        if (orgCode == "fda") {
            loginFda()
        } else {
            loginWithCredentials()
        }

    }

    fun notifyBusyChanged(busy: Boolean) {
        notifyPropertyChanged(258)
    }

    /**
     * Each record is appended to countries and given a label "+ <phoneCode> <countryName>", so
     * phoneCode 44 gives "+ 44 " followed by the name. A null or empty record list leaves
     * everything unchanged. Errors show the first server message, or a generic one when the list
     * is null or empty.
     */
    private fun loadCountries() {
        apiProxy.getCountryMetaDataAPI(context,
            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(data: CountryListResponseModel?) {
                    finishIfAlive()
                    val countryNames = ArrayList<String>()
                    if (!data?.records.isNullOrEmpty()) {
                        // The !! cannot fail here, because the isNullOrEmpty check above has
                        // already ruled out null.
                        for (record in data?.records!!) {
                            countries.add(record)
                            countryNames.add("+ ${record.phoneCode} ${record.countryName}")
                        }
                        setCountryList(countryNames.toTypedArray())
                        notifyPropertyChanged(120)

                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    finishIfAlive()
                    if (errors != null && errors.isNotEmpty()) {
                        ToastHelper.showLongToast(
                            context, errors[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context, context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, "250"
        )
    }

    /**
     * Shows progress, hides the keyboard and clears focus, then asks the tenant endpoint for the
     * org's default country code, falling back to "+ 1". loadOrgTenantId calls the same endpoint
     * with a "+ 63" fallback, and both success handlers write countryCode, so the value left is
     * whichever response is handled last.
     */
    private fun loadDefaultCountry() {
        view?.showProgress(activity)
        KeyboardUtils.hideKeyboard(activity)
        activity.window.decorView.clearFocus()
        apiProxy.getOrgTenantIdAPI(context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(data: OrgTenantIdResponseModel?) {
                    notifyBusyChanged(false)
                    finishIfAlive()
                    data?.let {
                        if (it.defaultCountryCode != null) {
                            countryCode = "+ ${it.defaultCountryCode}"
                        } else {
                            countryCode = "+ 1"
                        }
                        notifyPropertyChanged(355)
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    finishIfAlive()
                    if (errors != null && errors.isNotEmpty()) {
                        ToastHelper.showLongToast(
                            context,
                            errors[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context,
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, "4321", orgCode
        )

    }

    /**
     * Loads the country list only while connected; offline it shows the no-network state and asks
     * the view to finish the activity.
     */
    private fun checkNetworkAndLoad() {
        if (!NetworkUtils.isConnected(activity)) {
            view?.showNoNetwork(activity)
            finishIfAlive()
        } else {
            view?.hideNoNetwork(activity)
            view?.showProgress(activity)
            loadCountries()
        }
    }

    /**
     * Builds the label from fixed values. versionName keeps only digits and dots, so "1.0.4" stays
     * "1.0.4", and the result is "acme-release 1.0.4 (5)".
     */
    private fun setAppVersion() {
        val versionRaw: String = "1.0.4"
        val versionParsed = versionRaw.replace("[^A-Za-z]".toRegex(), "")
        val buildFlavour = "acme-release"
        val versionName = versionRaw.replace("[^0-9.]".toRegex(), "")
        val buildNumber = 5

        appVersion = "$buildFlavour $versionName ($buildNumber)"
        notifyPropertyChanged(720)
    }


    /**
     * On success, copies the tenant and org fields into preferences, each only when non-null, so a
     * missing field keeps the value already stored. The default country is then reset from the
     * response and mirrored into countryCode.
     */
    private fun loadOrgTenantId() {
        view?.showProgress(activity)
        apiProxy.getOrgTenantIdAPI(context,
            object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                override fun onSuccess(data: OrgTenantIdResponseModel?) {
                    notifyBusyChanged(false)
                    finishIfAlive()
                    data?.let {
                        // The elvis operator keeps the current tenantId when the response has
                        // none, so both login calls still have a tenant to send.
                        tenantId = it.orgTenantId ?: tenantId
                        val preference = PreferenceStore.AuthTokenHelper
                        it.orgTenantId?.let { it1 ->
                            preference.putString(
                                context,
                                "orgTenantId",
                                it1
                            )
                        }
                        // The tenant id is stored under two keys: orgTenantId, and the key that
                        // init, setupApiClient and loadOrgDetails read the tenant from.
                        it.orgTenantId?.let { it1 -> preference.putString(context, "4321", it1) }
                        it.orgName?.let { it1 -> preference.putString(context, "orgName", it1) }
                        it.orgCode?.let { it1 -> preference.putString(context, "orgCode", it1) }
                        it.orgId?.let { it1 -> preference.putString(context, "orgId", it1) }
                        it.orgLogoFileId?.let { it1 ->
                            preference.putString(
                                context,
                                "orgLogoFileId",
                                it1
                            )
                        }

                        // defaultCountryCode has to be set before countryCode, because countryCode
                        // is built from it; a null server value gives "63" and "+ 63".
                        defaultCountryCode = it.defaultCountryCode ?: "63"
                        countryCode = "+ $defaultCountryCode"
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    finishIfAlive()
                    if (errors != null && errors.isNotEmpty()) {
                        ToastHelper.showLongToast(
                            context,
                            errors[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context,
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, "4321", orgCode
        )
    }

    /**
     * Posts the prepared request with tenantId. A response is accepted only when the first role's
     * id is "2" or "202". Then the inputs are cleared, the whole response is stored as JSON under
     * userModel, selected fields are saved one by one, and loadOrgDetails continues the chain
     * toward device registration. Any other role shows a toast and stores nothing; a null response
     * does nothing.
     */
    private fun loginWithCredentials() {
        KeyboardUtils.hideKeyboard(activity)
        val request = loginRequest
        if (request != null) {
            apiProxy.loginAPI(context, object : DataCallbackHelper<LoginResponseModel>() {
                override fun onSuccess(data: LoginResponseModel?) {
                    data?.let {
                        // roleId is nullable; Kotlin's String?.equals returns false for null, so a
                        // missing roles list or role id ends in the toast branch.
                        if (it.userRoles?.get(0)?.roleId.equals("2") || it.userRoles?.get(0)?.roleId.equals("202")) {


                            setLoginId("")
                            setPassword("")
                            notifyLoadingChanged(false)
                            val preference = PreferenceStore.AuthTokenHelper
                            // The full response is kept as JSON so other screens can rebuild the
                            // user model from this one preference entry.
                            val s = Gson().toJson(it)
                            preference.putString(context, "userModel", s)
                            it.userId?.let { userId ->
                                preference.putString(
                                    context,
                                    "userId",
                                    userId
                                )
                            }
                            it.firstName?.let { firstName ->
                                preference.putString(
                                    context,
                                    "first_name",
                                    firstName
                                )
                            }
                            it.lastName?.let { lastName ->
                                preference.putString(
                                    context,
                                    "last_name",
                                    lastName
                                )
                            }
                            it.mobileNo?.let { mobile ->
                                preference.putString(
                                    context,
                                    "phoneNo",
                                    mobile
                                )
                            }
                            it.mobileCountryCode?.let { code ->
                                preference.putString(
                                    context,
                                    "code",
                                    code
                                )
                            }
                            it.timezone?.let { tz ->
                                preference.putString(
                                    context,
                                    "timeZone",
                                    tz
                                )
                            }
                            it.userRoles?.get(0)?.roleId?.let { role ->
                                preference.putString(
                                    context,
                                    "roleId",
                                    role
                                )
                            }
                            preference.putString(
                                context,
                                "4321",
                                it.tenantId.toString()
                            )
                            it.userRoles?.get(0)?.roleId?.let { roleId ->
                                preference.putString(
                                    context,
                                    "roleId",
                                    roleId
                                )

                            }
                            // Stored as false unless activated is exactly true; null counts as
                            // false.
                            preference.putBoolean(
                                context,
                                "accountActivation",
                                it.activated == true
                            )
                            // Like accountActivation, a null value counts as false; registerDevice
                            // later reads this flag to decide where to navigate.
                            verifiedMobile = it.verifiedMobileNumber == true
                            // Must run after the preferences above are written, because
                            // loadOrgDetails and registerDevice read the tenant and user fields
                            // back from preferences.
                            loadOrgDetails()
                        } else {
                            Toast.makeText(context, "Please Login as Patient.", Toast.LENGTH_SHORT).show()
                        }


                    }
                }

                // An error leaves the typed inputs in place and shows the first server message, or
                // a generic one when none is given.
                override fun onError(errors: List<ErrorResponseModel>?) {
                    finishIfAlive()
                    if (errors != null && errors.isNotEmpty()) {
                        ToastHelper.showLongToast(
                            context, errors[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context, context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, request, tenantId)
        }
    }

    /**
     * Uses the same role rule and saves the same data as loginWithCredentials, but through the FDA
     * endpoint. One difference: the stored tenant key is removed first and rewritten only when the
     * response carries a tenantId. When that id is null the key stays absent, and later reads get
     * their supplied default.
     */
    private fun loginFda() {
        KeyboardUtils.hideKeyboard(activity)
        val request = loginRequest
        if (request != null) {
            apiProxy.loginFDAAPI(context, object : DataCallbackHelper<LoginResponseModel>() {
                override fun onSuccess(data: LoginResponseModel?) {
                    data?.let {
                        if (it.userRoles?.get(0)?.roleId.equals("2") || it.userRoles?.get(0)?.roleId.equals("202")) {


                            setLoginId("")
                            setPassword("")
                            notifyLoadingChanged(false)
                            val preference = PreferenceStore.AuthTokenHelper
                            // Removed before anything else is saved, so no tenant from a previous
                            // org stays behind when the response carries none.
                            preference.remove(context, "4321")
                            val s = Gson().toJson(it)
                            preference.putString(context, "userModel", s)
                            it.userId?.let { userId ->
                                preference.putString(
                                    context,
                                    "userId",
                                    userId
                                )
                            }
                            it.firstName?.let { firstName ->
                                preference.putString(
                                    context,
                                    "first_name",
                                    firstName
                                )
                            }
                            it.lastName?.let { lastName ->
                                preference.putString(
                                    context,
                                    "last_name",
                                    lastName
                                )
                            }
                            it.mobileNo?.let { mobile ->
                                preference.putString(
                                    context,
                                    "phoneNo",
                                    mobile
                                )
                            }
                            it.mobileCountryCode?.let { code ->
                                preference.putString(
                                    context,
                                    "code",
                                    code
                                )
                            }
                            it.timezone?.let { tz ->
                                preference.putString(
                                    context,
                                    "timeZone",
                                    tz
                                )
                            }
                            it.userRoles?.get(0)?.roleId?.let { role ->
                                preference.putString(
                                    context,
                                    "roleId",
                                    role
                                )
                            }
                            it.tenantId?.let { tid -> preference.putString(context, "4321", tid) }
                            it.userRoles?.get(0)?.roleId?.let { roleId ->
                                preference.putString(
                                    context,
                                    "roleId",
                                    roleId
                                )
                            }
                            preference.putBoolean(
                                context,
                                "accountActivation",
                                it.activated == true
                            )
                            verifiedMobile = it.verifiedMobileNumber == true
                            loadOrgDetails()
                        } else {
                            Toast.makeText(context, "Please Login as Patient.", Toast.LENGTH_SHORT).show()
                        }


                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    finishIfAlive()
                    if (errors != null && errors.isNotEmpty()) {
                        ToastHelper.showLongToast(
                            context, errors[0].message.toString()
                        )
                    } else {
                        ToastHelper.showLongToast(
                            context, context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, request, tenantId)
        }
    }

    /**
     * Only stores the token; it raises no binding notification, because pushToken is not a bound
     * property.
     */
    fun notifyPushTokenChanged(pushToken: String?) {
        this.pushToken = pushToken
    }

    /**
     * Builds an OkHttp client whose interceptor adds an Authorization Bearer header to each
     * request, builds the org logo URL, and hands both to the view.
     */
    private fun setupApiClient() {
        val token = PreferenceStore.AuthTokenHelper
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val originalRequest = chain.request()

                    // Request customization: add request headers
                    val requestBuilder = originalRequest.newBuilder()
                    // The token is read from preferences inside the interceptor on every request
                    // rather than captured once, so a token saved after this client is built is
                    // used by later calls.
                    requestBuilder.header(
                        "Authorization",
                        "Bearer " + token.getString(
                            context,
                            "token",
                            ""
                        )
                    )
                    val request = requestBuilder.build()
                    return chain.proceed(request)
                }
            })
            .build()
        // The base is either the build-config API base or a host template. Either one is used as a
        // format string with the stored tenant filled in, and the path then inserts the tenant
        // again and the org code. Both are read once here, so later preference changes do not
        // alter this URL.
        val imageUrl: String = String.format(
            (if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.acme.example/" else com.pelraro.BuildConfig.API_BASE_URL),
            token.getString(context, "4321", "4321")
        ) + String.format(
            "api/v1/%s/organizations/%s/logo?thumb=yes/no",
            token.getString(context, "4321", "4321"),
            token.getString(context, "orgCode", "app")
        )


        this.view?.setupApi(okHttpClient, imageUrl)
    }

    /**
     * Sends ANDROID_ID, the push token, "<manufacturer> <model>" and the platform name for the
     * stored tenant and user. On success the activity is finished, and then home opens or the
     * user-details step is shown. On error the activity is still finished, and the first error's
     * messageCode is shown if it has one.
     */
    @SuppressLint("HardwareIds")
    fun registerDevice() {

        val fid = Settings.Secure.getString(this.context.contentResolver, Settings.Secure.ANDROID_ID)
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // May still be null if fetchPushToken has not completed; it is sent as it is.
        val firebaseId = pushToken
        val token = PreferenceStore.AuthTokenHelper
        val tenantId = token.getString(context, "4321", "4321")
        val userId = token.getString(context, "userId", "")

        val data =
            DeviceUpdateRequestModel(fid, firebaseId, "$manufacturer $model", "android")
        AppointmentApiProxy.getInstance()
            .registerDevice(this.context, object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(data: SuccessResponseModel?) {
                    data?.let {
                        view?.finishActivity(activity)
                        // An unverified mobile leads to the user-details step, filled with the
                        // values that the login handler saved to preferences.
                        if (verifiedMobile) {
                            view?.openHome(context)
                        } else {
                            val preference = PreferenceStore.AuthTokenHelper
                            val userId = preference.getString(context, "userId", "")
                            val firstName = preference.getString(context, "first_name", "")
                            val lastName = preference.getString(context, "last_name", "")
                            val email = preference.getString(context, "EmailId", "")
                            val countryCode = preference.getString(context, "code", "")
                            val mobile = preference.getString(context, "phoneNo", "")

                            view?.showUserDetails(
                                userId,
                                firstName,
                                lastName,
                                email,
                                countryCode,
                                mobile
                            )

                        }
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    view?.finishActivity(activity)
                    if (!errors.isNullOrEmpty()) {
                        val error = errors[0]
                        error.messageCode?.let { view?.showError(it) }
                    }
                }
            }, tenantId, userId, data)
    }

    override fun onAction() {

    }

    /**
     * Called at the end of loadOrgDetails, after the org settings have been stored.
     */
    fun onRegisterDevice() {
        registerDevice()
    }

    /**
     * Fetches the org configuration for the stored orgId and tenant, maps known keys to preference
     * entries, stores currency details, then starts device registration. Unknown keys are ignored.
     * A null response skips registration altogether, and an error only asks the view to finish the
     * activity.
     */
    fun loadOrgDetails() {
        val token = PreferenceStore.AuthTokenHelper
        val orgId = token.getString(context, "orgId", "")
        val tenantId = token.getString(context, "4321", "4321")
        apiProxy.getOrgDetails(this.context, object : DataCallbackHelper<OrgTenantIdResponseModel>() {
            override fun onSuccess(data: OrgTenantIdResponseModel?) {
                data?.let {
                    val preference = PreferenceStore.AuthTokenHelper
                    // Keys are matched exactly, and a later entry with the same key overwrites the
                    // earlier one. Null values are skipped, except for payment_gateway_public_key,
                    // which stores "" instead.
                    for (config in it.orgConfigurations) {
                        if (config.configurationKey.equals("payment_enabled")) {
                            // String.toBoolean returns true only for "true", ignoring case: "TRUE"
                            // gives true, while "1" or "yes" give false.
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "paymentEnabled", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("insurance_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "insuranceEnabled", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("consent_form_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "consentFormEnabled", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("recording_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "recordingEnabled",
                                    it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("chat_history_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "chatHistoryEnabled", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("rating_review_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "ratingAndReviewsEnable", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("provider_schedules_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "physicianAvailibilityEnable", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("slots_booking_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putBoolean(
                                    context,
                                    "slots_booking_enabled", it1.toBoolean()
                                )
                            }
                        } else if (config.configurationKey.equals("appointment_charges_for_session")) {
                            // The charge, duration, time and fee values are stored as text without
                            // parsing; whoever reads them does any conversion.
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_APPOINTMENT_CHARGES_FOR_SESSION", it1
                                )
                            }
                        } else if (config.configurationKey.equals("call_duration_in_minute")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_CALL_DURATION_IN_MINUTE", it1
                                )
                            }
                        } else if (config.configurationKey.equals("house_call_time")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_HOUSE_CALL_TIME", it1
                                )
                            }
                        } else if (config.configurationKey.equals("house_call_fees")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_HOUSE_CALL_FEES", it1
                                )
                            }
                        } else if (config.configurationKey.equals("in_clinic_call_time")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_IN_CLINIC_CALL_TIME", it1
                                )
                            }
                        } else if (config.configurationKey.equals("in_clinic_call_fees")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "ORG_IN_CLINIC_CALL_FEES", it1
                                )
                            }
                        } else if (config.configurationKey.equals("create_prescription_enabled")) {
                            // These two flags are stored as strings, unlike the *_enabled flags
                            // above, so readers must fetch them with getString.
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "create_prescription_enable", it1
                                )
                            }
                        } else if (config.configurationKey.equals("pre_booking_triage_enabled")) {
                            config.configurationValue?.let { it1 ->
                                preference.putString(
                                    context,
                                    "pre_book_triage_enable", it1
                                )
                            }
                        } else if (config.configurationKey.equals("payment_gateway_public_key")) {
                            preference.putString(
                                context,
                                "payment_gateway_public_key",
                                config.configurationValue ?: ""
                            )
                        }
                    }
                    // With a currency object, each of its fields is written only when non-null.
                    // Without one, all three keys are reset to fixed defaults, and currencyCode is
                    // set to an empty string.
                    if (it.currency != null) {
                        it.currency?.hexCode?.let { hexCode ->
                            preference.putString(
                                context,
                                "currencyHexCode", hexCode
                            )
                        }
                        it.currency?.uniCode?.let { uniCode ->
                            preference.putString(
                                context,
                                "uniCode", uniCode
                            )
                        }
                        it.currency?.currencyCode?.let { currencyCode ->
                            preference.putString(
                                context,
                                "currencyCode", currencyCode
                            )
                        }

                    } else {
                        preference.putString(
                            context,
                            "currencyHexCode", "&#x24"
                        )
                        preference.putString(
                            context,
                            "uniCode", "U+00024"
                        )
                        preference.putString(
                            context,
                            "currencyCode",
                            ""
                        )
                    }
                    // Registration starts only after every org setting has been saved, so screens
                    // opened from registerDevice see the new values.
                    onRegisterDevice()
                }
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                finishIfAlive()
            }
        }, tenantId, orgId)
    }

    /**
     * Requests the Firebase instance id asynchronously. Only a successful task updates pushToken;
     * a failure leaves the previous value, which is null at first.
     */
    fun fetchPushToken() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (task.isSuccessful) {
                        notifyPushTokenChanged(task.result?.token)
                    }
                }
            }).toString()
    }


}
