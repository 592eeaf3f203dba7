/*
 * Backs the edit-physician-profile screen as a data-binding observable. It loads the provider
 * record and the country list over the network, holds every form value in fields that bound views
 * read through getters, and pushes changes with notifyPropertyChanged. Each text or focus handler
 * stores its value, re-runs whole-form validation to set the busy flag the binding reads, and
 * reports field errors or clears hints through the view using a numeric field id. loadProfile must
 * run before submitProfile, because submitting stops with an error dialog while no provider
 * response is held, and the update request copies ids and unedited details from that response.
 * Saving either calls the update API directly or hands the built request to a verification screen
 * when the mobile number or its country code differs from the loaded one.
 */
package com.meltalin.link.editphysician.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.recyclerview.widget.RecyclerView
import app.util.PreferenceStore
import app.update.NumberParser
import app.update.ToastHelper
import app.datetime.DateTimeUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.validation.ValidationMessages
import app.validation.ValidationRules
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.model.TitleItem
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DatePickerHelper
import com.meltalin.link.dialog.DatePickerListener
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.view.profile.editphysicianprofile.EditPhysicianProfileActivity
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleAdapter
import com.meltalin.link.view.profile.editphysicianprofile.PhysicianTitleListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderConfigurationRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.FileUploadResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * The constructor casts context to EditPhysicianProfileActivity in init, so any other Context
 * throws ClassCastException at construction. The view is nullable and every call on it uses ?., so
 * with a null view the loader, dialogs driven by it, field errors and navigation are silently
 * skipped.
 */
