/*
 * Holds the state of a physician profile screen for experience years, specializations and
 * qualifications, and exposes it to data binding through property-change notifications. On
 * construction it fetches the selectable specializations; loadProviderTitle then fetches the
 * stored profile, and populateFromProvider splits its comma-separated specialization and
 * qualification strings into in-memory lists. User edits arrive through picker, adapter, text and
 * dialog callbacks, each of which changes those lists, pushes them back to the SpecialisationView
 * listener and usually reruns revalidate. onSaveClicked joins the lists back into comma-separated
 * strings, merges them with the unchanged fields of the stored profile and sends the update, then
 * shows a success sheet or the first server error.
 */
package com.meltalin.link.specialisation

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import app.logging.Logger
import app.network.NetworkUtils
import app.util.PreferenceStore
import app.validation.ValidationMessages
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.meltalin.l1nk.R
import com.meltalin.link.dialog.PickerDialog
import com.meltalin.link.dialog.SpecializationListener
import com.meltalin.link.dialog.SubSpecializationListener
import com.meltalin.link.model.Qualification
import com.meltalin.link.model.Specialisation
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.specialisation.PhysicianSpecialisationActivity
import com.meltalin.link.view.profile.specialisation.SpecialisationAdapter
import com.meltalin.link.view.profile.specialisation.SpecialisationViewAdapterListener
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderConfigurationRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationRecord
import com.pelraro.network.retrofit.accountproxy.models.response.SpecializationsResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Locale

/**
 * The context must be a PhysicianSpecialisationActivity because construction casts it, so any
 * other context throws ClassCastException before init runs; the instance also acts as callback
 * target for the picker dialog and the adapter.
 */
class PhysicianSpecialisationViewModel(private val context: Context, private val listener: SpecialisationView) : BaseObservable(), ActionListener, SpecialisationViewAdapterListener, SpecializationListener, SubSpecializationListener {
    private val activity: PhysicianSpecialisationActivity = context as PhysicianSpecialisationActivity
    /**
     * Last profile returned by loadProviderTitle; submitProfileUpdate copies its unchanged fields
     * into the request, so saving before it loads sends nulls for them.
     */
    private var providerResponse: ProviderResponseModel? = null
    /**
     * A "-" experience passes validateExperience, because it is not empty, but is rejected at save
     * time because it does not parse as a number.
     */
    private var experienceYears = "-"
    private var specializations = "-"
    private var qualifications = "-"
    private var loading = false
    /**
     * The chosen specializations; this list, not the displayed string, is what
     * buildSpecializationCsv sends and what validateForm requires to be non-empty.
     */
    private val selectedSpecializations: ArrayList<SpecializationRecord> = ArrayList()
    /**
     * Every specialization offered by the server, filled asynchronously by fetchSpecializations;
     * the picker and applySpecializations see it empty until that call returns.
     */
    val availableSpecializations:  ArrayList<SpecializationRecord> = ArrayList()
    /**
     * Sub-specializations of the selected specializations, added and removed together with their
     * parent record.
     */
    private val subSpecializations: ArrayList<SubSpecializationRecord> = ArrayList()
    private val selectedSubSpecializations: ArrayList<SubSpecializationRecord>  = ArrayList()

    /**
     * Created in init and given qualificationItems whenever that list changes.
     */
    private var adapter: SpecialisationAdapter? = null


