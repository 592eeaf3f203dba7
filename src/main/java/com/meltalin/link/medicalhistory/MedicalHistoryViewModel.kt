/*
 * Loads a patient's medical history from the account service, keeps each field as a bindable
 * property, and sends the edited values back. refresh checks connectivity, shows progress and
 * calls fetchPatientDetail, whose success callback stores the response and hands it to
 * populateFromResponse, which maps keyed info entries onto setters that notify the layout. Text
 * and choice handlers bound in the layout write through the same setters. save checks connectivity
 * and calls updateMedicalHistory, which builds the request from the stored response plus the
 * current fields; on success a bottom sheet leads back to the profile through the listener. Saving
 * before a fetch has stored a response sends the patient id, names and email as null.
 */
package com.meltalin.link.medicalhistory

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.network.NetworkUtils
import app.update.ToastHelper
import app.util.PreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.profile.medicalhistory.PatientMedicalHistory
import com.pelraro.network.retrofit.accountproxy.AccountApiProxy
import com.pelraro.network.retrofit.accountproxy.models.request.UpdatePatientRequestModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientProfileInfoResponseModel
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import java.util.Locale

/**
 * The context must be a PatientMedicalHistory, since the next line casts it; the listener is
 * nullable, and every call on it is skipped when it is null.
 */
