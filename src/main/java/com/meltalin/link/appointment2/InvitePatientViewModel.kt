/*
 * The view model backs a form that invites a patient by first name, last name, country dial code,
 * phone and optional email, each exposed to data binding. On creation it checks connectivity and
 * either tells the view to attach or fetches the country list into countries, which the country
 * picker later shows; a pick comes back through onDetailsChanged. Text and focus events store a
 * field, recompute isLoading from validateAll, and report errors or clearances to the view by
 * field id 1 to 4. onInviteClicked rechecks connectivity before posting; success closes the
 * screen, and a failure shows a bottom-sheet error dialog.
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
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.PostInvitePatientRequest
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

class InvitePatientViewModel(
    private val context: Context,
    private val view: AppointmentActionView?
) : ActionListener, DetailsListener, BaseObservable() {

    /**
     * The cast throws ClassCastException unless the supplied context is a BaseActivity, so
     * construction requires one.
     */
    private val activity = context as BaseActivity
    /**
     * Filled only by a successful country-list call and handed as-is to the picker; it stays empty
     * when offline at creation or when the call fails.
     */
    val countries = ArrayList<CountryRecordModel>()

    // ── State ──────────────────────────────────────────────────────────
    @Bindable
    var isLoading: Boolean = false
        set(value) { field = value; notifyPropertyChanged(178) }

    /**
     * Each setter stores the value and then notifies its binding id, so bound views refresh even
     * when the same value is assigned again.
     */
    @Bindable
    var firstName: String? = ""
        set(value) { field = value; notifyPropertyChanged(202) }

    @Bindable
    var lastName: String? = ""
        set(value) { field = value; notifyPropertyChanged(262) }

    /**
     * Display form of the selection, kept in step with countryCode by onDetailsChanged; picking
     * code "44" sets it to "+44".
     */
    @Bindable
    var countryDialCode: String = "+63"
        set(value) { field = value; notifyPropertyChanged(101) }

    @Bindable
    var phoneNo: String = ""
        set(value) { field = value; notifyPropertyChanged(354) }

    @Bindable
    var email: String = ""
        set(value) { field = value; notifyPropertyChanged(169) }

    /**
     * Bare digits without the plus, sent as the mobile country code and passed to the picker as
     * the current choice.
     */
    private var countryCode = "63"

    // ── Init ───────────────────────────────────────────────────────────
    init {
        // When offline the view is attached and progress hidden, and countries is not loaded;
        // nothing else in this class retries the load.
        if (!NetworkUtils.isConnected(activity)) {
            view?.attachToActivity()
            view?.hideProgress()
        } else {
            view?.detachFromActivity()
            loadCountries()
        }
    }

    /**
     * The API callbacks read the view through this getter, which returns the same nullable view
     * given to the constructor.
     */
    val listener: AppointmentActionView?
        get() = view

    // ── API ────────────────────────────────────────────────────────────
    private fun loadCountries() {
        view?.showProgress(activity)
        AccountApiProxy.getInstance().getCountryMetaDataAPI(
            context,
            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(model: CountryListResponseModel?) {
                    listener?.hideProgress()
                    // A null model or empty records leave countries unchanged and show nothing.
                    if (model != null && !model.records.isNullOrEmpty()) {
                        model.records.forEach { countries.add(it) }
                    }
                }

                override fun onError(list: MutableList<ErrorResponseModel>?) {
                    listener?.hideProgress()
                    // Only the first error's message is shown; a null or empty list, or a blank
                    // first message, falls back to the generic string.
                    if (!list.isNullOrEmpty() && list[0].message.isNullOrEmpty().not()) {
                        showErrorDialog(list[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            "250"
        )
    }

    private fun invitePatient() {
        view?.showProgress(activity)

        // The token is read from preferences on each invite and passed beside the request body,
        // not inside it.
        val authToken = PreferenceStore.getString(
            context,
            "4321",
            "4321"
        )

        // The body takes whatever the fields hold at click time; countryCode supplies the digits,
        // not the display form with a plus.
        val request = PostInvitePatientRequest()
        request.setFirstName(firstName)
        request.setLastName(lastName)
        request.setMobileCountryCode(countryCode)
        request.setMobileNo(phoneNo)
        request.setEmail(email)

        AccountApiProxy.getInstance().postInvitePatient(
            context,
            object : DataCallbackHelper<SuccessResponseModel>() {
                // On success progress is hidden and the view closes the appointment; the response
                // body is not read.
                override fun onSuccess(model: SuccessResponseModel?) {
                    listener?.hideProgress()
                    listener?.closeAppointment()
                }

                override fun onError(list: MutableList<ErrorResponseModel>?) {
                    listener?.hideProgress()
                    if (!list.isNullOrEmpty() && list[0].message.isNullOrEmpty().not()) {
                        showErrorDialog(list[0].message.toString())
                    } else {
                        showErrorDialog(context.getString(R.string.something_went_wrong))
                    }
                }
            },
            authToken,
            request
        )
    }

    // ── Validation ─────────────────────────────────────────────────────
    private fun updateValidity() {
        // Recompute overall form validity without showing field errors
        isLoading = validateAll(object : ValueListener {
            // validateAll stops at the first failure, so this fires at most once and only forces
            // isLoading false; the final value is validateAll's return, notified again afterwards,
            // and no field error is shown.
            override fun onValueChanged(key: String, messageCode: String) {
                // Silently fail, don't show alert
                isLoading = false
                notifyPropertyChanged(178)
            }
        })
        notifyPropertyChanged(178)
    }

    /**
     * Checks run first name, last name, then phone, stopping at the first failure; an empty first
     * name returns false without looking at the phone. validateEmail is not called here, so email
     * never affects the result.
     */
    private fun validateAll(listener: ValueListener): Boolean {
        if (!validateFirstName(listener)) return false
        if (!validateLastName(listener)) return false
        if (!validatePhone(listener)) return false
        return true
    }

    private fun validateFirstName(listener: ValueListener): Boolean {
        val name = firstName
        // TextUtils.isEmpty treats null and "" alike, so a null name reports the required key, not
        // the invalid one; the null check in the next branch lets name be passed as non-null.
        return if (TextUtils.isEmpty(name)) {
            listener.onValueChanged(
                "required.firstName",
                ValidationMessages.getMessage(context, "required.firstName")
            )
            false
        } else if (name != null && !ValidationRules.isValidFirstName(name)) {
            val key = "invalid.firstName"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            false
        } else true
    }

    private fun validateLastName(listener: ValueListener): Boolean {
        val name = lastName
        // Same required-then-invalid order as the first name, with last-name keys and rule.
        return if (TextUtils.isEmpty(name)) {
            listener.onValueChanged(
                "required.lastName",
                ValidationMessages.getMessage(context, "required.lastName")
            )
            false
        } else if (name != null && !ValidationRules.isValidLastName(name)) {
            val key = "invalid.lastName"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            false
        } else true
    }

    private fun validatePhone(listener: ValueListener): Boolean {
        // The length test uses trimmed text while both rules get phoneNo as typed; "12345" fails
        // on length whatever the rules say, and "  1234567  " trims to 7 characters and passes
        // length, then needs either rule to accept it.
        return if (TextUtils.isEmpty(phoneNo)) {
            listener.onValueChanged(
                "required.phone",
                ValidationMessages.getMessage(context, "required.phone")
            )
            false
        } else if (phoneNo.trim().length < 7 || phoneNo.trim().length > 14 ||
            (!ValidationRules.isValidPhone(phoneNo) &&
                    !ValidationRules.isValidPhoneNumber(phoneNo))
        ) {
            val key = "invalid.phoneNo"
            listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
            false
        } else true
    }

    private fun validateEmail(listener: ValueListener): Boolean {
        // Optional field - only validate if not empty
        if (!TextUtils.isEmpty(email)) {
            if (!ValidationRules.isValidEmail(email)) {
                val key = "invalid.email.profile"
                listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
                return false
            }
        }
        return true
    }

    // ── Listener impl ──────────────────────────────────────────────────
    override fun onAction() {}

    /**
     * A pick stores the digits, rebuilds the dial code with a plus, then recomputes isLoading
     * without showing any field error.
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        this.countryCode = countryCode
        countryDialCode = "+$countryCode"
        updateValidity()
    }

    // ── User Actions ───────────────────────────────────────────────────
    fun openCountryPicker() {
        val label = activity.getString(R.string.select_country_title)
        // The picker gets the loaded list, this object as its details listener and the current
        // countryCode as preselection; an empty label string is passed as the fifth argument.
        CountryPickerHelper.showCountryPicker(activity, this, countries, label, "", countryCode)
    }

    fun onInviteClicked() {
        // Same connectivity branching as init; the invite is only sent when connected.
        if (!NetworkUtils.isConnected(activity)) {
            view?.attachToActivity()
            view?.hideProgress()
        } else {
            view?.detachFromActivity()
            invitePatient()
        }
    }

    // ── Field Events ───────────────────────────────────────────────────
    fun onFirstNameChanged(s: CharSequence) {
        // Names are trimmed before storing, while phone is stored as typed and email lowercased,
        // and updateValidity runs before the field's own check.
        firstName = s.toString().trim()
        updateValidity()

        // The field's own check runs with a listener that shows its message on field 1; passing
        // clears that field's error through forwardFieldEvent.
        if (validateFirstName(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                showFieldError(messageCode, 1)
                notifyPropertyChanged(178)
            }
        })) {
            forwardFieldEvent("", 1)
        }
    }

    fun onLastNameChanged(s: CharSequence) {
        lastName = s.toString().trim()
        updateValidity()

        if (validateLastName(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                showFieldError(messageCode, 2)
                notifyPropertyChanged(178)
            }
        })) {
            forwardFieldEvent("", 2)
        }
    }

    fun onPhoneChanged(s: CharSequence) {
        phoneNo = s.toString()
        updateValidity()

        if (validatePhone(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                showFieldError(messageCode, 3)
                notifyPropertyChanged(178)
            }
        })) {
            forwardFieldEvent("", 3)
        }
    }

    fun onEmailChanged(s: CharSequence) {
        // Lowercasing here means both validation and the request see the lowercase address.
        email = s.toString().lowercase()
        updateValidity()

        if (validateEmail(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                showFieldError(messageCode, 4)
                notifyPropertyChanged(178)
            }
        })) {
            forwardFieldEvent("", 4)
        }
    }

    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        // Gaining and losing focus both notify a binding id; only losing focus runs the overall
        // check and then the field's own validation, which shows its error.
        setHasFocus(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusLost(view, 1)
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showFieldError(messageCode, 1)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        setHasFocus(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusLost(view, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showFieldError(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        setHasFocus(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusLost(view, 3)
            validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showFieldError(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        setHasFocus(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            onFieldFocusLost(view, 4)
            validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    isLoading = false
                    showFieldError(messageCode, 4)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * An empty message with the field id tells the view to clear that field; ids 1 to 4 are first
     * name, last name, phone and email.
     */
    private fun forwardFieldEvent(event: String, fieldId: Int) {
        view?.clearFieldError(event, fieldId)
    }

    fun setHasFocus(hasFocus: Boolean) {
        notifyPropertyChanged(256)
    }

    private fun onFieldFocusLost(view: View, fieldId: Int) {
        // Runs the overall check silently; when all pass, the field that lost focus is cleared,
        // and the caller's own field check then runs and may show an error for that field.
        val allValid = validateAll(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                isLoading = false
                notifyPropertyChanged(178)
            }
        })
        isLoading = allValid
        if (allValid) {
            forwardFieldEvent("", fieldId)
        }
        notifyPropertyChanged(178)
    }

    private fun showFieldError(messageCode: String, fieldId: Int) {
        view?.showFieldError(messageCode, fieldId)
    }

    // ── Error Dialog ───────────────────────────────────────────────────
    fun showErrorDialog(errorMessage: String) {
        // setCancelable(false) blocks back presses and outside taps, so only the OK button or
        // close icon dismiss this sheet.
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val bottomSheet: View = activity.layoutInflater
            .inflate(R.layout.custom_error_popup_dialog, null)

        val ivCloseIcon = bottomSheet.findViewById<ImageView>(R.id.closeImage)
        ivCloseIcon.width

        val tvAlert = bottomSheet.findViewById<TextView>(R.id.tvTitle)
        tvAlert.text = context.getString(R.string.alert)

        val tvDescription = bottomSheet.findViewById<TextView>(R.id.tvMessage)
        tvDescription.text = errorMessage

        bottomSheet.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener(ErrorDialogOkListener(dialog))

        bottomSheet.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener(ErrorDialogCloseListener(dialog))

        dialog.setContentView(bottomSheet)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Each listener holds the dialog it was built with and only dismisses it.
     */
    private inner class ErrorDialogOkListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View) { dialog.dismiss() }
    }

    private inner class ErrorDialogCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(v: View) { dialog.dismiss() }
    }
}
