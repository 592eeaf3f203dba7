/*
 * Holds the state of an appointment booking form as data-binding properties and updates it from
 * text, focus, date-picker and country-picker callbacks. Each field handler runs its own check and
 * reports a message or a clear to `view` by field index (1 first name, 2 last name, 3 phone, 4
 * email). It also runs a whole-form check that sets `isLoading`. `checkLoginAndBook` starts the
 * load chain: `loadPatientDetail`, then `loadPatient`, then `populateFromPatient` or
 * `restoreBookingSummary`, then `loadProviderFees`. It also fetches the country list.
 * `buildBookingSummary` writes the form as JSON under the "bookingSummary" preference, which
 * `loadPatient` and `restoreBookingSummary` read back on the next load.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.datetime.DateTimeUtils
import app.keyboard.KeyboardUtils
import app.network.NetworkUtils
import app.update.NumberParser
import app.update.ToastHelper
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
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * `context` must be a `BookAppointmentActivity`, because `init` casts it and the cast throws
 * otherwise. `view` may be null; every call on it uses `?.`, so a null `view` turns those calls
 * into no-ops.
 */
class BookAppointmentFormViewModel(private val context: Context, private val view: TimeSlotData?) :
    BaseObservable(),
    ActionListener, CountryCodeAdapterListener, DatePickerListener, DetailsListener {

    /**
     * Assigned only in `init`, from the cast of `context`. It is used for the keyboard, the date
     * picker, the country picker and the connectivity check.
     */
    private val activity: BookAppointmentActivity

    @get:Bindable
    var firstName:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.firstName)
        }

    @get:Bindable
    var lastName:String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.lastName)
        }


    @get:Bindable
    var fullName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.fullName)
        }

    /**
     * Holds the display form with a leading plus. `countryCode` holds the same code without it,
     * and every place that sets one from a code also sets the other.
     */
    @get:Bindable
    var phoneCountryCode: String = "+63"
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneCountryCode)
        }


    @get:Bindable
    var phoneNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phoneNo)
        }

    @get:Bindable
    var dateOfBirthText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateOfBirthText)
        }


    /**
     * The default "-" is non-empty, so `clearBookingSummary` computes `isEmailEmpty` as false
     * unless something has cleared `email` first.
     */
    @get:Bindable
    var email: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    /**
     * Set only by a successful `loadPatientDetail`. `buildBookingSummary` reads the names from it
     * for a self booking, and a null model leaves those name keys out of the JSON.
     */
    var patientModel: PatientResponseModel? = null

    @get:Bindable
    var appointmentTypeId: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.appointmentTypeId)
        }

    /**
     * `isFemale`, `isMale` and `isOtherGender` mirror `gender`. `populateFromPatient` and
     * `restoreBookingSummary` set exactly one of them for "F", "M" or "O".
     */
    @get:Bindable
    var isFemale: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.female)
        }


    @get:Bindable
    var isMale: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.male)
        }

    @get:Bindable
    var isOtherGender: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.otherGender)
        }

    /**
     * Becomes true only after the whole-form check in `validateForm` passes, or in
     * `populateFromPatient` when every required value is present. Every failing listener sets it
     * back to false.
     */
    @get:Bindable
    var isLoading: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.loading)
        }

    /**
     * Gates the per-keystroke checks in `onFirstNameChanged` and `onLastNameChanged`. The focus
     * handlers set it to the current focus state.
     */
    @get:Bindable
    var validationEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.validationEnabled)
        }

    /**
     * Stays null until a date is picked, loaded from patient info, or restored from the summary.
     * `buildBookingSummary` stores its `toString()`, which gives "null" when it is unset.
     */
    private var dateOfBirth: Long ? = null
    var dayOfMonth: Int = 0
    /**
     * One-based month, because `onDateSelected` adds 1 to the picker's zero-based month.
     */
    var monthOfYear: Int = 0
    var year:Int = 0

    /**
     * `showDatePicker` refuses to open only when this is false and `hasBirthDate` is true.
     */
    @get:Bindable
    var isDateEditable: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dateEditable)
        }

    /**
     * Rebuilt by `fetchCountries` in step with `countryRecords`, one `PhoneCountry` per record,
     * and pushed to `countryPicker`.
     */
    val countryItems = ArrayList<PhoneCountry>()

    /**
     * Nothing in this class assigns it. `onCountryCodeClicked` dismisses it only if something else
     * has set it.
     */
    var countryDialog: BottomSheetDialog? = null
    /**
     * The raw records that `openCountryPicker` passes to the picker. The list is empty until the
     * first successful `fetchCountries`.
     */
    val countryRecords = ArrayList<CountryRecordModel>()

    /**
     * `clearForm`, `clearBookingSummary`, `resetForm` and `restoreBookingSummary` always set this
     * and `isOtherPatient` to opposite values. `validateForm` picks its name rule from them.
     */
    @get:Bindable
    var isSelfBooking: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selfBooking)
        }

    @get:Bindable
    var isOtherPatient: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.otherPatient)
        }

    @get:Bindable
    var isGenderUnset: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.genderUnset)
        }

    @get:Bindable
    var isEmailEmpty: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailEmpty)
        }


    /**
     * Holds "M", "F", "O" or "". `validateForm` requires it to be non-empty, and it is written
     * unchanged into the summary.
     */
    var gender:String = ""
    /**
     * The country code without a plus sign, as stored under "code" in the summary and passed to
     * the country pickers.
     */
    var countryCode:String = ""
    var countryPicker: CountryCodeAdapter?
    var appointmentFor:String = ""
    /**
     * Filled from the provider's user timezone by `loadProviderFees` and written into the summary
     * by `buildBookingSummary`.
     */
    var providerTimeZone:String = ""
    /**
     * This flag and `isPaymentEnabled` are read from preferences in `loadPatient` and decide the
     * step label there.
     */
    var isInsuranceEnabled:Boolean = false
    var isPaymentEnabled:Boolean = false
    /**
     * Set true only by `populateFromPatient` when patient info has a non-null "birth_date".
     * Together with `isDateEditable` it can lock the date picker.
     */
    var hasBirthDate:Boolean = false

    /**
     * Read from preferences in `init`. When true, `buildBookingSummary` adds the slot times and
     * label from `view`, and the four-step label becomes "2/4".
     */
    @get:Bindable
    var isSlotBookingEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.slotBookingEnabled)
        }

    /**
     * This setter and the three below it only raise the change notification for their binding id.
     * Their argument is not read here.
     */
    fun setStepLabel(value: String) = notifyPropertyChanged(BR.stepLabel)

    fun setPaymentStepVisible(value: Boolean) = notifyPropertyChanged(BR.paymentStepVisible)

    fun setFormActive(boolean: Boolean) = notifyPropertyChanged(BR.formActive)
    fun setDobVisible(boolean: Boolean) = notifyPropertyChanged(BR.dobVisible)

    /**
     * Any non-empty string passes, so a lone "+" counts as a code.
     */
    private fun hasPhoneCountryCode(): Boolean {
        return phoneCountryCode.isNotEmpty()
    }



    /**
     * Builds one booking object from the current form and stores it as `{"booking":[...]}` under
     * "bookingSummary". This replaces whatever was stored before. It then calls
     * `view?.onSlotReset()`.
     */
    fun buildBookingSummary() {
        val booking = JSONObject()

        val rootObject = JSONObject()
        // A self booking takes its names from `patientModel`. Any other booking takes them from
        // the form fields, and the entry is tagged "other".
        if (isSelfBooking == true) {
            booking.put("appointmentFor", "self")
            booking.put("first_name", patientModel?.user?.firstName)
            booking.put("last_name", patientModel?.user?.lastName)
        } else {
            booking.put("appointmentFor", "other")
            booking.put("first_name", firstName)
            booking.put("last_name", lastName)
        }
        // With a null `view` these values are null, and `JSONObject.put` with a null value removes
        // the key, so the slot keys are absent.
        if (isSlotBookingEnabled){
            val startTime = view?.getStartTime()
            val endTime = view?.getEndTime()
            val dateTime = view?.getSlotDuration()
            val appointmentTypeId = view?.getSlotLabel()
            booking.put("startTime", startTime)
            booking.put("endTime", endTime)
            booking.put("dateTime", dateTime)
            booking.put("appointmentTypeId", appointmentTypeId)
        }


        booking.put("gender", gender)
        // The value is stored as a string, which `restoreBookingSummary` turns back into a Long
        // with `NumberParser.parseLongOrNull`.
        booking.put("dateOfBirth", dateOfBirth.toString())
        // The code is stored without a plus; `restoreBookingSummary` adds it back for
        // `phoneCountryCode`.
        booking.put("code", countryCode)
        booking.put("phoneNo", phoneNo)
        booking.put("EmailId", email)
        booking.put("providerTimeZone", providerTimeZone)

        val existingSummary = PreferenceStore.instance.getString(context, "bookingSummary", "")
        if (existingSummary.isNotEmpty()) {
            val rootObject = JSONObject(existingSummary)
            val bookingArray = rootObject.optJSONArray("booking")
            for (i in 0 until bookingArray.length()) {
                val booking = bookingArray.getJSONObject(i)
            }
        }

        // The stored array always holds exactly this one entry. Readers loop over the array and
        // keep the last value they see, which is this entry.
        rootObject.put("booking", JSONArray().put(booking))
        val formattedJson = rootObject.toString()
        PreferenceStore.instance.putString(context, "bookingSummary", formattedJson)
        view?.onSlotReset()
    }
    /**
     * Clears the stored summary, so the next `loadPatient` takes the `populateFromPatient` path.
     * It puts the form back into self mode and reloads through `checkLoginAndBook` after 1000 ms.
     */
    fun clearBookingSummary() {
        view?.attach(activity)
        PreferenceStore.instance.putString(context, "bookingSummary", "")
        setFormActive(true)
        setDobVisible(false)
        firstName = ""
        lastName = ""
        isOtherPatient = false
        isSelfBooking = true
        isMale = false
        isFemale = false
        isOtherGender = false
        gender = ""
        isDateEditable = false
        isEmailEmpty = email == ""
        isGenderUnset = gender == ""
        // `Handler()` binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread. The same applies to every other `Handler()` in
        // this class.
        Handler().postDelayed({
            checkLoginAndBook()
        }, 1000)
    }

    /**
     * Requests the patient with the request key and the stored "userId". `view?.detach()` runs on
     * both success and error. A null `data` is stored but skips `loadPatient`.
     */
    fun loadPatientDetail() {
        val localizedString = getRequestKey()
        AccountApiProxy.getInstance().getPatientDetail(context, object : DataCallbackHelper<PatientResponseModel>() {
            override fun onSuccess(data: PatientResponseModel?) {
                view?.detach()
                patientModel = data
                data?.let { loadPatient(it) }
            }

            override fun onError(errorResponse: List<ErrorResponseModel?>?) {
                view?.detach()
            }

        }, localizedString, PreferenceStore.instance.getString(context, "userId", ""))
    }

    /**
     * Reads a stored string whose default equals its key. The value is passed unchanged to the
     * patient and provider requests.
     */
    private fun getRequestKey(): String {
        return PreferenceStore.instance.getString(context, "4321", "4321")
    }

    fun setSummaryName(value: String) {
        notifyPropertyChanged(BR.summaryName)
    }

    // validations
    private fun validateFirstName(listener: ValueListener): Boolean {
        // Empty text gives "required.firstName", and non-empty text that fails `isValidFullName`
        // gives "invalid.firstName". The listener gets the key and its localized message. The
        // method returns true only for non-empty, valid text.
        val empty = TextUtils.isEmpty(firstName)
        var key = "required.firstName"
        if (!empty) {
            if (ValidationRules.isValidFullName(firstName)) {
                return true
            }
            key = "invalid.firstName"
        }
        listener.onValueChanged(key, ValidationMessages.getMessage(context, key))
        return false
    }

    private fun validateLastName(listener: ValueListener): Boolean {
        // Follows the same pattern as `validateFirstName`, but uses `isValidLastName` and the
        // last-name keys.
        val empty: Boolean = TextUtils.isEmpty(lastName)
        var key = "required.lastName"
        if (!empty) {
            if (ValidationRules.isValidLastName(lastName)) {
                return true
            }
            key = "invalid.lastName"
        }
        key?.let { listener.onValueChanged(it, ValidationMessages.getMessage(context, it)) }
        return false
    }

    /**
     * Switches the form to "other patient" mode with empty fields, an editable date and the gender
     * marked unset. Compare `clearForm`, which switches to self mode.
     */
    fun resetForm() {
        isLoading = false
        validationEnabled = false
        phoneNo = ""
        phoneCountryCode = ""
        countryCode = ""
        dateOfBirthText = ""
        email = ""
        firstName = ""
        lastName = ""
        isOtherGender = false
        isFemale = false
        isMale = false
        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.validationEnabled)

        // Clears the errors for fields 1 and 2 now. The posted block repeats this after 400 ms,
        // adds field 3 and renotifies `validationEnabled`.
        sendError("", 1)
        sendError("", 2)

        Handler().postDelayed({
            sendError("", 1)
            sendError("", 2)
            sendError("", 3)
            notifyPropertyChanged(BR.validationEnabled)
        }, 400)

        setDobVisible(true)
        setFormActive(false)
        isOtherPatient = true
        isSelfBooking = false
        gender = ""
        isDateEditable = true
        isGenderUnset = true
        isEmailEmpty = true
    }


    private fun validateDateOfBirth(listener: ValueListener): Boolean {
        // Only emptiness is checked, so any non-empty text passes.
        if (TextUtils.isEmpty(dateOfBirthText)) {
            val msgCode = "required.firstName"
            listener.onValueChanged(msgCode, ValidationMessages.getMessage(context, msgCode))
            return false
        }
        return true
    }
    private fun validateEmail(listener: ValueListener): Boolean {
        // An empty email passes, because email is optional. Only a non-empty address that fails
        // `isValidEmail` reports "invalid.email.profile".
        if (!TextUtils.isEmpty(email) && !ValidationRules.isValidEmail(email)) {
            val msgCode = "invalid.email.profile"
            listener.onValueChanged(msgCode, ValidationMessages.getMessage(context, msgCode))
            return false
        }
        return true
    }


    fun onEmailChanged(sequence: CharSequence) {
        // The address is lowercased before it is stored. `refreshSubmitState` does not check
        // email, so `isLoading` is then changed only by the email check's own failure listener.
        email = sequence.toString().lowercase()
        refreshSubmitState()
        if (validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    showError(text, 4)
                    notifyPropertyChanged(BR.loading)
                }
            })
        ) {
            sendError("", 4)
        }
    }

    /**
     * On losing focus, runs the whole-form check with field 4 and then the email check. A bad
     * address leaves an error on field 4, even when the whole-form check has just cleared it.
     */
    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        validationEnabled = hasFocus
        notifyPropertyChanged(BR.validationEnabled)

        if (!hasFocus) {
            validateFieldOnFocus(view, 4)
            validateEmail(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    showError(text, 4)
                    notifyPropertyChanged(BR.loading)
                }
            })
        }
    }

    fun onDateOfBirthChanged(sequence: CharSequence) {
        // Stores the trimmed text. The failure listener only resets `isLoading` and shows no
        // message.
        dateOfBirthText = sequence.trim().toString()
        refreshSubmitState()
        validateDateOfBirth(object : ValueListener {
            override fun onValueChanged(key: String, text: String) {
                isLoading = false
                notifyPropertyChanged(BR.loading)
            }
        })
    }
    private fun validatePhone(listener: ValueListener): Boolean {
        // A number passes only if `isValidMobile` or `isValidPhone` accepts it and its trimmed
        // length is 7 to 14. For example, 15 digits fail with "invalid.phoneNo", and empty text
        // fails with "required.phone".
        var key: String? = "required.phone"
        if (!TextUtils.isEmpty(phoneNo)) {
            if ((ValidationRules.isValidMobile(phoneNo) || ValidationRules.isValidPhone(phoneNo)) && phoneNo.trim().length >= 7 && phoneNo.trim().length <= 14) {
                return true
            }
            key = "invalid.phoneNo"
        }
        key?.let { listener.onValueChanged(it, ValidationMessages.getMessage(context, it)) }
        return false
    }
    private fun validateFieldOnFocus(focusedView: View, fieldIndex: Int) {
        // Runs the whole-form check. On a pass, it sets `isLoading` and clears the error for
        // `fieldIndex`. On a failure, the listener resets `isLoading` and calls `onEmptyHook`,
        // which does nothing.
        if (validateForm(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    notifyPropertyChanged(BR.loading)
                    onEmptyHook()
                }
            })
        ) {
            isLoading = true
            sendError("", fieldIndex)
            notifyPropertyChanged(BR.loading)
        }
    }

    private fun onEmptyHook() {

    }

    private fun refreshSubmitState() {
        // Runs the whole-form check only to update `isLoading`. It never shows or clears a field
        // error.
        if (validateForm(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    notifyPropertyChanged(BR.loading)

                }
            })
        ) {
            isLoading = true
            notifyPropertyChanged(BR.loading)
        }
    }

    private fun validateForm(listener: ValueListener): Boolean {
        // The checks run in order and stop at the first failure, so the listener hears at most one
        // message. In self mode the names are not validated, only `fullName`'s emptiness, and that
        // check sends no message. The gender and country-code checks send none either. Email is
        // not part of this check.
        if (isOtherPatient) {
            if (!validateFirstName(listener)) return false
            if (!validateLastName(listener)) return false
        } else if (isSelfBooking) {
            if (!hasFullName()) return false
        }
        if (!validateDateOfBirth(listener)) return false
        if (!validatePhone(listener)) return false
     if (!hasGender()) return false
        if (!hasPhoneCountryCode()) return false

        return true
    }

    private fun hasFullName(): Boolean {
        return !TextUtils.isEmpty(fullName)
    }

    private fun hasGender(): Boolean {
        return gender.isNotEmpty()
    }

    private fun showError(error: String, fieldIndex: Int) {
        // Passes a message to `view` for the given field index.
        view?.onSlotDeselected(error, fieldIndex)

    }

    private fun sendError(error: String, fieldIndex: Int) {
        // Every call in this class passes an empty string, which serves as the clear for that
        // field index.
        view?.onSlotSelected(error, fieldIndex)
    }

    fun onFirstNameChanged(sequence: CharSequence) {
        firstName = sequence.toString()

        // Checks run only while `validationEnabled` is true. Unlike `onLastNameChanged`, the
        // whole-form check is also skipped while it is false.
        if (validationEnabled) {
            refreshSubmitState()
            if (validateFirstName(object : ValueListener {
                    override fun onValueChanged(key: String, text: String) {
                        isLoading = false
                        showError(text, 1)
                        notifyPropertyChanged(BR.loading)
                    }
                })
            ) {
                sendError("", 1)
            }
        }

        // The first non-empty text typed while validation is off turns validation on 300 ms later,
        // so later keystrokes are checked.
        if (firstName.isNotEmpty()) {
            if (!validationEnabled) {
                Handler().postDelayed({
                    validationEnabled = true
                }, (300))
            }
        }
    }

    fun onLastNameChanged(sequence: CharSequence) {
        lastName = sequence.toString()

        // Runs after lastName is updated, so the whole-form check sees the new value.
        refreshSubmitState()

        // A failure shows the last-name message on field 2, and a pass clears field 2.
        if (validationEnabled) {
            if (validateLastName(object : ValueListener {
                    override fun onValueChanged(key: String, text: String) {
                        isLoading = false
                        showError(text, 2)
                        notifyPropertyChanged(BR.loading)
                    }
                })
            ) {
                sendError("", 2)
            }
        }

        if (lastName.isNotEmpty()) {
            if (!validationEnabled) {
                Handler().postDelayed({
                    validationEnabled = true
                }, (300))
            }
        }
    }

    /**
     * Stores the raw text, which `validatePhone` trims before it checks the length. A failure
     * shows the message on field 3, and a pass clears field 3.
     */
    fun onPhoneChanged(sequence: CharSequence) {
        phoneNo = sequence.toString()

        refreshSubmitState()

        if (validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    showError(text, 3)
                    notifyPropertyChanged(BR.loading)
                }
            })
        ) {
            if (phoneNo.trim().length >= 7) {
                if (phoneNo.trim().length > 14) {
                    isLoading = false
                    notifyPropertyChanged(BR.loading)
                }
            } else {
                isLoading = false
                notifyPropertyChanged(BR.loading)
            }

            sendError("", 3)
        }
    }

    /**
     * On losing focus, shows any first-name error on field 1 first. It then runs the whole-form
     * check, which clears field 1 when the whole form passes.
     */
    fun onFirstNameFocus(view: View, hasFocus: Boolean) {
        validationEnabled = hasFocus
        notifyPropertyChanged(BR.validationEnabled)

        if (!hasFocus) {
            validateFirstName(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    showError(text, 1)
                    notifyPropertyChanged(BR.loading)
                }
            })

            validateFieldOnFocus(view, 1)
        }
    }

    /**
     * Gaining focus hides the keyboard and opens the date picker. Losing focus checks the date
     * text and then runs the whole-form check against field index 1.
     */
    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            KeyboardUtils.hideKeyboard(activity)
            showDatePicker()
        }
        validationEnabled = hasFocus
        notifyPropertyChanged(BR.validationEnabled)

        if (!hasFocus) {
            validateDateOfBirth(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    notifyPropertyChanged(BR.loading)
                }
            })

            validateFieldOnFocus(view, 1)
        }
    }

    /**
     * Unlike the other focus handlers, this one leaves `validationEnabled` unchanged. On losing
     * focus, it runs the whole-form check before the last-name check, so a last-name error is
     * shown last.
     */
    fun onLastNameFocus(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validateFieldOnFocus(view, 2)
            validateLastName(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    showError(text, 2)
                    isLoading = false
                    notifyPropertyChanged(BR.loading)
                }
            })
        }
    }
    /**
     * The picker starts at today. If the current text parses with "MMM dd, yyyy", which is the
     * pattern `updateDateOfBirth` writes, it starts at that date instead. The max date is now, so
     * no future date can be picked.
     */
    fun showDatePicker(){
        if (!isDateEditable && hasBirthDate){
            return
        }
        validationEnabled = true
        notifyPropertyChanged(BR.validationEnabled)
        val calendar = Calendar.getInstance(Locale.getDefault())

        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)

        if (dateOfBirthText.isNotEmpty()) {
            val calendar = DateTimeUtils.helper.parseCalendar(dateOfBirthText, "MMM dd, yyyy")
            calendar?.let {
                year = it.get(Calendar.YEAR)
                day = it.get(Calendar.DAY_OF_MONTH)
                month = it.get(Calendar.MONTH)

            }
        }
        val maxDate = System.currentTimeMillis()

        DatePickerHelper.showDatePicker(activity, this, maxDate, day, month, year)
    }

    /**
     * On losing focus, runs the whole-form check with field 3 and then the phone check. A bad
     * number ends with its error shown on field 3.
     */
    fun onPhoneFocus(view: View, hasFocus: Boolean) {
        validationEnabled = hasFocus
        notifyPropertyChanged(BR.validationEnabled)

        if (!hasFocus) {
            validateFieldOnFocus(view, 3)
            validatePhone(object : ValueListener {
                override fun onValueChanged(key: String, text: String) {
                    isLoading = false
                    showError(text, 3)
                    notifyPropertyChanged(BR.loading)
                }
            })
        }
    }
    /**
     * Empties the fields and returns to self mode. Unlike `clearBookingSummary`, it leaves the
     * stored summary in place and starts no reload.
     */
    fun clearForm() {
        firstName = ""
        lastName = ""
        dateOfBirthText = ""
        phoneCountryCode = ""
        phoneNo = ""
        email = ""

        isMale = false
        isFemale = false
        isOtherGender = false
        isLoading = false
        validationEnabled = false
        countryCode = ""

        notifyPropertyChanged(BR.loading)
        notifyPropertyChanged(BR.validationEnabled)

        sendError("", 1)
        sendError("", 2)

        Handler().postDelayed({
            sendError("", 1)
            sendError("", 2)
            sendError("", 3)
            notifyPropertyChanged(BR.validationEnabled)
        }, 400)
        setFormActive(true)
        setDobVisible(false)
        isOtherPatient = false
        isSelfBooking = true
        gender = ""
    }


    override fun onAction() {

    }

    /**
     * The picker's month is zero-based, so picking 5 March 2000 gives month 2, `monthOfYear` 3 and
     * the text "5/3/2000" in `updateDateOfBirth`.
     */
    override fun onDateSelected(datePicker: DatePicker) {
        dayOfMonth = datePicker.dayOfMonth
        monthOfYear = datePicker.month + 1
        year = datePicker.year
        updateDateOfBirth()
    }

    /**
     * Builds an unpadded day/month/year string, such as "5/3/2000", from the picked fields. It
     * stores the parsed value in `dateOfBirth` and shows it formatted as "MMM dd, yyyy".
     */
    fun updateDateOfBirth() {
        val date = "$dayOfMonth/$monthOfYear/$year"
        val timestamp = DateTimeUtils.helper.parseSlashDate(date)
        dateOfBirth = DateTimeUtils.helper.parseSlashDate(date)
        val dateStr = DateTimeUtils.helper.formatDate(timestamp, "MMM dd, yyyy")
        dateOfBirthText = dateStr.toString()
    }



    /**
     * When offline, calls `pause` and `detach` on `view` and skips the patient load. When online,
     * calls `resume` and `attach` and loads the patient. The country list is fetched in both
     * cases.
     */
    fun checkLoginAndBook() {
        if (!NetworkUtils.isConnected(activity)) {
            view?.pause()
            view?.detach()
        } else {
            view?.resume()
            view?.attach(activity)
            loadPatientDetail()
        }
        fetchCountries()

    }

    /**
     * Each success with records replaces the contents of countryRecords and countryItems.
     */
    private fun fetchCountries() {
        // A fixed value passed as the second argument of the country request.
        val localizedString = "250"
        AccountApiProxy.getInstance().getCountryMetaDataAPI(context, object : DataCallbackHelper<CountryListResponseModel>() {
            override fun onSuccess(data: CountryListResponseModel?) {
                val countries = data?.records
                // A null or empty record list leaves both lists and the picker unchanged.
                if (!countries.isNullOrEmpty()) {
                    countryRecords.clear()
                    countryItems.clear()
                    for (country in countries) {
                        countryRecords.add(country)
                        // The first argument is the label "+<phoneCode> <countryName>".
                        val data = PhoneCountry(
                            "+" + country.phoneCode + " " + country.countryName,
                            country.countryName,
                            country.phoneCode,
                            "+"
                        )
                        countryItems.add(data)
                    }
                    // Pushes the rebuilt list to the adapter along with the current `countryCode`.
                    countryPicker?.updateCountryCodes(countryItems, countryCode)
                    notifyPropertyChanged(BR.countries)
                }
            }

            override fun onError(errorResponse: List<ErrorResponseModel?>?) {
                // Shows the first error's message when the error list has one, and otherwise a
                // generic string resource.
                if (errorResponse?.isNotEmpty() == true) {
                    ToastHelper.showLongToast(context, errorResponse[0]?.message.toString())
                } else {
                    ToastHelper.showLongToast(
                        context,
                        context.getString(R.string.something_went_wrong)
                    )
                }
            }
        }, localizedString)
    }



    /**
     * Shows `countryRecords`, which stays empty until a fetch succeeds, and the current
     * `countryCode`. A choice comes back through `onCountryCodeClicked` or `onDetailsChanged`.
     */
    fun openCountryPicker() {
        val title: String = activity.getString(R.string.select_country)
        CountryPickerHelper.showCountryPicker(
            activity,
            this,
            countryRecords,
            title,
            "",
            countryCode
        )
    }

    /**
     * Sets `gender` and clears the other two flags, then reruns the whole-form check.
     * `selectFemale` and `selectOther` follow the same steps.
     */
    fun selectMale() {
        gender = "M"
        isOtherGender = false
        isFemale = false
        refreshSubmitState()
        hasGender()
    }

    fun selectFemale() {
        gender = "F"
        isOtherGender = false
        isMale = false
        refreshSubmitState()
        hasGender()
    }

    fun selectOther() {
        gender = "O"
        isFemale = false
        isMale = false
        refreshSubmitState()
        hasGender()
    }

    /**
     * If a summary is stored, the last entry with "appointmentFor" decides the path: "self" fills
     * the form from the response, and anything else restores the saved booking. With no summary,
     * `populateFromPatient` runs here. The branch below also runs only if `appointmentFor` kept a
     * value from an earlier call.
     */
    fun loadPatient(response: PatientResponseModel) {

        val existingSummary = PreferenceStore.instance.getString(context, "bookingSummary", "")
        var bookingArray : JSONArray
        if (existingSummary.isNotEmpty()) {
            val rootObject = JSONObject(existingSummary)
            bookingArray  = rootObject.optJSONArray("booking")
            for (i in 0 until bookingArray.length()) {
                val booking = bookingArray.getJSONObject(i)
                if (booking.has("appointmentFor")) {
                    appointmentFor = booking.optString("appointmentFor")
                }
            }
        } else{populateFromPatient(response)}


        if (appointmentFor.isNotEmpty())
        {
            if (appointmentFor == "self"){
                populateFromPatient(response)

            }else{
                restoreBookingSummary(response)
            }

        }
        isInsuranceEnabled = PreferenceStore.instance.getBoolean(context, "insuranceEnabled", false)
        isPaymentEnabled = PreferenceStore.instance.getBoolean(context, "paymentEnabled", false)
        // Both flags on gives "1/4", or "2/4" with slot booking. Every other combination gives
        // "1/3" and hides the payment step. For example, insurance on and payment off gives "1/3".
        val stepLabel = if (isInsuranceEnabled && isPaymentEnabled) {
            if (isSlotBookingEnabled) "2/4" else "1/4"
        }
        else if (isInsuranceEnabled && !isPaymentEnabled) {
            setPaymentStepVisible(false)
            "1/3"
        }
        else if (!isInsuranceEnabled && isPaymentEnabled) {
            setPaymentStepVisible(false)
            "1/3"
        }
        else {
            setPaymentStepVisible(false)
            "1/3"
        }

        setStepLabel(stepLabel)
        // Runs after the form is filled, so it sees the `appointmentTypeId` read in `init`.
        loadProviderFees()

    }

    private fun populateFromPatient(response: PatientResponseModel) {
        // `patientInfo` must be non-null here, because `!!` throws otherwise. Entries are scanned
        // in order, so a later "birth_date" or "patient_gender" entry overrides an earlier one.
        for (i in 0 until response.patientInfo?.size!! step 1){
            if (response.patientInfo!![i]?.infoKey == "birth_date") {
                if (response.patientInfo!![i]?.infoValue != null) {
                    hasBirthDate = true
                    // The stored value is parsed as a Long and shown through `formatMonthDayYear`.
                    // The null check above means both `hasBirthDate` and the text depend on a
                    // non-null value.
                    dateOfBirth = NumberParser.parseLongOrNull(response.patientInfo!![i]?.infoValue)
                    if (response.patientInfo!![i]?.infoValue != null) {
                        dateOfBirthText = DateTimeUtils.helper.formatMonthDayYear(dateOfBirth).orEmpty()
                    }
                }
            }

            if (response.patientInfo!![i]?.infoKey == "patient_gender") {
                // A value other than "M", "F" or "O" still fills `gender` and clears
                // `isGenderUnset`, but leaves all three flags as they were.
                gender = response.patientInfo!![i]?.infoValue?: ""
                isGenderUnset = false
                if (response.patientInfo!![i]?.infoValue == "M") {
                    isMale = true
                    isOtherGender = false
                    isFemale = false

                } else if (response.patientInfo!![i]?.infoValue == "F") {
                    isFemale = true
                    isOtherGender = false
                    isMale = false

                } else if (response.patientInfo!![i]?.infoValue == "O") {
                    isOtherGender = true
                    isFemale = false
                    isMale = false

                }


                refreshSubmitState()
                hasGender()

            }

        }
        setSummaryName(firstName + " " + lastName)


        // A missing email becomes "", and the check further down then sets `isEmailEmpty`.
        email = response.user?.email?: ""

        // A null code leaves phoneCountryCode empty. A null first or last name becomes "null"
        // through toString.
        phoneCountryCode = response.user?.mobileCountryCode?.let { "+$it" } ?: ""
        // Stores the raw code for the pickers and the summary, next to the plus form above.
        countryCode = response.user?.mobileCountryCode?: ""
        phoneNo = response.user?.mobileNo?: ""
        isSelfBooking = true
        setFormActive(true)
        firstName = response.user?.firstName.toString()
        lastName = response.user?.lastName.toString()
        // String concatenation turns null names into "null", so this value is never empty and the
        // `fullName` check below passes.
        fullName = response.user?.firstName + " " + response.user?.lastName

        // A missing dateOfBirth leaves the form invalid, like the other four fields.
        if (fullName.isNotEmpty() && gender.isNotEmpty() && phoneCountryCode.isNotEmpty() && phoneNo.isNotEmpty()  && dateOfBirth != null ) {
            // When everything is present, turns validation off, clears the errors for fields 1 and
            // 2, and marks the form ready through `isLoading`.
            validationEnabled = false
            sendError("", 1)
            sendError("", 2)

            notifyPropertyChanged(BR.validationEnabled)
            isLoading = true
        }else{
            val isFormValid = false
            isLoading = isFormValid
        }

        notifyPropertyChanged(BR.loading)
        // Only sets the flag to true. A non-empty email leaves `isEmailEmpty` at its previous
        // value.
        if (email.isEmpty()) {
            isEmailEmpty = true
        }
    }

    /**
     * Requests the provider with the request key and the stored "physicianUserId". Errors are
     * ignored, and a missing timezone becomes "".
     */
    private fun loadProviderFees() {
        val localizedString = getRequestKey()
        AccountApiProxy.getInstance().getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(data: ProviderResponseModel?) {
                providerTimeZone = data?.user?.timezone ?: ""
                if (data?.appointmentTypesFeesBreakup?.isNotEmpty() == true) {
                    // `appointmentTypeId` "1", "2" or "3" selects the entries whose config key is
                    // "provider_fees", "house_call_fees" or "in_clinic_call_fees". For example,
                    // "2" stores the fees of the "house_call_fees" entry. Any other id stores
                    // nothing. If several entries match, the last one's values remain.
                    for (i in data.appointmentTypesFeesBreakup!!.indices) {

                        if (appointmentTypeId == "1") {
                            if (data.appointmentTypesFeesBreakup!![i]?.appointmentFeeConfigKey == "provider_fees") {
                                // The three fee values are stored as strings through `toString()`,
                                // so a null fee is stored as "null".
                                PreferenceStore.instance.putString(context, "professionalFee", data.appointmentTypesFeesBreakup!![i]?.professionalFee.toString())
                                PreferenceStore.instance.putString(context, "transactionalFee", data.appointmentTypesFeesBreakup!![i]?.transactionalFee.toString())
                                PreferenceStore.instance.putString(context, "taxAmount", data.appointmentTypesFeesBreakup!![i]?.taxAmount.toString())
                            }

                        } else if (appointmentTypeId == "2") {
                            if (data.appointmentTypesFeesBreakup!![i]?.appointmentFeeConfigKey == "house_call_fees") {
                                PreferenceStore.instance.putString(context, "professionalFee", data.appointmentTypesFeesBreakup!![i]?.professionalFee.toString())
                                PreferenceStore.instance.putString(context, "transactionalFee", data.appointmentTypesFeesBreakup!![i]?.transactionalFee.toString())
                                PreferenceStore.instance.putString(context, "taxAmount", data.appointmentTypesFeesBreakup!![i]?.taxAmount.toString())
                            }

                        } else if (appointmentTypeId == "3") {
                            if (data.appointmentTypesFeesBreakup!![i]?.appointmentFeeConfigKey == "in_clinic_call_fees") {
                                PreferenceStore.instance.putString(context, "professionalFee", data.appointmentTypesFeesBreakup!![i]?.professionalFee.toString())
                                PreferenceStore.instance.putString(context, "transactionalFee", data.appointmentTypesFeesBreakup!![i]?.transactionalFee.toString())
                                PreferenceStore.instance.putString(context, "taxAmount", data.appointmentTypesFeesBreakup!![i]?.taxAmount.toString())
                            }

                        }
                    }
                }

            }

            override fun onError(errorResponse: List<ErrorResponseModel?>?) {
            }
        }, localizedString, PreferenceStore.instance.getString(context, "physicianUserId", ""))
    }

    /**
     * Restores a saved "other" booking into the form. Keys missing from an entry keep the current
     * field values. dateOfBirthText is rebuilt from the restored dateOfBirth.
     */
    private fun restoreBookingSummary(response: PatientResponseModel) {
        val existingSummary = PreferenceStore.instance.getString(context, "bookingSummary", "")
        if (existingSummary.isNotEmpty()) {
            val rootObject = JSONObject(existingSummary)
            val bookingArray = rootObject.optJSONArray("booking")
            // Every entry is applied in order, so a later entry's keys override an earlier one's.
            for (i in 0 until bookingArray.length()) {
                val booking = bookingArray.getJSONObject(i)
                if (booking.has("appointmentFor")) {
                    appointmentFor = booking.optString("appointmentFor")
                    // "self" switches to self mode, and any other value switches to "other
                    // patient" mode.
                    if (appointmentFor == "self"){
                        isSelfBooking = true
                        isOtherPatient = false


                    }else{
                        isOtherPatient = true
                        isSelfBooking = false
                    }
                }
                if (booking.has("first_name")) {
                    firstName = booking.optString("first_name")
                }
                if (booking.has("last_name")) {
                    lastName = booking.optString("last_name")
                }

                if (booking.has("gender")) {
                    gender = booking.optString("gender")
                    // As in `populateFromPatient`, an unknown gender value leaves the three flags
                    // unchanged. The whole-form check reruns for each entry that has a gender.
                    if (gender == "M") {
                        isMale = true
                        isFemale = false
                        isOtherGender = false

                    } else if (gender == "F") {
                        isFemale = true
                        isMale = false
                        isOtherGender = false

                    } else if (gender == "O") {
                        isOtherGender = true
                        isFemale = false
                        isMale = false

                    }

                    refreshSubmitState()
                    hasGender()

                }
                if (booking.has("dateOfBirth")) {
                    val dob = booking.optString("dateOfBirth")
                    // Parses the string written by `buildBookingSummary`.
                    dateOfBirth = NumberParser.parseLongOrNull(dob)
                    dateOfBirthText = DateTimeUtils.helper.formatMonthDayYear(dateOfBirth).orEmpty()
                }
                if (booking.has("phoneNo")) {
                    phoneNo = booking.optString("phoneNo")
                }
                if (booking.has("code")) {
                    // The stored "code" has no plus sign, so it is added for display.
                    countryCode = booking.optString("code")
                    phoneCountryCode = if (countryCode.isNotEmpty()) "+$countryCode" else ""
                }
                if (booking.has("EmailId")) {
                    email = booking.optString("EmailId")
                }
            }
        }
        // Set from the response even for an "other" booking, so the self-mode name check in
        // `validateForm` sees the patient's name.
        fullName = response.user?.firstName + " " + response.user?.lastName

    }




    /**
     * Stores the code in both forms and reruns the whole-form check, which needs a non-empty
     * `phoneCountryCode`. It then dismisses `countryDialog` if one is set.
     */
    override fun onCountryCodeClicked(countryCode: String, position: Int) {
        this.countryCode = countryCode
        phoneCountryCode = "+$countryCode"
        refreshSubmitState()
        hasPhoneCountryCode()
        countryDialog?.dismiss()
    }

    /**
     * Updates both code fields the same way as `onCountryCodeClicked`, but does not rerun the
     * whole-form check.
     */
    override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
        val code = "+ $countryCode"
        this.countryCode = countryCode
        phoneCountryCode = "+$countryCode"


      }

      /**
       * This block runs after every property initializer above, because it comes last. It fixes
       * `activity` and `countryPicker`, which have no initializers, and reads the slot-booking
       * flag and `appointmentTypeId` from preferences.
       */
      init {
          activity = context as BookAppointmentActivity
          isSlotBookingEnabled = PreferenceStore.instance.getBoolean(context, "slots_booking_enabled", false)
          appointmentTypeId = PreferenceStore.instance.getString(context, "appointmentTypeId", "")
          countryPicker = CountryCodeAdapter(context, this)
      }
}
