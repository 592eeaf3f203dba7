/*
 * Drives a physician sign-up screen where the user picks specializations and sub-specializations,
 * types years of experience and adds free-text qualifications, then sends them as a provider
 * profile update. On construction it requests the specialization catalogue into
 * specializationRecords, which openSpecializationPicker hands to PickerDialog. Picker callbacks
 * toggle entries in selectedSpecializations. Experience edits and selection changes rerun
 * validation, which sets the bindable loading flag. loadProvider must succeed before saveProfile,
 * because the update copies every untouched field from the fetched provider model and sends nulls
 * otherwise.
 */
package com.meltalin.link.physiciansignup

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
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
import com.meltalin.link.view.createaccountphysician.SpecialisationAndQualificationActivity
import com.meltalin.link.view.profile.qualification.QualificationAdapter
import com.meltalin.link.view.profile.qualification.QualificationListener
import com.meltalin.link.view.profile.specialisation.SpecialisationAdapter
import com.meltalin.link.view.profile.specialisation.SpecialisationViewAdapterListener
import app.util.PreferenceStore
import app.network.NetworkUtils
import app.update.ToastHelper
import app.validation.ValidationMessages.LocalizedStrings
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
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
 * Extends BaseObservable so the layout can bind to it, and raises changes by numeric property ids.
 * The same instance serves as listener for both adapters and for the picker dialogs, so all of
 * their callbacks land here.
 */
class SpecialisationQualificationPresenter(private val context: Context, private val view: SpecializationSelectionView?) : BaseObservable(), ActionListener, SpecialisationViewAdapterListener, QualificationListener, SpecializationListener, SubSpecializationListener {
    /**
     * The cast throws ClassCastException unless the context is that activity. The activity is used
     * for strings, the layout inflater, dialogs and the connectivity check.
     */
    private val activity: SpecialisationAndQualificationActivity = context as SpecialisationAndQualificationActivity

    private var experience: String = "0.0"

    /**
     * Items shown by the specialisation adapter. They are removed by position in
     * onSpecialisationSelected and cleared when the provider fetch succeeds.
     */
    val specialisationItems: ArrayList<Specialisation> = ArrayList()
        @Bindable get

    /**
     * Free-text entries added from the bottom-sheet dialog and removed by position. Joined with
     * commas, they become the request's qualifications string.
     */
    val qualificationItems: ArrayList<Qualification> = ArrayList()
        @Bindable get

    /**
     * Records chosen in the picker, kept in selection order. Membership is decided by name,
     * ignoring case, and at least one is required for validation to pass.
     */
    private var selectedSpecializations: ArrayList<SpecializationRecord> = ArrayList()
    /**
     * Catalogue passed to the picker. It is only appended to, in the fetch callback, and the
     * setter is private, so nothing outside this class can swap the list.
     */
    var specializationRecords: ArrayList<SpecializationRecord> = ArrayList()
        @Bindable get
        private set

    /**
     * Union of the sub-specialization lists of the selected specializations. Deselecting a record
     * calls removeAll with its list, which drops every equal element, including one that another
     * selected specialization also contributed.
     */
    private var subSpecializations: ArrayList<SubSpecializationRecord> = ArrayList()
    /**
     * Sub-specializations toggled by qualificationName, ignoring case. They are shown by the view
     * but are not included in the update request.
     */
    private var selectedSubSpecializations: ArrayList<SubSpecializationRecord> = ArrayList()
    private var specialisationAdapter: SpecialisationAdapter? = null
    private var qualificationAdapter: QualificationAdapter
    /**
     * Null until fetchProviderTitle succeeds. updateProviderProfile reads most request fields from
     * it.
     */
    private var providerModel: ProviderResponseModel? = null

    init {
        // The catalogue request is issued before either adapter is assigned.
        fetchSpecializations()
        specialisationAdapter = SpecialisationAdapter(context, this)
        qualificationAdapter = QualificationAdapter(context, this)
    }

