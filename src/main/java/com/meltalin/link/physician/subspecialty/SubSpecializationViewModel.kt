/*
 * Backs the physician sub-specialization screen: it fetches the catalogue of sub-specializations
 * and the provider's profile, keeps the user's chosen sub-specializations, and writes them back in
 * a profile update. The profile's comma-separated qualification string is split into two parallel
 * lists: Qualification items for the adapter and name-only SubSpecializationRecord entries for the
 * selection. Removals keep the two lists matched by case-insensitive name. Picker taps toggle
 * entries in the selection, and the PhysicianQualificationView is given the selection after each
 * change. loadProviderProfile, usually reached through refreshProfile, must succeed before
 * saveChanges, because the update request copies every other field from the stored provider
 * response.
 */
package com.meltalin.link.physician.subspecialty

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.dialog.SubSpecializationListener
import com.meltalin.link.dialog.SubSpecializationPickerDialog
import com.meltalin.link.model.Qualification
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.ui.base.ValueListener
import com.meltalin.link.view.profile.qualification.PhysicianQualificationActivity
import com.meltalin.link.view.profile.qualification.QualificationAdapter
import com.meltalin.link.view.profile.qualification.QualificationListener
import app.network.NetworkUtils
import app.update.ToastHelper
import app.util.PreferenceStore
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.ProviderConfigurationRequestModel
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.ProviderResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationRecord
import com.pelraro.network.retrofit.accountproxy.models.response.SubSpecializationsResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel

