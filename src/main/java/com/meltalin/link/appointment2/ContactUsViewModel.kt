/*
 * Backs a contact-us form through data binding: it holds the sender's name, phone, email and
 * message, checks them as they are typed or left, and posts them to the account API. On creation
 * it checks connectivity, then fetches the country list for the picker and fills the fields from
 * either the provider or the patient profile, chosen by a stored role. Each text-change and focus
 * handler stores its value, recomputes isSubmitting from a whole-form check, then checks its own
 * field and has ContactUsView show or clear that field's error by field id. API callbacks hide
 * progress and show bottom-sheet dialogs, and a successful submit finishes the activity.
 */
package com.meltalin.link.appointment2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationMessages
import app.validation.ValidationRules
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.dashboard.ContactUsActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PostContactUsRequest
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Locale

// Field ids passed to the view: 1 first name, 2 last name, 3 phone, 4 email, 5 message.
// Numbers passed to notifyPropertyChanged are the data-binding property ids.
class ContactUsViewModel(context: Context, view: ContactUsView?) : BaseObservable(),
    ActionListener, DetailsListener {

    /**
     * Backing store for isSubmitting. It holds the result of the last whole-form check, not
     * whether a request is in flight: true only when every validator passed.
     */
    private var _isSubmitting: Boolean = false
    private val context: Context
    val view: ContactUsView?
    val activity: ContactUsActivity
    /**
     * Filled only by loadCountries and handed to the country picker. Records are appended and the
     * list is never cleared, so the picker gets whatever has arrived by the time it opens, which
     * is nothing if the network was down at creation.
     */
    val countries: ArrayList<CountryRecordModel> = ArrayList()


    /**
     * Sent as mobileCountryCode without a plus sign. dialCode holds the same code with a leading
     * "+" for display, and onDetailsChanged and the profile loaders keep the two in step.
     */
    private var countryCode = "63"

    @get:Bindable
    var firstName = ""
        private set

    /**
     * Has no bindable getter; setMessage is the only way it changes. Profile loading never sets
     * it, so the form stays invalid until the user types a message.
     */
    private var message = ""

    @get:Bindable
    var lastName = ""
        private set


    @get:Bindable
    var email = ""
        private set

    private var dialCode: String = "+63"

    @get:Bindable
    var phoneNumber = ""
        private set

    /**
     * Every assignment notifies the binding. That lets validation listeners turn the flag off from
     * inside a callback, and updateSubmitState then writes the overall result.
     */
    @get:Bindable
    var isSubmitting: Boolean
        get() = _isSubmitting
        set(value) {
            _isSubmitting = value
            notifyPropertyChanged(178)
        }

    init {
        this.context = context
        this.view = view
        // The constructor requires a ContactUsActivity; any other Context throws a
        // ClassCastException here. The activity is used to inflate dialogs, check the network and
        // finish the screen.
        this.activity = context as ContactUsActivity
        // When offline, nothing is requested: countries stays empty and the fields stay blank
        // until the screen is recreated.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.onRetry()
            view?.hideProgress()
        } else {
            view?.onDismiss()
            loadCountries()
            // The country request and the profile request are started back to back and are not
            // ordered, so either callback may arrive first.
            if (isProvider()) {
                loadProviderProfile()
            } else {
                loadPatientProfile()
            }
        }

    }

    // ================= VALIDATION =================

    private fun validateForm(listener: ValueListener): Boolean {
        // Short-circuits in a fixed order (first name, last name, email, phone, message), so the
        // listener hears only about the first failing field. For example, a valid first name and
        // an empty last name report "required.lastName" and never run the later checks.
        if (!validateFirstName(listener)) return false
        if (!validateLastName(listener)) return false
        if (!validateEmail(listener)) return false
        if (!validatePhone(listener)) return false
        if (!validateMessage(listener)) return false
        return true
    }

    /**
     * Each validator reports a failure through listener.onValueChanged with a message key and the
     * text from ValidationMessages. It returns false and gives no callback on success.
     */
    private fun validateFirstName(listener: ValueListener): Boolean {
        when {
            TextUtils.isEmpty(firstName) -> {
                val key = "required.firstName"
                listener.onValueChanged(
                    key,
                    ValidationMessages.getMessage(context, key)
                )
                return false
            }

            // An empty value is reported as "required" before the format rule is tried, so the two
            // messages never appear together.
            !ValidationRules.isValidFirstName(firstName) -> {
                val key = "invalid.firstName"
                listener.onValueChanged(
                    key,
                    ValidationMessages.getMessage(context, key)
                )
                return false
            }

            else -> return true
        }

    }

    private fun validateLastName(listener: ValueListener): Boolean {
        when {
            TextUtils.isEmpty(lastName) -> {
                val key = "required.lastName"
                listener.onValueChanged(
                    key,
                    ValidationMessages.getMessage(context, key)
                )
                return false
            }

            !ValidationRules.isValidLastName(lastName) -> {
                val key = "invalid.lastName"
                listener.onValueChanged(
                    key,
                    ValidationMessages.getMessage(context, key)
                )
                return false
            }

            else -> return true
        }
    }

    /**
     * Only emptiness is checked. Since onMessageChanged trims, a message of just spaces counts as
     * empty.
     */
    private fun validateMessage(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(message)) {
            val key = "required.message"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            return false
        }
        return true
    }

    /**
     * Email is optional: an empty value passes, and only a non-empty value must match the email
     * rule.
     */
    private fun validateEmail(listener: ValueListener): Boolean {
        if (!TextUtils.isEmpty(email)) {
            if (!ValidationRules.isValidEmail(email)) {
                val key = "invalid.email.profile"
                listener.onValueChanged(
                    key,
                    ValidationMessages.getMessage(context, key)
                )
                return false
            }
        }
        return true
    }

    private fun validatePhone(listener: ValueListener): Boolean {

        // The value is stored untrimmed, but the length check below trims it. For example, "
        // 1234567 " gives length 7 and passes, while "123456" gives 6 and fails; anything over 14
        // characters also fails.
        if (TextUtils.isEmpty(phoneNumber)) {
            val key = "required.phone"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            return false
        }
        if (phoneNumber.trim().length < 7 || phoneNumber.trim().length > 14) {
            val key = "invalid.phoneNo"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            return false
        }
        // After the length check, the raw value passes if either phone rule accepts it; it fails
        // only when both reject it.
        if (!ValidationRules
                .isValidPhone(phoneNumber) && !ValidationRules
                .isValidPhoneNumber(phoneNumber)
        ) {
            val key = "invalid.phoneNo"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            return false
        } else {
            return true
        }

    }

    // ------------------ API CALL ------------------
    private fun submitContactUs() {
        // Builds the request from the current field values without running validateForm, so
        // whatever is stored is sent.
        val model = PostContactUsRequest()
        // The stored preference read under this key is passed as the token argument of
        // postContactUs.
        val token = PreferenceStore.getValue(context, "4321", "4321")
        model.firstName = firstName
        model.lastName = lastName
        model.message = message
        model.mobileCountryCode = countryCode
        model.mobileNo = phoneNumber
        model.email = email
        // Called before the request, and each callback then calls hideProgress. On success it
        // shows the success dialog; on error it shows the first error's message, or the generic
        // string when the list is null, empty or has a blank first message.
        view?.handleResult(activity)
        AccountApiProxy.getInstance().postContactUs(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {
                    view?.hideProgress()
                    showSuccessDialog()
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    view?.hideProgress()
                    if ((errors != null) && (errors.isNotEmpty()) && (errors[0].message != null) && (errors[0].message!!.length > 0)) {
                        showErrorDialog(errors[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            token,
            model
        )

    }

    /**
     * On success it only appends records, without calling hideProgress; a null response or empty
     * records leaves countries as it was.
     */
    private fun loadCountries() {
        view?.handleResult(activity)
        AccountApiProxy.getInstance().getCountryMetaDataAPI(
            context,
            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(response: CountryListResponseModel?) {
                    if (response != null) {
                        val records = response.records
                        if (records != null && records.isNotEmpty()) {
                            for (record in records) {
                                countries.add(record)
                            }
                        }
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    view?.hideProgress()
                    if ((errors != null) && (errors.isNotEmpty()) && (errors[0].message != null) && (errors[0].message!!.length > 0)) {
                        showErrorDialog(errors[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            "250"
        )
    }

    private fun loadPatientProfile() {
        view?.handleResult(activity)
        // The same stored token and the stored userId identify whose profile is fetched. On
        // success a non-null response is copied into the fields by applyPatient.
        val token = PreferenceStore.getValue(context, "4321", "")
        val api = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getValue(context, "userId", "")
        api.getPatientDetail(
            context,
            object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(response: PatientResponseModel?) {
                    view?.hideProgress()
                    if (response != null) {
                        applyPatient(response)
                    }
                }

                // On failure the first error message is shown twice, as a long toast and in the
                // error dialog, and the dialog falls back to the generic string when there is no
                // usable message.
                override fun onError(errors: List<ErrorResponseModel>?) {
                    showErrorToast(errors)
                    view?.hideProgress()
                    if ((errors != null) && (errors.isNotEmpty()) && (errors[0].message != null) && (errors[0].message!!.length > 0)) {
                        showErrorDialog(errors[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            token,
            userId
        )
    }

    /**
     * Mirrors loadPatientProfile but calls getProviderTitle and applies the result through
     * applyProvider. The same error handling applies.
     */
    private fun loadProviderProfile() {
        val token = PreferenceStore.getValue(context, "4321", "")
        val api = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getValue(context, "userId", "")
        view?.handleResult(activity)
        api.getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(response: ProviderResponseModel?) {
                    view?.hideProgress()
                    if (response != null) {
                        applyProvider(response)
                    }
                }

                override fun onError(errors: List<ErrorResponseModel>?) {
                    showErrorToast(errors)
                    view?.hideProgress()
                    if ((errors != null) && (errors.isNotEmpty()) && (errors[0].message != null) && (errors[0].message!!.length > 0)) {
                        showErrorDialog(errors[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            token,
            userId
        )
    }

    fun showErrorDialog(errorMessage: String) {
        // Each call builds a new dialog from the shared popup layout; errors and successes differ
        // only in title, text and what the buttons do.
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val dialogCloseIcon = view.findViewById<ImageView>(R.id.closeImage)
        dialogCloseIcon.getWidth()
        var btnOk = view.findViewById<AppCompatButton>(R.id.btnOkay)
        var tvAlertHeader = view.findViewById<TextView>(R.id.tvTitle)
        var tvErrorMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvAlertHeader.setText(context.getString(R.string.alert))
        tvErrorMessage.setText(errorMessage)
        btnOk.setOnClickListener(ButtonDismissListener(bottomSheetDialog))
        dialogCloseIcon.setOnClickListener(CloseDismissListener(bottomSheetDialog))
        bottomSheetDialog.setContentView(view)
        // Not cancelable, so back and outside taps are ignored; only the OK button or the close
        // icon (each through its own dismiss listener) closes it.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()


    }

    /**
     * Reuses the error popup layout with a success title and message. Both buttons dismiss the
     * dialog and then finish the activity, ending the contact-us screen after a successful submit.
     */
    fun showSuccessDialog() {
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        var btnOk = view.findViewById<AppCompatButton>(R.id.btnOkay)
        var tvAlertHeader = view.findViewById<TextView>(R.id.tvTitle)
        var dialogCloseIcon = view.findViewById<ImageView>(R.id.closeImage)
        var tvErrorMessage = view.findViewById<TextView>(R.id.tvMessage)
        tvAlertHeader.setText(context.getString(R.string.title_success_label))
        tvErrorMessage.setText(activity.getString(R.string.feedback_received_success))
        btnOk.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                bottomSheetDialog.dismiss()
                activity.finish()
            }
        })
        dialogCloseIcon.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                bottomSheetDialog.dismiss()
                activity.finish()

            }
        })
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()


    }

   override fun onAction() {

    }

    /**
     * Passes this view model as the DetailsListener, so a selection comes back through
     * onDetailsChanged. The current countryCode is passed as the preselected value.
     */
    fun openCountryPicker() {
        val title = activity.getString(R.string.select_country_title)
        CountryPickerHelper.showCountryPicker(
            activity,
            this,
            countries,
            title,
            "",
            countryCode
        )
    }

    /**
     * Checks connectivity at click time. When offline, the request is skipped and the view is
     * asked to offer a retry instead.
     */
    fun onSubmitClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            view?.onRetry()
            view?.hideProgress()
        } else {
            view?.onDismiss()
            submitContactUs()
        }

    }

    /** -------------------- Focus-gated callbacks -------------------- */
    fun onFirstNameFocusChanged(v: View, hasFocus: Boolean) {
        // The focus change triggers a binding notification whether focus is gained or lost;
        // validation runs only when focus leaves the field.
        onBusyChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            // Runs the whole-form check first, then the single-field check below. That check
            // reports this field's error to the view with field id 1, after the form check may
            // already have cleared it.
            validateOnFocusLost(v, 1)
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 1)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * Trimmed before it is stored, so leading and trailing spaces never reach validation or the
     * request.
     */
    fun onFirstNameChanged(s: CharSequence) {
        firstName = s.toString().trim()
        // updateSubmitState runs before the single-field check. Its listener only turns
        // isSubmitting off and never shows an error, so field errors come only from the listener
        // below.
        updateSubmitState()

        if (validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 1)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        ) {
            // Clears this field's error only when its own check passes, even if another field
            // still fails.
            notifyFieldChanged("", 1)
        }
    }

    fun onLastNameFocusChanged(v: View, hasFocus: Boolean) {
        onBusyChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateOnFocusLost(v, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 2)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onLastNameChanged(s: CharSequence) {
        lastName = s.toString().trim()
        updateSubmitState()

        if (validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 2)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        ) {
            notifyFieldChanged("", 2)
        }

    }

    fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        onBusyChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateOnFocusLost(v, 4)
            validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 4)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        }

    }

    fun onEmailChanged(s: CharSequence) {
        // Lowercased with Locale.ROOT so the result does not depend on the device language; unlike
        // the names, it is not trimmed.
        email = s.toString().lowercase(Locale.ROOT)
        updateSubmitState()
        if (validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 4)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        ) {
            notifyFieldChanged("", 4)
        }

    }

    fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        onBusyChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateOnFocusLost(v, 3)
            validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 3)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onPhoneChanged(s: CharSequence) {
        // Stored exactly as typed; validatePhone trims only for its length check.
        phoneNumber = s.toString()
        updateSubmitState()
        if (validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 3)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        ) {
            notifyFieldChanged("", 3)
        }
    }


    fun onMessageFocusChanged(v: View, hasFocus: Boolean) {
        onBusyChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateOnFocusLost(v, 5)
            validateMessage(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 5)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onMessageChanged(s: CharSequence) {
        // Goes through setMessage so the change is both stored and notified; the value is trimmed
        // first.
        setMessage(s.toString().trim())
        updateSubmitState()
        if (validateMessage(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    isSubmitting = false

                    // UI specific
                    notifyFieldError(message, 5)
                    // Common fallout
                    notifyPropertyChanged(178)
                }
            })
        ) {
            notifyFieldChanged("", 5)
        }
    }


    /**
     * Shows a long toast with the first error's message only; a null list, an empty list or a null
     * first message shows nothing.
     */
    private fun showErrorToast(response: List<ErrorResponseModel>?) {
        if (response != null && response.isNotEmpty()) {
            val msg = response[0].message
            if (msg != null) ToastHelper.showLongToast(context, msg)
        }
    }

    /**
     * Only the exact stored string "202" selects the provider profile; any other value, including
     * a missing one, takes the patient path.
     */
    private fun isProvider(): Boolean {
        val roleId = PreferenceStore.getValue(context, "roleId", "")
        return roleId == "202"
    }

    /**
     * Only dismisses the dialog and leaves the activity open; CloseDismissListener does the same
     * for the close icon.
     */
    private class ButtonDismissListener constructor(dialog: BottomSheetDialog) :
        View.OnClickListener {
        private val dialog: BottomSheetDialog = dialog

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }


    // ================= COUNTRY CODE =================
    override fun onDetailsChanged(countryCodeIn: String, name: String, id: String) {
        // Called by the country picker with the chosen code. For "91", countryCode becomes "91"
        // and the displayed dial code "+91"; the submit state is then recomputed.
        this.countryCode = countryCodeIn
        setDialCode("+${countryCodeIn}")
        updateSubmitState()
    }


    /**
     * The listener here only turns isSubmitting off. The assignment below then writes the final
     * result, so isSubmitting ends up equal to validateForm's return value.
     */
    private fun updateSubmitState() {
        val listener: ValueListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                isSubmitting = false

                // Common fallout
                notifyPropertyChanged(178)
            }
        }
        isSubmitting = validateForm(listener)
        notifyPropertyChanged(178)
    }


    private fun notifyFieldError(message: String, viewId: Int) {
        view?.showFieldError(
            message,
            viewId
        )
    }

    private fun notifyFieldChanged(value: String, viewId: Int) {
        view?.clearFieldError(
            value,
            viewId
        )
    }

    /**
     * The name, phone and email properties have private setters that do not notify, so after a
     * profile is applied these notifications make bound views read the new values. The submit
     * state is then recomputed.
     */
    private fun refreshAll() {
        notifyPropertyChanged(202)
        notifyPropertyChanged(262)
        notifyPropertyChanged(169)
        notifyPropertyChanged(354)
        updateSubmitState()
    }

    /**
     * Copies the profile user's fields into the form. Each value goes through toString on a
     * nullable chain, and dialCode is rebuilt with a "+" prefix from the same country code.
     */
    fun applyPatient(profile: PatientResponseModel) {

        firstName = profile.user?.firstName.toString()
        lastName = profile.user?.lastName.toString()
        countryCode = profile.user?.mobileCountryCode.toString()
        setDialCode("+${profile.user?.mobileCountryCode}")
        phoneNumber = profile.user?.mobileNo.toString()
        email = profile.user?.email.toString()
        refreshAll()
    }


    /**
     * Same as applyPatient, but reads from the provider profile model.
     */
    fun applyProvider(profile: ProviderResponseModel) {

        firstName = profile.user?.firstName.toString()
        lastName = profile.user?.lastName.toString()
        countryCode = profile.user?.mobileCountryCode.toString()
        setDialCode("+${profile.user?.mobileCountryCode}")
        phoneNumber = profile.user?.mobileNo.toString()
        email = profile.user?.email.toString()
        refreshAll()
    }

   private class CloseDismissListener constructor(dialog: BottomSheetDialog) :
        View.OnClickListener {
        private val dialog: BottomSheetDialog = dialog

        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }

    /**
     * Turns on isSubmitting and clears this field's error only when the whole form is valid. If
     * another field fails, this field's error is left for the caller's own check to decide.
     */
    private fun validateOnFocusLost(view: View, viewId: Int) {
        // Validate the whole form
        val stillValid = validateForm(object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                isSubmitting = false
                notifyPropertyChanged(178)
            }
        })

        // Update submit state
        if (stillValid) {
            // Form is valid -> enable submit and clear this field's error
            isSubmitting = true
            notifyFieldChanged("", viewId)
        } else {
            // Form is invalid -> disable submit
            isSubmitting = false
        }

        notifyPropertyChanged(178)
    }

    fun onCleared() {

    }

    @Bindable
    fun getDialCode(): String {
        return dialCode
    }

    /**
     * Stores the display code and notifies a binding property id so bound views read getDialCode
     * again.
     */
    fun setDialCode(s: String) {
        dialCode = s
        notifyPropertyChanged(101)
    }

    fun onBusyChanged(hasFocus: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Stores the message and notifies its binding property id; onMessageChanged trims the value
     * before calling this.
     */
    fun setMessage(value: String) {
        message = value
        notifyPropertyChanged(286)
    }


}