    /**
     * Reports through the listener only for empty text. A lone "." fails without calling the
     * listener, and any other text passes. For example, "" calls the listener and returns false,
     * "." returns false silently, and "5" returns true.
     */
    private fun validateExperience(listener: ValueListener): Boolean {
        if (TextUtils.isEmpty(experience)) {
            listener.onValueChanged("required.experience", LocalizedStrings.localize(context, "required.experience"))
            return false
        }
        if(experience!=".")
            return true
        return false
    }

    /**
     * Experience is checked first, so empty experience reports its error even when no
     * specialization is picked. After that, at least one selected specialization is required.
     * Qualifications are not checked.
     */
    private fun validateSelections(listener: ValueListener): Boolean {
        return if (!validateExperience(listener))
            false
        else if (selectedSpecializations.size == 0)
            false
        else true
    }

    private fun fetchSpecializations() {
        view?.showFailure(activity)
        // The token read from preferences and the fixed "2000" argument are passed to the proxy as
        // they stand.
        AccountApiProxy.getInstance().getSpecializationList(context, object : DataCallbackHelper<SpecializationsResponseModel>() {
            override fun onSuccess(response: SpecializationsResponseModel?) {
                view?.showProgress()
                // Records are appended only when the response and its list are non-null and the
                // list is non-empty. An empty reply leaves the catalogue untouched.
                if (response != null && response.records?.isEmpty() == false) {
                    specializationRecords.apply { response.records?.let { addAll(it) } }
                }
            }

            override fun onError(errors: List<ErrorResponseModel>?) {
                // Errors go to showErrors, which toasts the first message.
                showErrors(errors)
            }
        }, PreferenceStore.getString(context, "4321", ""), "2000")
    }

    /**
     * Turns the full validation result into the loading flag. For example, experience "3" with one
     * selected specialization sets it to true. Removing that specialization sets it to false
     * through the else branch, without calling the listener.
     */
    private fun refreshValidation() {
        if (validateSelections(object : ValueListener {
                override fun onValueChanged(fieldName: String, errorText: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                }
            })) {
            setLoading(true)
            notifyPropertyChanged(178)

        } else {
            setLoading(false)
        }
    }


    /**
     * The order matters: the text is stored first, then both checks read it. The full validation
     * updates loading. The experience-only check then either clears field 1's message or shows the
     * warning for empty text.
     */
    fun onExperienceChanged(text: CharSequence) {
        setExperience(text.toString().lowercase(Locale.ROOT))
        refreshValidation()
        if (validateExperience(object : ValueListener {
                override fun onValueChanged(fieldName: String, errorText: String) {
                    setLoading(false)
                    showExperienceError(errorText, 1)
                    notifyPropertyChanged(178)

                }
            })) {
            showFieldErrorMessage("", 1)

        } else {
            setLoading(false)
            notifyPropertyChanged(178)

        }
    }

    /**
     * On focus loss, checkExperienceField runs first, then the experience-only check, which shows
     * the warning when the field is empty. On focus gain, only the notification happens.
     */
    fun onExperienceFocusChanged(fieldView: View, hasFocus: Boolean) {
        setExperienceFocused(hasFocus)
        notifyPropertyChanged(256)
        // Validate the experience field once it loses focus
        if (!hasFocus) {
            checkExperienceField(fieldView, 1)
            validateExperience(object : ValueListener {
                override fun onValueChanged(fieldName: String, errorText: String) {
                    setLoading(false)
                    showExperienceError(errorText, 1)
                    notifyPropertyChanged(178)
                }
            })
        }
    }

    /**
     * When everything is valid, it sets loading to true and clears the message for fieldType. If
     * only the specialization check fails, the listener is not called and loading keeps its
     * previous value.
     */
    private fun checkExperienceField(fieldView: View, fieldType: Int) {
        if (validateSelections(object : ValueListener {
                override fun onValueChanged(fieldName: String, errorText: String) {
                    setLoading(false)
                    notifyPropertyChanged(178)
                    // Passes the field name as the text argument and the error text as the field
                    // type argument, and showFieldErrorView has an empty body.
                    showFieldErrorView(fieldView, fieldName, errorText)
                }
            })) {
            setLoading(true)
            showFieldErrorMessage("", fieldType)

            notifyPropertyChanged(178)


        }
    }