class SubSpecializationViewModel(
    private val context: Context,
    private val viewModelListener: PhysicianQualificationView
) : BaseObservable(), ActionListener, QualificationListener,
    SubSpecializationListener {

    /**
     * The context must be a PhysicianQualificationActivity; any other context makes construction
     * fail with a ClassCastException, since this cast runs as the object is built.
     */
    private val activity = context as PhysicianQualificationActivity
    /**
     * Items shown by the qualification adapter; cleared and refilled from the profile on each
     * successful profile load.
     */
    private val qualifications = arrayListOf<Qualification>()
    /**
     * Comma-joined display text; it holds "-" until a profile load or a removal sets it.
     */
    private var qualificationText = "-"
    /**
     * Last loaded profile; updateProviderProfile copies its fields, so while it is null the
     * request carries null fields and an empty configuration list.
     */
    private var providerResponse: ProviderResponseModel? = null
    private var qualificationAdapter: QualificationAdapter? = null
    /**
     * Current selection whose names become the saved sub-specialization value; entries loaded from
     * the profile carry only a name.
     */
    private var selectedSpecializations = ArrayList<SubSpecializationRecord>()

    /**
     * Catalogue handed to the picker dialog; it stays empty until the list request succeeds with
     * at least one record.
     */
    val subSpecializationRecords = arrayListOf<SubSpecializationRecord>()

    init {
        loadSubSpecializations()
        qualificationAdapter = QualificationAdapter(context, this)
    }

    private fun loadSubSpecializations() {
        // Loading is shown here and hidden by both callbacks, on error through showErrors.
        viewModelListener.showLoading(activity)
        val accessToken = getAccessToken()
        AccountApiProxy.getInstance().getSubSpecializationList(context,
            object : DataCallbackHelper<SubSpecializationsResponseModel>() {
                override fun onSuccess(result: SubSpecializationsResponseModel?) {
                    viewModelListener.hideLoading()
                    result?.let { response ->
                        if (!response.records.isNullOrEmpty()) {
                            response.records?.let {
                                subSpecializationRecords.addAll(it)
                            }
                        }
                    }
                }

                override fun onError(errorList: List<ErrorResponseModel>?) {
                    showErrors(errorList)
                }
            }, accessToken, "2000")
    }

    @Bindable
    fun getAdapter(): QualificationAdapter? {
        return qualificationAdapter
    }


    /**
     * Pushes the current qualifications into the adapter before returning it; the non-null
     * assertion holds because init always creates the adapter.
     */
    fun getQualificationAdapter(): QualificationAdapter {
        qualificationAdapter?.setQualifications(qualifications)
        return qualificationAdapter!!
    }

    fun loadProviderProfile() {
        val accessToken = getAccessToken()
        val accountApiProxy = AccountApiProxy.getInstance()
        val userId = PreferenceStore.getString(context, "userId", "")
        accountApiProxy.getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(result: ProviderResponseModel?) {
                setProvider(result)
                // The provider is stored first because saving reads it, then both lists are
                // cleared before repopulating so a repeated refresh does not duplicate entries.
                getSelectedQualifications().clear()
                selectedSpecializations.clear()

                result?.let {
                    populateFromProfile(it)
                }
            }

            override fun onError(errorModel: List<ErrorResponseModel>?) {
                viewModelListener.hideLoading()
            }
        }, accessToken, userId)
    }

    // ---------- Qualification list helpers (multi-select) ----------

    override fun onSubSpecializationSelected(item: SubSpecializationRecord, position: Int) {
        // Toggle: if the tapped record is already selected by case-insensitive name, every entry
        // with that name is removed; otherwise it is appended. Example: tapping "ENT" while "ent"
        // is selected removes "ent".
        if (isSpecializationSelected(item)) {
            selectedSpecializations.removeAll { it.qualificationName.equals(item.qualificationName, true) }
        } else {
            selectedSpecializations.add(item)
        }
        viewModelListener.showQualifications(selectedSpecializations)
    }

    fun getSelectedQualifications(): ArrayList<Qualification> {
        return qualifications
    }

    /**
     * Removal goes by position, and the qualification string argument is not read. Selection
     * entries with the removed name are dropped by case-insensitive match so the two lists stay
     * aligned.
     */
    override fun onQualificationClicked(qualification: String, position: Int) {
        val removedName = qualifications[position].qualification
        qualifications.removeAt(position)
        selectedSpecializations.removeAll { it.qualificationName.equals(removedName, true) }
        viewModelListener.showQualifications(selectedSpecializations)
        qualificationAdapter?.setQualifications(qualifications)

        notifyPropertyChanged(426)

        // Rebuilds the display text: qualifications A and B give "A,B," and the last character is
        // cut to leave "A,B"; an empty list gives an empty string rather than "-".
        if (qualifications.size > 0) {
            var qualificationText = ""
            val lastIndex = qualifications.size - 1
            for (i in 0..lastIndex) {
                qualificationText += qualifications[i].qualification + ","
            }
            qualificationText = qualificationText.substring(0, qualificationText.length - 1)

            setQualificationText(qualificationText)
        } else {
            setQualificationText("")
        }

        observeQualificationChanges()
    }

    private fun observeQualificationChanges() {
        setLoading(hasQualifications(object : ValueListener {
            override fun onValueChanged(key: String, messageCode: String) {
                setLoading(false)

                notifyPropertyChanged(178)
            }
        }))

        notifyPropertyChanged(178)
    }

    private fun hasQualifications(valueListener: ValueListener): Boolean {
        return qualifications.isNotEmpty()
    }


    // ---------- Save / pickers ----------
    fun openSpecializationPicker() {
        // This object is passed as the picker's listener, so choices made in the dialog arrive
        // through onSubSpecializationSelected.
        val title = activity.getString(R.string.select_sub_specialization_hint)

        SubSpecializationPickerDialog.show(
            context = activity,
            listAdapterListener = this,
            recordList = subSpecializationRecords,
            title = title
        )
    }

    fun saveChanges() {
        // Without a connection the update is skipped and the view is told through
        // requestLocationAccess and hideLoading; releaseLocationAccess is called only once
        // connected, before loading starts.
        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.requestLocationAccess()
            viewModelListener.hideLoading()
            return
        }

        viewModelListener.releaseLocationAccess()
        viewModelListener.showLoading(activity)
        updateProviderProfile()
    }

    private fun getSpecializationNamesCsv(): String {
        val sb = StringBuilder()
        // An empty selection yields an empty string; otherwise names are joined with commas and
        // the trailing comma is trimmed, so records X and Y give "X,Y".
        if (selectedSpecializations.isEmpty()) return ""

        for (specialization in selectedSpecializations) {
            sb.append(specialization.qualificationName).append(",")
        }
        var s = sb.toString()
        s = s.substring(0, s.length - 1)
        return s
    }

    fun removeSpecialization(position: Int) {
        // The index must be inside the selection or removeAt throws; the qualification list is not
        // changed here.
        selectedSpecializations.removeAt(position)
        viewModelListener.showQualifications(selectedSpecializations)
    }

    fun populateFromProfile(providerResponse: ProviderResponseModel) {
        // Split by comma and populate the qualification lists
        providerResponse.qualification?.let { setQualificationText(it) }

        // Splits on commas and skips segments that are blank after trimming, so
        // "Cardiology,,Neurology" adds two entries. Each kept segment becomes both a Qualification
        // and a name-only record, so later picker toggles and removals match it by name.
        if (providerResponse.qualification != null && !providerResponse.qualification.isNullOrEmpty()) {
            val selectedValuesArray: Array<String> =
                qualificationText.split(",").toTypedArray()
            for (s in selectedValuesArray) {
                val cQual = s.trim()
                if (cQual.isNotEmpty()) {
                    qualifications.add(Qualification(s))

                    val qualify = SubSpecializationRecord()
                    qualify.qualificationName = s
                    selectedSpecializations.add(qualify)
                }
            }


            qualificationAdapter?.setQualifications(qualifications)
            viewModelListener.showQualifications(selectedSpecializations)
            observeQualificationChanges()
            notifyPropertyChanged(426)
        }

        observeQualificationChanges()
    }


    @Bindable
    fun setLoading(isLoading: Boolean) {
        notifyPropertyChanged(256)
    }

    fun setProvider(provider: ProviderResponseModel?) {
        providerResponse = provider
    }

    override fun onAction() {
    }

    @Bindable
    fun setQualificationText(text: String) {
        // The text is stored and then announced to data binding so bound views re-read it.
        qualificationText = text
        notifyPropertyChanged(425)
    }

    fun refreshProfile() {
        // Same connection check as saveChanges; when connected, the profile reload replaces both
        // lists.
        if (!NetworkUtils.isConnected(activity)) {
            viewModelListener.requestLocationAccess()
            viewModelListener.hideLoading()
            return
        }

        viewModelListener.releaseLocationAccess()
        loadProviderProfile()
    }

    private fun showErrors(errorList: List<ErrorResponseModel>?) {
        viewModelListener.hideLoading()
        // Only the first error's message is shown; a null or empty list falls back to the generic
        // string resource.
        if (errorList != null && errorList.isNotEmpty()) {
            val error = errorList[0]
            ToastHelper.showLongToast(context, error.message.toString())
        } else {
            val message = context.getString(R.string.something_went_wrong)
            ToastHelper.showLongToast(context, message)
        }
    }

    private fun isSpecializationSelected(spec: SubSpecializationRecord): Boolean {
        for (selectedSpec: SubSpecializationRecord? in selectedSpecializations) {
            if (selectedSpec?.qualificationName.equals(spec.qualificationName, true)) return true
        }
        return false
    }

    /**
     * The token is read from the preference store, with the same literal used as both key and
     * default.
     */
    private fun getAccessToken() = PreferenceStore.getString(context, "4321", "4321")

    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)

        val bottomSheetView = activity.layoutInflater.inflate(
            R.layout.custom_profile_update_popup_dialog, null
        )

        val tvTitle = bottomSheetView.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = context.getString(R.string.title_success)

        val tvMessage = bottomSheetView.findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = context.getString(R.string.sub_specialization_updated_successfully_label)

        val imgClose = bottomSheetView.findViewById<ImageView>(R.id.closeImage)
        imgClose.setOnClickListener(DismissClickListener(dialog))

        val btnOk = bottomSheetView.findViewById<AppCompatButton>(R.id.btnOkay)
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                viewModelListener.openPhysicianProfile()
            }
        })

        dialog.setContentView(bottomSheetView)
        // Not cancelable, so only the close image or the OK button dismisses it; OK also asks the
        // view to open the physician profile.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun updateProviderProfile() {
        val accessToken = getAccessToken()
        val accountApiProxy = AccountApiProxy.getInstance()
        PreferenceStore.getString(context, "userId", "")

        val configurationList = arrayListOf<ProviderConfigurationRequestModel>()

        // Each stored configuration is copied as a key/value pair over indices 0 through size - 1;
        // a missing configuration list leaves the request's list empty.
        if (providerResponse?.providerConfigurations?.size?.toInt() != null) {
            for (itemIndex in 0 until (providerResponse?.providerConfigurations?.size!! - 1) + 1) {
                configurationList.add(
                    ProviderConfigurationRequestModel(
                        providerResponse?.providerConfigurations?.get(itemIndex)?.configurationKey,
                        providerResponse?.providerConfigurations?.get(itemIndex)?.configurationValue
                    )
                )
            }
        }

        // Every field except the sub-specialization value is copied unchanged from the stored
        // profile, so the update changes only the selection; any field absent from the profile is
        // sent as null.
        val requestProvider = UpdateProviderRequestModel(
            providerResponse?.providerId,
            providerResponse?.providerUserId,
            providerResponse?.title,
            providerResponse?.registrationNo,
            providerResponse?.specialization,
            getSpecializationNamesCsv(),
            providerResponse?.description,
            providerResponse?.experienceYears,
            providerResponse?.user?.email,
            providerResponse?.user?.mobileCountryCode,
            providerResponse?.user?.mobileNo?.toLong(),
            providerResponse?.user?.firstName,
            providerResponse?.user?.lastName,
            providerResponse?.user?.timezone,
            providerResponse?.user?.profileImageFileId,
            configurationList
        )

        accountApiProxy.updateProviderProfile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(result: SuccessResponseModel?) {
                viewModelListener.hideLoading()
                showSuccessDialog()
            }

            // Errors only hide loading; unlike the catalogue request, no message is shown here.
            override fun onError(errorModel: List<ErrorResponseModel>?) {
                viewModelListener.hideLoading()
            }
        }, accessToken, requestProvider)
    }
}