    /**
     * Without network it only calls the listener's hideLoading then showLoading; otherwise it
     * shows the empty state and requests the profile.
     */
    fun refreshProviderTitle() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.hideLoading()
            listener.showLoading()
        } else {
            listener.showEmptyState()
            loadProviderTitle()
        }
    }

    /**
     * Each setter stores the value and raises a property change with a fixed id so bound views
     * re-read the matching getter.
     */
    fun setExperienceYears(experienceYears: String) {
        this.experienceYears = experienceYears
        notifyPropertyChanged(190)
    }

    fun getExperienceYears(): String {
        return experienceYears
    }

    fun setSpecializations(specialization: String) {
        this.specializations = specialization
        notifyPropertyChanged(634)
    }


    fun setQualifications(qualification: String) {
        this.qualifications = qualification
        notifyPropertyChanged(425)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(256)
    }

    fun getLoading(): Boolean {
        return loading
    }

    /**
     * Initialisers and init blocks run in declaration order, so qualificationRecords and
     * qualificationItems, declared further down, are still unset here and nothing called from this
     * block may touch them; the specialization request only fills availableSpecializations, which
     * is already set.
     */
    init {
        fetchSpecializations()
        adapter = SpecialisationAdapter(context, this)
    }

    /**
     * Stores the typed experience, lowercased with the root locale, and reruns whole-form
     * validation; a blank value then sends the required-experience message to
     * showSubSpecialisation for field 1, and a non-blank one sends an empty message to
     * showSpecialisation for field 1.
     */
    fun onSearchTextChanged(s: CharSequence) {
        setExperienceYears(s.toString().lowercase(Locale.ROOT))
        revalidate(1)
        if (validateExperience(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    setLoading(false)
                    dispatchMessage(message, 1)
                    notifyPropertyChanged(178)
                }
            })) {
            showAlert("", 1)
        }
    }


    /**
     * Checks run only when focus leaves the field: validateAndShow checks the whole form, then
     * validateExperience reports a blank experience for field 1.
     */
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        notifyFocusState(hasFocus)
        notifyPropertyChanged(256)
        if (!hasFocus) {
            validateAndShow(view, 1)
            validateExperience(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    setLoading(false)
                    dispatchMessage(message, 1)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    override fun onAction() {

    }

    /**
     * Shows the picker over availableSpecializations with this object as its listener; if the
     * fetch has not returned yet the list passed is empty.
     */
    fun openSpecialisationPicker() {

        val title: String = activity.getString(R.string.select_specialization_hint)
        PickerDialog.show(
            activity,
            this,
            availableSpecializations,
            title
        )
    }

    /**
     * Adding an entry requires at least one selected specialization; otherwise the listener shows
     * a prompt title instead of the sheet.
     */
    fun onAddSubSpecialisationClicked() {
        if (!selectedSpecializations.isEmpty()) {
            showAddSubSpecialisationDialog()
        } else {
            listener.showTitle(activity.getString(R.string.please_select_specialization))
        }
    }


    /**
     * Removes the entry at position from qualificationItems and rebuilds the displayed
     * comma-joined string: for items A, B, C and position 1 the loop builds "A,C," and the last
     * comma is cut to "A,C", while no items left gives an empty string. selectedSpecializations,
     * which is what gets saved, is not changed here.
     */
    override fun onSpecialisationSelected(name: String, position: Int) {
        qualificationItems.removeAt(position)
        adapter?.setSpecialisations(qualificationItems)
        notifyPropertyChanged(102)
        var qualification = ""
        if (qualificationItems.size > 0) {
            for (i in 0 until qualificationItems.size) {
                qualification = "$qualification${qualificationItems[i].specialisation},"
            }
            qualification = qualification.substring(0, qualification.length - 1)

            setSpecializations(qualification)
            updateQualificationVisibility(false)

        } else {


            setSpecializations(qualification)
            updateQualificationVisibility(true)
        }
        revalidate(2)
    }

    /**
     * The index must lie within qualificationRecords or ArrayList.removeAt throws; the listener
     * then redraws the shorter list.
     */
    fun removeQualification(record: Int) {
        qualificationRecords.removeAt(record)
        listener.showRecords(qualificationRecords)
    }





    /**
     * Membership is by name, ignoring case, so a different record object with the same name counts
     * as selected.
     */
    private fun isSpecializationSelected(record: SpecializationRecord): Boolean {
        for (selected in selectedSpecializations) {
            if (selected.specialization.equals(record.specialization, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Same case-insensitive test as above, comparing qualificationName.
     */
    private fun isSubSpecializationSelected(record: SubSpecializationRecord): Boolean {
        for (selected in selectedSubSpecializations) {
            if (selected.qualificationName.equals(record.qualificationName, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
    fun getQualifications(): ArrayList<Qualification> {
        return qualificationRecords
    }

    /**
     * A valid form sets the loading flag true and sends an empty message for the given field; an
     * invalid one sets it false in the callback and passes the view, key and message to
     * onFieldMessage.
     */
    private fun validateAndShow(view: View, field: Int) {
        if (validateForm(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                    onFieldMessage(view, key, message)
                }
            })) {
            setLoading(true)
            showAlert("", field)
            notifyPropertyChanged(178)
        }
    }

    /**
     * Toggles a picked specialization: one already selected by name is removed with its
     * sub-specializations, otherwise it is added with them. The test above matches by name, while
     * remove and removeAll here match by equals.
     */
    override fun onSpecializationSelected(record: SpecializationRecord, position: Int) {
        if (isSpecializationSelected(record)) {
            selectedSpecializations.remove(record)
            subSpecializations.removeAll(record.subSpecializations)
        } else {
            selectedSpecializations.add(record)
            subSpecializations.addAll(record.subSpecializations)
        }
        listener.showSpecialisations(selectedSpecializations)
        revalidate(2)
    }

    /**
     * Toggles a sub-specialization the same way and redraws the chosen list.
     */
    override fun onSubSpecializationSelected(record: SubSpecializationRecord, position: Int) {
        if (isSubSpecializationSelected(record)) {
            selectedSubSpecializations.remove(record)
        } else {
            selectedSubSpecializations.add(record)
        }
        listener.showSubSpecialisations(selectedSubSpecializations)
    }

    /**
     * Removes by index; when the last specialization goes, every qualification record is cleared
     * too, and validity is recomputed because the form needs at least one specialization.
     */
    fun removeSpecialization(record: Int) {
        selectedSpecializations.removeAt(record)
        listener.showSpecialisations(selectedSpecializations)
        if (selectedSpecializations.isEmpty()) {
            qualificationRecords.clear()
            listener.showRecords(qualificationRecords)
        }
        revalidate(2)
    }

    /**
     * No revalidation follows, since validateForm does not look at sub-specializations.
     */
    fun removeSubSpecialization(record: Int) {
        selectedSubSpecializations.removeAt(record)
        listener.showSubSpecialisations(selectedSubSpecializations)
    }

    /**
     * Same network guard as refreshProviderTitle, ending in submitProfileUpdate.
     */
    fun onSaveClicked() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            listener.hideLoading()
            listener.showLoading()
        } else {
            listener.showEmptyState()
            listener.bindActivity(activity)
            submitProfileUpdate()
        }
    }

    /**
     * Experience must parse as a Double: "5" gives 5.0, while "-" or "five" stops here with the
     * required-experience title and no request is sent.
     */
    private fun submitProfileUpdate() {
        listener.bindActivity(activity)
        val userId = readUserId()
        val api = AccountApiProxy.getInstance()
        PreferenceStore.AuthTokenHelper.getString(context, "userId", "")

        val experience = experienceYears.toDoubleOrNull()
        if (experience == null) {
            listener.showLoading()
            listener.showTitle(ValidationMessages.LocalizedStrings.getMessage(context, "required.experience"))
            return
        }
        // Each stored configuration is copied key and value into a request model, so the update
        // carries them unchanged.
        val configRequests = ArrayList<ProviderConfigurationRequestModel>()
        providerResponse?.providerConfigurations?.let {
            for (config in it) {
                configRequests.add(ProviderConfigurationRequestModel(config?.configurationKey, config?.configurationValue))
            }
        }
        // Only the specialization string, qualification string and experience come from this
        // screen; every other field is read back from providerResponse.
        val request = UpdateProviderRequestModel(
            providerResponse?.providerId,
            providerResponse?.providerUserId,
            providerResponse?.title,
            providerResponse?.registrationNo,
            buildSpecializationCsv(),
            buildQualificationCsv(),
            providerResponse?.description,
            experience,
            providerResponse?.user?.email,
            providerResponse?.user?.mobileCountryCode,
            providerResponse?.user?.mobileNo?.toLong(),
            providerResponse?.user?.firstName,
            providerResponse?.user?.lastName,
            providerResponse?.user?.timezone,
            providerResponse?.user?.profileImageFileId,
            configRequests
        )
        listener.bindActivity(activity)
        // Both outcomes call listener.showLoading first; success then opens the confirmation sheet
        // and failure shows the first server message.
        api.updateProviderProfile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(result: SuccessResponseModel?) {
                listener.showLoading()
                showUpdateSuccessDialog()
            }

            override fun onError(response: List<ErrorResponseModel?>?) {
                listener.showLoading()
                displayErrors(response)
            }
        }, userId, request)
    }

    /**
     * The sheet is not cancelable, so back presses and outside taps do not close it and the close
     * icon and Okay button are the only ways out; only Okay goes on to call
     * listener.showErrorState.
     */
    fun showUpdateSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val sheetView: View =
            activity.getLayoutInflater().inflate(R.layout.custom_profile_update_popup_dialog, null)
        (sheetView.findViewById<View>(R.id.tvTitle) as TextView).text = context.getString(R.string.title_success)
        (sheetView.findViewById<View>(R.id.tvMessage) as TextView).text = context.getString(R.string.experience_specialization_update_msg)
        (sheetView.findViewById<View>(R.id.closeImage) as ImageView).setOnClickListener(SuccessSheetDismissListener(dialog))
        (sheetView.findViewById<View>(R.id.btnOkay) as AppCompatButton).setOnClickListener(View.OnClickListener {
            dialog.dismiss()

            listener.showErrorState()
            return@OnClickListener
        })
        dialog.setContentView(sheetView)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Joins selected names with commas and cuts the final comma, so Cardiology and Neurology give
     * "Cardiology,Neurology"; the early return keeps the cut from running on an empty builder,
     * where length minus one would be -1.
     */
    private fun buildSpecializationCsv(): String {
        val sb = StringBuilder()
        if (selectedSpecializations.isEmpty()) return ""
        for (record in selectedSpecializations) {
            sb.append(record.specialization).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * Same joining applied to qualificationRecords.
     */
    private fun buildQualificationCsv(): String {
        val sb = StringBuilder()
        if (qualificationRecords.isEmpty())  return ""
        for (record in qualificationRecords) {
            sb.append(record.qualification).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * Valid when experience is non-empty and at least one specialization is selected;
     * qualifications and sub-specializations are not checked.
     */
    private fun validateForm(valueListener: ValueListener): Boolean {
        if (!validateExperience(valueListener)) return false
        return selectedSpecializations.size != 0
    }

    /**
     * Only emptiness is checked and the listener gets the key with its localized message; numeric
     * parsing is left to submitProfileUpdate.
     */
    private fun validateExperience(valueListener: ValueListener): Boolean {
        if (TextUtils.isEmpty(experienceYears)) {
            valueListener.onValueChanged(
                "required.experience",
                ValidationMessages.LocalizedStrings.getMessage(context, "required.experience")
            )
            return false
        }
        return true
    }

    /**
     * Copies form validity into the loading flag, so bound views read that flag as the validation
     * result.
     */
    private fun revalidate(field: Int) {
        setLoading(
            validateForm(object : ValueListener {
                override fun onValueChanged(key: String, message: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                }
            })
        )
        notifyPropertyChanged(178)
    }

    private fun onFieldMessage(view: View, field: String, message: String) {

    }

    /**
     * Qualifications shown through showRecords and sent by buildQualificationCsv;
     * getQualifications returns this same list, so the add sheet appends to it directly.
     */
    private val qualificationRecords: ArrayList<Qualification> = ArrayList()
    /**
     * One Specialisation per name in the profile's specialization string, feeding the adapter;
     * onSpecialisationSelected removes from it by position.
     */
    val qualificationItems: ArrayList<Specialisation> = ArrayList()
    /**
     * The setters must run first, because applySpecializations and loadQualifications split the
     * stored fields rather than the response; they still test the response fields, so a null
     * specialization is never split.
     */
    fun populateFromProvider(response: ProviderResponseModel) {
        setExperienceYears((response.experienceYears.toString()))
        setSpecializations(response.specialization.toString())
         response.qualification?.let { setQualifications(it) }

        applySpecializations(response)
        loadQualifications(response)
        updateQualificationVisibility(qualificationItems.size <= 0)
        revalidate(2)

    }

    /**
     * Keeps each comma-separated piece that is not blank, without trimming it: "MBBS, ,MD" gives
     * MBBS and MD, while "MBBS, MD" keeps the leading space in " MD".
     */
    private fun loadQualifications(response: ProviderResponseModel) {
        if (!response.qualification.isNullOrEmpty()) {
            val strs = qualifications.split(",").toTypedArray()
            for (i in strs.indices) {
                if (strs[i].trim().isNotEmpty()) {
                    qualificationRecords.add(Qualification(strs[i]))
                }
            }
            listener.showRecords(qualificationRecords)
        }

    }

    /**
     * For each non-blank name it selects the matching server record once the server list has
     * loaded, or else adds a bare record holding only the name, and either way adds a
     * Specialisation item; matching uses the untrimmed piece, so "A, B" looks up " B".
     */
    private fun applySpecializations(response: ProviderResponseModel) {
        if (!response.specialization.isNullOrEmpty()) {
            val strs = specializations.split(",").toTypedArray()
            for (i in strs.indices) {
                if (strs[i].trim().isNotEmpty()) {
                    if (availableSpecializations.isNotEmpty()) {
                        matchSpecialization(strs, i)
                    } else {
                        val record = SpecializationRecord()
                        record.specialization = strs[i]
                        selectedSpecializations.add(record)
                    }
                    qualificationItems.add(Specialisation(strs[i]))
                }
                Logger.log("strs" + strs[i])
            }
            if (selectedSpecializations.isNotEmpty()) {
                listener.showSpecialisations(selectedSpecializations)
            }
            adapter?.setSpecialisations(qualificationItems)
            revalidate(2)
            notifyPropertyChanged(102)

        }
    }

    /**
     * Adds every available record whose name equals the piece ignoring case, with its
     * sub-specializations; no match adds nothing and duplicate server names add each record.
     */
    private fun matchSpecialization(strs: Array<String>, i: Int) {
        for (record in availableSpecializations) {
            if (record.specialization.equals(strs[i], ignoreCase = true)) {
                selectedSpecializations.add(record)
                subSpecializations.addAll(record.subSpecializations)
            }
        }
    }

    /**
     * Results are appended without clearing, so each successful call adds to
     * availableSpecializations; a null or empty record list leaves it unchanged.
     */
    private fun fetchSpecializations() {
        listener.bindActivity(activity)
        val api = AccountApiProxy.getInstance()
        val clientId = readUserId()
        api.getSpecializationList(
            context,
            object : DataCallbackHelper<SpecializationsResponseModel>() {
                override fun onSuccess(result: SpecializationsResponseModel?) {
                    listener.showLoading()
                    if (result != null) {
                        if (!result.records.isNullOrEmpty()) {
                            result.records?.let { availableSpecializations.addAll(it) }
                        }
                    }
                }

                override fun onError(response: List<ErrorResponseModel?>?) {
                    listener.showLoading()
                    displayErrors(response)
                }
            },
            clientId,
            "2000"
        )
    }

    /**
     * Sends readUserId's value and the stored "userId" preference; on success only
     * qualificationItems is cleared before populating, and the other lists keep their entries.
     */
    private fun loadProviderTitle() {
        val clientId = readUserId()
        val api = AccountApiProxy.getInstance()
         val userId = PreferenceStore.AuthTokenHelper.getString(context, "userId", "")
        listener.bindActivity(activity)
        api.getProviderTitle(
            context,
            object : DataCallbackHelper<ProviderResponseModel>() {
                override fun onSuccess(result: ProviderResponseModel?) {
                    listener.showLoading()
                    setProviderResponse(result)
                    qualificationItems.clear()
                    result?.let { populateFromProvider(it) }
                }

                override fun onError(response: List<ErrorResponseModel?>?) {
                    listener.showLoading()
                    displayErrors(response)
                }
            },
            clientId,
            userId
        )
    }

      fun setProviderResponse(providerResponse: ProviderResponseModel?) {
          this.providerResponse = providerResponse
    }
    /**
     * Forwards the text and field number to the listener's showSubSpecialisation.
     */
    private fun dispatchMessage(key: String, field: Int) {
        listener.showSubSpecialisation(key, field)
    }

    fun notifyFocusState(focused: Boolean) {
        notifyPropertyChanged(256)
    }

    fun updateQualificationVisibility(visible: Boolean) {
        notifyPropertyChanged(524)
    }

    /**
     * The same literal serves as preference key and default, so a missing entry yields that
     * literal.
     */
    private fun readUserId(): String {
        return PreferenceStore.AuthTokenHelper.getString(context, "4321", "4321")
    }

    /**
     * Only the first error is used, and only if its message is non-empty; a null or empty list, or
     * an empty first message, falls back to the generic string.
     */
    private fun displayErrors(response: List<ErrorResponseModel?>?) {
        if (response != null && response.isNotEmpty() && response[0]!!.message?.isNotEmpty() == true) {
            listener.showTitle(response[0]!!.message.toString())
        } else {
            listener.showTitle(context.getString(R.string.something_went_wrong))
        }

    }

    /**
     * The Okay button starts disabled and the watcher below toggles it, so a blank entry cannot be
     * submitted; pressing it appends the trimmed text as a Qualification, redraws the records and
     * closes the sheet. Despite the sub-specialization labels, entries land in
     * qualificationRecords, not selectedSubSpecializations.
     */
    private fun showAddSubSpecialisationDialog() {
        val sheetDialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val sheetView: View = activity.layoutInflater.inflate(R.layout.custom_add_specialisation_layout, null)
        (sheetView.findViewById<View>(R.id.tvTitle) as TextView).text = context.getString(R.string.sub_specialization_details)
        (sheetView.findViewById<View>(R.id.tv_message) as TextView).text = context.getString(R.string.sub_specialization_body)
        (sheetView.findViewById<View>(R.id.tv_specialisation) as TextView).text = context.getString(R.string.sub_specialization_label)

        val btnOk = sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
        btnOk.background = context.getDrawable(R.drawable.btn_bg_blue_disabled)
        btnOk.isEnabled = false
        val edtTitle = sheetView.findViewById<TextInputEditText>(R.id.edt_specialisation)
        edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The add button is enabled only while the entered text is not blank
                if (editable.toString().trim().isNotEmpty()) {
                    val btnOk = sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
                    btnOk.background = context.getDrawable(R.drawable.btn_rounded_primary_color_with_ripple)
                    btnOk.setEnabled(true)
                } else {
                    val btnOk = sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
                    btnOk.background = context.getDrawable(R.drawable.btn_bg_blue_disabled)
                    btnOk.setEnabled(false)
                }
            }
        })
        val name = sheetView.findViewById<TextInputEditText>(R.id.edt_specialisation)
        name.hint = context.getString(R.string.hint_add_sub_specialization)
        val closeButton = sheetView.findViewById<ImageView>(R.id.closeImage)
        closeButton.setOnClickListener(BottomSheetDismissListener(sheetDialog))
        val btnOkAdd = sheetView.findViewById<AppCompatButton>(R.id.btnOkay)
        btnOkAdd.setOnClickListener(View.OnClickListener {
            val sampleString = sheetView.findViewById<TextInputEditText>(R.id.edt_specialisation)
                .text
            getQualifications().add(Qualification(sampleString.toString().trim()))
            listener.showRecords(getQualifications())
            sheetDialog.dismiss()
        })
        sheetDialog.setContentView(sheetView)
        sheetDialog.setCancelable(false)
        sheetDialog.show()
    }

    /**
     * Forwards the message and field number to the listener's showSpecialisation; every caller
     * here passes an empty message.
     */
    private fun showAlert(message: String, field: Int) {
        listener.showSpecialisation(message, field)
    }
}
