/*
 * Backs the edit-patient-profile screen through data binding: bindable fields mirror the form, and
 * text, focus, gender and picker callbacks update those fields and then rerun validation.
 * loadProfile fetches the stored patient and the country list. The patient response fills the
 * fields through populateFromResponse and stays in patientResponse as the baseline for later
 * change and verification checks. Each edit reruns the whole-form check and stores its result in
 * busy, while per-field errors go to UpdateListener.showFieldError or clearFieldError with a field
 * number (1 first name, 2 last name, 3 mobile, 4 email). Saving either posts the update directly
 * or hands the form to UpdateListener.openVerification, and server results appear as
 * non-cancelable bottom-sheet dialogs.
 */
package com.meltalin.link.patientprofile

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import app.network.NetworkUtils
import app.update.NumberParser
import app.validation.ValidationMessages
import app.validation.ValidationRules
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DatePickerHelper
import com.meltalin.link.dialog.DatePickerListener
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.profile.editpatientprofile.EditPatientProfileActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Calendar
import java.util.Locale

/**
 * The context must be an EditPatientProfileActivity, because construction casts it. The listener
 * receives loader, offline-dialog, field-error, navigation and verification requests.
 */
class PatientProfileViewModel(
    private val context: android.content.Context,
    private val listener: UpdateListener
) :  BaseObservable(), ActionListener, CountryCodeAdapterListener,
    DetailsListener, DatePickerListener {

    /**
     * This cast runs at construction, so any other context type throws a ClassCastException before
     * the view model can be used.
     */
    private val activity = context as EditPatientProfileActivity
    @get:Bindable
    var countryCallingCode : String = "+63"
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryCallingCode)
        }
    @get:Bindable
    var mobileNumber: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNumber)
        }

    @get:Bindable
    var email: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    /**
     * This is the bare dialing code without the plus sign. Save compares it with the stored
     * mobileCountryCode to decide whether verification is needed.
     */
    var countryCode : String = "63"
        private set

    @get:Bindable
    var birthDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.birthDate)
        }

    @get:Bindable
    var busy: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.busy)
        }

    @get:Bindable
    var emailChanged: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailChanged)
        }


    @get:Bindable
    var emailProvided: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailProvided)
        }

    @get:Bindable
    var emailVerified: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailVerified)
        }



    @get:Bindable
    var mobileChanged : Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileChanged)
        }

    @get:Bindable
    var mobileVerified: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileVerified)
        }
    @get:Bindable
    var other: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.other)
        }

    @get:Bindable
    var female: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.female)
        }

    /**
     * The setter is private and sends no notification, so populateFromResponse notifies
     * BR.firstName itself after assigning it.
     */
    @get:Bindable
    var firstName : String = ""
        private set
    @get:Bindable
    var lastName : String = ""
        private set
    /**
     * This is the email as loaded from the server. Verification can be requested only while the
     * typed email equals it exactly.
     */
    private var savedEmail: String = ""
    /**
     * Holds "M", "F" or "O", or is empty when no gender is chosen. isGenderSelected only checks
     * that it is non-empty.
     */
    private var gender : String = ""
    @get:Bindable
    var male: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.male)
        }

    /**
     * Server copy of the patient, and null until fetchPatientDetail succeeds. Mobile and email
     * change and verification checks compare against it, so they compare against null before the
     * load finishes.
     */
    var patientResponse: PatientResponseModel? = null

    /**
     * These hold the picker's last selection. The month is stored 1-based, as converted in
     * onDateSelected.
     */
    private var selectedDay = 0
    private var selectedMonth = 0
    private var selectedYear = 0
    /**
     * This value is sent on save as the birth_date info value. It comes either from the server's
     * numeric value or from the picker, and is null until one of them sets it.
     */
    private var birthDateMillis: Long? = null
    /**
     * Set only from the server's birth date. openBirthDatePicker parses it to preselect the
     * picker, so a date picked in this session does not change that preselection.
     */
    private var birthDateDisplay: String? = null
    private var countryDialog: BottomSheetDialog? = null
    /**
     * Copied from the response only when non-empty and sent back unchanged in the update request.
     */
    private var insuranceProvider : String? = null
    private var insuranceMemberId : String? = null
    private var insuranceType : String? = null

    /**
     * Filled by fetchCountries, which appends without clearing, so a second fetch adds every
     * country again.
     */
    val countryItems = ArrayList<PhoneCountry>()
    var countryRecords = ArrayList<CountryRecordModel>()
        private set
    private var countryAdapter: CountryCodeAdapter? = CountryCodeAdapter(context, this)


    /**
     * Pushes the current list and selected code into the adapter before returning it. The adapter
     * is assigned non-null at construction, so the assertion holds.
     */
    fun getCountryAdapter () : CountryCodeAdapter {
        countryAdapter?.updateCountryCodes(countryItems ,countryCode)
        return countryAdapter!!
    }

    /**
     * When offline it shows the listener's dialog and skips the patient fetch. Otherwise it hides
     * that dialog and loads the patient.
     */
    fun loadProfile() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.showDialog()
            listener.hideLoader()
        } else {
            listener.hideDialog()
            fetchPatientDetail()
        }
        // Countries are requested in both branches, even when the network check failed.
        fetchCountries()
    }

    override fun onAction() {
    }

    /**
     * The text is trimmed before it is stored. isBirthDateValid only tests for emptiness and never
     * calls its listener.
     */
    fun onBirthDateTextChanged(sequence: CharSequence) {
        birthDate = sequence.toString().trim()
        validateForm(1)
        isBirthDateValid(object : ValueListener {
            override fun onValueChanged(value: String, element: String) {
                busy = false
                notifyPropertyChanged(BR.busy)
            }
        })
    }


    fun onBirthDateFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus opens the date picker instead of the keyboard, so the date is chosen rather
            // than typed.
            KeyboardUtils.hideKeyboard(activity)
            openBirthDatePicker()
        }
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.appearsFocused)
        if (!hasFocus) {
            isBirthDateValid(object : ValueListener {
                override fun onValueChanged(value: String, element: String) {
                    busy = false
                    notifyPropertyChanged(BR.busy)
                }
            })
            // On focus loss the whole form is revalidated. The shared field number 1 means a pass
            // clears the same error slot as the first name.
            validateOnFocusLoss(view, 1)
        }
    }

    fun onFirstNameChanged(sequence: CharSequence) {
        firstName = sequence.toString()
        validateForm(1)
        // On failure the listener sends the message text to showFieldError for field 1. On success
        // the field-1 error is cleared with an empty id.
        if (isFirstNameValid(object : ValueListener{
            override fun onValueChanged(value: String, element: String) {
                busy = false
                onValidationFailed(element,1)
                notifyPropertyChanged(BR.busy)
            }
        })){
            onValidationPassed("",1)
        }
    }

    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.appearsFocused)
        if (!hasFocus) {
            validateOnFocusLoss(view, 1)
            isFirstNameValid(object : ValueListener{
                override fun onValueChanged(value: String, element: String) {
                    busy =  false
                    onValidationFailed(element,1)
                    notifyPropertyChanged(BR.busy)
                }
            })
        }
    }

    fun onLastNameChanged(sequence: CharSequence) {
        lastName = sequence.toString()
        validateForm(2)
        if (isLastNameValid(object : ValueListener{
            override fun onValueChanged(value: String, element: String) {
                busy = false
                onValidationFailed(element,2)
                notifyPropertyChanged(BR.busy)
            }
        })){
            onValidationPassed("",2)
        }
    }

    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.appearsFocused)
        if (!hasFocus) {
            validateOnFocusLoss(view, 2)
            isLastNameValid(object : ValueListener{
                override fun onValueChanged(value: String, element: String) {
                    busy = false
                    onValidationFailed(element,2)
                    notifyPropertyChanged(BR.busy)
                }
            })
        }
    }

    fun onMobileNumberChanged(sequence: CharSequence) {
        // Input is lowercased with the root locale before validation and before the save
        // comparison with the stored mobileNo.
        mobileNumber = sequence.toString().lowercase(Locale.ROOT)
        validateForm(3)
        // Validates mobileNumber, the field just assigned. The check below, however, reads the raw
        // sequence trimmed.
        if (isPhoneValid(object : ValueListener{
            override fun onValueChanged(value: String, element: String) {
                busy = false
                // A number that fails validation is no longer treated as changed, so the UI does
                // not offer verification for it.
                mobileChanged = false
                onValidationFailed(element,3)
                notifyPropertyChanged(BR.busy)
            }
        })){
            // Only a valid, non-empty number counts as changed. It counts as verified again only
            // when it exactly matches the stored mobileNo and the server has that number verified,
            // for example after undoing an edit.
            if(sequence.toString().trim().isNotEmpty()){
                mobileChanged = true
                mobileVerified = false
                val mobile = patientResponse?.user?.mobileNo
                // String.equals on a nullable receiver returns false when mobileNo is null, so a
                // patient with no stored number never counts as verified here.
                if (mobile.equals(sequence.toString().trim()) &&
                    patientResponse?.user?.verifiedMobileNumber == true) {
                    mobileVerified = true
                }
            }

            onValidationPassed("",3)
        }
    }

    fun onMobileFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.appearsFocused)
        if (!hasFocus) {
            validateOnFocusLoss(view, 3)
            isPhoneValid(object : ValueListener{
                override fun onValueChanged(value: String, element: String) {
                    busy =  false
                    onValidationFailed(element,3)
                    notifyPropertyChanged(BR.busy)
                }
            })
        }
    }

    fun onEmailTextChanged(sequence: CharSequence) {
        email = sequence.toString().lowercase(Locale.ROOT)
        validateForm(4)

        if(sequence.toString().trim().isNotEmpty()){
            emailProvided = true
            // True when the typed email differs from the stored one, ignoring case. If the stored
            // email is null, any non-empty input counts as changed.
            emailChanged = patientResponse?.user?.email.equals(email, true).not()

            updateEmailVerifiedState()
        }
        else{
            // The setter already notifies, so the extra notification only repeats the event.
            emailProvided = false
            notifyPropertyChanged(BR.emailProvided)
        }

        // An empty email passes isEmailValid, so clearing the field clears its error. An invalid
        // one also marks emailProvided false.
        if (isEmailValid(object : ValueListener{
            override fun onValueChanged(value: String, element: String) {
                busy = false
                emailProvided = false
                onValidationFailed(element,4)
                notifyPropertyChanged(BR.busy)
            }
        })){
            onValidationPassed("",4)
        }

    }

    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.appearsFocused)
        if (!hasFocus) {
            validateOnFocusLoss(view, 4)
            isEmailValid(object : ValueListener{
                override fun onValueChanged(value: String, element: String) {
                    busy =  false
                    onValidationFailed(element,4)
                    notifyPropertyChanged(BR.busy)
                }
            })
        }
    }

    /**
     * Opens the picker with the fetched records and the current code preselected. Results come
     * back through onDetailsChanged.
     */
    fun openCountryPicker() {
        val title = activity.getString(R.string.select_country)
        CountryPickerHelper.showCountryPicker(activity, this, countryRecords, title, "", countryCode)
    }

    /**
     * Called by the country adapter. It updates both code forms and dismisses countryDialog if one
     * is held.
     */
    override fun onCountryCodeClicked(code: String, position: Int) {
        countryCode = code
        countryCallingCode = "+$code"
        countryDialog?.dismiss()
    }

    /**
     * Called with the picked country's code, for example "44", which becomes countryCode "44" and
     * countryCallingCode "+44".
     */
    override fun onDetailsChanged(code: String, name: String, id: String) {
        val formattedCode = "+ $code"
        countryCode = "$code"
        countryCallingCode = "+$code"
    }

    /**
     * These setters only change the gender string and revalidate. The male, female and other flags
     * are set only in populateFromResponse.
     */
    fun selectGenderMale() {
        gender = "M"
        validateForm(0)
        isGenderSelected()
    }

    fun selectGenderFemale() {
        gender = "F"
        validateForm(0)
        isGenderSelected()
    }

    fun selectGenderOther() {
        gender = "O"
        validateForm(0)
        isGenderSelected()
    }


    fun openBirthDatePicker() {
        // Defaults the picker to today and replaces that with the loaded birth date when
        // birthDateDisplay parses with the pattern MMM dd, yyyy. If parsing returns null, today
        // stays.
        val calendar = Calendar.getInstance(Locale.getDefault())
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        birthDateDisplay?.takeIf { it.isNotEmpty() }
            ?.let {
                DateTimeUtils.parseCalendar(it, "MMM dd, yyyy")?.let { date ->
                    year = date[Calendar.YEAR]
                    day = date[Calendar.DAY_OF_MONTH]
                    month = date[Calendar.MONTH]
                }
            }
        // Passes the current time as the latest selectable date.
        val maxDate = System.currentTimeMillis()
        DatePickerHelper.showDatePicker(activity, this, maxDate, day, month, year)
    }

    override fun onDateSelected(datePicker: DatePicker) {
        selectedDay = datePicker.dayOfMonth
        // DatePicker months are 0-based, so a March pick arrives as 2 and is stored as 3.
        selectedMonth = datePicker.month + 1
        selectedYear = datePicker.year

        //Handle Selected Date
        updateBirthDateFromPicker()
    }

    fun updateBirthDateFromPicker() {
        // Builds a day/month/year string. For example, 5 March 1990 gives "5/3/1990", which
        // parseSlashDate turns into millis.
        val selectedDate = "$selectedDay/$selectedMonth/$selectedYear"
        val dateMillis = DateTimeUtils.parseSlashDate(selectedDate)
        birthDateMillis = DateTimeUtils.parseSlashDate(selectedDate)
        // Shown with the pattern MMM dd, yyyy, while populateFromResponse shows the server date
        // with dd MMM yyyy.
        birthDate = DateTimeUtils.formatDate(dateMillis, "MMM dd, yyyy").toString()
    }

    /**
     * Does nothing once the email is verified. Offline shows the listener's dialog. Otherwise it
     * requires the typed email to equal savedEmail exactly, case included.
     */
    fun onVerifyEmailClicked() {
        if (!emailVerified) {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                listener.showDialog()
                listener.hideLoader()
            } else {
                if(email == savedEmail){
                    listener.hideDialog()
                    listener.showLoader(activity)
                    requestEmailVerification()
                }else{
                    showErrorDialog(context.getString(R.string.email_id_not_saved))
                }
            }
        }
    }

    /**
     * The loader shown here is hidden by saveProfile's callbacks or its verification branch.
     */
    fun onSaveClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.showDialog()
            listener.hideLoader()
        } else {
            listener.hideDialog()
            listener.showLoader(activity)
            saveProfile()
        }
    }

    /**
     * Sends gender and birth date as typed info entries next to the name, email and insurance
     * fields. A null birthDateMillis is sent as the text "null", because Kotlin's toString on a
     * null value returns that.
     */
    private fun saveProfile() {
        val sessionToken = getSessionToken()
        val accountApiProxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getString(context, "userId", "")
        val params = ArrayList<PatientProfileInfoResponseModel>()
        params.add(PatientProfileInfoResponseModel("patient_gender", "string", gender))
        params.add(
            PatientProfileInfoResponseModel(
                "birth_date",
                "string",
                birthDateMillis.toString()
            )
        )

        val request = UpdatePatientRequestModel(
            patientResponse?.patientUserId,
            firstName,
            lastName,
            email,
            insuranceProvider,
            insuranceMemberId,
            insuranceType,
            params

        )

        // A direct update happens only when both country code and mobile number exactly equal the
        // stored ones. For example, a stored null mobileNo loaded as "-" never matches, so that
        // patient always goes to verification.
        if (countryCode == patientResponse?.user?.mobileCountryCode &&
            mobileNumber == patientResponse?.user?.mobileNo) {
            accountApiProxy.updatePatientProfile(
                context,
                object : DataCallbackHelper<SuccessResponseModel>() {
                    override fun onSuccess(responseModel: SuccessResponseModel?) {
                        listener.hideLoader()
                        showProfileUpdatedDialog()
                    }

                    override fun onError(errorModels: MutableList<ErrorResponseModel>?) {
                        listener.hideLoader()
                        // The first error's message is shown when it is non-empty. Otherwise the
                        // generic something-went-wrong text is shown.
                        if (!errorModels.isNullOrEmpty() && errorModels[0].message?.isNotEmpty() == true) {
                            showErrorDialog(errorModels[0].message.toString())
                        } else {
                            val msg = context.getString(R.string.something_went_wrong)
                            showErrorDialog(msg)
                        }
                    }
                },
                sessionToken,
                userId,
                request
            )
        } else {
            // Nothing is sent to the server here. The listener gets every form value, including
            // the new code and number, to continue through verification.
            listener.hideLoader()
            listener.openVerification(userId,
                firstName,
                lastName,
                email,
                gender,
                birthDateMillis.toString(),
                countryCode,
                mobileNumber)
        }


    }

    /**
     * The focused flag is not read, because the callback only re-notifies BR.appearsFocused for
     * the binding.
     */
    fun notifyFocusChanged(focused: Boolean) {
        notifyPropertyChanged(BR.appearsFocused)
    }

    /**
     * Loads the patient with the session token and the stored userId. An empty string is used when
     * no userId is stored.
     */
    private fun fetchPatientDetail() {
        val sessionToken = getSessionToken()
        val accountApiProxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getString(context ,"userId","")
        listener.showLoader(activity)
        accountApiProxy.getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>(){
            override fun onSuccess(responseModel: PatientResponseModel?) {
                listener.hideLoader()
                // The response is stored even when null, which resets the comparison baseline.
                // Fields are filled only for a non-null response.
                patientResponse = responseModel
                if (responseModel != null) {
                    populateFromResponse(responseModel)
                }
            }
            override fun onError(errorModels: MutableList<ErrorResponseModel>?) {
                listener.hideLoader()
                if(errorModels != null && !errorModels.isEmpty() && errorModels.get(0).message != null &&
                    errorModels.get(0).message?.length!! > 0){
                    showErrorDialog(errorModels.get(0).message.toString())
                } else{
                    val msg = context.getString(R.string.something_went_wrong)
                    showErrorDialog(msg)
                }
            }
        }, sessionToken, userId)
    }


    /**
     * The loader is shown by onVerifyEmailClicked before this call, and both callbacks hide it.
     */
    fun requestEmailVerification() {
        val sessionToken = getSessionToken()
        val accountApiProxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getString(context ,"userId","")
        accountApiProxy.verifyEmail(context, object : DataCallbackHelper<SuccessResponseModel>(){
            override fun onSuccess(responseModel: SuccessResponseModel?) {
                listener.hideLoader()
                showEmailSentDialog()
            }
            override fun onError(errorModels: MutableList<ErrorResponseModel>?) {
                listener.hideLoader()
                if(errorModels != null && !errorModels.isEmpty() && errorModels.get(0).message != null &&
                    errorModels.get(0).message?.length!! > 0){
                    showErrorDialog(errorModels.get(0).message.toString())
                } else{
                    val msg = context.getString(R.string.something_went_wrong)
                    showErrorDialog(msg)
                }
            }
        }, sessionToken, userId)
    }

    /**
     * Reads the session token from preferences under a fixed key, with the same literal as its
     * default.
     */
    private fun getSessionToken(): String {
        return PreferenceStore.getString(context, "4321", "4321")
    }

    fun showEmailSentDialog() {
        var dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = this@PatientProfileViewModel.context.getString(R.string.title_success)
        }

        view.findViewById<TextView>(R.id.tvMessage).apply {
            text = this@PatientProfileViewModel.context.getString(R.string.txt_email_send)
        }
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(SuccessCloseClickListener(dialog))
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(SuccessButtonClickListener(dialog))
        dialog.setContentView(view)
        // The sheet cannot be dismissed by back or an outside tap, so only the close icon or OK
        // closes it.
        dialog.setCancelable(false)
        dialog.show()
    }


    fun showProfileUpdatedDialog(){
        var dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)
        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = this@PatientProfileViewModel.context.getString(R.string.title_success)
        }

        view.findViewById<TextView>(R.id.tvMessage).apply {
            text = this@PatientProfileViewModel.context.getString(R.string.txt_patient_update)
        }
        // Unlike the email-sent dialog, both close paths here also call goBack, leaving the screen
        // after a successful save.
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                listener.goBack()
            }

        })

        view.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                listener.goBack()
            }

        })
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Uses a different sheet style from the success dialogs. Both buttons only dismiss, leaving
     * the form as it was.
     */
    fun showErrorDialog(errorMessage: String) {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val view = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)
        val imgClose  = view.findViewById<ImageView>(R.id.closeImage)
        imgClose.width


        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = this@PatientProfileViewModel.context.getString(R.string.alert)
        }
        view.findViewById<TextView>(R.id.tvMessage).apply {
            text = errorMessage
        }
        view.findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(ErrorButtonClickListener(dialog))
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(ErrorCloseClickListener(dialog))
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Fills the form from the server response and then revalidates the whole form once.
     */
    fun populateFromResponse(response : PatientResponseModel){

        firstName = response.user?.firstName ?: ""
        lastName = response.user?.lastName ?: ""
        notifyPropertyChanged(BR.firstName)
        notifyPropertyChanged(BR.lastName)
        // Keeps the current code, "63" by default, when the server has none, and rebuilds the
        // calling code from the result.
        countryCode = response.user?.mobileCountryCode ?: countryCode
        countryCallingCode = "+$countryCode"
        if(response.user?.mobileNo.isNullOrEmpty()){
            mobileChanged = false
        }
        mobileVerified = response.user?.verifiedMobileNumber == true
        // A missing number becomes "-", which then fails the exact comparison in saveProfile.
        mobileNumber = response.user?.mobileNo ?: "-"
        // Email and savedEmail change only for a non-empty stored email. Otherwise they keep their
        // current values and emailProvided goes false.
        if(response.user?.email?.isNullOrEmpty() == false){
            email= response.user?.email ?: "-"
            savedEmail= response.user?.email ?: "-"
        }
        if(response.user?.email.isNullOrEmpty()){
            emailProvided = false
        }
        emailVerified = response.user?.verifiedEmail == true

        // Each insurance value is copied only when non-empty, so an empty one keeps the previous
        // value, which is null on first load.
        if(!response.insuranceProvider.isNullOrEmpty()){
            insuranceProvider = response.insuranceProvider
        }

        if(!response.insuranceMemberId.isNullOrEmpty()){
            insuranceMemberId = response.insuranceMemberId
        }

        if(!response.insuranceType.isNullOrEmpty()){
            insuranceType = response.insuranceType
        }

        // patientInfo is asserted non-null, so a response without it throws here. Each entry is
        // checked by key.
        response.patientInfo!!.forEachIndexed { index, _ ->
            if(response.patientInfo?.get(index)?.infoKey == "birth_date"){

                response.patientInfo?.get(index)?.infoValue?.let { rawValue ->
                    val numericValue = NumberParser.parseLongOrNull(rawValue)
                    birthDateMillis = numericValue
                    if (numericValue != null) {
                        birthDateDisplay = DateTimeUtils.formatMonthDayYear(numericValue)
                        birthDate =
                            DateTimeUtils.formatDate(birthDateMillis, "dd MMM yyyy") ?: ""
                    }
                }
            }


            // Stores the raw value as gender and sets the matching flag for "M", "F" or "O". Flags
            // already true are not cleared.
            if(response.patientInfo?.get(index)?.infoKey.equals("patient_gender")){
                response.patientInfo?.get(index)?.infoValue?.let { value ->  gender = value }
                when {
                    response.patientInfo?.get(index)?.infoValue.equals("M") -> male = true
                    response.patientInfo?.get(index)?.infoValue.equals("F") -> female = true
                    response.patientInfo?.get(index)?.infoValue.equals("O") -> other = true

                }
            }
        }

        // The type argument is not read by validateForm, so this just recomputes busy from the
        // loaded values.
        validateForm(0)

    }


    /**
     * Fetches the country list with a fixed argument. Success appends each record to both lists
     * and refreshes the adapter, and an empty or null list changes nothing.
     */
    private fun fetchCountries() {
        val accountApiProxy = AccountApiProxy.getInstance()
        accountApiProxy.getCountryMetaDataAPI(context, object : DataCallbackHelper<CountryListResponseModel>(){


            override fun onError(errorModels: MutableList<ErrorResponseModel>?) {
                if(errorModels != null && !errorModels.isEmpty() && errorModels.get(0).message != null &&
                    errorModels.get(0).message?.length!! > 0){
                    showErrorDialog(errorModels.get(0).message.toString())
                } else{
                    val msg = context.getString(R.string.something_went_wrong)
                    showErrorDialog(msg)
                }
            }
            override fun onSuccess(responseModel: CountryListResponseModel?) {
                val records = ArrayList<CountryRecordModel>()
                if (responseModel?.records.isNullOrEmpty().not()) {
                    for (record in responseModel?.records ?: throw NullPointerException()) {
                        countryRecords.add(record)
                        countryItems.add(
                            PhoneCountry(
                                "+${record.phoneCode} ${record.countryName}",
                                record.countryName, record.phoneCode, "+"
                            )
                        )
                    }
                    countryAdapter?.updateCountryCodes(countryItems ,countryCode)
                    // Notifying BR.countryAdapter makes the binding call getCountryAdapter again,
                    // which pushes the list once more.
                    notifyPropertyChanged(BR.countryAdapter)

                }
            }
        },"250")
    }

    /**
     * Checks phone, first name, last name, gender and birth date in that order and stops at the
     * first failure, so only that field's listener fires. Email is not part of this check.
     */
    private fun isFormValid(valueListener: ValueListener): Boolean {
        if (isPhoneValid(valueListener).not()) {
            return false
        }
        if (isFirstNameValid(valueListener).not()) {
            return false
        }
        if (isLastNameValid(valueListener).not()) {
            return false
        }

        if (isGenderSelected().not()) {
            return false
        }

        if (isBirthDateValid(valueListener).not()) {
            return false
        }

        return true
    }

    /**
     * Rules are applied in order: non-empty, then a trimmed length from 7 to 14, then a format
     * check. For example, "12345" has length 5 and gets invalid.phoneNo.
     */
    private fun isPhoneValid(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(mobileNumber)) {
            valueListener.onValueChanged(
                "required.phone",
                ValidationMessages.getMessage(context, "required.phone")
            )
            return false
        }
        if (mobileNumber.trim().length < 7 || mobileNumber.trim().length > 14) {
            valueListener.onValueChanged(
                "invalid.phoneNo",
                ValidationMessages.getMessage(context, "invalid.phoneNo")
            )
            return false
        }
        // The validity check applies only when hasPhoneFormat matches. Input that does not match
        // passes on length alone.
        if (ValidationRules.hasPhoneFormat(mobileNumber) &&
            ValidationRules.isValidPhoneNumber(mobileNumber).not()
        ) {
            valueListener.onValueChanged(
                "invalid.phoneNo",
                ValidationMessages.getMessage(context, "invalid.phoneNo")
            )
            return false
        }
        return true
    }

    /**
     * Empty input gets the required message and non-empty input that the rule rejects gets the
     * invalid message. The listener receives the key first and the message second.
     */
    private fun isFirstNameValid(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            valueListener.onValueChanged(
                "required.firstName",
                ValidationMessages.getMessage(context, "required.firstName")
            )
            return false
        }
        if (ValidationRules.isValidFirstName(firstName).not()) {
            valueListener.onValueChanged(
                "invalid.firstName",
                ValidationMessages.getMessage(context, "invalid.firstName")
            )
            return false
        }
        return true
    }

    private fun isLastNameValid(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(lastName)) {
            valueListener.onValueChanged(
                "required.lastName",
                ValidationMessages.getMessage(context, "required.lastName")
            )
            return false
        }
        if (ValidationRules.isValidLastName(lastName).not()) {
            valueListener.onValueChanged(
                "invalid.lastName",
                ValidationMessages.getMessage(context, "invalid.lastName")
            )
            return false
        }
        return true
    }

    private fun isGenderSelected(): Boolean {
        if (gender.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Only emptiness is checked, and no listener is called. Any non-empty text, even typed,
     * passes.
     */
    private fun isBirthDateValid(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(birthDate)) {
            return false
        }

        return true
    }

    /**
     * Empty email is allowed and passes. Non-empty email must satisfy isValidEmail, and otherwise
     * the profile-specific invalid message is sent.
     */
    private fun isEmailValid(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(email).not()) {
            if (ValidationRules.isValidEmail(email).not()) {
                valueListener.onValueChanged(
                    "invalid.email.profile",
                    ValidationMessages.getMessage(context, "invalid.email.profile")
                )
                return false
            }
        }
        return true
    }

    // Marks the email as verified only when it still matches the saved, verified address
    private fun updateEmailVerifiedState() {
        // Nothing changes while the stored email is null, so emailVerified keeps its previous
        // value.
        if (patientResponse?.user?.email != null) {
            emailVerified = patientResponse?.user?.email.equals(email, true) &&
                    patientResponse?.user?.verifiedEmail == true
        }
    }

    /**
     * The listener only forces busy false. The returned result then overwrites busy anyway, so
     * busy ends equal to the check's result.
     */
    private fun validateForm(type: Int) {
        busy = isFormValid(object :ValueListener{
            override fun onValueChanged(value: String, element: String) {
                busy = false
                notifyPropertyChanged(BR.busy)
            }
        })
        notifyPropertyChanged(BR.busy)
    }


    /**
     * Clears the error for the given field number. Every shown call passes an empty id.
     */
    private fun onValidationPassed(id: String, type: Int) {
      listener.clearFieldError(id, type)
    }

    private fun handleViewError(view: View, element: String, errorText: String) {
    }

    /**
     * Receives the listener's second argument, which is the message text, not the key.
     */
    private fun onValidationFailed(error: String, type: Int) {
       listener.showFieldError(error, type)
    }

    /**
     * Revalidates the whole form on focus loss. On a pass it sets busy and clears the error for
     * this field number only. On a fail it shows no field error, because that is left to the
     * caller's own field check.
     */
    private fun validateOnFocusLoss(view: View, type: Int) {
        val isValid = isFormValid(object : ValueListener {
            override fun onValueChanged(value: String, element: String) {
                busy = false
                notifyPropertyChanged(BR.busy)
                handleViewError(view, value, element)
            }
        })
        if (isValid) {
            busy = true
            onValidationPassed("", type)
        } else {
            busy = false
        }
        notifyPropertyChanged(BR.busy)
    }



}