class EditPhysicianProfilePresenter(
  private val context: Context,
  private val view: FilterListener?) :
  BaseObservable(), ActionListener, PhysicianTitleListener, CountryCodeAdapterListener,
  DetailsListener, DatePickerListener {


  /**
   * Assigned once in init from the same object as context, and used where an Activity is needed:
   * connectivity checks, loaders, layout inflation and the pickers.
   */
  private val activity: EditPhysicianProfileActivity
  /**
   * The male, female and otherGender flags are set only from the loaded provider_gender
   * configuration in bindProviderResponse. This class only ever passes true, so a flag stays set
   * once raised.
   */
  private var male: Boolean = false
  private var female: Boolean = false
  private var otherGender: Boolean = false
  /**
   * True only after validateProfile passes, set by refreshSubmitState and validateOnFocusLoss.
   * Every validation callback that reports a failure sets it back to false.
   */
  private var busy: Boolean = false
  /**
   * Starts true and is cleared when the loaded record has no email or when email validation fails.
   * It is raised again by a valid, non-empty edit.
   */
  private var hasEmail: Boolean = true
  /**
   * True when the typed email differs, ignoring case, from the email in the loaded record.
   */
  private var emailChanged: Boolean = false
  private var verifiedEmail: Boolean = false
  /**
   * Mirrors hasEmail for the mobile number. It is cleared when the loaded record has no mobile
   * number or when phone validation fails.
   */
  private var hasMobile: Boolean = true
  private var verifiedMobile: Boolean = false
  /**
   * Together with month and year, holds the last date picked in the dialog. The month is stored
   * 1-based because onDateSelected adds 1 to DatePicker's 0-based month.
   */
  private var dayOfMonth: Int = 0
  private var month: Int = 0
  private var year: Int = 0
  /**
   * Sent as profileImageFileId in the update request. It is taken from the loaded record and
   * replaced by the id returned from a successful upload, which may be null.
   */
  private var profileImageFileId: String? = null
  private var providerResponse: ProviderResponseModel? = null
  /**
   * The birth date in milliseconds that is sent as the birth_date configuration value. A value of
   * 0 makes hasBirthDate false, so validateProfile fails until a date is loaded or picked.
   */
  private var submitDob: Long = 0
  /**
   * Set only from the loaded record. openBirthDatePicker parses it with the pattern "MMM dd, yyyy"
   * to preset the dialog.
   */
  private var birthDateFormatted: String? = null
  private var countryDialog: BottomSheetDialog? = null
  /**
   * The dial code without a plus sign. It is sent in the request and compared with the loaded
   * mobileCountryCode to decide whether verification is needed.
   */
  private var countryCode: String = ""
  /**
   * The title row tapped last. It stays empty until onTitleSelected runs.
   */
  private var selectedTitle: String = ""

  /**
   * The sentinel "empty" makes hasGender false until a code is loaded or set with setGenderMale,
   * setGenderFemale or setGenderOther.
   */
  private var gender: String = "empty"
  private var providerTitle: String = ""

  private var imageButtonText: String = "-"

  private var firstName: String = ""
  private var lastName: String = ""
  private var birthDateText: String = ""
  /**
   * The display form of the dial code with a leading plus, kept next to countryCode. The two are
   * always written together except at load, where both come from the same mobileCountryCode.
   */
  private var PhoneCountryCode: String = "+63"
  private var phoneNumber: String = ""
  private var email: String = ""
  /**
   * The email exactly as loaded, or "-" when the record had none. Email verification is offered
   * only while the current email equals it.
   */
  private var savedEmail: String = ""
  private var licenseNumber: String = ""

  init {
    this.activity = context as EditPhysicianProfileActivity
  }

  /**
   * Filled with four fixed titles by loadTitleOptions.
   */
  private val titleOptions = ArrayList<TitleItem>()
  /**
   * Both this list and countries are appended on each successful fetchCountries response. Neither
   * is cleared in this class.
   */
  private val countryOptions = ArrayList<PhoneCountry>()
  /**
   * The current selection passed to the country picker, written as "+ " followed by the code, with
   * a space. It is set only by onDetailsChanged, so it stays empty after a profile load.
   */
  private var countryDialCode: String = ""
  private val countries = ArrayList<CountryRecordModel>()
  /**
   * Both adapters are created once with this presenter as their listener. The WithData getters
   * refill them with the current selection before returning them.
   */
  private val titleAdapter: PhysicianTitleAdapter = PhysicianTitleAdapter(context, this)
  private val countryAdapter: CountryCodeAdapter = CountryCodeAdapter(context, this)

  fun getCountries() = countries
  fun getCountryOptions() = countryOptions
  fun getEmail() = email
  fun getFirstName() = firstName
  fun getLastName() = lastName
  fun isBusy() = busy

  fun getCountryCode() = countryCode
  fun getPhoneNumber() = phoneNumber
  fun getLicenseNumber() = licenseNumber
  fun getProviderTitle() = providerTitle
  fun getBirthDateText() = birthDateText
  fun isMale() = male

  fun isFemale() = female
  fun isOtherGender() = otherGender
  fun getImageButtonText() = imageButtonText

  override fun onAction() {}

  fun getSelectedTitle(): String = selectedTitle

  /**
   * Passes providerTitle as the selected item, so the list marks the title currently shown on the
   * form.
   */
  fun getTitleAdapterWithData(): PhysicianTitleAdapter {
    titleAdapter.setItems(titleOptions, providerTitle)
    return titleAdapter
  }

  fun getCountryAdapterWithData(): CountryCodeAdapter {
    countryAdapter.updateCountryCodes(countryOptions, countryCode)
    return countryAdapter
  }

  fun getCountryAdapter(): CountryCodeAdapter {
    return countryAdapter
  }

  fun requestCameraPermissions() {
    view?.requestCameraPermissions()
  }

  /**
   * These setters change the code that is sent and refresh the submit state. They do not update
   * the male, female or other flags.
   */
  fun setGenderMale() {
    gender = "M"
    refreshSubmitState()
  }

  fun setGenderFemale() {
    gender = "F"
    refreshSubmitState()
  }

  fun setGenderOther() {
    gender = "O"
    refreshSubmitState()
  }

  fun setProfileImageFileId(fileId: String?) {
    this.profileImageFileId = fileId
  }

  /**
   * Every focus handler follows the same pattern. Gaining focus only notifies the binding id that
   * setBusy also uses. Losing focus first re-validates the whole form, then checks this one field
   * and shows its error, here with field id 4.
   */
  fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
    updateFocus(hasFocus)
    notifyPropertyChanged(256)
    if (!hasFocus) {
      // Runs validateProfile to refresh busy and, when the form passes, clears this field's hint.
      // The field's own check that follows reports its specific message.
      validateOnFocusLoss(view, 4)
      validateFirstName(object : ValueListener {
        override fun onValueChanged(key: String, value: String) {
          setBusy(false)
          notifyFieldError(value, 4)
          notifyPropertyChanged(178)
        }
      })
    }
  }

  /**
   * Same pattern as the first-name handler, using field id 5 and the last-name rules.
   */
  fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
    updateFocus(hasFocus)
    notifyPropertyChanged(256)
    if (!hasFocus) {
      validateOnFocusLoss(view, 5)
      validateLastName(object : ValueListener {
        override fun onValueChanged(key: String, value: String) {
          setBusy(false)
          notifyFieldError(value, 5)
          notifyPropertyChanged(178)
        }
      })
    }
  }

  /**
   * Same pattern, using field id 1 and the phone rules.
   */
  fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
    updateFocus(hasFocus)
    notifyPropertyChanged(256)
    if (!hasFocus) {
      validateOnFocusLoss(view, 1)
      validatePhone(object : ValueListener {
        override fun onValueChanged(key: String, value: String) {
          setBusy(false)
          notifyFieldError(value, 1)
          notifyPropertyChanged(178)
        }
      })
    }
  }

  /**
   * Same pattern, using field id 3 and the license check.
   */
  fun onLicenseFocusChanged(view: View, hasFocus: Boolean) {
    updateFocus(hasFocus)
    notifyPropertyChanged(256)
    if (!hasFocus) {
      validateOnFocusLoss(view, 3)
      validateLicense(object : ValueListener {
        override fun onValueChanged(key: String, value: String) {
          setBusy(false)
          notifyFieldError(value, 3)
          notifyPropertyChanged(178)
        }
      })
    }
  }

  /**
   * Same pattern, using field id 2 and the email rule.
   */
  fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
    updateFocus(hasFocus)
    notifyPropertyChanged(256)
    if (!hasFocus) {
      validateOnFocusLoss(view, 2)
      validateEmail(object : ValueListener {
        override fun onValueChanged(key: String, value: String) {
          setBusy(false)
          notifyFieldError(value, 2)
          notifyPropertyChanged(178)
        }
      })
    }
  }


  /**
   * Stores the text, refreshes busy, then checks the name. takeIf { it }?.let runs only when the
   * validator returned true, and it then clears field 4's hint by sending an empty message. On
   * failure the callback shows the error instead.
   */
  fun onFirstNameChanged(value: CharSequence) {
    firstName = value.toString()
    refreshSubmitState()
    validateFirstName(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        notifyFieldError(value, 4)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      notifyFieldHint(
        "",
        4
      )
    }
  }

  fun onLastNameChanged(value: CharSequence) {
    lastName = value.toString()
    refreshSubmitState()
    validateLastName(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        notifyFieldError(value, 5)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      notifyFieldHint(
        "",
        5
      )
    }
  }

  fun onPhoneChanged(value: CharSequence) {
    // The number is stored as typed, untrimmed and lowercased. validatePhone trims only for its
    // length check.
    phoneNumber = value.toString()
      .lowercase()
    refreshSubmitState()
    validatePhone(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        // A failing number also clears hasMobile, which a later valid, non-empty edit raises
        // again.
        setHasMobile(false)
        notifyFieldError(value, 1)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      if (value.toString().trim().isNotEmpty()) {
        setHasMobile(true)
        // Any valid edit resets verification unless the trimmed text equals the loaded mobileNo
        // exactly. For example, with "9171234567" loaded, typing that same number keeps
        // verifiedMobile true, while "9171234568" leaves it false.
        setVerifiedMobile(false)
        if (providerResponse?.user?.mobileNo.equals(value.toString().trim()))
          setVerifiedMobile(true)

      }
      notifyFieldHint(
        "",
        1
      )
    }
  }

  fun onLicenseChanged(value: CharSequence) {
    // Trimmed before it is stored, so a value made only of spaces becomes empty and fails the
    // required check.
    setLicenseNumber(value.toString().trim())
    refreshSubmitState()
    validateLicense(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        notifyFieldError(value, 3)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      notifyFieldHint(
        "",
        3
      )
    }
  }

  fun onEmailChanged(value: CharSequence) {
    // Lowercased with Locale.ROOT so the result does not depend on the device language.
    setEmail(value.toString().lowercase(Locale.ROOT))
    refreshSubmitState()
    setEmailChanged(!providerResponse?.user?.email.equals(email, true))
    validateEmail(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        setHasEmail(false)
        notifyFieldError(value, 2)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      if (value.toString().trim().isNotEmpty()) {
        setHasEmail(true)
      }
      notifyFieldHint(
        "",
        2
      )
    }
  }

  /**
   * Does nothing once the email is verified. When offline it only restores photo options and hides
   * the loader. The verification request carries only the tenant code and userId, not the typed
   * address, so an email that differs from the saved one shows email_id_not_saved instead of
   * sending.
   */
  fun sendEmailVerificationIfValid() {
    if (!verifiedEmail) {
      if (NetworkUtils.isConnected(activity)) {
        if (email == savedEmail) {
          view?.hidePhotoOptions()
          view?.showLoader(activity)
          sendEmailVerification()
        } else {
          val message = context.getString(R.string.email_id_not_saved)
          showErrorDialog(
            message
          )
        }
      } else {
        view?.showPhotoOptions()
        view?.hideLoader()
      }
    }
  }

  /**
   * On success the loader is hidden and the email-sent dialog is shown. On failure the first
   * server message is shown, and toString turns a missing message into the text "null".
   */
  private fun sendEmailVerification() {
    val tenantCode = getTenantCode()
    val userId = PreferenceStore.getString(context, "userId", "")
    AccountApiProxy.getInstance().verifyEmail(
      context,
      object : DataCallbackHelper<SuccessResponseModel>() {
        override fun onSuccess(response: SuccessResponseModel?) {
          view?.hideLoader()
          showEmailSentDialog()
        }

        override fun onError(errorResponse: List<ErrorResponseModel>?) {
          view?.hideLoader()
          showErrorDialog(errorResponse?.get(0)?.message.toString())
        }
      },
      tenantCode,
      userId
    )
  }

  /**
   * Reads the tenant code from PreferenceStore. The key and the fallback are the same literal.
   */
  private fun getTenantCode(): String = PreferenceStore.getString(
    context,
    "4321",
    "4321"
  )

  /**
   * The provider is loaded only when the device is connected, with the loader shown first.
   * fetchCountries is called in both cases.
   */
  fun loadProfile() {
    if (NetworkUtils.isConnected(activity)) {
      view?.hidePhotoOptions()
      view?.showLoader(activity)
      loadProvider()
    } else {
      view?.showPhotoOptions()
      view?.hideLoader()
    }
    fetchCountries()

  }


  /**
   * Each record becomes a PhoneCountry whose label is "+", the phone code, a space and the country
   * name. For example, code 44 and name X give "+44 X". A null or empty record list leaves both
   * lists and the adapter untouched and skips the notification.
   */
  private fun fetchCountries() {
    AccountApiProxy.getInstance().getCountryMetaDataAPI(
      context,
      object : DataCallbackHelper<CountryListResponseModel>() {
        override fun onSuccess(response: CountryListResponseModel?) {

          if (response?.records?.isNotEmpty() == true) {
            for (country in response.records!!) {
              countries.add(country)
              countryOptions.add(
                PhoneCountry(
                  "+" + country.phoneCode + " " + country.countryName,
                  country.countryName,
                  country.phoneCode,
                  "+"
                )
              )
            }

            countryAdapter.updateCountryCodes(countryOptions, countryCode)
            notifyPropertyChanged(102)
          }
        }

        // Shows the first server message as a long toast, or the generic something_went_wrong text
        // when the list is null or empty.
        override fun onError(errorResponse: List<ErrorResponseModel>?) {
          if (errorResponse != null && errorResponse.isNotEmpty()) {
            ToastHelper.showLongToast(context, errorResponse[0].message.toString())
          } else {
            val errorMessage = context.getString(R.string.something_went_wrong)
            ToastHelper.showLongToast(context, errorMessage)
          }
        }
      },
      "250"
    )
  }

  /**
   * Called by the country-code adapter. It stores the raw code for the request and the
   * plus-prefixed form for display, then dismisses countryDialog when one is held.
   */
  override fun onCountryCodeClicked(countryCode: String, position: Int) {
    this.countryCode = countryCode
    setPhoneCountryCode("+$countryCode")
    countryDialog?.dismiss()
  }

  /**
   * Called by the country picker. countryName and countryId are not used. For code "63",
   * countryDialCode becomes "+ 63", while countryCode becomes "63" and the displayed code "+63".
   */
  override fun onDetailsChanged(countryCode: String, countryName: String, countryId: String) {
    countryDialCode = "+ $countryCode"
    this.countryCode = countryCode
    setPhoneCountryCode("+$countryCode")
  }

  fun openTitlePicker() {
    titleAdapter.setItems(titleOptions, providerTitle)
    showTitlePopup()
  }

  /**
   * Passes the raw country records rather than countryOptions, along with countryDialCode as the
   * current selection.
   */
  fun openCountryPicker() {
    val title = activity.getString(R.string.select_country)
    CountryPickerHelper.showCountryPicker(
      activity,
      this,
      countries,
      title,
      "",
      countryDialCode
    )
  }

  fun getPhoneCountryCode(): String = PhoneCountryCode


  fun setPhoneCountryCode(value: String) {
    PhoneCountryCode = value
    notifyPropertyChanged(101)
  }

  /**
   * Notifies the same binding id as setBusy. The hasFocus argument does not change what it does.
   */
  fun updateFocus(hasFocus: Boolean) {
    notifyPropertyChanged(256)
  }

  private fun hasBirthDate() = submitDob != 0L

  /**
   * Presets the dialog to today, or to the loaded birth date when birthDateFormatted parses with
   * "MMM dd, yyyy". A parse failure is logged, and today's date is kept.
   */
  fun openBirthDatePicker() {
    val now = Calendar.getInstance(Locale.getDefault())
    var currYear = now.get(Calendar.YEAR)
    var currMonth = now.get(Calendar.MONTH)
    var currDayOfMonth = now.get(Calendar.DAY_OF_MONTH)
    if (birthDateFormatted?.isNotEmpty() == true) {
      try {
        DateTimeUtils.parseCalendar(
          birthDateFormatted.toString(),
          "MMM dd, yyyy"
        )?.let { calendar ->
          currYear = calendar.get(Calendar.YEAR)
          currDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
          currMonth = calendar.get(Calendar.MONTH)
        }
      } catch (e: Exception) {
        e.message?.let { Logger.logError(it) }
      }
    }
    DatePickerHelper.showDatePicker(
      activity,
      this,
      System.currentTimeMillis(),
      currDayOfMonth,
      currMonth,
      currYear
    )
  }

  /**
   * DatePicker months run from 0, so picking 5 March 1980 gives month 2, which is stored as 3.
   */
  override fun onDateSelected(datePicker: DatePicker) {
    dayOfMonth = datePicker.dayOfMonth
    month = datePicker.month + 1
    year = datePicker.year
    updateBirthDateFromPicker()
    refreshSubmitState()
  }

  /**
   * Builds a day/month/year string such as "5/3/1980". It parses that string to millis for
   * submitDob and formats it as "MMM dd, yyyy" for the visible text. birthDateFormatted is left
   * unchanged.
   */
  private fun updateBirthDateFromPicker() {
    val dobString = dayOfMonth.toString() + "/" + month.toString() + "/" + year.toString()
    val helper = DateTimeUtils
    val millis = helper.parseSlashDate(dobString)
    submitDob =
      helper.parseSlashDate(dobString)
    val dobText = helper.formatDate(millis, "MMM dd, yyyy")
    setBirthDateText(dobText.toString())
  }

  /**
   * Sets busy to true when validateProfile passes. A reported failure sets it back to false. No
   * field error is shown from here, only the binding notification.
   */
  private fun refreshSubmitState() {
    validateProfile(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        notifyPropertyChanged(178)
      }
    }).takeIf { it }?.let {
      setBusy(true)
      notifyPropertyChanged(178)
    }
  }

  /**
   * Clears the list and notifies first, then adds the four fixed titles and marks providerTitle as
   * selected. It notifies a second time so the bound list sees the filled data.
   */
  fun loadTitleOptions() {
    titleOptions.clear()
    notifyPropertyChanged(60)
    titleOptions.add(TitleItem("Dr."))
    titleOptions.add(TitleItem("Mr."))
    titleOptions.add(TitleItem("Ms."))
    titleOptions.add(TitleItem("Mrs."))

    titleAdapter.setItems(titleOptions, providerTitle)
    notifyPropertyChanged(60)
  }

  /**
   * Requires a connection and a loaded provider response, because the request copies its ids and
   * unedited fields. Offline it only restores photo options and hides the loader.
   */
  fun submitProfile() {
    if (NetworkUtils.isConnected(activity)) {
      if (providerResponse == null) {
        showErrorDialog(context.getString(R.string.something_went_wrong))
        return
      }
      view?.hidePhotoOptions()
      sendProfileUpdate()
    } else {
      view?.showPhotoOptions()
      view?.hideLoader()
    }
  }

  fun uploadImage(picturePath: String) {
    uploadProfileImage(picturePath)
  }

  private fun uploadProfileImage(filePath: String) {
    view?.showLoader(activity)

    val file = File(filePath)
    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    val filePart = MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("files", file.name, requestBody)
      .build()
      .part(0)

    val bodyName: RequestBody = file.name.toRequestBody("image/*".toMediaTypeOrNull())
    AppointmentApiProxy.getInstance().uploadFileV2(
      context,
      object : DataCallbackHelper<FileUploadResponseModel>() {
        override fun onSuccess(response: FileUploadResponseModel?) {
          view?.hideLoader()
          setProfileImageFileId(response?.fileId)
          view?.hideLoader()
          view?.showUploadedImage(file)
        }

        override fun onError(errorResponse: List<ErrorResponseModel>?) {
          view?.hideLoader()
          // Only the first error is used, and it is passed on only when its message is present.
          if (errorResponse != null) {
            val errorMessage = errorResponse[0]?.message
            if (errorMessage != null) {
              showUploadError(errorMessage)
            }
          }
        }
      },
      getTenantCode(),
      "provider",
      filePart,
      bodyName
    )

  }


  /**
   * Checks, in order, email, phone, gender, license again and birth date, and stops at the first
   * failure, so a callback receives at most one message per call. First and last names are not
   * part of this check; only their own handlers test them.
   */
  private fun validateProfile(callback: ValueListener): Boolean {
    if (!validateEmail(callback)) return false
    if (!validatePhone(callback)) return false
    if (!hasGender()) return false
    if (!validateLicense(callback)) return false
    if (!validateLicense(callback)) return false
    if (!hasBirthDate()) return false

    return true
  }

  /**
   * The compare ignores case, so "EMPTY" fails just like "empty", while any loaded code such as
   * "M" passes.
   */
  private fun hasGender(): Boolean {
    return (gender.isNotEmpty()
        && !gender.equals("empty", ignoreCase = true))
  }

  /**
   * Only emptiness is checked. The "-" placeholder that bindProviderResponse stores for a missing
   * registrationNo therefore passes.
   */
  private fun validateLicense(
    callback: ValueListener
  ): Boolean {
    if (TextUtils.isEmpty(licenseNumber)) {
      callback.onValueChanged(
        "required.license",
        ValidationMessages.getMessage(
          context,
          "required.license"
        )
      )
      return false
    }
    return true
  }

  /**
   * An empty number reports required.phone. Otherwise the trimmed length must be between 7 and 14
   * inclusive before ValidationRules.isValidPhone is consulted. For example, "12345" has length 5
   * and reports invalid.phoneNo without the rule check.
   */
  private fun validatePhone(
    callback: ValueListener
  ): Boolean {
    if (TextUtils.isEmpty(phoneNumber)) {
      callback.onValueChanged(
        "required.phone",
        ValidationMessages.getMessage(
          context,
          "required.phone"
        )
      )
      return false
    }
    if ((phoneNumber.trim().length >= 7) && ((phoneNumber.trim().length <= 14))) {
      if (!ValidationRules.isValidPhone(phoneNumber)) {
        callback.onValueChanged(
          "invalid.phoneNo",
          ValidationMessages.getMessage(
            context,
            "invalid.phoneNo"
          )
        )
        return false
      }
      return true
    } else {
      callback.onValueChanged(
        "invalid.phoneNo",
        ValidationMessages.getMessage(
          context,
          "invalid.phoneNo"
        )
      )
      return false
    }
  }

  /**
   * All email checking is delegated to ValidationRules.isValidEmail, and any failure reports the
   * single key invalid.email.profile.
   */
  private fun validateEmail(
    callback: ValueListener
  ): Boolean {

    if (!ValidationRules.isValidEmail(email)) {
      callback.onValueChanged(
        "invalid.email.profile",
        ValidationMessages.getMessage(
          context,
          "invalid.email.profile"
        )
      )
      return false
    }
    return true
  }

  /**
   * On a failing form it sets busy false and passes the failing key and message to onFieldError
   * together with the view. On a passing form it sets busy true and clears the hint for fieldId.
   */
  private fun validateOnFocusLoss(
    view: View,
    fieldId: Int
  ) {
    validateProfile(object : ValueListener {
      override fun onValueChanged(key: String, value: String) {
        setBusy(false)
        notifyPropertyChanged(178)
        onFieldError(
          view,
          key,
          value
        )
      }
    }).takeIf { it }?.let {
      setBusy(true)
      notifyFieldHint("", fieldId)
      notifyPropertyChanged(178)
    }
  }

  private fun onFieldError(
    view: View,
    key: String,
    value: String
  ) {

  }

  /**
   * Reports required.firstName for empty text before the rule check, so the two cases get
   * different messages. validateLastName follows the same order.
   */
  private fun validateFirstName(callback: ValueListener): Boolean {
    if (TextUtils.isEmpty(firstName)) {
      callback.onValueChanged(
        "required.firstName",
        ValidationMessages.getMessage(
          context,
          "required.firstName"
        )
      )
      return false
    }
    if (!ValidationRules.isValidFirstName(firstName)) {
      callback.onValueChanged(
        "invalid.firstName",
        ValidationMessages.getMessage(
          context,
          "invalid.firstName"
        )
      )
      return false
    }
    return true
  }

  private fun validateLastName(callback: ValueListener): Boolean {
    if (TextUtils.isEmpty(lastName)) {
      callback.onValueChanged(
        "required.lastName",
        ValidationMessages.getMessage(
          context,
          "required.lastName"
        )
      )
      return false
    }
    if (!ValidationRules.isValidLastName(lastName)) {
      callback.onValueChanged(
        "invalid.lastName",
        ValidationMessages.getMessage(
          context,
          "invalid.lastName"
        )
      )
      return false
    }
    return true
  }

  // fieldId: 1 phone, 2 email, 3 licence, 4 first name, 5 last name
  private fun notifyFieldError(message: String, fieldId: Int) {
    view?.showFieldError(message, fieldId)
  }

  private fun notifyFieldHint(message: String, fieldId: Int) {
    view?.showFieldHint(message, fieldId)
  }

  fun hasMobile(): Boolean {
    return hasMobile
  }

  /**
   * This setter and the other flag setters below each notify their own binding id, so bound views
   * refresh on every write, even when the value is unchanged.
   */
  fun setHasMobile(hasMobile: Boolean) {
    this.hasMobile = hasMobile
    notifyPropertyChanged(719)

  }

  fun isVerifiedEmail(): Boolean {
    return verifiedEmail
  }

  fun setVerifiedEmail(verifiedEmail: Boolean) {
    this.verifiedEmail = verifiedEmail
    notifyPropertyChanged(715)
  }

  fun isVerifiedMobile(): Boolean {
    return verifiedMobile
  }

  fun setVerifiedMobile(verifiedMobile: Boolean) {
    this.verifiedMobile = verifiedMobile
    notifyPropertyChanged(718)
  }

  fun hasEmail(): Boolean {
    return hasEmail
  }

  fun setHasEmail(hasEmail: Boolean) {
    this.hasEmail = hasEmail
    notifyPropertyChanged(716)
  }

  fun isEmailChanged(): Boolean {
    return emailChanged
  }

  fun setEmailChanged(emailChanged: Boolean) {
    this.emailChanged = emailChanged
    notifyPropertyChanged(170)
  }

  /**
   * Fetches the provider record for the stored tenant code and userId. The response is stored even
   * when it is null, but only a non-null one is bound. A null response therefore makes a later
   * submitProfile show the error dialog.
   */
  private fun loadProvider() {
    val tenantCode = getTenantCode()
    val userId = PreferenceStore.getString(context, "userId", "")
    AccountApiProxy.getInstance().getProviderTitle(
      context,
      object : DataCallbackHelper<ProviderResponseModel>() {
        override fun onSuccess(response: ProviderResponseModel?) {
          view?.hideLoader()
          setProviderResponse(response)
          if (response != null) {
            bindProviderResponse(response)
          }

        }

        override fun onError(errorResponse: List<ErrorResponseModel>?) {
          view?.hideLoader()
          if (errorResponse != null && errorResponse.isNotEmpty()) {
            ToastHelper.showLongToast(context, errorResponse[0].message.toString())
          } else {
            ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
          }
        }
      },
      tenantCode,
      userId
    )
  }

  fun setProviderResponse(response: ProviderResponseModel?) {
    this.providerResponse = response
  }

  /**
   * Copies the loaded record into the form. A missing title or license becomes "-". The names are
   * written straight to their fields, so their binding ids are notified here.
   */
  private fun bindProviderResponse(providerResponse: ProviderResponseModel) {
    val title = providerResponse.title
    setProviderTitle(title ?: "-")
    firstName = providerResponse.user?.firstName ?: ""
    lastName = providerResponse.user?.lastName ?: ""
    notifyPropertyChanged(202)
    notifyPropertyChanged(262)
    // toString on a missing code gives the text "null", and both countryCode and the displayed
    // code carry it.
    countryCode = providerResponse.user?.mobileCountryCode.toString()
    setPhoneCountryCode("+" + providerResponse.user?.mobileCountryCode.toString())
    phoneNumber = providerResponse.user?.mobileNo ?: ""
    val registrationNo = providerResponse.registrationNo
    setLicenseNumber(registrationNo ?: "-")
    // Only clears the flag. A record with an email leaves hasEmail at its current value.
    if (providerResponse.user?.email.isNullOrEmpty()) {
      setHasEmail(false)
    }
    setVerifiedEmail(providerResponse.user?.verifiedEmail == true)
    if (providerResponse.user?.mobileNo.isNullOrEmpty()) {
      setHasMobile(false)

    }
    setVerifiedMobile(providerResponse.user?.verifiedMobileNumber == true)
    // A missing email becomes "-" in both email and savedEmail, so they still compare equal in
    // sendEmailVerificationIfValid.
    setEmail(providerResponse.user?.email ?: "-")
    savedEmail = providerResponse.user?.email ?: "-"
    profileImageFileId = providerResponse.user?.profileImageFileId
    val size = providerResponse.providerConfigurations?.size ?: 0
    for (i in 0..size - 1) {
      if (providerResponse.providerConfigurations?.get(i)?.configurationKey == "birth_date") {
        // Skips the literal text "null". A value that does not parse as a Long leaves submitDob at
        // 0, so hasBirthDate stays false. The visible text uses "dd MMM yyyy" and falls back to
        // "-" when formatting returns null.
        if ("null" != providerResponse.providerConfigurations?.get(i)?.configurationValue) {
          val birthDateMillis = NumberParser.parseLongOrNull(providerResponse.providerConfigurations?.get(i)?.configurationValue) ?: 0L

          submitDob = birthDateMillis
          birthDateFormatted = DateTimeUtils.formatMonthDayYear(birthDateMillis)
          val helper = DateTimeUtils
          val dobText =
            helper.formatDate(NumberParser.parseLongOrNull(providerResponse.providerConfigurations?.get(i)?.configurationValue), "dd MMM yyyy")
          setBirthDateText(dobText ?: "-")
        }
      }
      // The raw value is kept as the gender that will be sent. Only exact, case-sensitive "M", "F"
      // or "O" raises a flag, so other values are sent back unchanged without marking any option.
      if (providerResponse.providerConfigurations?.get(i)?.configurationKey.equals("provider_gender")) {
        gender = providerResponse.providerConfigurations?.get(i)?.configurationValue.toString()
        if (providerResponse.providerConfigurations?.get(i)?.configurationValue.equals("M")) {
          setMale(true)
        } else if (providerResponse.providerConfigurations?.get(i)?.configurationValue.equals("F")) {
          setFemale(true)
        } else if (providerResponse.providerConfigurations?.get(i)?.configurationValue.equals("O")) {
          setOtherGender(true)
        }
      }
    }
    // With a stored image id, the button reads edit and the image URL is loaded. Without one, the
    // literal "null" is passed, which loadProfileImage forwards as is instead of building a URL.
    if (providerResponse.user?.profileImageFileId != null) {
      setImageButtonText(context.getString(R.string.txt_edit_image))
      loadProfileImage(providerResponse.user?.profileImageFileId.toString())

    } else {
      loadProfileImage("null")
      setImageButtonText(context.getString(R.string.txt_upload_image))
    }
    // Runs after setProviderTitle, so the title list marks the title that was just loaded.
    loadTitleOptions()

    notifyPropertyChanged(354)

  }

  /**
   * Uses the shared popup layout with the success title and the email-sent message. The dialog
   * cannot be cancelled, and both its close and Okay buttons only dismiss it.
   */
  fun showEmailSentDialog() {
    val successDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    val dialogBinding = activity.layoutInflater.inflate(
      R.layout.custom_profile_update_popup_dialog,
      null
    )

    dialogBinding.run {
      findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.title_success)
      findViewById<TextView>(R.id.tvMessage).text = context.getString(
        R.string.txt_email_send
      )

      findViewById<ImageView>(R.id.closeImage).setOnClickListener(
        SuccessDialogCloseListener(
          successDialog
        )
      )
      findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(
        SuccessDialogOkListener(
          successDialog
        )
      )
    }

    successDialog.setContentView(dialogBinding)
    successDialog.setCancelable(false)
    successDialog.show()
  }

  /**
   * Same layout with the alert title and the given message. The dialog cannot be cancelled, and
   * both buttons only dismiss it.
   */
  fun showErrorDialog(message: String) {
    val errorDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    val dialogBinding = activity.layoutInflater.inflate(
      R.layout.custom_profile_update_popup_dialog,
      null
    )

    dialogBinding.run {
      findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.alert)
      findViewById<TextView>(R.id.tvMessage).text = message
      findViewById<ImageView>(R.id.closeImage).setOnClickListener(
        ErrorDialogCloseListener(
          errorDialog
        )
      )
      findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(
        ErrorDialogOkListener(
          errorDialog
        )
      )
    }

    errorDialog.setContentView(dialogBinding)
    errorDialog.setCancelable(false)
    errorDialog.show()
  }

  /**
   * The dialog cannot be cancelled by back or outside taps, so only Done or close dismiss it.
   */
  fun showTitlePopup() {
    val titlePopupDialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
    val dialogBinding = activity.layoutInflater.inflate(
      R.layout.custom_title_popup,
      null
    )
    dialogBinding.run {
      findViewById<RecyclerView>(R.id.recyclerviewFilter).apply {
        setHasFixedSize(true)
        adapter = titleAdapter
      }

      // Done applies selectedTitle. Before any row is tapped that value is still "", which would
      // clear the title.
      findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object :
        View.OnClickListener {
        override fun onClick(v: View?) {
          setProviderTitle(getSelectedTitle())
          titlePopupDialog.dismiss()
        }
      })

      findViewById<ImageView>(R.id.closeImage).setOnClickListener(
        TitlePopupCloseListener(
          titlePopupDialog
        )
      )
    }

    titlePopupDialog.setContentView(dialogBinding)
    titlePopupDialog.setCancelable(false)
    titlePopupDialog.show()
  }

  fun showUploadError(error: String) {
  }

  fun setProviderTitle(value: String) {
    providerTitle = value
    notifyPropertyChanged(689)
  }

  /**
   * A row tap changes providerTitle at once. The popup's Done button applies selectedTitle again,
   * and its close button does not undo the tap.
   */
  override fun onTitleSelected(title: String) {
    titleAdapter.setItems(titleOptions, title)
    selectedTitle = title
    setProviderTitle(title)
  }

  fun setMale(male: Boolean) {
    this.male = male
    notifyPropertyChanged(554)
  }

  fun setFemale(female: Boolean) {
    this.female = female
    notifyPropertyChanged(536)
  }

  fun setOtherGender(otherGender: Boolean) {
    this.otherGender = otherGender
    notifyPropertyChanged(566)
  }

  fun setImageButtonText(value: String) {
    imageButtonText = value
    notifyPropertyChanged(709)
  }

  fun setBirthDateText(value: String) {
    birthDateText = value
    notifyPropertyChanged(133)
  }

  fun setLicenseNumber(value: String) {
    licenseNumber = value
    notifyPropertyChanged(456)
  }

  fun setEmail(value: String) {
    email = value
    notifyPropertyChanged(169)
  }

  fun setBusy(isBusy: Boolean) {
    busy = isBusy
    notifyPropertyChanged(256)
  }

  /**
   * Each call builds a new OkHttpClient whose interceptor adds a Bearer Authorization header. The
   * token is read from PreferenceStore when each request is made, not when the client is built.
   */
  fun loadProfileImage(profileImageFileId: String) {
    val okHttpClient = OkHttpClient.Builder()
      .addInterceptor(object : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
          val original = chain.request()

          // Request customization: add request headers
          val requestBuilder: Request.Builder = original.newBuilder()
            .header(
              "Authorization",
              "Bearer " + PreferenceStore.getString(
                context,
                "token",
                ""
              )
            )

          val request: Request = requestBuilder.build()
          return chain.proceed(request)
        }
      }).build()
    if (profileImageFileId == "null") {
      view?.loadProfileImage(
        okHttpClient, profileImageFileId)
    } else {
      // The base is BuildConfig.API_BASE_URL, or the built-in template when that is empty, and
      // either is formatted with the tenant code. A base with no %s placeholder simply ignores the
      // tenant code.
      val baseUrl = String.format((if (com.pelraro.BuildConfig.API_BASE_URL.isEmpty()) "https://%s.api.provider.example/" else com.pelraro.BuildConfig.API_BASE_URL), getTenantCode())
      // Appends the file path. For tenant "t1" and id "f9" this gives
      // "api/v1/t1/file/f9?download=yes&thumb=no".
      val urlSuffix = String.format(
        "api/v1/%s/file/%s?download=yes&thumb=no",
        getTenantCode(),
        profileImageFileId
      )
      view?.loadProfileImage(
        okHttpClient, baseUrl + urlSuffix)
    }


  }

  /**
   * Copies every loaded configuration except provider_gender and birth_date, then appends those
   * two from the form, so each key is sent once and carries the edited value. For example, loaded
   * [k1, provider_gender=M, birth_date=X] with "F" picked becomes [k1, provider_gender=F,
   * birth_date=submitDob]. With no configuration list only those two are sent.
   */
  private fun getProviderRequest(): UpdateProviderRequestModel {
    val configurations = ArrayList<ProviderConfigurationRequestModel>()
    for (i in 0..(providerResponse?.providerConfigurations?.size ?: 0) - 1) {
      if (providerResponse?.providerConfigurations?.get(i)?.configurationKey.equals("provider_gender")
        || providerResponse?.providerConfigurations?.get(i)?.configurationKey.equals(
          "birth_date"
        )
      ) {
      } else {
        configurations.add(
          ProviderConfigurationRequestModel(
            providerResponse?.providerConfigurations?.get(i)?.configurationKey,
            providerResponse?.providerConfigurations?.get(i)?.configurationValue
          )
        )
      }

    }

    configurations.add(
      ProviderConfigurationRequestModel(
        "provider_gender",
        gender
      )
    )

    configurations.add(
      ProviderConfigurationRequestModel(
        "birth_date",
        submitDob.toString()
      )
    )

    // The form supplies title, license, email, country code, phone, names, image id and
    // configurations. Ids, specialization, qualification, description, experience and timezone
    // come unchanged from the loaded response.
    return UpdateProviderRequestModel(
      providerResponse?.providerId,
      providerResponse?.providerUserId,
      providerTitle,
      licenseNumber,
      providerResponse?.specialization,
      providerResponse?.qualification,
      providerResponse?.description,
      providerResponse?.experienceYears,
      email,
      countryCode,
      phoneNumber.toLong(),
      firstName,
      lastName,
      providerResponse?.user?.timezone,
      profileImageFileId,
      configurations
    )

  }

  /**
   * The request is built before the branch, so both paths carry the same data. If both the country
   * code and the number equal the loaded ones, the profile is updated directly with the loader
   * shown. Otherwise, for example when loaded "9171234567" is edited to "9179999999", the view is
   * sent to verification with the request and no loader.
   */
  private fun sendProfileUpdate() {
    val tenantCode = getTenantCode()
    val accountApiProxy = AccountApiProxy.getInstance()
    val userId = PreferenceStore.getString(context, "userId", "")
    val providerRequest = getProviderRequest()

    if (countryCode == providerResponse?.user?.mobileCountryCode && phoneNumber == providerResponse?.user?.mobileNo) {
      view?.showLoader(activity)
      updateProvider(accountApiProxy, tenantCode, providerRequest)
    } else {
      view?.navigateToVerification(
        PreferenceStore.getString(
          context,
          "userId",
          ""
        ),
        firstName,
        lastName,
        email,
        countryCode,
        phoneNumber,
        providerRequest
      )
    }

  }


  /**
   * On success it caches title, names, phone and country code in PreferenceStore before showing
   * the success dialog. On error it shows the server message only when it is exactly "Email
   * already exist."; any other failure shows the generic text.
   */
  private fun updateProvider(
    accountApiProxy: AccountApiProxy,
    tenantCode: String,
    providerRequest: UpdateProviderRequestModel
  ) {
    accountApiProxy.updateProviderProfile(
      context,
      object : DataCallbackHelper<SuccessResponseModel>() {
        override fun onSuccess(response: SuccessResponseModel?) {
          view?.hideLoader()
          PreferenceStore.putString(
            context,
            "providerTitle",
            getProviderTitle()
          )
          PreferenceStore.putString(
            context,
            "first_name",
            getFirstName()
          )
          PreferenceStore.putString(
            context,
            "last_name",
            getLastName()
          )
          PreferenceStore.putString(
            context,
            "phoneNo",
            getPhoneNumber()
          )
          PreferenceStore.putString(
            context,
            "code",
            getCountryCode()
          )
          showProfileUpdatedDialog()
        }

        override fun onError(errorResponse: List<ErrorResponseModel>?) {
          view?.hideLoader()

          if (errorResponse?.get(0)?.message != null && errorResponse[0].message == "Email already exist.") {
            errorResponse[0].message?.let { showErrorDialog(it) }
          } else {
            showErrorDialog(context.getString(R.string.something_went_wrong))
          }
        }
      },
      tenantCode,
      providerRequest
    )
  }

  /**
   * Relabels the Okay button. Both buttons dismiss the dialog and then ask the view to go back,
   * and the dialog cannot be cancelled otherwise.
   */
  fun showProfileUpdatedDialog() {
    val successDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    val dialogBinding = activity.layoutInflater.inflate(
      R.layout.custom_profile_update_popup_dialog,
      null
    )

    dialogBinding.run {
      findViewById<TextView>(R.id.tvTitle).text = context.getString(R.string.title_success)
      findViewById<TextView>(R.id.tvMessage).text = context.getString(R.string.txt_profile_update)
      findViewById<AppCompatButton>(R.id.btnOkay).text =
        context.getString(R.string.update_availability_label)
      findViewById<ImageView>(R.id.closeImage).setOnClickListener(object :
        View.OnClickListener {
        override fun onClick(v: View?) {
          successDialog.dismiss()
          view?.goBack()
        }
      })
      findViewById<AppCompatButton>(R.id.btnOkay).setOnClickListener(object :
        View.OnClickListener {
        override fun onClick(v: View?) {
          successDialog.dismiss()
          view?.goBack()
        }
      })
    }

    successDialog.setContentView(dialogBinding)
    successDialog.setCancelable(false)
    successDialog.show()
  }

  /**
   * Each of the five listener classes here holds one dialog and dismisses it on click. None of
   * them does anything else.
   */
  private class SuccessDialogCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }

  private class SuccessDialogOkListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }

  private class ErrorDialogCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }

  private class ErrorDialogOkListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }

  private class TitlePopupCloseListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
      dialog.dismiss()
    }
  }
}
