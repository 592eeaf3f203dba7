/*
 * Backs an add-or-edit address form through data binding: text and picker callbacks write bindable
 * fields, most changes rerun the whole-form check, and the outcome lands in errorState. Country,
 * state and city choices chain into remote lookups: a new country refetches its states and a new
 * state refetches its cities, each query built from the current codes. Construction presets the
 * Philippines and at once requests its states. setupEdit must then be called to load the dial code
 * and countries, and in Edit mode the loaded countries trigger filling the form from the stored
 * address. Saving posts a new address, updates the existing one, or, in one default case, only
 * stores a JSON copy locally, and success ends in a confirmation sheet.
 */
package com.meltalin.link.address

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.keyboard.KeyboardUtils
import app.logging.Logger
import app.network.NetworkUtils
import app.validation.ValidationMessages
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.meltalin.l1nk.BR
import com.meltalin.l1nk.R
import com.meltalin.link.model.PhoneCountry
import com.meltalin.link.ui.adapters.CountryCodeAdapter
import com.meltalin.link.ui.adapters.CountryCodeAdapterListener
import com.meltalin.link.ui.adapters.StateCodeAdapter
import com.meltalin.link.ui.adapters.StateCodeAdapterListener
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.dialog.CityPickerHelper
import com.meltalin.link.dialog.CountryPickerHelper
import com.meltalin.link.dialog.DetailsListener
import com.meltalin.link.dialog.SelectionListener
import com.meltalin.link.dialog.StatePickerDialog
import com.meltalin.link.dialog.ValueEntryListener
import com.meltalin.link.view.profile.address.PatientAddressActivity
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.AddAddressRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CityListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.CityRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryListResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.CountryRecordModel
import com.pelraro.network.retrofit.accountproxy.models.response.OrgTenantIdResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.StateListResponse
import com.pelraro.network.retrofit.accountproxy.models.response.StateRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import java.util.Locale

/**
 * Implements the adapter and picker listener interfaces, so the pickers call back here with the
 * chosen country, state or city. The context passed in must be a PatientAddressActivity, because
 * init casts it.
 */