    fun loadProvider() {
        fetchProviderTitle()
    }

    /**
     * The token and user id are read from preferences, with empty-string defaults.
     */
    private fun fetchProviderTitle() {
        val token: String = PreferenceStore.getString(context, "4321", "")
        val proxy = AccountApiProxy.getInstance()
        val userId: String = PreferenceStore.getString(context, "userId", "")
        proxy.getProviderTitle(context, object : DataCallbackHelper<ProviderResponseModel>() {
            override fun onSuccess(response: ProviderResponseModel?) {
                setProviderModel(response)
                // Success stores the model and empties specialisationItems, but raises no property
                // change for it.
                specialisationItems.clear()
            }

            override fun onError(response: List<ErrorResponseModel>?) {
                view?.showProgress()
            }

        }, token, userId)
    }


    /**
     * Backs isLoading. It is written only through setLoading, which notifies id 178.
     */
    private var loading: Boolean = false

    @Bindable
    fun isLoading(): Boolean {
        return loading
    }


    /**
     * Toggle: a record whose name already matches a selection (ignoring case) is removed along
     * with its sub-specializations, and otherwise both are added. The view is refreshed, then
     * validation reruns because selection count affects the loading flag.
     */
    override fun onSpecializationSelected(specializationRecord: SpecializationRecord, position: Int) {
        if (containsSpecialization(specializationRecord)) {
            selectedSpecializations.remove(specializationRecord)
            subSpecializations.removeAll(specializationRecord.subSpecializations)
        } else {
            selectedSpecializations.add(specializationRecord)
            subSpecializations.addAll(specializationRecord.subSpecializations)
        }
        view?.showSpecializations(selectedSpecializations)
        refreshValidation()

    }

    /**
     * Same name-based toggle for sub-specializations. Validation does not rerun, since these do
     * not affect it.
     */
    override fun onSubSpecializationSelected(subSpecializationRecord: SubSpecializationRecord, position: Int) {
        if (containsSubSpecialization(subSpecializationRecord)) {
            selectedSubSpecializations.remove(subSpecializationRecord)
        } else {
            selectedSubSpecializations.add(subSpecializationRecord)
        }
        view?.showSubSpecializations(selectedSubSpecializations)
    }


    /**
     * A click removes the item at that position, then rebuilds a comma-joined summary. For
     * example, removing index 0 from ["MBBS","MD"] leaves "MD". An empty list switches to the
     * empty state instead.
     */
    override fun onQualificationClicked(qualification: String, position: Int) {
        qualificationItems.removeAt(position)
        qualificationAdapter.setQualifications(qualificationItems)
        notifyPropertyChanged(102)
        if (qualificationItems.size > 0) {
            var qualificationText = ""
            for (i in 0..qualificationItems.size - 1) {
                qualificationText += qualificationItems[i].qualification + ","
            }
            // The list is non-empty here, so the built text ends with at least one comma to drop.
            qualificationText = qualificationText.substring(0, qualificationText.length - 1)
            setQualificationsText(qualificationText)
            setQualificationsEmptyState(false)
        } else {
            setQualificationsText("")
            setQualificationsEmptyState(true)
        }
    }


    /**
     * Mirrors onQualificationClicked for specialisationItems and then reruns validation. The
     * validation reads selectedSpecializations, not this list.
     */
    override fun onSpecialisationSelected(specialisation: String, position: Int) {
        specialisationItems.removeAt(position)
        specialisationAdapter?.setSpecialisations(specialisationItems)
        notifyPropertyChanged(102)
        if (specialisationItems.size > 0) {
            var specialisationText = ""
            for (i in 0..specialisationItems.size - 1) {
                specialisationText += specialisationItems[i].specialisation + ","
            }
            specialisationText = specialisationText.substring(0, specialisationText.length - 1)
            setSpecialisationsText(specialisationText)
            setSpecialisationsEmptyState(false)
        } else {
            setSpecialisationsText("")
            setSpecialisationsEmptyState(true)
        }
        refreshValidation()
    }


