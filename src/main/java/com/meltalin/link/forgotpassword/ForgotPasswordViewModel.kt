/*
 * Runs the forgot-password screen. On construction it reads the stored org code and requests the
 * country list and the org's default country code, and both results come back through callbacks.
 * Typed input is sorted into a digits-only phone path or an email-or-phone path. Errors are
 * reported through the listener. Submitting checks connectivity, builds the request with or
 * without the country code, calls the forgot-password API and opens verification. The country
 * picker reports its choice back through onDetailsChanged. State shared across these steps is
 * inputValue, countryCode and isLoading.
 */
package com.meltalin.link.forgotpassword

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationRules.InputValidator
import app.validation.ValidationMessages
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.forgotpassword.ForgotPasswordActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ForgotPasswordRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Locale

class ForgotPasswordViewModel(private val context: Context, private val listener: ReviewView?) : BaseObservable(),ActionListener, DetailsListener {

    /**
     * Construction throws ClassCastException unless the context is a ForgotPasswordActivity. The
     * activity supplies strings, the network check and the picker host.
     */
    private val activity: ForgotPasswordActivity = context as ForgotPasswordActivity
    private var forgotPasswordRequest: ForgotPasswordRequestModel? = null
    /**
     * validateInputWithCallback and validateOnFocusLost set this from the validation result, so it
     * is true while the input passes the email-or-phone rules.
     */
    var isLoading: Boolean = false
        set(p) {
            field = p
            notifyPropertyChanged(BR.loading)
        }
    var isNumeric: Boolean = false
        set(p) {
            field = p
            notifyPropertyChanged(BR.NumericText)
        }
    /**
     * Starts as "63" with display "+ 63". loadOrgCountryCode and onDetailsChanged replace it. This
     * field has no notifying setter, so those callers notify BR.countryCode themselves.
     */
    var countryCode: String = "63"
    var countryDisplayCode: String = "+ 63"
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryDisplayCode)
        }
    var inputValue: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.inputValue)
        }

    val pendingInput: String = ""

    /**
     * Filled by loadCountries once its response arrives. The picker gets whatever has arrived by
     * the time it opens.
     */
    val countryRecords = ArrayList<CountryRecordModel>()

    private var orgCode = ""

    /**
     * orgCode must be read before loadOrgCountryCode runs, because it is passed as that request's
     * argument.
     */
    init {
        orgCode = PreferenceStore.AuthTokenHelper.getString(context, "orgCode", "")
        loadCountries()
        loadOrgCountryCode()
        }

    private fun loadCountries() {
        AccountApiProxy.getInstance().getCountryMetaDataAPI(context, object : DataCallbackHelper<CountryListResponseModel>() {
            override fun onSuccess(resultsModel: CountryListResponseModel?) {
                if (resultsModel?.records != null && resultsModel.records.isNotEmpty()) {
                    // Records are appended, not replaced. A null or empty list leaves
                    // countryRecords unchanged.
                    for (record in resultsModel.records) {
                        countryRecords.add(record)
                    }
                }
            }

            override fun onError(errorResponseModels: List<ErrorResponseModel>?) {
                if (errorResponseModels != null && errorResponseModels.isNotEmpty()) {
                    ToastHelper.showLongToast(context, errorResponseModels[0].message.toString())
                } else {
                    ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                }
            }
        }, "250")
    }

    /**
     * Digits-only text takes the phone rules, and anything else takes the email-or-phone rules. An
     * empty string counts as digits-only for TextUtils.isDigitsOnly, so clearing the field reports
     * "required.phone". "0917 123" has a space, so it goes to the email-or-phone path.
     */
    fun onInputChanged(charSequence: CharSequence) {
        inputValue = charSequence.toString().toLowerCase(Locale.ROOT)
        isNumeric = TextUtils.isDigitsOnly(inputValue)
        if (TextUtils.isDigitsOnly(inputValue)) {
            isNumeric = true
            if (validatePhoneNumber(object : ValueListener {
                        override fun onValueChanged(key: String, errorMessage: String) {
                            isLoading = false
                            showToastError(errorMessage, 2)
                            notifyPropertyChanged(BR.loading)
                        }
                    })) {
                // Passing an empty message through showFieldError asks the listener to clear the
                // error for code 2.
                showFieldError("", 2)
            }
        } else {
            isNumeric = false
            if (validateEmailOrPhone(object : ValueListener {
                        override fun onValueChanged(key: String, errorMessage: String) {
                            isLoading = false
                            showToastError(errorMessage, 2)
                            notifyPropertyChanged(BR.loading)
                        }
                    })) {
                showFieldError("", 2)
            }
        }

        // This runs after either branch and re-applies the email-or-phone rules only to set
        // isLoading. Its listener shows no message.
        validateInputWithCallback(2)
    }

    fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        // On focus loss the input is validated twice. Only the second call, with a message-showing
        // listener, surfaces an error.
        if (!hasFocus) {
            validateOnFocusLost(view, 2)
            validateEmailOrPhone(object : ValueListener {
                override fun onValueChanged(key: String, errorMessage: String) {
                    isLoading = false
                    showToastError(errorMessage, 2)
                    notifyPropertyChanged(BR.loading)
                }
            })
        }
    }

    fun notifyFocusChanged(hasFocus: Boolean) {
        notifyPropertyChanged(BR.focused)
    }

    private fun showFieldError(errorMessage: String, errorCode: Int) {
        listener?.clearFieldError(errorMessage, errorCode)
    }

    private fun onValidationError(view: View, fieldName: String, message: String?) {
    }

    private fun showToastError(errorMessage: String, errorCode: Int) {
        listener?.showFieldError(errorMessage, errorCode)
    }

    /**
     * Only the first failing rule is reported. Empty gives "required.email". Phone-shaped but not
     * a valid phone gives "invalid.phoneNo". Neither phone nor email gives "invalid.email". Any
     * other input passes.
     */
    private fun validateEmailOrPhone(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(inputValue)) {
            listener.onValueChanged("required.email", ValidationMessages.localize(context, "required.email"))
            return false
        } else if (InputValidator.isPhoneNumber(inputValue)) {
            if (!InputValidator.isValidPhone(inputValue)) {
                listener.onValueChanged("invalid.phoneNo", ValidationMessages.localize(context, "invalid.phoneNo"))
                return false
            }
        } else if (!InputValidator.isPhoneNumber(inputValue) && !InputValidator.isEmail(inputValue)) {
            listener.onValueChanged("invalid.email", ValidationMessages.localize(context, "invalid.email"))
            return false
        }
        return true
    }

    private fun validateInputWithCallback(errorCode: Int) {
        // The listener may set false during validateInput, but this assignment then overwrites it
        // with the returned result.
        isLoading = validateInput(object : ValueListener {
            override fun onValueChanged(key: String, errorMessage: String) {
                isLoading = false
                notifyPropertyChanged(BR.loading)
            }
        })
        notifyPropertyChanged(BR.loading)
    }

    /**
     * On success the error for errorCode is cleared and isLoading becomes true. On failure
     * isLoading becomes false and no message is shown here.
     */
    private fun validateOnFocusLost(
        view: View,
        errorCode: Int
    ) {
        if (validateInput(object : ValueListener {
                    override fun onValueChanged(key: String, errorMessage: String) {
                        isLoading = false
                        notifyPropertyChanged(BR.loading)
                        onValidationError(view, key, errorMessage)
                    }
                })
        ) {
            isLoading = true
            showFieldError("", errorCode)
        } else {
            isLoading = false
        }
        notifyPropertyChanged(BR.loading)
    }


    private fun validateInput(listener: ValueListener): Boolean {
        if (!validateEmailOrPhone(listener)) {
            return false
        }
        return true
    }

    /**
     * Length is checked on the trimmed text, and 7 to 14 characters pass. "123456" (6) fails,
     * while "09171234567" (11) passes that check. The last rule fails only when both
     * InputValidator checks reject the value.
     */
    private fun validatePhoneNumber(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(inputValue)) {
            listener.onValueChanged("required.phone", ValidationMessages.localize(context, "required.phone"))
            return false
        } else if (inputValue.trim().length < 7 || inputValue.trim().length > 14) {
            listener.onValueChanged("invalid.phoneNo", ValidationMessages.localize(context, "invalid.phoneNo"))
            return false
        } else if (!InputValidator.isPhoneNumber(inputValue) && !InputValidator.isValidPhone(inputValue)) {
            listener.onValueChanged("invalid.phoneNo", ValidationMessages.localize(context, "invalid.phoneNo"))
            return false
        }
        return true
    }

    /**
     * The current countryCode is passed so the picker can preselect it. Because this object is
     * passed as the DetailsListener, the choice returns through onDetailsChanged.
     */
    fun openCountryPicker() {
        val screenTitle = activity.getString(R.string.select_country)
        CountryPickerHelper
            .showCountryPicker(activity, this, countryRecords, screenTitle, "", countryCode)
    }

    override fun onAction() {

    }

    fun submitInput() {
        // When offline, the listener is asked for permission and the loader is hidden, and no
        // request is made.
        if (!NetworkUtils.isConnected(activity)) {
            listener?.requestPermission()
            listener?.hideLoader()
        } else {
            listener?.cancelPermissionRequest()
            listener?.showLoader(activity)
            // Phone-shaped input is sent with the current countryCode. Anything else goes in the
            // one-argument form without it. The stored value is trimmed in both cases.
            if (InputValidator.isPhoneNumber(inputValue.toLowerCase(Locale.getDefault()))) {
                forgotPasswordRequest = ForgotPasswordRequestModel(inputValue.trim(), countryCode)
            } else {
                forgotPasswordRequest = ForgotPasswordRequestModel(inputValue.trim())
            }
            submitForgotPassword()
        }
    }

    private fun submitForgotPassword() {
        val helper = AccountApiProxy.getInstance()
        val locale = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")
        val model = ForgotPasswordRequestModel(null, countryCode, inputValue)
        // Nothing is sent if forgotPasswordRequest is null. submitInput sets it just before
        // calling here.
        forgotPasswordRequest?.let {
            helper.forgotPassword(context, object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(successResponse: SuccessResponseModel?) {
                    listener?.hideLoader()
                    // Only the message code "success.sendEmailOtp" selects "email". Any other
                    // code, including a null response, selects "SMS", because equals on a null
                    // String? returns false.
                    val verificationMethod = if (successResponse?.messageCode.equals("success.sendEmailOtp")) {
                        "email"
                    } else {
                        "SMS"
                    }
                    listener?.openVerification(
                        countryCode,
                        inputValue,
                        verificationMethod
                    )
                }

                override fun onError(errorResponseModels: List<ErrorResponseModel>?) {
                    listener?.hideLoader()
                    // An empty list or a null first message hides the loader without a toast.
                    if (errorResponseModels?.firstOrNull()?.message != null) {
                        ToastHelper.showLongToast(context, errorResponseModels[0].message)
                    }
                }
            }, locale, it)
        }
    }

    private fun loadOrgCountryCode() {
        AccountApiProxy.getInstance().getOrgTenantIdAPI(context, object : DataCallbackHelper<OrgTenantIdResponseModel>() {
            override fun onSuccess(resultsModel: OrgTenantIdResponseModel?) {
                if (resultsModel != null) {
                    
                    // A code of "65" sets display "+ 65" and countryCode "65". A null code resets
                    // only the display to "+ 63" and keeps the current countryCode. A null
                    // response changes nothing.
                    if (resultsModel.defaultCountryCode != null) {
                        countryDisplayCode = "+ ${resultsModel.defaultCountryCode}"
                        countryCode = "${resultsModel.defaultCountryCode}"
                    } else {
                        countryDisplayCode = "+ 63"
                    }
                    notifyPropertyChanged(BR.countryCode)
                }
            }

            override fun onError(errorResponseModels: List<ErrorResponseModel>?) {
                if (errorResponseModels != null && errorResponseModels.isNotEmpty()) {
                    ToastHelper.showLongToast(context, errorResponseModels[0].message.toString())
                } else {
                    ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
                }
            }
        }, "4321", orgCode)
    }

    /**
     * countryName and countryId are ignored. Choosing "1" gives countryCode "1" and display "+ 1".
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        this.countryCode = countryCode
        countryDisplayCode = "+ $countryCode"
        notifyPropertyChanged(BR.countryCode)
    }
}
