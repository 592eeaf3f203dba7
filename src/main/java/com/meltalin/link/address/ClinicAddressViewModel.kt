/*
 * Drives a clinic address form through data binding. Construction sets Philippine defaults and
 * requests states. loadInitialData then fetches tenant settings and countries; when countries
 * arrive it fetches the user's addresses, and a default delivery address switches the form to edit
 * mode and fills it. Picker callbacks reset dependent fields and chain the next lookup (country to
 * states, state to cities), and each field change reruns validateForm into loading. onSaveClicked
 * builds one request from the current fields, sends it as add or update depending on action, and
 * shows a success bottom sheet.
 */
package com.meltalin.link.address

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.keyboard.KeyboardUtils
import app.validation.ValidationMessages.LocalizedStrings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.adapters.StateCodeAdapter
import com.meltalin.link.ui.adapters.StateCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CityPickerHelper
import com.meltalin.link.dialog.SelectionListener
import com.meltalin.link.dialog.StatePickerDialog
import com.meltalin.link.dialog.ValueEntryListener
import com.meltalin.link.view.profile.address.ClinicAddressActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AddAddressRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.AddressListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CityListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CityRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.StateListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

/**
 * Implements the adapter, dialog and picker callback interfaces so each picker reports its choice
 * straight back here; context must be a ClinicAddressActivity because it is cast at construction.
 */