    /**
     * Passes this presenter as listener, so picks come back through onSpecializationSelected. The
     * list is empty until the catalogue fetch has appended records.
     */
    fun openSpecializationPicker() {
        val hint: String = activity.getString(R.string.select_specialization_hint)
        PickerDialog.show(activity, this, specializationRecords, hint)
    }


    /**
     * Adding a sub-specialisation entry needs at least one selected specialization. Otherwise an
     * error sheet explains that a specialization must be chosen first.
     */
    fun onAddSubSpecialisationClick() {
        if (!selectedSpecializations.isEmpty()) {
            showAddSubSpecialisationDialog()
        } else {
            showErrorDialog(activity.getString(R.string.please_select_specialization))
        }

    }

    fun setProviderModel(providerModel: ProviderResponseModel?) {
        this.providerModel = providerModel
    }

    /**
     * Stores and notifies only. Validation is run by the callers.
     */
    fun setExperience(experience: String) {
        this.experience = experience
        notifyPropertyChanged(190)
    }

    @Bindable
    fun getExperience(): String {
        return experience
    }

    /**
     * The argument is not stored. Like the empty-state and text setters below, the call only
     * raises a notification for its id.
     */
    fun setExperienceFocused(experienceFocused: Boolean) {
        notifyPropertyChanged(256)
    }


    fun setSpecialisationsEmptyState(newState: Boolean) {
        notifyPropertyChanged(601)
    }

    fun setSpecialisationsText(qualifications: String) {
        notifyPropertyChanged(634)
    }


    fun setQualificationsText(qualifications: String) {
        notifyPropertyChanged(425)
    }


    /**
     * Linear scan comparing names, ignoring case. For example, "cardiology" matches a selected
     * "Cardiology".
     */
    private fun containsSpecialization(specializationRecord: SpecializationRecord): Boolean {
        var contains = false
        for (i in 0 until selectedSpecializations.size) {
            if (selectedSpecializations[i].specialization.equals(specializationRecord.specialization, ignoreCase = true)
            ) {
                contains = true
                break
            }
        }
        return contains
    }

    fun setQualificationsEmptyState(newState: Boolean) {
        notifyPropertyChanged(585)
    }

    /**
     * Same scan, keyed on qualificationName.
     */
    private fun containsSubSpecialization(subSpecializationRecord: SubSpecializationRecord): Boolean {
        var contains = false
        for (i in 0 until selectedSubSpecializations.size) {
            if (selectedSubSpecializations[i].qualificationName.equals(subSpecializationRecord.qualificationName, ignoreCase = true)) {
                contains = true
                break
            }
        }
        return contains
    }

    private fun showExperienceError(text: String, type: Int) {
        view?.showFieldWarning(text, type)
    }

    /**
     * Only the first error's message is shown. A null or empty list falls back to the generic
     * string resource.
     */
    private fun showErrors(error: List<ErrorResponseModel>?) {
        view?.showProgress()
        if (error != null && error.isNotEmpty()) {
            ToastHelper.showLongToast(context, "${error[0].message}")
        } else {
            ToastHelper.showLongToast(context, context.getString(R.string.something_went_wrong))
        }
    }


    override fun onAction() {}


    private fun showFieldErrorView(fieldView: View, text: String, fieldType: String) {
    }

    /**
     * Callers pass empty text after validation passes, to clear the message for that field type.
     */
    private fun showFieldErrorMessage(text: String, fieldType: Int) {
        view?.showFieldError(text, fieldType)
    }

    /**
     * Removes by index, so an index outside the list throws IndexOutOfBoundsException. Validation
     * does not rerun.
     */
    fun removeQualification(index: Int) {
        qualificationItems.removeAt(index)
        view?.showItems(qualificationItems)

    }

    /**
     * Removing the last selected specialization also clears every qualification. The removed
     * record's sub-specializations stay in subSpecializations.
     */
    fun removeSpecialization(index: Int) {
        selectedSpecializations.removeAt(index)
        view?.showSpecializations(selectedSpecializations)
        if (selectedSpecializations.isEmpty()) {
            qualificationItems.clear()
            view?.showItems(qualificationItems)
        }
        refreshValidation()

    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyPropertyChanged(178)
    }

