/*
 * Backs a data-bound form that invites a participant to an appointment: it holds the entered
 * title, names, phone, country code and email as bindable properties, checks them as they change
 * or lose focus, and posts them to the appointment API. Each change or focus handler runs the
 * check for its own field and sends any failure text to the view through showFieldError with a
 * field number (1 first name, 2 last name, 3 phone, 4 email), then recomputes the bindable
 * submitting flag from validateAll. loadAppointment is meant to run first: it stores the
 * appointment id, starts the country list request and fills the fixed title list. Title and
 * country choices come back through adapter and picker callbacks, and onSubmitClick checks
 * connectivity before sending the invite and showing a success sheet that leads to the appointment
 * detail.
 */
package com.meltalin.link.invitation

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationRules.InputValidator
import app.validation.ValidationMessages.LocalizedStrings
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.model.TitleItem
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.invitephysician.InvitePhysicianActivity
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleAdapter
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.InviteParticipantRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.InviteParticipantResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Locale

class InviteParticipantViewModel(
    private val context: Context,
    private val listener: InsuranceView?
) : BaseObservable(), ActionListener, PhysicianTitleListener,
    CountryCodeAdapterListener, DetailsListener {

    /**
     * The context passed in must be an InvitePhysicianActivity, or this cast throws while the view
     * model is being built. The activity supplies the layout inflater for both bottom sheets and
     * is the context for the connectivity check.
     */
    private val activity = context as InvitePhysicianActivity
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Written only by loadAppointment and read by submitInvite and the success sheet. Until
     * loadAppointment runs it stays "" and would be sent that way.
     */
    @get:Bindable
    var appointmentId: String = ""
        private set

    @get:Bindable
    var firstName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var lastName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
        }

    /**
     * Display form of the dialing code, with a leading "+". It is kept paired with countryId,
     * which holds the same digits without it: the defaults are "+63" and "63".
     */
    @get:Bindable
    var countryCode: String = "+63"
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryCode)
        }

    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var title: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * The request's countryCode field and the current selection handed to the country adapter and
     * picker both come from this value. Every setter shown here writes the bare code and sets
     * countryCode to "+" plus that code, so picking "44" gives countryId "44" and countryCode
     * "+44".
     */
    var countryId = "63"
    /**
     * Written only by onTitleSelected.
     */
    var selectedTitle = ""

    /**
     * validateAndRefresh and validateOnFocusLost set this to the result of validateAll, and every
     * ValueListener callback sets it to false. It therefore tracks whether the whole form
     * currently passes, not whether a request is in flight. submitInvite and onSubmitClick never
     * change it.
     */
    @get:Bindable
    var submitting: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.submitting)
        }

    /**
     * countryItems holds the "+code name" rows for the adapter. countryRecords holds the raw
     * records that openCountryPicker passes on. loadCountries appends to both lists in step.
     */
    val countryItems = arrayListOf<PhoneCountry>()
    private val titleItems = arrayListOf<TitleItem>()
    var countryRecords = ArrayList<CountryRecordModel>()

    /**
     * Both adapters are created during construction and receive this view model as their listener.
     */
    private var titleAdapter: PhysicianTitleAdapter? = PhysicianTitleAdapter(context, this)
    var countryAdapter: CountryCodeAdapter? = CountryCodeAdapter(context, this)

    /**
     * Callers pass the second argument of onValueChanged, which is the localized message rather
     * than the key. The view therefore receives display-ready text.
     */
    private fun notifyError(code: String, fieldId: Int) {
        listener?.showFieldError(code, fieldId)
    }

    private fun showTitleSheet() {
        // A new dialog is built on every call. The RecyclerView inside it reuses the single
        // titleAdapter, which openTitleSheet refreshes just before this runs.
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val sheetView =
            activity.layoutInflater.inflate(R.layout.custom_title_popup, null)

        sheetView.findViewById<RecyclerView>(R.id.recyclerviewFilter).setHasFixedSize(true)
        sheetView.findViewById<RecyclerView>(R.id.recyclerviewFilter).adapter = titleAdapter

        sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener {
                // Done copies selectedTitle into title. The close icon keeps whatever
                // onTitleSelected has already written.
                title = selectedTitle
                dialog.dismiss()
            }

        sheetView.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener { dialog.dismiss() }

        dialog.setContentView(sheetView)
        // Back presses and outside touches do not close the sheet; only Done and the close icon
        // do.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * An empty email returns false without posting a message, so an empty email field neither
     * shows nor clears an error for field 4. validateAll never reaches this check with an empty
     * email.
     */
    private fun validateEmail(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        }

        if (!TextUtils.isEmpty(email) && !InputValidator.isValidEmail(email)) {
            valueListener.onValueChanged(
                "invalid.email.profile",
                LocalizedStrings.getMessage(context, "invalid.email.profile")
            )
            return false
        }
        return true
    }

    // Name and title are required; then a typed email has to be valid, or with no email the phone.
    private fun validateAll(valueListener: ValueListener): Boolean {
        if (!validateFirstName(valueListener)) return false
        if (!validateLastName(valueListener)) return false
        if (!hasTitle()) {
            return false
        }
        // A non-empty email decides alone and must be valid. With email empty, the phone check
        // decides: with both fields empty, only "required.phone" is posted, and with phone
        // "1234567" the form passes.
        if (if (TextUtils.isEmpty(email)) !validatePhone(valueListener) else !validateEmail(valueListener)) {
            return false
        }

        return true
    }

    /**
     * firstName has already been trimmed by onFirstNameChanged. An empty value posts
     * "required.firstName"; otherwise InputValidator decides and a failure posts
     * "invalid.firstName". Each call posts at most one message.
     */
    private fun validateFirstName(valueListener: ValueListener): Boolean {

        if (TextUtils.isEmpty(firstName)) {
            valueListener.onValueChanged(
                "required.firstName",
                LocalizedStrings.getMessage(context, "required.firstName")
            )
            return false
        }

        if (!InputValidator.isValidFirstName(firstName)) {
            valueListener.onValueChanged(
                "invalid.firstName",
                LocalizedStrings.getMessage(context, "invalid.firstName")
            )
            return false
        }

        return true
    }

    /**
     * No message is posted when this fails. A missing title shows only through submitting staying
     * false.
     */
    private fun hasTitle(): Boolean {
        return !TextUtils.isEmpty(title)
    }

    private fun validateLastName(valueListener: ValueListener): Boolean {

        if (TextUtils.isEmpty(lastName)) {
            valueListener.onValueChanged(
                "required.lastName",
                LocalizedStrings.getMessage(context, "required.lastName")
            )
            return false
        }

        if (!InputValidator.isValidLastName(lastName)) {
            valueListener.onValueChanged(
                "invalid.lastName",
                LocalizedStrings.getMessage(context, "invalid.lastName")
            )
            return false
        }

        return true
    }

    /**
     * The empty test uses the raw value, but the length test uses the trimmed value. So "   "
     * passes the first test, has trimmed length 0 and posts "invalid.phoneNo" rather than
     * "required.phone". Trimmed lengths 7 to 14 pass; "123456" (6) fails. The pattern test runs
     * only when matchesPhonePattern is true.
     */
    private fun validatePhone(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(phone)) {
            valueListener.onValueChanged(
                "required.phone",
                LocalizedStrings.getMessage(context, "required.phone")
            )
            return false
        }
        if (phone.trim().length < 7 || phone.trim().length > 14) {
            valueListener.onValueChanged(
                "invalid.phoneNo",
                LocalizedStrings.getMessage(context, "invalid.phoneNo")
            )
            return false
        }
        if (InputValidator.matchesPhonePattern(phone) && !InputValidator.isValidPhone(phone)) {
            valueListener.onValueChanged(
                "invalid.phoneNo",
                LocalizedStrings.getMessage(context, "invalid.phoneNo")
            )
            return false
        }
        return true
    }

    /**
     * The API call is asynchronous, so the country lists fill some time after loadAppointment
     * returns.
     */
    private fun loadCountries() {

        AccountApiProxy.getInstance()
            .getCountryMetaDataAPI(
                context,
                object :
                    DataCallbackHelper<CountryListResponseModel>() {
                    override fun onSuccess(response: CountryListResponseModel?) {

                        // A null response, null records or an empty list leaves both lists and the
                        // adapter untouched, and nothing is shown to the user.
                        if (response?.records != null && !response.records
                                .isNullOrEmpty()
                        ) {

                            for (item in response.records!!) {
                                countryRecords.add(
                                    item
                                )
                                // Each label is "+", the phone code, a space, then the country
                                // name, so code "44" with name "Name" gives "+44 Name".
                                countryItems.add(
                                    PhoneCountry(
                                        "+" + item.phoneCode + " " + item.countryName,
                                        item.countryName,
                                        item.phoneCode, "+"
                                    )
                                )
                            }
                            // The adapter receives the current countryId with the list, so the
                            // active code can be marked.
                            countryAdapter?.updateCountryCodes(countryItems, countryId)

                            notifyPropertyChanged(BR.countryList)
                        }
                    }

                    // Shows the first error's message if there is any error. Otherwise it shows
                    // the generic something_went_wrong string.
                    override fun onError(errors: List<ErrorResponseModel?>?) {
                        if (!errors.isNullOrEmpty()) {
                            ToastHelper.showLongToast(context, errors[0]?.message.toString())
                        }else{
                            ToastHelper.showLongToast(
                                context,
                                context.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                }, "250"
            )
    }

    /**
     * The listener sets submitting to false while validateAll runs, but the assignment then
     * overwrites it with validateAll's result. Messages from this pass never reach notifyError, so
     * it changes the flag only and shows no field errors.
     */
    private fun validateAndRefresh() {
        submitting = validateAll(
            object : ValueListener {

                override fun onValueChanged(key: String, messageCode: String) {
                    submitting = false
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            }
        )

        notifyPropertyChanged(
            BR.submitting
        )
    }

    /**
     * A field error is cleared only when the whole form passes. On failure it posts nothing
     * itself; the field-level check that each focus handler runs alongside it shows the error. The
     * view argument is not read.
     */
    private fun validateOnFocusLost(view: View, fieldId: Int) {
        val isValid = validateAll(object : ValueListener {

            override fun onValueChanged(key: String, messageCode: String) {
                submitting = false
                notifyPropertyChanged(BR.submitting)
                onHook()
            }
        })

        if (isValid) {
            submitting = true
            notifySuccess("", fieldId)

        } else {

            submitting = false

        }

        notifyPropertyChanged(BR.submitting)
    }

    private fun onHook() {

    }

    private fun notifySuccess(key: String, fieldId: Int) {
        listener?.clearFieldError(key, fieldId)
    }

    override fun onAction(
    ) {
    }

    /**
     * Stores the tapped code in both forms, then dismisses bottomSheetDialog if it is set.
     */
    override fun onCountryCodeClicked(countryCode: String, pos: Int) {

        countryId = countryCode
        this.countryCode = "+".plus(countryCode)
        bottomSheetDialog?.dismiss()
    }

    /**
     * Neither this method nor onSubmitClick calls validateAll, so the fields are sent as they
     * stand. The phone goes out as typed, untrimmed, and countryId is sent as countryCode.
     */
    fun submitInvite() {
        // The auth token is read from PreferenceStore and passed through unchanged.
        val authToken = PreferenceStore.getString(context, "4321", "4321")
        AppointmentApiProxy.getInstance().inviteParticipant(
            context,
            object : DataCallbackHelper<InviteParticipantResponseModel>() {
                override fun onSuccess(response: InviteParticipantResponseModel?) {

                    // Progress is hidden in both callbacks, matching the showProgress call in
                    // onSubmitClick.
                    listener?.hideProgress()
                    showSuccessDialog()
                }

                override fun onError(errors: List<ErrorResponseModel?>?) {
                    listener?.hideProgress()

                    // If there is no error list, or the first error has no message, no toast is
                    // shown.
                    errors?.firstOrNull()?.message?.let {
                        ToastHelper.showShortToast(
                            context,
                            it
                        )
                    }
                }
            },
            authToken,
            InviteParticipantRequestModel(
                appointmentId,
                title,
                firstName = firstName,
                lastName = lastName,
                email = email,
                countryCode = countryId,
                mobileNo = phone,
            )
        )
    }

    /**
     * This local title shadows the bindable title property. Only the picker heading uses it.
     */
    fun openCountryPicker() {
        val title = activity.getString(
            R.string.select_country
        )

        CountryPickerHelper
            .showCountryPicker(
                activity, this, countryRecords, title, "", countryId
            )
    }

    /**
     * When offline, no request is made and the connectivity dialog is shown. When online, the
     * dialog is hidden and progress is shown before the call starts.
     */
    fun onSubmitClick() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener?.showDialog()
            listener?.hideProgress()
        } else {
            listener?.hideDialog()
            listener?.showProgress(activity)
            submitInvite()
        }
    }

    /**
     * The success sheet reuses the custom_error_popup_dialog layout and swaps in the success title
     * and body strings.
     */
    fun showSuccessDialog() {
        val successDialog =
            BottomSheetDialog(
                context,
                R.style.CustomBottomSheetDialog
            )

        val sheetView =
            activity.layoutInflater.inflate(
                R.layout.custom_error_popup_dialog,
                null
            )

        sheetView
            .findViewById<TextView>(
                R.id.tvTitle
            )
            .text =
            context.getString(
                R.string.msg_participant_invitation_sent
            )

        sheetView
            .findViewById<TextView>(
                R.id.tvMessage
            )
            .text =
            context.getString(
                R.string.participant_invited_body
            )

        // The close icon and the OK button both dismiss the sheet and open the appointment detail.
        // Because the sheet is not cancelable, one of these two is the only way out.
        sheetView
            .findViewById<ImageView>(
                R.id.closeImage
            )
            .setOnClickListener {
                successDialog.dismiss()
                listener?.openAppointmentDetail(
                    appointmentId
                )
            }

        sheetView
            .findViewById<AppCompatButton>(
                R.id.btnOkay
            )
            .setOnClickListener {
                successDialog.dismiss()
                listener?.openAppointmentDetail(
                    appointmentId
                )
            }

        successDialog.setContentView(sheetView)
        successDialog.setCancelable(false)
        successDialog.show()
    }

    /**
     * Refreshes the adapter with the current title as its selection before the sheet opens.
     */
    fun openTitleSheet() {
        titleAdapter?.setItems(titleItems, title)
        showTitleSheet()
    }

    /**
     * The tapped title is written to title at once, before Done is pressed. The form then
     * revalidates, and the title error, field 0, is cleared whenever the title is non-empty.
     */
    override fun onTitleSelected(title: String) {

        titleAdapter?.setItems(titleItems, title)
        selectedTitle = title
        this.title = title
        validateAndRefresh()

        if (hasTitle()) {
            notifySuccess("", 0)
        }
    }

    /**
     * The name is trimmed before it is stored. validateAndRefresh runs before the field check, so
     * any field message can only lower submitting further. The field check then shows or clears
     * the error for field 1.
     */
    fun onFirstNameChanged(input: CharSequence) {
        firstName = input.toString().trim()

        validateAndRefresh()

        if (validateFirstName(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        1
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })) {
            notifySuccess("", 1)
        }

    }

    /**
     * Same sequence as onFirstNameChanged, using field 2 and the last-name rules.
     */
    fun onLastNameChanged(input: CharSequence) {

        lastName = input.toString().trim()

        validateAndRefresh()

        if (validateLastName(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        2
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })) {
            notifySuccess("", 2)
        }

    }

    /**
     * The phone is lowercased but not trimmed, so surrounding spaces are kept and sent with the
     * invite. The field check runs first and validateAndRefresh runs last, so submitting ends up
     * reflecting the whole form.
     */
    fun onPhoneChanged(input: CharSequence) {
        phone = input.toString().lowercase(Locale.ROOT)
        val isValid = validatePhone(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        3
                    )
                    notifyPropertyChanged(BR.submitting)
                }
            })
        validateAndRefresh()
        if (isValid) {
            notifySuccess("", 3)
        }

    }

    /**
     * The email is lowercased but not trimmed. The trim applies only to the blank test that
     * triggers the validCountryCode notification.
     */
    fun onEmailChanged(input: CharSequence) {
        email = input.toString().lowercase(Locale.ROOT)
        if (input.toString().trim().isEmpty()) {
            notifyPropertyChanged(
                BR.validCountryCode
            )
        }

        val isValid = validateEmail(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        4
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })

        validateAndRefresh()

        // isValid is false for an empty email, so clearing the field to empty does not clear an
        // error already shown for field 4.
        if (isValid) {
            notifySuccess("", 4)
        }
    }

    /**
     * On blur, the whole-form check runs first and may clear field 1. The first-name check then
     * posts an error for field 1 if the name fails.
     */
    fun onFirstNameFocusChange(view: View, hasFocus: Boolean) {
        updateFocus(hasFocus)
        notifyPropertyChanged(BR.hasFocus)
        if (!hasFocus) {
            validateOnFocusLost(view, 1)
            validateFirstName(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        1
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })
        }
    }

    /**
     * Same order as onFirstNameFocusChange, using field 2.
     */
    fun onLastNameFocusChange(view: View, hasFocus: Boolean) {
        updateFocus(hasFocus)
        notifyPropertyChanged(BR.hasFocus)
        if (!hasFocus) {
            validateOnFocusLost(view, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        2
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })
        }
    }

    /**
     * The picked phone code, not the countryId argument, becomes this.countryId. formattedCode is
     * not read.
     */
    override fun onDetailsChanged(
        countryCode: String,
        countryName: String,
        countryId: String
    ) {
        val formattedCode = "+ $countryCode"
        this.countryId = countryCode
        this.countryCode = "+".plus(countryCode)


    }

    /**
     * Here the field check runs before the whole-form check. With a valid email and an empty
     * phone, validatePhone first posts "required.phone" for field 3, then validateOnFocusLost
     * passes and clears field 3 again.
     */
    fun onPhoneFocusChange(view: View, hasFocus: Boolean) {
        updateFocus(hasFocus)
        notifyPropertyChanged(BR.hasFocus)
        if (!hasFocus) {
            validatePhone(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        3
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })
            validateOnFocusLost(view, 3)
        }
    }

    /**
     * An empty email posts no error. The whole-form check that follows still sets submitting and
     * may clear field 4.
     */
    fun onEmailFocusChange(view: View, hasFocus: Boolean) {
        updateFocus(hasFocus)
        notifyPropertyChanged(BR.hasFocus)
        if (!hasFocus) {
            validateEmail(object : ValueListener {
                override fun onValueChanged(
                    key: String,
                    messageCode: String
                ) {
                    submitting = false
                    notifyError(
                        messageCode,
                        4
                    )
                    notifyPropertyChanged(
                        BR.submitting
                    )
                }
            })
            this.validateOnFocusLost(view, 4)
        }
    }

    /**
     * The focus argument is not stored. Only the hasFocus binding is notified.
     */
    fun updateFocus(focus: Boolean) {
        notifyPropertyChanged(BR.hasFocus)
    }

    /**
     * The country request is started before appointmentId is set, but its callback does not read
     * appointmentId, so this order does not change the result.
     */
    fun loadAppointment(appointmentId: String) {
        loadCountries()
        this.appointmentId = appointmentId

        loadTitles()
    }

    /**
     * Clearing the list first means repeated calls leave exactly the four fixed titles. The
     * adapter receives the current title as its selection, and availableTitles is notified after
     * both the clear and the refill.
     */
    fun loadTitles() {
        titleItems.clear()
        notifyPropertyChanged(
            BR.availableTitles
        )
        titleItems.add(
            TitleItem(
                "Dr."
            )
        )
        titleItems.add(
            TitleItem(
                "Mr."
            )
        )
        titleItems.add(
            TitleItem(
                "Ms."
            )
        )
        titleItems.add(
            TitleItem(
                "Mrs."
            )
        )
        titleAdapter?.setItems(
            titleItems, title
        )

        notifyPropertyChanged(
            BR.availableTitles
        )
    }
}
