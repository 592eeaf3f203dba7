/*
 * Backs an invite-participant form through data binding. It holds first name, last name, email,
 * phone and dial code, and it validates again on every text change and on focus loss. It reports
 * field errors to the ProfileView listener and pushes state changes through notifyPropertyChanged.
 * setAppointmentId starts the country-list load that fills the picker adapter and the records.
 * onInviteClicked checks the network before submitInvite posts the form; success shows a bottom
 * sheet and an error shows a toast.
 */
package com.meltalin.link.invite.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.util.AuthTokenHelper
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.inviteparticipant.InviteParticipant
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.InviteParticipantRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.InviteParticipantResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Locale

// The numbers passed to notifyPropertyChanged are generated data binding property ids.
class InviteParticipantPresenter(private val context: Context, private val listener: ProfileView?) : BaseObservable(), ActionListener,
        CountryCodeAdapterListener, DetailsListener {

    /**
     * Set to the result of full-form validation by validateAllAndRefresh and validateOnFocusLost,
     * and forced to false by any failing validator callback; setLoading fires id 178 each time.
     */
    private var loading: Boolean=false
    /**
     * Cast from context in init, so construction throws ClassCastException unless the context is
     * an InviteParticipant.
     */
    private  val activity: InviteParticipant
    private var appointmentId: String = ""
    private var firstName: String=""
    private var lastName: String=""
    /**
     * Display form with a leading "+"; each country selection updates it together with
     * countryDigits.
     */
    private var dialCode: String = "+63"
    private var phone: String=""
    private var email: String=""
    /**
     * Bare digits with no "+". They go into the invite request and mark the current selection in
     * the adapter and the picker.
     */
    private var countryDigits: String = "63"   // default +63
    /**
     * Filled in parallel with countryRecords, one entry per response record. Nothing shown clears
     * either list, so each successful fetch appends to what is already there.
     */
    private val countryItems = ArrayList<PhoneCountry>()
    private var countryRecords = ArrayList<CountryRecordModel>()
    private var dialog: BottomSheetDialog? = null
    private var countryAdapter: CountryCodeAdapter?=null
    /**
     * Adapter callback. For a code "44" it stores countryDigits "44", sets dialCode to "+44", then
     * dismisses the dialog if one is set.
     */
    override fun onCountryCodeClicked(countryCode: String, position: Int) {
        countryDigits= countryCode
        setDialCode("+"+countryCode)
        dialog?.dismiss()
    }

    init {
        activity =context as InviteParticipant

        // The adapter gets this presenter as its listener, so a tapped row comes back through
        // onCountryCodeClicked.
        countryAdapter = CountryCodeAdapter(context, this)
    }

    fun getCountryItems() = countryItems

    fun getCountryAdapter() = countryAdapter
    fun getCountryRecords() = countryRecords
    fun getEmail() =email
    fun isLoading() = loading
    fun getPhone() =phone
    fun getCountryDigits() = countryDigits
    fun getAppointmentId() = appointmentId
    fun getDialCode() = dialCode

    /**
     * Each call starts another asynchronous country fetch. The fetch callback does not read
     * appointmentId, so storing the id after the call has no effect on it.
     */
    fun setAppointmentId(appointmentId: String) {

        fetchCountries()
        this.appointmentId=appointmentId
    }
    private fun fetchCountries() {
        AccountApiProxy.getInstance().getCountryMetaDataAPI(context,

            object : DataCallbackHelper<CountryListResponseModel>() {
                override fun onSuccess(model: CountryListResponseModel?) {
                    // A null model or an empty record list leaves both lists and the adapter
                    // untouched and fires no notification.
                    if (!model?.records.isNullOrEmpty()){
                        model!!.records.forEach {
                            countryRecords.add(it)

                            // Builds the label from phoneCode and countryName. For example, code
                            // "44" and name "Xland" give "+44 Xland".
                            countryItems.add(
                                PhoneCountry(
                                    "+" + it.phoneCode + " " + it.countryName,
                                    it.countryName,
                                    it.phoneCode,
                                    "+"
                                )
                            )
                        }
                        // Passes the whole accumulated list and the current countryDigits so the
                        // adapter can mark the selected entry.
                        countryAdapter?.updateCountryCodes(countryItems,countryDigits)
                        notifyPropertyChanged(102)
                    }

                }

                // Shows the first server message if there is one, otherwise the generic string.
                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    if (!error.isNullOrEmpty()) {
                        ToastHelper.showLongToast(context, error[0].message.toString())
                    } else {
                        ToastHelper.showLongToast(
                            context,
                            context.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }, "250")
    }
    /**
     * Any failing validator sets loading false through the callback. The returned flag then sets
     * it again, so loading ends equal to form validity.
     */
    private fun validateAllAndRefresh(field: Int) {
        val valid = validateAllFields(object : ValueListener {
            override fun onValueChanged(
                key: String,
                messageCode: String
            ) {
                setLoading(false)
                notifyPropertyChanged(178)
            }
        })
        setLoading(valid)
        notifyPropertyChanged(178)
    }

    /**
     * Works like validateAllAndRefresh, but on success it also clears the error of the field just
     * left. On failure it calls the empty onFocusValidationFailed hook.
     */
    private fun validateOnFocusLost(view: View?, field: Int) {
        val valid = validateAllFields(object : ValueListener {
            override fun onValueChanged(
                key: String,
                messageCode: String
            ) {
                setLoading(false)
                notifyPropertyChanged(178)
                onFocusValidationFailed()
            }
        })
        if (!valid) {
            setLoading(false)
        } else {
            setLoading(true)
            notifyFieldValid("", field)
        }
        notifyPropertyChanged(178)
    }

    /**
     * Both names must pass, then a typed email decides alone and must be valid, so phone is not
     * checked at all, and an empty email leaves it to the phone check. With first and last name
     * set, a valid email and an empty phone still pass.
     */
    private fun validateAllFields(callback: ValueListener): Boolean {
        // The chain stops at the first failure, so each pass reports at most one message, and the
        // first name always takes precedence.
        return if (!validateFirstName(callback)) {
            false
        } else if (!validateLastName(callback)) {
            false
        } else if (!TextUtils.isEmpty(email)) {
            validateEmail(callback)
        } else validatePhone(
            callback
        )
    }

    /**
     * Checks run in order: empty gives required.phone; a trimmed length outside 7 to 14 gives
     * invalid.phoneNo; failing the digit or format rule also gives invalid.phoneNo. For example, "
     * 12345 " trims to 5 characters and fails the length check. The digit and format rules see the
     * untrimmed value.
     */
    private fun validatePhone(callback: ValueListener): Boolean {
        if (TextUtils.isEmpty(phone)) {
            val field = "required.phone"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        if (phone.trim().length < 7 || phone.trim().length > (14)) {
            val field = "invalid.phoneNo"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        if (!ValidationRules.InputValidator.hasPhoneDigits(phone) || !ValidationRules.InputValidator.isPhoneFormatValid(
                phone
            )
        ) {
            val field = "invalid.phoneNo"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        return true
    }

    /**
     * An empty last name reports required.lastName. Otherwise a failed name rule reports
     * invalid.lastName. In both cases the callback gets the localized message resolved for that
     * key.
     */
    private fun validateLastName(callback: ValueListener): Boolean {
        if (TextUtils.isEmpty(lastName)) {
            val field = "required.lastName"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        } else if (!ValidationRules.InputValidator.isValidLastName(lastName)) {
            val field = "invalid.lastName"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        return true
    }

    /**
     * An empty email returns false without calling the callback, so no message is produced for it.
     */
    private fun validateEmail(callback: ValueListener): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        } else if (!TextUtils.isEmpty(email) && !ValidationRules.InputValidator.isValidEmail(email)) {
            val field = "invalid.email.profile"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        return true
    }
    /**
     * Mirrors validateLastName with the firstName keys.
     */
    private fun validateFirstName(callback: ValueListener): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            val field = "required.firstName"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        } else if (!ValidationRules.InputValidator.isValidFirstName(firstName)) {
            val field = "invalid.firstName"
            callback.onValueChanged(field, ValidationMessages.LocalizedStrings.resolve(context, field))
            return false
        }
        return true
    }
    override fun onAction() {

    }
    /**
     * key carries the localized message, not the key name. The field numbers used here are 1 first
     * name, 2 last name, 3 phone and 4 email.
     */
    private fun notifyFieldError(key: String?, field: Int) {
        if (listener != null) {
            listener?.showFieldError(key, field)
        }
    }

    private fun notifyFieldValid(keyEmpty: String, field: Int) {
        if (listener != null) {
            listener?.clearFieldError(keyEmpty, field)
        }
    }

    // Hook run when validation fails after a field loses focus; does nothing.
    private fun onFocusValidationFailed() {
    }

    /**
     * Lowercases with Locale.ROOT before storing. It checks the email alone, reporting errors to
     * field 4, and then checks the whole form. Field 4 is cleared only when the email alone is
     * valid. An empty email reports nothing, returns early and leaves any earlier field 4 error
     * shown.
     */
    fun onEmailChanged(s: CharSequence) {
        val value = s.toString()
        setEmail(value.lowercase(Locale.ROOT))
        val s_Valid = validateEmail(object:ValueListener{
            override fun onValueChanged(
                key: String,
                messageCode: String
            ) {
                setLoading(false)
                notifyFieldError(messageCode, 4)
                notifyPropertyChanged(178)
            }
        })
        validateAllAndRefresh(4)
        if (!s_Valid) {
            return
        }
        notifyFieldValid("", 4)

    }

    /**
     * Fires id 256 twice, once inside refreshFocus and once here. On blur, an email error is
     * reported before the whole-form pass, and a passing whole form then clears field 4.
     */
    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        refreshFocus(hasFocus)
        notifyPropertyChanged(256)

        if (!hasFocus) {
            validateEmail(object:ValueListener{
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    setLoading(false)
                    notifyFieldError(messageCode, 4)
                    notifyPropertyChanged(178)
                }
            })
            validateOnFocusLost(view, 4)
        }
    }
    /**
     * The value is trimmed before it is stored. The whole form is checked first and the field
     * alone second, so the field's own error or clear is the last notification the view gets.
     */
    fun onFirstNameChanged(s: CharSequence) {
        var value = s.toString()
        value = value.trim()
        setFirstName(value)
        validateAllAndRefresh(1)
        val s_Valid =
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyFieldError(messageCode, 1)
                    notifyPropertyChanged(178)
                }
            })


        if (s_Valid) notifyFieldValid("", 1)


    }
    /**
     * The order here is the reverse of email focus loss. The whole-form pass may clear field 1
     * first, and then the field-only check reports its error if it fails.
     */
    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        refreshFocus(hasFocus)
        notifyPropertyChanged(256)

        if (!hasFocus) {

            validateOnFocusLost(view, 1)
            validateFirstName(
                object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoading(false)
                        notifyFieldError(messageCode, 1)
                        notifyPropertyChanged(178)
                    }
                })


        }
    }
    /**
     * Same flow as onFirstNameChanged, using the last name and field 2.
     */
    fun onLastNameChanged(s: CharSequence) {
        var value = s.toString()
        value = value.trim()
        setLastName(value)
        validateAllAndRefresh(2)


        val s_Valid =
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyFieldError(messageCode, 2)
                    notifyPropertyChanged(178)
                }
            })


        if (s_Valid) notifyFieldValid("", 2)

    }

    /**
     * Same flow as onFirstNameFocusChanged, using the last name and field 2.
     */
    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        refreshFocus(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateOnFocusLost(view, 2)
            validateLastName(
                object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoading(false)
                        notifyFieldError(messageCode, 2)
                        notifyPropertyChanged(178)
                    }
                })


        }
    }
    /**
     * Lowercased but not trimmed, so surrounding spaces reach the format checks and the request.
     */
    fun onPhoneChanged(s: CharSequence) {
        var value = s.toString()
        value = value.lowercase(Locale.ROOT)
        setPhone(value)
        validateAllAndRefresh(3)

        val s_Valid =
            validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    setLoading(false)
                    notifyFieldError(messageCode, 3)
                    notifyPropertyChanged(178)
                }
            })


        if (s_Valid) notifyFieldValid("", 3)

    }

    /**
     * Same flow as the name focus handlers, using validatePhone and field 3.
     */
    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        refreshFocus(hasFocus)
        notifyPropertyChanged(256)

        if (!hasFocus) {

            validateOnFocusLost(view, 3)
            validatePhone(
                object : ValueListener {
                    override fun onValueChanged(key: String, messageCode: String) {
                        setLoading(false)
                        notifyFieldError(messageCode, 3)
                        notifyPropertyChanged(178)
                    }
                })


        }
    }
    /**
     * Fires 256 whatever hasFocus is.
     */
    fun refreshFocus(hasFocus: Boolean) {
        notifyPropertyChanged(256)
    }

    /**
     * Picker callback. It updates countryDigits and dialCode the same way onCountryCodeClicked
     * does, but dismisses nothing.
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        val dialCode = "+ $countryCode"
        countryDigits =countryCode
        setDialCode("+" + countryCode)
    }

    /**
     * Each setter stores its value and fires its own binding id: dialCode 101, email 169, loading
     * 178, firstName 202, lastName 262, phone 354.
     */
    fun setDialCode(value: String) {
        this.dialCode = value
        notifyPropertyChanged(101)
    }
    fun setEmail(value: String) {
        this.email = value
        notifyPropertyChanged(169)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(178)
    }
    fun setFirstName(value: String) {
        this.firstName = value
        notifyPropertyChanged(202)
    }

    fun setLastName(value: String) {
        this.lastName = value
        notifyPropertyChanged(262)
    }
    fun setPhone(value: String) {
        this.phone = value
        notifyPropertyChanged(354)
    }

    /**
     * Posts the stored values without validating them again. Names and email are trimmed, phone is
     * sent as stored, and the country code is sent as digits with no "+". The loader is hidden on
     * both success and error.
     */
    fun submitInvite() {

        val authHeader =
            AuthTokenHelper.getToken(context, "4321", "4321")


        AppointmentApiProxy.getInstance().inviteParticipant(
            context,
            object : DataCallbackHelper<InviteParticipantResponseModel>() {
                override fun onSuccess(model: InviteParticipantResponseModel?) {
                    listener?.hideLoader()
                    showSuccessDialog()


                }
                override fun onError(errors: MutableList<ErrorResponseModel?>?) {
                    listener?.hideLoader()

                    // Only the first list entry is used. A null or empty list, or a first entry
                    // without a message, hides the loader and shows nothing.
                    errors?.let {
                        errors.firstOrNull()?.message?.let { message -> showErrorMessage(message) }
                    }

                }
            },
            authHeader,
            InviteParticipantRequestModel(
                appointmentId,
                "Mr.",
                firstName.trim(),
                lastName.trim(),
                email.trim(),
                countryDigits,
                phone
            )
        )


    }

    /**
     * Passes countryRecords, which stays empty until a fetch succeeds, and countryDigits so the
     * picker can mark the current choice.
     */
    fun openCountryPicker() {
        val title: String = activity.getString(R.string.select_country)
        CountryPickerHelper.showCountryPicker(activity, this,countryRecords, title, "",countryDigits)
    }
    /**
     * When offline, it asks the listener to request permission, hides the loader and sends
     * nothing. Otherwise it cancels that request, shows the loader and submits.
     */
    fun onInviteClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.requestPermission()
            listener?.hideLoader()
        } else {
            listener?.cancelPermissionRequest()
            listener?.showLoader(activity)
            submitInvite()
        }
    }
    fun showErrorMessage(errorMessage: String) {
        ToastHelper.showLongToast(context, errorMessage)
    }
    /**
     * Builds a new local dialog, separate from the dialog field, from the
     * custom_error_popup_dialog layout filled with success text. It cannot be cancelled, so it
     * only closes through the close icon or the OK button. Both dismiss it and open the
     * appointment detail for appointmentId.
     */
    fun showSuccessDialog() {
         val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        val btnClose = view.findViewById<ImageView>(R.id.closeImage)
        val errorTitle = view.findViewById<TextView>(R.id.tvTitle)
        val errorMessage = view.findViewById<TextView>(R.id.tvMessage)


        errorTitle.text ="Participant invitation sent successfully"

        errorMessage.text = "The participant is invited to the appointment. They will receive email, text, or both when the appointment is confirmed."

        btnClose.setOnClickListener {
            dialog.dismiss()
            listener?.openAppointmentDetail(appointmentId)
        }

        val primaryBtn = view.findViewById<AppCompatButton>(R.id.btnOkay)
        primaryBtn.setOnClickListener {
            dialog.dismiss()
            listener?.openAppointmentDetail(appointmentId)

        }

        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }
}