class MedicalHistoryViewModel(private val context: Context, private val callback: StatusListener?)
    : BaseObservable(), ActionListener {
    /**
     * The cast throws ClassCastException for any other context type; the activity supplies the
     * network check, the progress owner and the layout inflater for the success dialog.
     */
    private val activity: PatientMedicalHistory = context as PatientMedicalHistory
    /**
     * Checkbox states for the layout; in this class they are set to true only while loading a
     * response, and setting one flag does not clear the others.
     */
    private var nonSmoker: Boolean = false
    private var socialDrinker: Boolean = false
    private var moderateDrinker: Boolean = false
    private var heavyDrinker: Boolean = false
    /**
     * Last fetched response; updateMedicalHistory reads the patient id, first and last name and
     * email from it.
     */
    private var patientResponse: PatientResponseModel? = null
    /**
     * The insurance values are only taken from a response when non-empty, so a null or empty value
     * keeps the previous one; they are sent back unchanged on save, as nothing here edits them.
     */
    private var insuranceProvider: String? = null
    private var insuranceMemberId: String? = null
    private var insuranceType: String? = null

    private var noAlcohol: Boolean = false
    private var smoker: Boolean = false

    // notifyPropertyChanged receives the generated data binding field ids
    fun setPastMedicalHistory(data: String) {
        // Each setter stores the value and then notifies its binding id, so a two-way bound field
        // and any dependent views refresh.
        pastMedicalHistory = data
        notifyPropertyChanged(315)
    }

    @Bindable
    fun getPastMedicalHistory(): String=pastMedicalHistory

    @Bindable
    fun getNonSmoker(): Boolean = nonSmoker

    @Bindable
    fun getSmoker(): Boolean = smoker

    @Bindable
    fun getNoAlcohol(): Boolean = noAlcohol

    @Bindable
    fun getSocialDrinker(): Boolean = socialDrinker

    @Bindable
    fun getModerateDrinker(): Boolean = moderateDrinker

    @Bindable
    fun getHeavyDrinker(): Boolean = heavyDrinker

    fun setHeavyDrinker(isChecked: Boolean) {
        heavyDrinker = isChecked
        notifyPropertyChanged(541)
    }

    fun setModerateDrinker(isChecked: Boolean) {
        moderateDrinker = isChecked
        notifyPropertyChanged(559)
    }

    fun setNoAlcohol(isChecked: Boolean) {
        noAlcohol = isChecked
        notifyPropertyChanged(565)
    }

    fun setSocialDrinker(isChecked: Boolean) {
        socialDrinker = isChecked
        notifyPropertyChanged(599)
    }

    fun setSmokingHabit(data: String) {
        smokingHabit = data
        notifyPropertyChanged(631)
    }

    fun setNonSmoker(nonSmoker: Boolean) {
        this.nonSmoker = nonSmoker
        notifyPropertyChanged(632)
    }

    fun setSmoker(smoker: Boolean) {
        this.smoker = smoker
        notifyPropertyChanged(633)
    }

    /**
     * Text fields start empty; loading overwrites one only when the server value is non-empty, so
     * a missing key leaves an empty string and save sends it as empty.
     */
    private var pastMedicalHistory: String = ""
    private var familyHistory: String = ""
    private var surgicalHistory: String = ""
    private var currentMedications: String = ""
    private var allergies: String = ""
    private var immunizations: String = ""
    private var alcoholHabits: String = ""
    private var smokingHabit: String = ""

    @Bindable
    fun getFamilyHistory(): String = familyHistory

    @Bindable
    fun getSurgicalHistory(): String = surgicalHistory

    @Bindable
    fun getCurrentMedications(): String = currentMedications

    @Bindable
    fun getAllergies(): String = allergies

    @Bindable
    fun getImmunizations(): String = immunizations

    fun setAllergies(data: String) {
        allergies = data
        notifyPropertyChanged(27)
    }

    fun setSurgicalHistory(data: String) {
        surgicalHistory = data
        notifyPropertyChanged(666)
    }


    fun setCurrentMedications(data: String) {
        currentMedications = data
        notifyPropertyChanged(129)
    }

    fun setImmunizations(data: String) {
        immunizations = data
        notifyPropertyChanged(234)
    }

    fun setFamilyHistory(data: String) {
        familyHistory = data
        notifyPropertyChanged(197)
    }

    fun setAlcoholHabits(data: String) {
        alcoholHabits = data
        notifyPropertyChanged(29)
    }

    /**
     * Notifies a single binding id; the focus handlers below call this whenever a field gains
     * focus.
     */
    fun refreshBindings(enabled: Boolean) {
        notifyPropertyChanged(178)
    }

    override fun onAction() {

    }

    /**
     * Read from preferences on every access, using the key and default value shown.
     */
    private val encryptionKey: String
        get() = PreferenceStore.getString(context, "4321", "4321")

    /**
     * Without a network the listener shows its dialog and hides progress; otherwise progress is
     * shown here and hidden by either fetch callback.
     */
    fun refresh() {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            callback?.showDialog()
            callback?.hideProgress()
        } else {
            callback?.showProgress(activity)
            fetchPatientDetail()
        }

    }

    /**
     * Walks patientInfo and matches each entry's key against the fixed names; a null key or value
     * never matches because String?.equals and isNullOrEmpty treat null as a mismatch or empty.
     * Each entry matches at most one branch, and with duplicate keys the last non-empty value
     * wins. Example: an entry with key alchohol_habbits and value social sets alcoholHabits to
     * social and socialDrinker to true.
     */
    fun populateFromResponse(response: PatientResponseModel) {
        if (!response.insuranceProvider.isNullOrEmpty()) {
            insuranceProvider = response.insuranceProvider
        }
        if (!response.insuranceMemberId.isNullOrEmpty()) {
            insuranceMemberId = response.insuranceMemberId
        }
        if (!response.insuranceType.isNullOrEmpty()) {
            insuranceType = response.insuranceType
        }

        // This only checks that the list is non-null; an empty list gives the range 0..-1, which
        // runs no iterations.
        if (response.patientInfo?.size != null) {
            for (index in 0..(response.patientInfo!!.size - 1)) {
                if (response.patientInfo?.get(index)?.infoKey.equals("past_medical_histroy")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setPastMedicalHistory(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("family_history")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setFamilyHistory(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("surgical_history")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setSurgicalHistory(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("current_medications")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setCurrentMedications(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("allergies")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setAllergies(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("immunizations")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setImmunizations(response.patientInfo?.get(index)?.infoValue.toString())
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("alchohol_habbits")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setAlcoholHabits(response.patientInfo?.get(index)?.infoValue.toString())
                        // Compared exactly and case-sensitively against the stored text, so a
                        // value such as Social is kept as text but sets no flag.
                        if (alcoholHabits == "none") {
                            setNoAlcohol(true)
                        } else if (alcoholHabits == "social") {
                            setSocialDrinker(true)
                        } else if (alcoholHabits == "moderate") {
                            setModerateDrinker(true)
                        } else if (alcoholHabits == "heavy") {
                            setHeavyDrinker(true)
                        }
                    }
                } else if (response.patientInfo?.get(index)?.infoKey.equals("smoking_habbit")) {
                    if (!response.patientInfo?.get(index)?.infoValue.isNullOrEmpty()) {
                        setSmokingHabit(response.patientInfo?.get(index)?.infoValue.toString())
                        // Compared ignoring case, so YES or No still set the matching flag; any
                        // other value sets neither.
                        if (smokingHabit.equals("yes",true)) {
                            setSmoker(true)
                        } else if (smokingHabit.equals("no",true)) {
                            setNonSmoker(true)
                        }
                    }
                }
            }
        }

    }

    /**
     * Called with null too, which clears the previously stored response.
     */
    fun setPatientResponse(response: PatientResponseModel?) {
        this.patientResponse = response
    }

    /**
     * Sends the preference-backed key and the stored userId, which defaults to an empty string. On
     * success progress is hidden, the response is stored even when null, and fields are populated
     * only from a non-null response; on error progress is hidden and nothing else is shown.
     */
    fun fetchPatientDetail() {
        val encryptionkey = encryptionKey
        AccountApiProxy.getInstance().getPatientDetail(
            context, object : DataCallbackHelper<PatientResponseModel>() {
                override fun onSuccess(data: PatientResponseModel?) {
                    callback?.hideProgress()
                    setPatientResponse(data)
                    if (data != null) {
                        populateFromResponse(data)
                    }
                }

                override fun onError(errorList: MutableList<ErrorResponseModel?>?) {
                    callback?.hideProgress()
                }
            },
            encryptionkey,
            PreferenceStore.getString(context, "userId", "")
        )
    }

    /**
     * Builds an update with eight info entries, each typed string and trimmed, in a fixed order.
     * The keys are the same strings populateFromResponse matches, so a saved value loads back into
     * the same field. On error the first error's message, if any, is shown as a long toast.
     */
    private fun updateMedicalHistory() {
        val encryptionkey = encryptionKey
        AccountApiProxy.getInstance().updatePatientProfile(context, object : DataCallbackHelper<SuccessResponseModel>() {
            override fun onSuccess(data: SuccessResponseModel?) {
                callback?.hideProgress()
                showSuccessDialog()
            }


            override fun onError(errorList: List<ErrorResponseModel?>?) {
                callback?.hideProgress()
                errorList?.firstOrNull()?.message?.let { ToastHelper.showLongToast(context, it) }
            }
        }, encryptionkey, PreferenceStore.getString(context, "userId", ""), UpdatePatientRequestModel(
                patientResponse?.patientUserId, patientResponse?.user?.firstName, patientResponse?.user?.lastName,
                patientResponse?.user?.email, insuranceProvider, insuranceMemberId, insuranceType, mutableListOf(
                PatientProfileInfoResponseModel(
                    "past_medical_histroy", "string",
                    pastMedicalHistory.trim().toString()
                ), PatientProfileInfoResponseModel(
                    "family_history", "string",
                    familyHistory.trim().toString()
                ), PatientProfileInfoResponseModel(
                    "surgical_history", "string",
                    surgicalHistory.trim().toString()
                ), PatientProfileInfoResponseModel(
                    "current_medications", "string",
                    currentMedications.trim().toString()
                ),
                PatientProfileInfoResponseModel("allergies", "string", allergies.trim().toString()),
                PatientProfileInfoResponseModel(
                    "immunizations", "string", immunizations.trim().toString()
                ), PatientProfileInfoResponseModel(
                    "alchohol_habbits", "string",
                    alcoholHabits.trim().toString()
                ), PatientProfileInfoResponseModel(
                    "smoking_habbit", "string",
                    smokingHabit.trim().toString()
                ) // smoking
            )
            )
        )
    }

    /**
     * Inflates the update popup, fills in the success title and message, and wires the close icon
     * and OK button to the same action: dismiss, then ask the listener to navigate to the patient
     * profile.
     */
    fun showSuccessDialog() {
        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val parentView = activity.layoutInflater.inflate(R.layout.custom_profile_update_popup_dialog, null)

        val tvTitle = parentView.findViewById(R.id.tvTitle) as TextView
        tvTitle.text = context.getString(R.string.title_success)
        val tvMessage = parentView.findViewById(R.id.tvMessage) as TextView
        tvMessage.text = context.getString(R.string.txt_medical_history_update)
        val ivClose = parentView.findViewById(R.id.closeImage) as ImageView
        ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                callback?.navigateToPatientProfile()

            }
        })
        val btnOk = parentView.findViewById(R.id.btnOkay) as AppCompatButton
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dialog.dismiss()
                callback?.navigateToPatientProfile()
            }
        })
        dialog.setContentView(parentView)
        // Not cancelable, so back presses and outside taps do not dismiss it; the two buttons are
        // the shown ways out, and each one navigates.
        dialog.setCancelable(false)
        dialog.show()
    }
        /**
         * Mirrors refresh: no network shows the listener's dialog; otherwise progress is shown and
         * hidden later by either update callback.
         */
        fun save() {
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                callback?.showDialog()
                callback?.hideProgress()
            } else {
                callback?.showProgress(activity)
                // A no-network dialog left from an earlier attempt is dismissed before the request
                // starts.
                callback?.dismissDialog()
                updateMedicalHistory()
            }
        }

        /**
         * Delegates to the listener, which re-enables the cursor.
         */
        fun onBackClicked() {
            callback?.enableCursor()
        }

        //Input Actions
        fun onPastMedicalHistoryChanged(text: CharSequence) {
            setPastMedicalHistory(text.toString())
        }

        /**
         * Gaining focus triggers a binding refresh; losing focus does nothing.
         */
        fun onPastMedicalHistoryFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        fun onFamilyHistoryChanged(text: CharSequence) {
            setFamilyHistory(text.toString())

        }

        fun onFamilyHistoryFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        fun onSurgicalHistoryChanged(text: CharSequence) {
            setSurgicalHistory(text.toString())

        }

        fun onSurgicalHistoryFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        fun onCurrentMedicationsChanged(text: CharSequence) {
            setCurrentMedications(text.toString())

        }

        fun onCurrentMedicationsFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        fun onAllergiesChanged(text: CharSequence) {
            setAllergies(text.toString())

        }

        fun onAllergiesFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        fun onImmunizationsChanged(text: CharSequence) {
            setImmunizations(text.toString())

        }

        fun onImmunizationsFocusChanged(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                refreshBindings(true)
            }
        }

        /**
         * Stores the localized label lowercased with Locale.ROOT, so lowercasing does not depend
         * on the device locale. These handlers set only the text sent on save, not the checkbox
         * flags; a later load sets a flag only if the saved text equals one of the exact words
         * populateFromResponse checks.
         */
        fun selectAlcoholNone() {
            setAlcoholHabits(context.getString(R.string.none).lowercase(Locale.ROOT))
        }

        fun selectAlcoholModerate() {
            setAlcoholHabits(context.getString(R.string.moderate).lowercase(Locale.ROOT))
        }

        fun selectAlcoholHeavy() {
            setAlcoholHabits(context.getString(R.string.heavy).lowercase(Locale.ROOT))
        }

        fun selectAlcoholSocial() {
            setAlcoholHabits(context.getString(R.string.social).lowercase(Locale.ROOT))

        }

        /**
         * Same pattern for smoking; on load the stored text is compared with yes and no ignoring
         * case.
         */
        fun selectSmokingYes() {
            setSmokingHabit(context.getString(R.string.yes).lowercase(Locale.ROOT))
        }

        fun selectSmokingNo() {
            setSmokingHabit(context.getString(R.string.no).lowercase(Locale.ROOT))

        }
    }