class ClinicAddressViewModel(
    private val context: Context,
    val listener: AddressEditListener
) : BaseObservable(), CountryCodeAdapterListener, StateCodeAdapterListener, ActionListener,
    ValueEntryListener,
    SelectionListener {

    /**
     * The cast throws ClassCastException if any other Context is passed.
     */
    private val activity: ClinicAddressActivity = context as ClinicAddressActivity
    /**
     * Holds the default delivery address found by loadAddressList; populateRequest reads its
     * addressId in edit mode.
     */
    private var addressResponse: AddAddressResponse = AddAddressResponse()
    /**
     * Becomes "Edit" once a default address is loaded; onSaveClicked and populateRequest test it
     * with contains, so any other value means add.
     */
    private var action = ""
    private var countryDialog: BottomSheetDialog? = null
    private var stateDialog: BottomSheetDialog? = null

    // the numbers passed to notifyPropertyChanged are the generated binding property ids
    var addressLineOne: String? = ""
        set(value) { field = value; notifyPropertyChanged(14) }

    var addressLineTwo: String? = ""
        set(value) { field = value; notifyPropertyChanged(15) }

    var cityLabel: String? = "Select city"
        set(value) { field = value; notifyPropertyChanged(90) }

    /**
     * "Select state" is rejected by validateRequired just like an empty string, so an untouched
     * label fails validation.
     */
    var stateLabel: String? = "Select state"
        set(value) { field = value; notifyPropertyChanged(648) }

    var saveButtonText: String? = "Save Address"
        set(value) { field = value; notifyPropertyChanged(467) }

    /**
     * "Select country" is likewise treated as empty by validateRequired.
     */
    var countryName: String? = "Select country"
        set(value) { field = value; notifyPropertyChanged(116) }

    var zipCode: String? = ""
        set(value) { field = value; notifyPropertyChanged(736) }


    /**
     * validateAll and validateField set this from validateForm, so true means every required field
     * passed.
     */
    var loading: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(178)
        }

    /**
     * Replaced by the tenant default in loadOrgTenant or by a picker selection, and passed to
     * updateCountryCodes as the selected code.
     */
    var countryCode = "63"
    /**
     * Sent as the request state and as the stateCode query parameter for cities.
     */
    private var stateCode = ""
    /**
     * Passed to the state adapter as the selected entry; when it is empty, resolveState picks the
     * first state returned.
     */
    private var stateKey: String = ""
    /**
     * Sent as the countryCode query parameter for both state and city lookups, for example "PH".
     */
    private var countryNameWithCode = ""
    /**
     * Sent as the country field of the save request.
     */
    private var countryCodeValue: String? = ""

    /**
     * Appended from the country list response, then searched by code in onCountryCodeClicked and
     * by name in fillEditForm.
     */
    val countries: ArrayList<PhoneCountry>? = ArrayList()
    var states: ArrayList<StateRecordModel>? = ArrayList()
    var cities: ArrayList<CityRecordModel>? = ArrayList()

    /**
     * The setter is private so the binding can read the adapter but only this class replaces it.
     */
    var countryPresenter: CountryCodeAdapter? = CountryCodeAdapter(context, this)
        private set
    private var statePresenter: StateCodeAdapter? = StateCodeAdapter(context, this)
    private var stateName: String = ""
    private var cityName: String = ""

    /**
     * Runs at construction, so a state request for the default country goes out before
     * loadInitialData is called.
     */
    init {
        initDefaults()
    }

    private fun showValidationError(message: String, code: Int) {
    }

    /**
     * Runs whole-form validation. On success loading becomes true; on failure both the listener
     * and the else branch leave it false, and the loading id is notified at the end either way.
     */
    private fun validateField(view: View, code: Int) {
        val errorListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                loading = false
                notifyPropertyChanged(178)
                showValidationError(message, code)
            }
        }
        if (validateForm(errorListener)) {
            loading = true
            clearFieldError("", code)
        } else {
            loading = false
        }
        notifyPropertyChanged(178)
    }

    private fun clearFieldError(message: String, code: Int) {
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one message is
     * produced; for example addressLineOne "12 Main" with an empty cityLabel returns false with
     * "City required" and code 4. Failures on state or country leave message empty, so only
     * validateRequired's listener call reports them.
     */
    private fun validateForm(valueListener: ValueListener): Boolean {
        var message = ""
        var code = -1

        if (!validateRequired(valueListener, addressLineOne ?: "")) {
            message = "Address line 1 required"
            code = 2
        } else if (!validateRequired(valueListener, cityLabel ?: "")) {
            message = "City required"
            code = 4
        } else if (!validateRequired(valueListener, stateLabel ?: "")) {
            // Already handled
        } else if (!validateRequired(valueListener, countryName ?: "")) {
            // Already handled
        } else if (!validateRequired(valueListener, zipCode ?: "")) {
            message = "Zip code required"
            code = 5
        } else {
            return true
        }

        if (message.isNotEmpty()) showValidationError(message, code)
        return false
    }

    /**
     * Same check as validateField, but the result is assigned straight to loading.
     */
    private fun validateAll(code: Int) {
        val errorListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                loading = false
                notifyPropertyChanged(178)
            }
        }
        loading = validateForm(errorListener)
        notifyPropertyChanged(178)
    }

    fun notifyLoadingChanged(remove: Boolean) {
        notifyPropertyChanged(256)
    }


    /**
     * The tenant and country requests start together; the address list is fetched only after
     * countries arrive, because fillEditForm matches the saved country name against that list.
     */
    fun loadInitialData() {
        loadOrgTenant()
        loadCountries()
    }

    /**
     * On success the tenant's default country code replaces countryCode; a null response leaves it
     * unchanged.
     */
    private fun loadOrgTenant() {
        listener.onError(activity)
        val errorListener = object : DataCallbackHelper<OrgTenantIdResponseModel>() {
            override fun onSuccess(orgTenantResponse: OrgTenantIdResponseModel?) {
                orgTenantResponse?.let {
                    listener.onShowProgress()

                    countryCode = (it.defaultCountryCode ?: "+ 63")
                    notifyPropertyChanged(355)
                }
            }

            override fun onError(error: MutableList<ErrorResponseModel>?) {
                listener.onShowProgress()
                showErrorMessage(error)
            }
        }
        // Hides the keyboard and clears focus from the window's decor view before the request is
        // sent.
        KeyboardUtils.hideKeyboard(activity)
        val view = activity.window.decorView
        view.clearFocus()
        AccountApiProxy.getInstance().getOrgTenantIdAPI(
            context,
            errorListener,
            "4321",
            PreferenceStore.AuthTokenHelper.getString(context, "orgCode", "ORG001")
        )

    }


    /**
     * Read from preferences on every access, so each request uses the currently stored value.
     */
    private val sessionKey: String
        get() = PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")


    /**
     * Each returned record becomes a PhoneCountry with a "+" prefix; the adapter update and the
     * address list fetch happen only when records is non-empty.
     */
    private fun loadCountries() {
        listener.onError(activity)
        AccountApiProxy.getInstance().getCountryMetaDataAPI(context, object :
            DataCallbackHelper<CountryListResponseModel>() {
            override fun onSuccess(countryList: CountryListResponseModel?) {
                listener.onShowProgress()
                countryList?.let {
                    if (!(it.records.isNullOrEmpty())) {
                        for (record in it.records!!) {
                            countries?.add(
                                PhoneCountry(
                                    record.countryCode,
                                    record.countryName,
                                    record.phoneCode,
                                    "+"
                                )
                            )
                        }
                        // The non-null assertion holds because countries is a val initialised to
                        // an empty list.
                        countryPresenter?.updateCountryCodes(countries!!, countryCode)
                        notifyPropertyChanged(102)
                        loadAddressList()
                    }

                }
            }

            override fun onError(error: MutableList<ErrorResponseModel>?) {
                listener.onShowProgress()
                showErrorMessage(error)
            }
        }, "250")

    }

    /**
     * Selects a country by code and clears the state so resolveState falls back to the first state
     * of the new country. If no country matches, countryName becomes null and countryNameWithCode
     * the text "null".
     */
    override fun onCountryCodeClicked(countryCode: String, position: Int) {
        this.countryCode = countryCode
        val country = countries?.firstOrNull { it.countryCode == countryCode }

        countryName = country?.countryName
        stateLabel = ""
        stateKey = ""
        countryNameWithCode = country?.countryNameWithCode.toString()
        countryCodeValue = countryNameWithCode
        countryDialog?.dismiss()
        validateAll(7)
        // Must follow the countryNameWithCode assignment, because buildStateParams reads it when
        // the request is built.
        loadStates()
    }

    private fun loadStates() {
        listener.onError(activity)
        val queries = buildStateParams()
        AccountApiProxy.getInstance()
            .getStateMetaDataAPI(context, object : DataCallbackHelper<StateListResponse>() {
                override fun onSuccess(stateList: StateListResponse?) {
                    listener.onShowProgress()
                    states?.clear()
                    // A null records list leaves states null. The old list is cleared before the
                    // new one replaces it.
                    states = stateList?.records as ArrayList<StateRecordModel>?
                    resolveState()
                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    showErrorMessage(error)
                }
            }, queries)
    }

    /**
     * Asks for one page of up to 2000 states for the current country, newest first.
     */
    private fun buildStateParams(): HashMap<String,String> {
        val queries = HashMap<String,String>()
        queries["limit"] = "2000"
        queries["offset"] = "0"
        queries["countryCode"] = countryNameWithCode
        queries["sortColumn"] = "createdAt"
        queries["sortType"] = "DESC"
        return queries
    }

    /**
     * Shows the first error's message when it is non-empty; an empty list, a null list or a blank
     * first message falls back to the generic string.
     */
    private fun showErrorMessage(error: MutableList<ErrorResponseModel>?) {
        if (!(error.isNullOrEmpty()) && !(error[0].message.isNullOrEmpty())) {
            listener.onMessage(error[0].message.toString())
        } else {
            val resource = activity.getString(R.string.something_went_wrong)
            listener.onMessage(resource)
        }
    }

    /**
     * Fails on an empty string or either placeholder label, calling the listener before returning
     * false; for example "Select state" returns false.
     */
    private fun validateRequired(listener3: ValueListener, value: String): Boolean {
        return if (TextUtils.isEmpty(value) || value == "Select state" || value == "Select country") {
            listener3.onValueChanged(
                "required.firstName",
                LocalizedStrings.get(context, "required.firstName")
            )
            false
        } else {
            true
        }
    }

    /**
     * Checks only that the zip code is non-empty; its format is not examined.
     */
    private fun validateZipCode(listener3: ValueListener, value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            listener3.onValueChanged(
                "required.zipcode",
                LocalizedStrings.get(context, "required.zipcode")
            )
            false
        } else {
            true
        }
    }


    /**
     * Looks the state up by code; an unmatched code leaves stateName and stateCode as the text
     * "null". Cities are not reloaded here, unlike in onValueEntered.
     */
    override fun onStateClicked(state: String, position: Int) {
        stateKey = state
        val data = states?.firstOrNull { it.stateCode == state }
        stateName = data?.stateName.toString()
        stateDialog?.dismiss()
        stateLabel = stateName
        stateCode = data?.stateCode.toString()
        validateAll(7)
    }

    override fun onAction() {

    }


    /**
     * Chooses the request by action only and does not check loading before sending.
     */
    fun onSaveClicked() {
        if (action.contains("Edit")) {
            updateAddress()
        } else {
            addAddress()
        }
    }

    /**
     * The request body is filled synchronously before the call, so it holds the field values as of
     * the click.
     */
    private fun addAddress() {
        listener.onError(activity)
        val sessionKey = sessionKey
        val data = AddAddressRequestModel()
        populateRequest(data)
        AccountApiProxy.getInstance()
            .addAddress(activity, object : DataCallbackHelper<AddAddressResponse>() {
                override fun onSuccess(response: AddAddressResponse?) {
                    listener.onShowProgress()
                    showSaveSuccessDialog()
                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    showErrorMessage(error)
                }
            }, sessionKey, data)
    }

    private fun updateAddress() {
        listener.onError(activity)
        val sessionKey = sessionKey
        val data = AddAddressRequestModel()
        populateRequest(data)
        AccountApiProxy.getInstance()
            .updateAddress(activity, object : DataCallbackHelper<AddAddressResponse>() {
                override fun onSuccess(response: AddAddressResponse?) {
                    listener.onShowProgress()
                    showSaveSuccessDialog()
                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    showErrorMessage(error)
                }
            }, sessionKey, data)
    }

    /**
     * Fixes the alias, zero coordinates and both delivery flags to true; city comes from cityName
     * rather than the label, and addressId is set only in edit mode.
     */
    private fun populateRequest(data: AddAddressRequestModel) {

        data.addressAlias = "Provider"
        data.userId = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        data.addressLineOne = addressLineOne
        data.addressLineTwo = addressLineTwo
        data.country = countryCodeValue
        data.addressLongitute = "0.0"
        data.addressLatitute = "0.0"
        data.state = stateCode
        data.city = cityName
        data.zipCode = zipCode
        data.defaultDeliveryAddress = true
        data.deliveryAddress = true
        if (action.contains("Edit")) {
            data.addressId = addressResponse.addressId
        }
    }

    /**
     * Reuses the error popup layout with the message and close icon hidden and cancel disabled, so
     * only the Okay button closes it; that button also calls onHideProgress.
     */
    fun showSaveSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialogTheme)
        val ft = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        val alert_title: TextView = ft.findViewById(R.id.tvTitle)
        alert_title.text = context.getString(R.string.address_save)
        val alert_message: TextView = ft.findViewById(R.id.tvMessage)
        alert_message.visibility = View.GONE
        val close_dialog_btn: ImageView = ft.findViewById(R.id.closeImage)
        close_dialog_btn.visibility = View.GONE
        ft.findViewById<ImageView>(R.id.closeImage).setOnClickListener(DismissDialogClickListener(dialog))

        val ok_close_dialog_btn: AppCompatButton = ft.findViewById(R.id.btnOkay)
        ok_close_dialog_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dialog.dismiss()
                listener.onHideProgress()
            }
        })
        dialog.setContentView(ft)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Stores a state chosen by code and name, clears the city and reloads cities; stateCode is set
     * first because buildCityParams reads it.
     */
    override fun onValueEntered(code: String, value: String) {
        stateKey = code
        stateName = value
        stateLabel = value
        stateCode = code
        validateAll(7)
        cityLabel = ""
        cityName = ""
        loadCities()
    }


    /**
     * On losing focus this validates the whole form and then the field itself; the second check's
     * result is ignored and only its listener side effect matters.
     */
    fun onAddressLineOneFocusChanged(view: View, hasFocus: Boolean) {
        notifyLoadingChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateField(view, 2)
            val errorListener = object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    loading = false
                    showValidationError(message, 2)
                    notifyPropertyChanged(178)
                }
            }
            validateRequired(errorListener, addressLineOne!!)
        }
    }

    /**
     * Each keystroke stores the text, clears the field error when non-empty and revalidates the
     * form.
     */
    fun onAddressLineOneTextChanged(s: CharSequence) {
        addressLineOne = s.toString()
        val errorListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                loading = false
                showValidationError(message, 2)
                notifyPropertyChanged(178)
            }
        }
        if (validateRequired(errorListener, addressLineOne!!)) {
            clearFieldError("", 2)
        }
        validateAll(2)
    }

    /**
     * On losing focus this runs validateField, then validateRequired and validateAll for line two.
     */
    fun onAddressLineTwoFocusChanged(view: View, hasFocus: Boolean) {
        notifyLoadingChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateField(view, 3)
            val errorListener = object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    loading = false
                    showValidationError(message, 3)
                    notifyPropertyChanged(178)
                }
            }
            validateRequired(errorListener, addressLineTwo!!)
            validateAll(3)
        }
    }

    fun onAddressLineTwoTextChanged(s: CharSequence) {
        addressLineTwo = s.toString()
        val errorListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                loading = false
                showValidationError(message, 3)
                notifyPropertyChanged(178)
            }
        }
        if (validateRequired(errorListener, addressLineTwo!!)) {
            clearFieldError("", 3)
        }
        validateAll(3)
    }

    /**
     * On losing focus the zip code is checked with validateZipCode, which tests only for
     * emptiness.
     */
    fun onZipCodeFocusChanged(view: View, hasFocus: Boolean) {
        notifyLoadingChanged(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateField(view, 5)
            val errorListener = object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    loading = false
                    showValidationError(message, 5)
                    notifyPropertyChanged(178)
                }
            }
            validateZipCode(errorListener, zipCode!!)
        }
    }

    fun onZipCodeTextChanged(s: CharSequence) {
        zipCode = s.toString()
        val errorListener = object : ValueListener {
            override fun onValueChanged(key: String, message: String) {
                loading = false
                showValidationError(message, 5)
                notifyPropertyChanged(178)
            }
        }
        if (validateZipCode(errorListener, zipCode!!)) {
            clearFieldError("", 5)
        }
        validateAll(5)
    }

    /**
     * Defaults to Philippines with codes "63" and "PH"; the empty stateKey makes resolveState pick
     * the first returned state, and validateAll runs before any state is chosen, so loading starts
     * false.
     */
    private fun initDefaults() {
        countryName = "Philippines"
        countryCode = "63"
        stateLabel = ""
        stateKey = ""
        countryNameWithCode = "PH"
        countryCodeValue = "PH"
        validateAll(7)

        loadStates()
    }

    /**
     * Chooses the selected state code: the first state when stateKey is empty, otherwise the state
     * whose name equals stateLabel. For states [A, B] and an empty key, stateKey becomes A's code;
     * a name with no match makes it the text "null".
     */
    private fun resolveState() {
        val stateList = states
        if (!(stateList.isNullOrEmpty())) {
            val code = if (stateKey.isEmpty()) {
                stateList[0]?.stateCode
            } else {
                val findstate = stateList.firstOrNull { it.stateName == stateLabel }
                findstate?.stateCode
            }
            stateKey = code.toString()
            statePresenter?.updateStateCodes(stateList, stateKey)
            notifyPropertyChanged(650)
        }

    }

    /**
     * Does nothing while cities is null; the current cityName is passed as the preselected entry.
     */
    fun openCityPicker() {
        val title = activity.getString(R.string.select_city)
        val cityList = cities
        if (cityList != null) {
            CityPickerHelper.showCityPicker(activity, this, cityList, title, cityName)
        }
    }

    /**
     * Does nothing while states is null; the current stateName is passed as the preselected entry.
     */
    fun openStatePicker() {
        val provinceTitle = activity.getString(R.string.select_country_province)
        val stateList = states
        if (stateList != null) {
            StatePickerDialog.show(activity, this, stateList, provinceTitle, stateName)
        }
    }

    /**
     * Only the city name is kept, and populateRequest sends it as the request city.
     */
    override fun onSelectionChanged(cityCode: String, cityName: String) {
        this.cityName = cityName
        cityLabel = cityName
        validateAll(7)
    }

    /**
     * Mirrors loadStates: the old list is cleared, then replaced by the response records, which
     * may be null.
     */
    private fun loadCities() {
        listener.onError(activity)
        val queries = buildCityParams()
        AccountApiProxy.getInstance()
            .getCityMetaDataAPI(context, object : DataCallbackHelper<CityListResponse>() {
                override fun onSuccess(cityList: CityListResponse?) {
                    listener.onShowProgress()
                    cities?.clear()
                    cities = cityList?.records as ArrayList<CityRecordModel>?
                    resolveCity()
                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    showErrorMessage(error)
                }
            }, queries)
    }

    /**
     * Same query as buildStateParams plus stateCode, so a state must be chosen first.
     */
    private fun buildCityParams(): HashMap<String,String> {
        val queries = HashMap<String,String>()
        queries["limit"] = "2000"
        queries["offset"] = "0"
        queries["countryCode"] = countryNameWithCode
        queries["stateCode"] = stateCode
        queries["sortColumn"] = "createdAt"
        queries["sortType"] = "DESC"
        return queries
    }

    /**
     * Every record flagged as default delivery fills the form and sets edit mode; if several are
     * flagged, the last one stays in addressResponse.
     */
    private fun loadAddressList() {
        listener.onError(activity)
        val sessionKey = sessionKey
        val userId = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        AccountApiProxy.getInstance()
            .getAddressList(activity, object : DataCallbackHelper<AddressListResponse>() {
                override fun onSuccess(adressList: AddressListResponse?) {
                    listener.onShowProgress()
                    adressList?.records?.let {
                        if (!(it.isNullOrEmpty())) {
                            for (item in it) {
                                if (item.defaultDeliveryAddress == true) {
                                    addressResponse = item
                                    fillEditForm()
                                    action = "Edit"
                                }
                            }
                        }
                    }

                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    listener.onShowProgress()
                    showErrorMessage(error)
                }
            }, sessionKey, userId)
    }

    /**
     * An empty cityName takes the first city; otherwise the name is kept only if the list contains
     * it. For example, "Cebu" missing from the list gives an empty cityName and label.
     */
    private fun resolveCity() {
        val currentList = cities
        if (!(currentList.isNullOrEmpty())) {
            cityName = if (cityName.isEmpty()) {
                currentList[0]?.cityName.toString()
            } else {
                val findcity = currentList.firstOrNull { it.cityName == cityName }
                findcity?.cityName ?: ""
            }
            notifyPropertyChanged(93)
            cityLabel = cityName
        }
    }

    /**
     * Copies the saved address into the bound fields. Codes are set and states and cities reloaded
     * only when the saved country name matches a loaded country, compared lower-cased and trimmed.
     */
    private fun fillEditForm() {
        saveButtonText = activity.getString(R.string.update_address)
        stateLabel = addressResponse.stateName
        stateName = addressResponse.stateName.toString()
        countryName = addressResponse.countryName
        addressLineOne = addressResponse.addressLineOne
        addressLineTwo = addressResponse.addressLineTwo
        zipCode = addressResponse.zipCode
        fillCityFromResponse()
        countries?.firstOrNull {
            it.countryName?.lowercase()?.trim() == countryName?.lowercase()?.trim()
        }?.let { findcountry ->
            countryNameWithCode = findcountry.countryNameWithCode.toString()
            this@ClinicAddressViewModel.countryCode = findcountry.countryCode.toString()
            // The state name is used as the key so resolveState takes its name-matching branch
            // instead of picking the first state.
            stateKey = stateLabel.toString()
            stateCode = addressResponse.stateCode.toString()
            countryCodeValue = addressResponse.countryCode
            loadStates()
            // Keeps the saved city from fillCityFromResponse before the label is cleared, so
            // resolveCity can match it in the reloaded list.
            cityName = cityLabel ?: ""
            cityLabel = ""
            loadCities()
        }

    }

    /**
     * A null or empty saved city leaves cityLabel and cityName unchanged.
     */
    private fun fillCityFromResponse() {
        addressResponse.city?.takeIf { it.isNotEmpty() }?.let { resolved ->
            cityLabel = resolved
            cityName = resolved
        }
    }
}