    /**
     * The update is sent only when NetworkUtils reports a connection. Offline, it only makes the
     * two view calls.
     */
    fun saveProfile() {
        if (!NetworkUtils.isConnected(activity)) {
            view?.hideProgress()
            view?.showProgress()
        } else {
            view?.onRetry()
            view?.showFailure(activity)

            updateProviderProfile()
        }
    }

    fun removeSubSpecialization(index: Int) {
        selectedSubSpecializations.removeAt(index)
        view?.showSubSpecializations(selectedSubSpecializations)
    }


    /**
     * The sheet cannot be cancelled and its close icon is hidden, so only the OK button dismisses
     * it.
     */
    private fun showErrorDialog(error: String) {
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
        val dialogLayoutView: View = activity.getLayoutInflater().inflate(R.layout.custom_error_popup_dialog, null)
        val ivClose = dialogLayoutView.findViewById<View>(R.id.closeImage) as ImageView
        val layoutParam = ivClose.width
        val title = dialogLayoutView.findViewById<View>(R.id.tvTitle) as TextView
        title.text = activity.getString(R.string.alert)
        val body = dialogLayoutView.findViewById<View>(R.id.tvMessage) as TextView
        body.text = error
        (dialogLayoutView.findViewById<View>(R.id.btnOkay) as AppCompatButton).setOnClickListener(ErrorDialogOkListener(dialog))
        ivClose.visibility = View.GONE
        ivClose.setOnClickListener(ErrorDialogCloseListener(dialog))
        dialog.setContentView(dialogLayoutView)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Despite the sub-specialization labels, a confirmed entry is stored as a Qualification. The
     * sheet cannot be cancelled, so only the close icon (which adds nothing) or the enabled button
     * dismisses it.
     */
    private fun showAddSubSpecialisationDialog() {
        val dialog = BottomSheetDialog(context)
        val dialogLayoutView: View = activity.getLayoutInflater().inflate(R.layout.custom_add_specialisation_layout, null)
        val title = dialogLayoutView.findViewById<View>(R.id.tvTitle) as TextView
        title.text = context.getString(R.string.sub_specialization_details)
        val body = dialogLayoutView.findViewById<View>(R.id.tv_message) as TextView
        body.text = context.getString(R.string.sub_specialization_body)
        val label = dialogLayoutView.findViewById<View>(R.id.tv_specialisation) as TextView
        label.text = context.getString(R.string.sub_specialization_label)
        val ivClose = dialogLayoutView.findViewById<View>(R.id.closeImage) as ImageView
        val button = dialogLayoutView.findViewById<View>(R.id.btnOkay) as AppCompatButton
        // The button starts disabled, so an empty entry cannot be confirmed.
        button.setBackground(context.getDrawable(R.drawable.btn_bg_blue_disabled))
        button.setEnabled(false)
        dialogLayoutView.findViewById<TextInputEditText>(R.id.edt_specialisation)
                .addTextChangedListener(object : TextWatcher {
                    // Enables the button only while the trimmed text is non-empty. For example, "
                    // " keeps it disabled and " MD" enables it.
                    override fun afterTextChanged(s: Editable?) {
                        s.toString()
                        if (s.toString().trim().length > 0) {
                            button.setBackground(context.getDrawable(R.drawable.btn_rounded_primary_color_with_ripple))
                            button.setEnabled(true)
                        } else {
                            button.setBackground(context.getDrawable(R.drawable.btn_bg_blue_disabled))
                            button.setEnabled(false)
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
        val editText = dialogLayoutView.findViewById<View>(R.id.edt_specialisation) as TextInputEditText
        editText.hint = context.getString(R.string.hint_add_sub_specialization)
        ivClose.setOnClickListener(SpecialisationDialogCloseListener(dialog))
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                // The text is read again at click time and trimmed, so " MD " is stored as "MD".
                val sub_specialization = (dialogLayoutView
                        .findViewById<View>(R.id.edt_specialisation) as TextInputEditText).text.toString().trim()
                qualificationItems.add(Qualification(sub_specialization))
                // An item was just added, so this always passes false.
                setQualificationsEmptyState(if (qualificationItems.size > 0) false else true)
                view?.showItems(qualificationItems)
                dialog.dismiss()
            }
        })
        dialog.setContentView(dialogLayoutView)
        dialog.setCancelable(false)
        dialog.show()
    }


    /**
     * Only specializations, qualifications and experience come from this screen. Every other field
     * is copied from providerModel, and the final constructor argument is passed as null.
     */
    private fun updateProviderProfile() {
        val token: String = PreferenceStore.getString(context, "4321", "")
        val proxy = AccountApiProxy.getInstance()
        val id: String = PreferenceStore.getString(context, "userId", "")
        val providerId: String? = providerModel?.providerId
        val providerUserId: String? = providerModel?.providerUserId
        val title: String? = providerModel?.title
        val registrationNo: String? = providerModel?.registrationNo
        val specializations: String = joinSpecializations()
        val qualifications: String = joinQualifications()
        val description: String? = providerModel?.description
        // Parsed from the raw text. For example, "2.5" becomes 2.5.
        val yearsOfExperience: Double? = experience.toDouble()
        val email: String? = providerModel?.user?.email
        val mobileCountryCode: String? = providerModel?.user?.mobileCountryCode
        val mobileNo: Long? = providerModel?.user?.mobileNo?.toLong()
        val firstName: String? = providerModel?.user?.firstName
        val lastName: String? = providerModel?.user?.lastName
        val timezone: String? = providerModel?.user?.timezone
        val profileImageFileId: String? = providerModel?.user?.profileImageFileId
        val record = UpdateProviderRequestModel(
            providerId,
            providerUserId,
            title,
            registrationNo,
            specializations,
            qualifications,
            description,
            yearsOfExperience,
            email,
            mobileCountryCode,
            mobileNo,
            firstName,
            lastName,
            timezone,
            profileImageFileId,
            null
        )
        proxy.updateProviderProfile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            // On success the view is told to clear its selections.
            override fun onSuccess(response: SuccessResponseModel?) {
                view?.showProgress()
                view?.onSelectionCleared()
            }

            override fun onError(response: List<ErrorResponseModel>?) {
                view?.showProgress()
            }

        }, token,record )
    }