class AddressViewModel(
    private val mContext: Context,
    val viewModelListener: AddressDialogListener
) : BaseObservable(),
    CountryCodeAdapterListener,
    StateCodeAdapterListener,
    DetailsListener,
    ValueEntryListener,
    SelectionListener,
    ActionListener {

    /**
     * Each bindable field below notifies observers from its setter, so any assignment in this
     * class refreshes the bound views, including one made inside a network callback.
     */
    @Bindable var addressLineOne: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressLineOne)
        }

    @Bindable var addressLineTwo: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressLineTwo)
        }

    @Bindable var addressAlias: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressAlias)
        }

    @Bindable var city: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.city)
        }

    /**
     * Placeholder text that isFieldSelected treats as not chosen; initDefaults overwrites it with
     * a country name straight away.
     */
    @Bindable var countryLabel: String? = "Select country"
        set(value) {
            field = value
            notifyPropertyChanged(BR.countryLabel)
        }

    /**
     * Placeholder text that isFieldSelected rejects; initDefaults replaces it with an empty label,
     * which also fails.
     */
    @Bindable var stateLabel: String? = "Select state"
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateLabel)
        }

    @Bindable var zipCode: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.zipCode)
        }

    /**
     * applyEditAddress switches this to the update wording.
     */
    @Bindable var saveButtonText: String? = "Save Address"
        set(value) {
            field = value
            notifyPropertyChanged(BR.saveButtonText)
        }

    /**
     * Holds true when the whole form passes and false otherwise, as set by validateAll and
     * validateField; the per-field listeners set it false when their field is empty.
     */
    @Bindable var errorState: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.errorState)
        }

    /**
     * Set on every country change and in the edit fill by comparing the country label to
     * Philippines, ignoring case.
     */
    @Bindable var isPhilippines: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.philippines)
        }

    /**
     * Set only by setupEdit, when the caller marks the address as the default delivery one.
     */
    @Bindable var defaultDeliveryFlag: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.defaultDeliveryFlag)
        }

    /**
     * When true, isFormValid also requires an alias. toggleDefaultDelivery flips it, setupEdit
     * forces it on for non-default addresses, and applyEditAddress sets it when the stored address
     * has an alias.
     */
    @Bindable var isDefaultDelivery: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.defaultDelivery)
        }

    private val activity: PatientAddressActivity

    /**
     * The exact text Edit selects updateAddress on save and the edit fill after countries load;
     * any other value, including null, takes the add path.
     */
    private var addressMode: String? = ""
    /**
     * Address handed to setupEdit; its codes, addressId and defaultDeliveryAddress flow into the
     * edit fill and the request.
     */
    private var editAddress =  AddAddressResponse()

    private var countryDialog: BottomSheetDialog? = null
    private var stateDialog: BottomSheetDialog? = null

    /**
     * Dial code of the chosen country. Pickers receive it as the current selection, and the
     * country adapter gets it alongside the list.
     */
    var countryDialCode: String = "63"
    /**
     * Sent as countryCode in both the state and the city query.
     */
    private var countryCode = ""
    /**
     * Sent as the country field of the save request.
     */
    private var countryId = ""

    private var stateCode = ""
    /**
     * State identifier, sent as state in the request and as stateCode in the city query.
     */
    private var stateId = ""
    private var stateName = ""
    /**
     * Current city name, handed to the city picker as its preselected value.
     */
    private var cityName = ""

    /**
     * Filled only by fetchCountries, in step with countryRecords; onCountryCodeClicked and
     * applyEditAddress search it.
     */
    val countryList: ArrayList<PhoneCountry>? = ArrayList()
    var countryRecords: ArrayList<CountryRecordModel> = ArrayList()
        private set
    var stateRecords: ArrayList<StateRecordModel>? = ArrayList()
    var cityRecords: ArrayList<CityRecordModel>? = ArrayList()

    /**
     * Adapters created with this class as their click listener; their lists are refreshed after
     * each countries or states response.
     */
    var countryPresenter: CountryCodeAdapter? = CountryCodeAdapter(mContext, this)
        private set
    private var statePresenter: StateCodeAdapter? = StateCodeAdapter(mContext, this)
    /**
     * Copy of the default flag passed to setupEdit. It decides the request flags in
     * populateRequest and the local-only branch in saveAddress.
     */
    private var isDefault: Boolean = false

    init {
        // The cast throws for any context that is not a PatientAddressActivity. The activity is
        // used later for the keyboard, connectivity, strings and inflation.
        activity = mContext as PatientAddressActivity
        // Runs during construction, so a state request for the preset country starts before
        // setupEdit is called.
        initDefaults()
    }

    private fun initDefaults() {
        countryLabel = "Philippines"
        countryDialCode = "63"
        countryCode = "PH"
        countryId = "PH"
        isPhilippines = true;

        // An empty state label fails isFieldSelected, so the form stays invalid until a state is
        // chosen.
        stateLabel = ""
        stateCode = ""
        // This sets errorState false, because the address line, city and zip all start empty.
        validateAll()
        // The query reads countryCode, so that code must be set first; here the request asks for
        // the states of PH.
        fetchStates()
    }

    private fun fetchOrgTenant() {
        // The keyboard is hidden and focus is cleared before the request.
        KeyboardUtils.hideKeyboard(activity)
        activity.window.decorView.clearFocus()

        // The stored organisation code, or the fallback literal when none is stored, is passed
        // with the fixed id to the tenant lookup.
        val orgCode = PreferenceStore.getString(mContext, "orgCode", "ORG001")
        AccountApiProxy.getInstance()
            .getOrgTenantIdAPI(
                mContext,
                object : DataCallbackHelper<OrgTenantIdResponseModel>() {
                    override fun onSuccess(responseModal: OrgTenantIdResponseModel?) {
                        responseModal?.let {
                            // A response without a default code keeps the literal fallback, which
                            // carries a plus sign and a space, unlike the preset value.
                            countryDialCode = it.defaultCountryCode ?: "+ 63"
                            notifyPropertyChanged(BR.countryCode)
                        }
                    }

                    // On failure, the first error message, or a generic one, goes to the listener.
                    override fun onError(errors: List<ErrorResponseModel>) {
                        viewModelListener.onShowProgress()
                        showErrors(errors)
                    }
                }, "4321", orgCode
            )
    }

    private fun fetchCountries() {
        // As in fetchStates, fetchCities, saveAddress and updateAddress, the listener's onError
        // receives the activity before the request, and onShowProgress is called once a response
        // or an error arrives.
        viewModelListener.onError(activity)
        AccountApiProxy.getInstance()
            .getCountryMetaDataAPI(
                mContext,
                object : DataCallbackHelper<CountryListResponseModel>() {
                    override fun onSuccess(responseModal: CountryListResponseModel?) {
                        viewModelListener.onShowProgress()
                        // An empty or null record list changes nothing, so the adapter keeps its
                        // rows and the edit fill is skipped.
                        if (!responseModal?.records.isNullOrEmpty()) {
                            // Records are appended to whatever the two lists already hold. Each
                            // record becomes a PhoneCountry built from its code, name and phone
                            // code, with a plus prefix.
                            responseModal?.records?.forEach { r ->
                                countryRecords.add(r)
                                countryList!!.add(
                                    PhoneCountry(
                                        r.countryCode,
                                        r.countryName,
                                        r.phoneCode,
                                        "+"
                                    )
                                )
                            }
                            // The current dial code is passed along with the rebuilt list.
                            countryPresenter?.updateCountryCodes(countryList!!, countryDialCode)
                            notifyPropertyChanged(BR.countryPresenter)

                            // The edit fill waits for this point because its country lookup
                            // searches countryList.
                            if (addressMode.equals("Edit")) {
                                applyEditAddress(editAddress)
                            }
                        }
                    }

                    override fun onError(errors: List<ErrorResponseModel>) {
                        viewModelListener.onShowProgress()
                        showErrors(errors)
                    }
                },
                "250"
            )
    }

    private fun applyEditAddress(details: AddAddressResponse) {
        // Labels and text fields are copied straight from the stored address, before any code
        // lookup.
        saveButtonText = "Update Address"
        stateLabel = details.stateName
        stateLabel?.let { stateName = it }
        countryLabel = details.countryName
        // Example: a stored name of PHILIPPINES still sets isPhilippines true, because the
        // comparison ignores case.
        isPhilippines = countryLabel.equals("Philippines", true)
        addressLineOne = details.addressLineOne
        addressLineTwo = details.addressLineTwo
        city = details.city
        zipCode = details.zipCode

        // procurar país por nome (case-insensitive)
        countryList?.firstOrNull { it.countryName?.lowercase(Locale.ROOT)?.trim() == countryLabel?.lowercase(Locale.ROOT)?.trim() }?.let { country ->
            countryDialCode = country.countryCode.toString()
            // The match is made by name, ignoring case and edge spaces, and supplies the dial code
            // and the code used in queries. If no entry matches, the codes, the alias and both
            // fetches are skipped, leaving only the copied labels.
            countryCode = country.countryNameWithCode.toString()
            countryId = editAddress.countryCode.toString()
            // countryId and stateId take the stored address codes, while stateCode takes the state
            // name. updateStateSelection later replaces that name by searching the records for it.
            stateId= editAddress.stateCode.toString()
            stateCode = stateLabel.toString()
            city.toString()

            // The state and city requests are started together; the city query uses the stateId
            // set above, not the state response.
            fetchStates()

            // Any alias other than the empty text turns the default-delivery switch on and copies
            // the alias in, which makes the alias required by isFormValid.
            if (!details.addressAlias.equals("")) {
                this.isDefaultDelivery = true
                addressAlias = details.addressAlias
            }
            fetchCities()
        }



    }

    private fun fetchStates() {
        // The start time is captured so that both callbacks can log the elapsed milliseconds.
        val ta = System.currentTimeMillis();

        Logger.log("start Fetch Start $ta")

        viewModelListener.onError(activity)
        AccountApiProxy.getInstance()
            .getStateMetaDataAPI(
                mContext,
                object : DataCallbackHelper<StateListResponse>() {
                    override fun onSuccess(responseModal: StateListResponse?) {

                        viewModelListener.onShowProgress()
                        stateRecords?.clear()
                        // The old list is cleared before it is replaced. A response with null
                        // records leaves an empty list.
                        this@AddressViewModel.stateRecords = (responseModal?.records as ArrayList<StateRecordModel>?) ?: ArrayList()
                        // Runs after the list swap, so any default state code is taken from the
                        // new records.
                        updateStateSelection()
                        val tb = System.currentTimeMillis();
                        // The new val shadows the outer start time, but its initializer still
                        // reads the outer one, so the log shows the elapsed time. Example: a start
                        // of 1000 and an end of 1350 logs 350.
                        val ta = tb - ta

                        Logger.log(" Data Fetched $ta")


                    }

                    override fun onError(errors: List<ErrorResponseModel>) {
                        viewModelListener.onShowProgress()
                        val tb = System.currentTimeMillis();
                        val ta = tb - ta

                        Logger.log(" Data Fetched $ta")
                        showErrors(errors)
                    }
                },
                buildStateQuery()
            )
    }

    /**
     * Asks for up to 2000 states of the current countryCode from offset zero, newest created
     * first.
     */
    private fun buildStateQuery(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("limit", "2000")
            put("offset", "0")
            put("countryCode", countryCode)
            put("sortColumn", "createdAt")
            put("sortType", "DESC")
        }
    }

    private fun fetchCities() {
        viewModelListener.onError(activity)
        AccountApiProxy.getInstance()
            .getCityMetaDataAPI(
                mContext,
                object : DataCallbackHelper<CityListResponse>() {
                    override fun onSuccess(responseModal: CityListResponse?) {
                        viewModelListener.onShowProgress()

                        // A response with null records leaves cityRecords null.
                        cityRecords?.clear()
                        this@AddressViewModel.cityRecords = responseModal?.records as ArrayList<CityRecordModel>?
                        updateStateSelection()
                    }

                    override fun onError(errors: List<ErrorResponseModel>) {
                        viewModelListener.onShowProgress()
                        showErrors(errors)
                    }
                },
                buildCityQuery()
            )
    }

    /**
     * Uses the same paging and sort as the state query, narrowed by stateId. stateId must be set
     * before fetchCities runs, as onValueEntered and applyEditAddress do.
     */
    private fun buildCityQuery(): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("limit", "2000")
            put("offset", "0")
            put("countryCode", countryCode)
            put("stateCode", stateId)
            put("sortColumn", "createdAt")
            put("sortType", "DESC")
        }
    }

    /**
     * Picks the state code to highlight. With no current code it takes the first record's code;
     * otherwise it takes the code of the record whose name equals stateLabel exactly. Example:
     * records A and B with an empty stateCode give A's code. If no name matches, toString turns
     * the missing value into the text null. An empty list leaves stateCode untouched, and the
     * adapter is refreshed either way.
     */
    private fun updateStateSelection() {
        if (stateRecords!!.size > 0) {
            stateCode = (if (stateCode.isEmpty())
                stateRecords?.get(0)?.stateCode
            else
                stateRecords?.firstOrNull { it.stateName == stateLabel }?.stateCode).toString()
        }
        statePresenter?.updateStateCodes(stateRecords!!, stateCode)
        notifyPropertyChanged(BR.statePresenter)
    }

    // ---- callbacks de UI ----

    fun onAddressLineChanged(s: CharSequence) {
        // Each text callback stores the text, reruns the whole-form check, then checks its own
        // field. If the field is empty, the listener shows the field's message at its index (1 for
        // the first line). If it is filled, an empty message is sent for that index.
        addressLineOne = s.toString()
        validateAll()
        if (isAddressLineValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                 errorState =false
                    showMessage(messageCode, 1)
                    notifyPropertyChanged(BR.errorState)
                }
            })) notifyFieldError("", 1)
    }

    /**
     * notifyFocusChanged already sends the focused change, so the next line sends it again.
     * Validation runs only when focus leaves the field.
     */
    fun onAddressLineFocus(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        if (!hasFocus) {
            // validateField recomputes errorState from the whole form before the field's own
            // message is sent.
            validateField(view, 1)
            isAddressLineValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 1)
                    notifyPropertyChanged(BR.errorState)
                }
            })
        }
    }

    /**
     * The second line has no check and takes no part in isFormValid.
     */
    fun onAddressLineTwoChanged(s: CharSequence) {
            addressLineTwo = s.toString()
    }

    fun onAddressLineTwoFocus(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        // Index 0 receives an empty message when the whole form passes.
        if (!hasFocus) validateField(view, 0)
    }

    /**
     * Alias uses index 5. The form needs an alias only when isDefaultDelivery is true, but this
     * per-field message is shown either way.
     */
    fun onAliasChanged(s: CharSequence) {
        addressAlias = s.toString()
        validateAll()
        if (isAliasValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 5)
                    notifyPropertyChanged(BR.errorState)
                }
            })) notifyFieldError("", 5)
    }

    fun onAliasFocus(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        if (!hasFocus) {
            validateField(view, 5)
            isAliasValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 5)
                    notifyPropertyChanged(BR.errorState)
                }
            })
        }
    }

    /**
     * City uses index 3.
     */
    fun onCityChanged(s: CharSequence) {
        city = s.toString()
        validateAll()
        if (isCityValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 3)
                    notifyPropertyChanged(BR.errorState)
                }
            })) notifyFieldError("", 3)
    }

    fun openCityPicker() {
        // The picker gets the activity, this class as its selection listener, the city records, a
        // title from resources and the current city name.
        val userName = activity.getString(R.string.select_city)

        // While cityRecords is null, as after a response without records, no picker opens; an
        // empty list opens one with no rows.
        cityRecords?.let { CityPickerHelper
            .showCityPicker(
                activity, this@AddressViewModel, cityRecords!!,
                userName, cityName)};
    }

    fun onCityFocus(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        if (!hasFocus) {
            validateField(view, 3)
            isCityValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 3)
                    notifyPropertyChanged(BR.errorState)
                }
            })
        }
    }

    fun toggleDefaultDelivery() {
        // Flipping the switch changes whether an alias is required, so the whole form is checked
        // again.
        isDefaultDelivery = !isDefaultDelivery!!
        validateAll()
    }

    fun openCountryPicker() {
        val title = activity.getString(R.string.select_country_title)
        // Passes the loaded country records, the fixed Address tag and the current dial code.
        CountryPickerHelper.showCountryPicker(activity, this, countryRecords, title, "Address", countryDialCode)
    }

    fun onSaveClicked() {
        // Offline, the listener gets onSuccess and onShowProgress and nothing is sent. Online,
        // onHideProgress runs and the mode chooses add or update.
        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.onSuccess()
            viewModelListener.onShowProgress()
            return
        }
        viewModelListener.onHideProgress()
        if (!addressMode.equals("Edit")) saveAddress() else updateAddress()
    }

    fun openStatePicker() {
        // The current state name is passed as the preselected value; fetchStates always assigns a
        // non-null list here.
        val title = activity.getString(R.string.select_country_province)
        stateRecords?.let { StatePickerDialog.show(activity, this, it, title, stateName) }
    }

    fun onZipChanged(s: CharSequence) {
        zipCode = s.toString()
        validateAll()
        if (isZipValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 4)
                    notifyPropertyChanged(BR.errorState)
                }
            })) notifyFieldError("", 4)
    }

    fun onZipFocus(view: View, hasFocus: Boolean) {
        notifyFocusChanged(hasFocus)
        notifyPropertyChanged(BR.focused)
        if (!hasFocus) {
            validateField(view, 4)
            isZipValid(object : ValueListener {
                override fun onValueChanged(key: String, messageCode: String) {
                    errorState =false
                    showMessage(messageCode, 4)
                    notifyPropertyChanged(BR.errorState)
                }
            })
        }
    }

    /**
     * Called by the country adapter with a dial code, which is looked up in countryList. A code
     * matching nothing leaves the label null, and the stored country code becomes the text null
     * through toString.
     */
    override fun onCountryCodeClicked(countryCode: String, flagResId: Int) {
        countryDialCode = countryCode
        val country = countryList?.firstOrNull { it.countryCode == countryCode }
        countryLabel = country?.countryName
        isPhilippines = countryLabel.equals("Philippines", true)

        // State and city are reset because they belonged to the previous country, and the form is
        // rechecked after the codes change.
        stateLabel = ""
        stateCode = ""
        city = ""
        this.countryCode = country?.countryNameWithCode.toString()
        countryId = this.countryCode
        countryDialog?.dismiss()
        validateAll()
        // Offline, states are not refetched, so the previous country's state list remains.
        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.onSuccess()
            viewModelListener.onShowProgress()
        } else {
            viewModelListener.onHideProgress()

            fetchStates()
        }
    }

    /**
     * Looks up the record with the given code to take its name for the label, and stateId receives
     * the same code.
     */
    override fun onStateClicked(stateCode: String, flagResId: Int) {
        this.stateCode = stateCode
        val state = stateRecords?.firstOrNull { it.stateCode == stateCode }
        stateName = state?.stateName.toString()
        stateDialog?.dismiss()
        stateLabel = stateName
        stateId = state?.stateCode!!
        validateAll()
    }

    /**
     * Nothing here reacts to the action callback.
     */
    override fun onAction() {
    }

    /**
     * Receives a state code and name directly, so no record lookup is needed. Online, the city is
     * cleared and cities for the new stateId are fetched; offline, the city is kept and nothing is
     * fetched.
     */
    override fun onValueEntered(stateCode: String,stateName:String) {
        this.stateCode = stateCode
        this.stateName= stateName
        stateLabel = stateName
        stateId = stateCode
        validateAll()

        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.onSuccess()
            viewModelListener.onShowProgress()
        } else {
            viewModelListener.onHideProgress()
            city = ""
        cityName = ""
            fetchCities()
        }
    }

    /**
     * The city name sets both the field and the picker's next preselection; the city code is not
     * kept.
     */
    override fun onSelectionChanged(cityCode: String, cityName: String) {
        this.cityName = cityName
        city = cityName
        validateAll()
    }

    /**
     * Handles a country given by dial code, name and id. State and city are cleared, and the id
     * becomes both the query code and the request country before states are refetched. This path
     * has none of the connectivity check that the adapter path makes.
     */
    override fun onDetailsChanged(countryCode: String, countryName: String,countryId:String) {
        countryLabel= countryName
        isPhilippines = countryLabel.equals("Philippines", true)

        countryDialCode = countryCode
        stateLabel = ""
        stateCode = ""
        city = ""
        cityName = ""
        this.countryCode = ""
        stateId = ""
        this.countryCode = countryId
        this.countryId = countryId
        validateAll()
        fetchStates()
    }

    // ---- ciclo de vida / setup ----

    fun setupEdit(mode: String?, editAddressData: AddAddressResponse,isDefaultDelivery: Boolean) {
        // Meant to be called after construction; mode Edit plus the address given here make the
        // countries response fill the form.
        addressMode = mode
         editAddress = editAddressData

        // Offline, neither the tenant nor the countries load, so the edit fill never runs.
        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.onSuccess()
            viewModelListener.onShowProgress()
        } else {
            viewModelListener.onHideProgress()

            fetchOrgTenant()
            fetchCountries()
        }

        // The parameter shadows the property: isDefault keeps the argument, while
        // this.isDefaultDelivery below is the bound switch.
        this.isDefault = isDefaultDelivery

        // A default address only raises defaultDeliveryFlag; any other address turns the switch
        // on, which makes the alias required.
        if(isDefaultDelivery) {
            defaultDeliveryFlag = true;
        } else {
            this.isDefaultDelivery = true
        }

    }

    // ---- helpers de UI/estado ----

    fun notifyFocusChanged(hasFocus: Boolean) {
        // hasFocus is not read; only the focused change is sent.
        notifyPropertyChanged(BR.focused)
    }

    private fun notifyFieldError(message: String, index: Int) {
        // Calls the listener's onItemEdit with the message and field index; the callers pass an
        // empty message when a field or the form passes.
        viewModelListener.onItemEdit(message, index)
    }

    private fun showMessage(message: String, index: Int) {
        // Calls onItemChanged with the validation text and field index when a field is empty.
        viewModelListener.onItemChanged(message, index)
    }

    /**
     * Copies the form into the request: userId from the userId preference (empty when missing),
     * country and state as ids, and city as typed or picked text.
     */
    private fun populateRequest(request: AddAddressRequestModel) {
        request.addressAlias = addressAlias
        request.userId= PreferenceStore.getString(mContext, "userId","")
        request.addressLineOne = addressLineOne
        request.addressLineTwo = addressLineTwo
        request.country = countryId
        request.state = stateId
        request.city = city

        request.zipCode = zipCode
        // For a default address, the request is marked default and delivery follows the switch.
        // Otherwise, the stored address's default flag is kept and delivery is set true.
        if (isDefault){
            request.defaultDeliveryAddress = true
            request.deliveryAddress = isDefaultDelivery!!

        } else {
            request.defaultDeliveryAddress = editAddress.defaultDeliveryAddress
            request.deliveryAddress = true
        }
        // Only the edit path copies the stored addressId.
        if (addressMode.equals("Edit")) request.addressId = editAddress.addressId
    }

    private fun saveAddress() {
        // This preference value, not the request's userId, is the separate argument of the add
        // call.
        val userId = getStoredUserId()
        val request = AddAddressRequestModel()
        populateRequest(request)

        // A default address with the switch off is not sent. Instead, a response-shaped model
        // built from the request and labels is stored as JSON under patient_address_request, and
        // the success sheet is shown at once.
        if(isDefault) {
            if (!isDefaultDelivery!!) {
                val model = AddAddressResponse()
                model.selected = true

                model.addressAlias = addressAlias
                model.zipCode = request.zipCode
                model.city = request.city

                model.countryName = countryLabel
                model.stateName = stateLabel
                model.stateCode =  request.state
                model.countryCode =  request.country

                model.addressLineTwo =request.addressLineTwo
                model.addressLineOne =   request.addressLineOne
                model.defaultDeliveryAddress = true

                val addressRequestJson = Gson().toJson(model)
                PreferenceStore.setString(mContext, "patient_address_request", addressRequestJson)

                showSaveDialog()

                return
            }
        }


        // Every other case posts the request; success and failure both call onShowProgress before
        // the sheet or the error message.
        viewModelListener.onError(activity)

        AccountApiProxy.getInstance().addAddress(activity, object : DataCallbackHelper<AddAddressResponse>() {
            override fun onSuccess(responseModal: AddAddressResponse?) {
                viewModelListener.onShowProgress()
                showSaveDialog()
            }

            override fun onError(errors: List<ErrorResponseModel>) {
                viewModelListener.onShowProgress()
                showErrors(errors)
            }
        }, userId, request)
    }

    /**
     * Always posts, with no local-only branch; in Edit mode populateRequest has already added the
     * addressId.
     */
    private fun updateAddress() {
        val userId = getStoredUserId()
        val request = AddAddressRequestModel()
        populateRequest(request)
        viewModelListener.onError(activity)

        AccountApiProxy.getInstance().updateAddress(activity, object : DataCallbackHelper<AddAddressResponse>() {
            override fun onSuccess(responseModal: AddAddressResponse?) {
                viewModelListener.onShowProgress()
                showSaveDialog()
            }

            override fun onError(errors: List<ErrorResponseModel>) {
                viewModelListener.onShowProgress()
                showErrors(errors)
            }
        }, userId, request)
    }

    /**
     * Reads the preference whose key and fallback are the same literal.
     */
    private fun getStoredUserId(): String =
        PreferenceStore.getString(mContext, "4321", "4321")

    private fun showErrors(errors: List<ErrorResponseModel>?) {
        // Only the first error is used. A null or empty list, or a first message that is null or
        // empty, shows the generic string.
        if (errors.isNullOrEmpty() || errors[0].message?.isNotEmpty() != true) {
            viewModelListener.onMessage(activity.getString(R.string.something_went_wrong))
        } else {
            viewModelListener.onMessage(errors[0].message.toString())
        }
    }

    // ---- validação ----

    private fun validateAll() {
        // The listener reaches only the alias check, so it fires only when an alias is required
        // and empty; either way the result then overwrites errorState.
        val validResult = isFormValid(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
               errorState =false
                notifyPropertyChanged(BR.errorState)
            }
        })
        errorState = validResult
        notifyPropertyChanged(BR.errorState)
    }

    private fun validateField(v: View, index: Int) {
        // The view is not read. The whole form decides errorState, and a required but empty alias
        // shows its message at index 5, whatever index was passed.
        val res = isFormValid(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                errorState =false
                notifyPropertyChanged(BR.errorState)
                showMessage(messageCode, 5)
            }
        })
        // On a pass, the given index receives an empty message.
        if (res) {
            errorState =true
            notifyFieldError("", index)
        } else errorState =false

        notifyPropertyChanged(BR.errorState)
    }

    /**
     * Checks stop at the first failure, in this order: address line, city, state label, country
     * label, zip, then alias when isDefaultDelivery is true. Example: an empty city with a missing
     * zip returns false at the city check, and the zip is never examined.
     */
    private fun isFormValid(listener: ValueListener?): Boolean {
        if (!isAddressLineValid(null)) return false
        if (!isCityValid(null)) return false
        if (!isFieldSelected(stateLabel)) return false
        if (!isFieldSelected(countryLabel)) return false
        if (!isZipValid(null)) return false
        if (isDefaultDelivery == true && !isAliasValid(listener)) return false
        return true
    }

    /**
     * TextUtils.isEmpty treats null and the empty string as empty, so whitespace alone passes; the
     * same holds for city, zip and alias.
     */
    private fun isAddressLineValid(listener: ValueListener?): Boolean {
        if (!TextUtils.isEmpty(addressLineOne)) return true
        listener?.onValueChanged(
            "required.address",
            ValidationMessages.getString(activity, "required.address")
        )
        return false
    }

    private fun isCityValid(listener: ValueListener?): Boolean {
        if (!TextUtils.isEmpty(city)) return true
        listener?.onValueChanged(
            "required.city",
            ValidationMessages.getString(activity, "required.city")
        )
        return false
    }

    private fun isZipValid(listener: ValueListener?): Boolean {
        if (!TextUtils.isEmpty(zipCode)) return true
        listener?.onValueChanged(
            "required.zipcode",
            ValidationMessages.getString(activity, "required.zipcode")
        )
        return false
    }

    private fun isAliasValid(listener: ValueListener?): Boolean {
        if (!TextUtils.isEmpty(addressAlias)) return true
        listener?.onValueChanged(
            "required.alias",
            ValidationMessages.getString(activity, "required.alias")
        )
        return false
    }

    /**
     * Rejects null, empty and the two placeholder labels. Example: the initial Select country
     * fails, while a picked name such as Philippines passes.
     */
    private fun isFieldSelected(value: String?): Boolean =
        !TextUtils.isEmpty(value) && value != "Select state" && value != "Select country"

    // ---- UX: dialog de sucesso ----

    private class DismissListener(private val dialog: BottomSheetDialog) :
        View.OnClickListener {
        /**
         * Dismisses the sheet it was built with.
         */
        override fun onClick(v: View?) = dialog.dismiss()
    }

     fun showSaveDialog() {
        // Builds a fresh sheet on each call, so repeated saves create separate dialogs.
        val dialog = BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme)
        val sheetView = activity.layoutInflater.inflate(R.layout.custom_error_popup_dialog, null)

        sheetView.findViewById<TextView>(R.id.tvTitle)
            .text = mContext.getString(R.string.address_save)

        val desc = sheetView.findViewById<TextView>(R.id.tvMessage)
        // Only the title shows: the message view and the close icon are hidden, though the icon
        // still gets a dismiss listener.
        desc.visibility = View.GONE

        val closeButton = sheetView.findViewById<ImageView>(R.id.closeImage)
        closeButton.visibility = View.GONE

        sheetView.findViewById<ImageView>(R.id.closeImage)
            .setOnClickListener(DismissListener(dialog))

        sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener(object : View.OnClickListener {
              override  fun onClick(v: View?) {

                    dialog.dismiss()

                    // The sheet is dismissed first, then the listener is told the flow is done.
                    viewModelListener.onDone()
                }
            })


        dialog.setContentView(sheetView)
        // Back presses and outside taps do not close the sheet, and the close icon is hidden, so
        // OK is what ends it.
        dialog.setCancelable(false)
        dialog.show()
    }
}