    /**
     * Joins names in selection order. For example, ["Cardiology","Neurology"] becomes
     * "Cardiology,Neurology". An empty selection returns "" before the trailing-comma trim, which
     * needs at least one item.
     */
    private fun joinSpecializations(): String {
        var specializationTitles = ""

        if (selectedSpecializations.isEmpty()) {
            return ""
        } else {
            for (i in 0 until selectedSpecializations.size) {
                specializationTitles += selectedSpecializations[i].specialization + ","
            }
            specializationTitles = specializationTitles.substring(0, specializationTitles.length - 1)
        }
        return specializationTitles
    }

    /**
     * Same joining for qualificationItems. For example, ["MBBS","MD"] becomes "MBBS,MD", and an
     * empty list returns "".
     */
    private fun joinQualifications(): String {
        var qualifictionTitles = ""

        if (qualificationItems.isEmpty()) {
            return ""
        } else {
            for (i in 0 until qualificationItems.size) {
                qualifictionTitles += qualificationItems[i].qualification + ","
            }
            qualifictionTitles = qualifictionTitles.substring(0, qualifictionTitles.length - 1)
        }
        return qualifictionTitles
    }


    /**
     * Dismisses the error sheet from its OK button, the only way out of that non-cancelable sheet.
     */
    private class ErrorDialogOkListener(private val mBottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            mBottomSheetDialog.dismiss()
        }

    }

    /**
     * Attached to the error sheet's close icon, which showErrorDialog hides.
     */
    private class ErrorDialogCloseListener(private val mBottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            mBottomSheetDialog.dismiss()
        }

    }

    /**
     * Dismisses the add sheet without adding anything.
     */
    private class SpecialisationDialogCloseListener(private val mBottomSheetDialog: BottomSheetDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            mBottomSheetDialog.dismiss()
        }

    }
}
