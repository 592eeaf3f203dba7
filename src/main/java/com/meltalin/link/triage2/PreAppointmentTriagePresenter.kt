/*
 * Backs a pre-appointment triage screen through data binding, holding yes/no flags, boolean values
 * and detail texts for drug allergy, medical condition and surgery or procedure, plus a medication
 * list fed to MedicationListAdapter. loadSavedTriage parses the stored "triageForm" JSON and then
 * calls fetchPreAppointmentTriage, which copies matching server items into the bound properties
 * through handleTriageItem. Whether that request succeeds or fails, it then calls
 * fetchAddedMedications, which appends the server's medications and pushes the list to the
 * adapter. submitTriage rewrites "triageForm" from the current properties plus the visit-reason
 * items carried over from the previously stored form, and deleting a medication empties the list
 * and reloads it from the server.
 */
package com.meltalin.link.triage2

import android.content.Context
import androidx.databinding.BaseObservable
import app.util.PreferenceStore
import app.update.ToastHelper
import com.meltalin.link.model.Medication
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.preappointmenttriage.MedicationListAdapter
import com.meltalin.link.view.preappointmenttriage.MedicationViewAdapterListener
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.AddMedicationResponseModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import org.json.JSONArray
import org.json.JSONObject

class PreAppointmentTriagePresenter (private val context: Context, private val screen: VisitReasonActions?) :
    BaseObservable(),
    ActionListener,
    MedicationViewAdapterListener {
    /**
     * Overwritten by the loops over the stored "triage" array in loadSavedTriage and
     * saveTriageForm; with two entries, the values from index 1 are what remain and what
     * saveTriageForm writes back.
     */
    private var preAppointmentTriagesJson = ""
    private var appointmentId: String = ""
    /**
     * The cast runs at construction, so the presenter can only be built with a
     * PreAppointmentTriageActivity as its Context; any other Context throws ClassCastException
     * here.
     */
    val activity = this.context as PreAppointmentTriageActivity
    /**
     * Only meaningful inside the saveTriageForm loop, where it holds the infoKey of the item
     * currently being examined.
     */
    private var currentInfoKey = ""
    /**
     * fetchAddedMedications appends to this list, and onMedicationSelected empties it just before
     * reloading.
     */
    val medications: ArrayList<Medication> = ArrayList()

    /**
     * The presenter passes itself as the adapter's listener, so the adapter's onMedicationSelected
     * calls arrive at the override at the end of this class.
     */
    var medicationAdapter: MedicationListAdapter? = MedicationListAdapter(context, this, "")
        private set

    /**
     * Hands the current list to the adapter with the same second argument, 1, that the fetch path
     * uses, and returns the adapter for binding.
     */
    fun refreshMedicationAdapter(): MedicationListAdapter {
        medicationAdapter!!.setMedications(medications, 1)
        return medicationAdapter!!
    }

    // The numbers passed to notifyPropertyChanged are the generated data-binding field ids.
    var drugAllergyDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }
    var medicalConditionDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(274)
        }
    var surgeryProcedureDetails: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(665)
        }

    /**
     * Each question has a Yes/No pair plus a separate value; when neither flag of a pair is set,
     * saveTriageForm leaves that question's yes/no item out, while the value is what actually gets
     * written.
     */
    var isDrugAllergyYes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(615)
        }

    var isDrugAllergyNo: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(561)
        }
    var drugAllergyValue = false
        set(value) {
            field = value
            notifyPropertyChanged(497)
        }


    var isMedicalConditionYes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(616)
        }
    var isMedicalConditionNo: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(562)
        }

    var medicalConditionValue = false
        set(value) {
            field = value
            notifyPropertyChanged(556)
        }

    var isSurgeryProcedureYes: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(617)
        }
    var isSurgeryProcedureNo: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(564)
        }

    var surgeryProcedureValue = false
        set(value) {
            field = value
            notifyPropertyChanged(605)
        }

    /**
     * screen.onItemSelected runs before the request, and onRefresh runs first in both callbacks;
     * the stored form string and appointment id read below travel as the last two request
     * arguments.
     */
    fun fetchAddedMedications() {
        screen?.onItemSelected(activity)
        val preAppointmentTriageResponseService = AppointmentApiProxy.getInstance()
        val triageForm = PreferenceStore.getString(context, "4321", "")
        val appointmentId = PreferenceStore.getString(context, "appointmentId", "")

        preAppointmentTriageResponseService.getAddedMedication(context, object : DataCallbackHelper<List<AddMedicationResponseModel>>() {
            override fun onSuccess(toData: List<AddMedicationResponseModel>?) {
                screen?.onRefresh()
                // A null success payload throws here; each item becomes a Medication built from
                // name, condition, frequency, dosage and id, appended in response order.
                toData!!.forEach {
                    medications.add(
                        Medication(
                            it.medicineName,
                            it.condition,
                            it.frequency,
                            it.dosage,
                            it.medicationId
                        )
                    )
                }
                medicationAdapter!!.setMedications(medications, 1)
                notifyPropertyChanged(60)
            }

            // A null error list is ignored; only the first entry's message reaches the screen, and
            // entries after it are never shown.
            override fun onError(errors: MutableList<ErrorResponseModel>?) {
                screen?.onRefresh()
                errors?.let {
                    val firstError = it[0]
                    firstError?.message?.let { errorMessage ->
                        screen?.showError(errorMessage)
                    }

                }
            }
        }, triageForm, appointmentId)
    }

    /**
     * Requires a form already saved under "triageForm", because with the default empty string the
     * JSONObject constructor throws JSONException.
     */
    fun loadSavedTriage() {
        val triageForm = PreferenceStore.getString(context, "triageForm", "")
        val rootObject = JSONObject(triageForm)
        val triageArray = rootObject.optJSONArray("triage")
        for (i in 0 until triageArray.length()) {
            val triageItem = triageArray.getJSONObject(i)
            appointmentId = triageItem.optString("appointmentId")
            preAppointmentTriagesJson = triageItem.optString("preAppointmentTriages")
        }
        val preAppointmentTriagesArray = JSONArray(preAppointmentTriagesJson)
        for (i in 0 until preAppointmentTriagesArray.length()) {
            val item = preAppointmentTriagesArray.getJSONObject(i)
            val groupName = item.optString("groupName")
            val infoValue = item.optString("infoValue")

        }
        // The screen is notified before the server request starts, the same order
        // fetchAddedMedications uses.
        screen?.onItemSelected(activity)

        fetchPreAppointmentTriage()
    }

    /**
     * Chains into fetchAddedMedications on both outcomes, so the medication list loads even when
     * the triage request fails.
     */
    private fun fetchPreAppointmentTriage() {
        val preAppointmentTriageResponseService = AppointmentApiProxy.getInstance()
        val triageForm = PreferenceStore.getString(context, "4321", "")
        val appointmentId = PreferenceStore.getString(context, "appointmentId", "")

        preAppointmentTriageResponseService.getPreAppointmentTriage(
            context, object : DataCallbackHelper<PreAppointmentTriageResponseModel>() {
                override fun onSuccess(responseModel: PreAppointmentTriageResponseModel?) {
                    screen?.onRefresh()
                    // The medication request starts before the triage items below are applied, so
                    // the two updates can reach the bindings in either order.
                    fetchAddedMedications()
                    if (responseModel?.preAppointmentTriages != null) {
                        // Every index is handed to handleTriageItem, which matches it against six
                        // known infoKeys and ignores every other key.
                        for (index in 0 until responseModel.preAppointmentTriages!!.size) {
                            handleTriageItem(responseModel, index)
                        }
                    }
                }

                override fun onError(errors: MutableList<ErrorResponseModel>?) {
                    screen?.onRefresh()
                    errors?.let {
                        val firstError = it[0]
                        firstError?.message?.let { errorMessage ->
                            showErrorMessage(errorMessage)
                        }

                    }
                    fetchAddedMedications()

                }
            }, triageForm, appointmentId
        )
    }

    /**
     * Shows a toast on the context, unlike fetchAddedMedications, which routes its errors through
     * screen.showError.
     */
    fun showErrorMessage(errorMessage: String) {
        ToastHelper.showLongToast(this.context, errorMessage)
    }

    override fun onAction() {

    }

    /**
     * Has the same precondition as loadSavedTriage: a parseable "triage" array must already be
     * stored under "triageForm".
     */
    private fun saveTriageForm(){
        val initialArray = JSONArray()
        val visitReason = JSONObject()
        val symptomDuration = JSONObject()
        val noticeSymptom = JSONObject()
        val strTriage = PreferenceStore.getString(context, "triageForm", "")

        val rootObject = JSONObject(strTriage)
        val triageTriageArray = rootObject.optJSONArray("triage")
        for (i in 0 until triageTriageArray.length()) {
            val triageItem = triageTriageArray.getJSONObject(i)
            appointmentId = triageItem.optString("appointmentId")
            preAppointmentTriagesJson = triageItem.optString("preAppointmentTriages")
        }
        val preVisitJsonArray = JSONArray(preAppointmentTriagesJson)

        // Copies every key of the items whose infoKey is visit_reason, observing_symptom_duration
        // or notice_symptom into one object per key; if two items share an infoKey, their keys
        // merge and the later item's value wins.
        for (i in 0 until preVisitJsonArray.length()) {
            val preVisit = preVisitJsonArray.getJSONObject(i)
            currentInfoKey = preVisit.optString("infoKey")

            if (currentInfoKey == "visit_reason") {
                val it = preVisit.keys()
                while (it.hasNext()) {
                    val key = it.next().toString()
                    System.out.println("Key :" + key + "  Value :" + preVisit.get(key))
                    visitReason.put(key, preVisit.get(key))
                }
            }
            if (currentInfoKey == "observing_symptom_duration") {
                val it = preVisit.keys()
                while (it.hasNext()) {
                    val key = it.next().toString()
                    System.out.println("Key :" + key + "  Value :" + preVisit.get(key))
                    symptomDuration.put(key, preVisit.get(key))
                }
            }

            if (currentInfoKey == "notice_symptom") {
                val it = preVisit.keys()
                while (it.hasNext()) {
                    val key = it.next().toString()
                    System.out.println("Key :" + key + "  Value :" + preVisit.get(key))
                    noticeSymptom.put(key, preVisit.get(key))
                }
            }

        }

        val takingMedicine = JSONObject()
        takingMedicine.put("groupName", "health_profile")
        takingMedicine.put("infoKey", "taking_medicine")
        takingMedicine.put("infoKeyDatatype", "string")
        takingMedicine.put("infoValue", "true")

        val takingMedicineDetails = JSONObject()
        takingMedicineDetails.put("groupName", "health_profile")
        takingMedicineDetails.put("infoKey", "taking_medicine_details")
        takingMedicineDetails.put("infoKeyDatatype", "string")
        takingMedicineDetails.put("infoValue", "Paracetamol 2 times a day.")

        val drugAllergy = JSONObject()
        drugAllergy.put("groupName", "health_profile")
        drugAllergy.put("infoKey", "drug_allergy")
        drugAllergy.put("infoKeyDatatype", "string")

        val drugAllergyDetails = JSONObject()
        drugAllergyDetails.put("groupName", "health_profile")
        drugAllergyDetails.put("infoKey", "drug_allergy_details")
        drugAllergyDetails.put("infoKeyDatatype", "string")

        val medicalCondition = JSONObject()
        medicalCondition.put("groupName", "health_profile")
        medicalCondition.put("infoKey", "medical_condition")
        medicalCondition.put("infoKeyDatatype", "string")

        val medicalConditionDetails = JSONObject()
        medicalConditionDetails.put("groupName", "health_profile")
        medicalConditionDetails.put("infoKey", "medical_condition_details")
        medicalConditionDetails.put("infoKeyDatatype", "string")


        val surgeryProcedure = JSONObject()
        surgeryProcedure.put("groupName", "health_profile")
        surgeryProcedure.put("infoKey", "surgery_procedure")
        surgeryProcedure.put("infoKeyDatatype", "string")

        val surgeryProcedureDetails = JSONObject()
        surgeryProcedureDetails.put("groupName", "health_profile")
        surgeryProcedureDetails.put("infoKey", "surgery_procedure_details")
        surgeryProcedureDetails.put("infoKeyDatatype", "string")

        // Drug allergy details are trimmed and skipped when blank, but medical and surgery details
        // are skipped only when empty and written untrimmed, so "  " is dropped here yet written
        // for the other two.
        if (!this.drugAllergyDetails.trim().isEmpty()) {
            drugAllergyDetails.put("infoValue", (this.drugAllergyDetails).trim())
            initialArray.put(drugAllergyDetails)
        }
        // The yes/no item is added once either flag is set, carrying the value property as a JSON
        // boolean; after resetDrugAllergy it is therefore still written, with false.
        if (isDrugAllergyYes || isDrugAllergyNo) {
            drugAllergy.put("infoValue", drugAllergyValue)
            initialArray.put(drugAllergy)
        }
        if (!this.medicalConditionDetails.isEmpty()){
            medicalConditionDetails.put("infoValue",this.medicalConditionDetails)
            initialArray.put(medicalConditionDetails)
        }
        if (isMedicalConditionYes || isMedicalConditionNo) {
            medicalCondition.put("infoValue",medicalConditionValue)
            initialArray.put(medicalCondition)
        }


        if (!this.surgeryProcedureDetails.isEmpty()){
            surgeryProcedureDetails.put("infoValue",this.surgeryProcedureDetails)
            initialArray.put(surgeryProcedureDetails)
        }
        if (isSurgeryProcedureYes || isSurgeryProcedureNo) {
            surgeryProcedure.put("infoValue",surgeryProcedureValue)
            initialArray.put(surgeryProcedure)
        }

        // These three objects are always appended after the health-profile items, and if no stored
        // item had a matching infoKey an empty object is written in its place.
        initialArray.put(visitReason)
        initialArray.put(symptomDuration)
        initialArray.put(noticeSymptom)
        // The saved form holds exactly one triage entry, replacing every entry the previous form
        // had, and screen.onLoadComplete runs only after the write.
        val triageEntry = JSONObject()
        triageEntry.put("appointmentId", appointmentId)
        triageEntry.put("preAppointmentTriages", initialArray)
        val  triageList = JSONArray()
        triageList.put(triageEntry)
        val triageRoot =  JSONObject()
        triageRoot.put("triage", triageList)
        PreferenceStore.saveString(context,"triageForm",triageRoot.toString())
        screen?.onLoadComplete()
    }


    /**
     * Only notifies the screen and writes nothing; persisting the form happens through
     * submitTriage.
     */
    fun navigateBack(){
        screen?.onSave()
    }

    fun submitTriage(){
        saveTriageForm()
    }

    /**
     * Because Kotlin's toString on a null infoValue yields "null", the string checks below filter
     * out null detail values, and each handled infoKey only sets flags, never clears them.
     */
    private fun handleTriageItem(responseModel: PreAppointmentTriageResponseModel, index: Int) {
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("drug_allergy_details")) {
            if (responseModel.preAppointmentTriages?.get(index)?.infoValue.toString() != "null") {
                drugAllergyDetails = responseModel.preAppointmentTriages?.get(index)?.infoValue.toString().trim()
                // Non-empty details also set the value to true; if a later "drug_allergy" item is
                // "false", isDrugAllergyNo becomes true while drugAllergyValue stays true.
                if (!drugAllergyDetails.isEmpty())
                    drugAllergyValue = true
            }
        }
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("drug_allergy")) {
            val infoValue = responseModel.preAppointmentTriages?.get(index)?.infoValue
            // toBoolean is true only for "true", ignoring case, so null, "yes" or "1" all set the
            // No flag.
            if (infoValue != null && infoValue.toBoolean()) {
                isDrugAllergyYes = true
                drugAllergyValue = true
            }else{
                isDrugAllergyNo = true
            }
        }
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("medical_condition_details")) {
            if (responseModel.preAppointmentTriages?.get(index)?.infoValue.toString() != "null" ) {
                medicalConditionDetails =
                    responseModel.preAppointmentTriages?.get(index)?.infoValue.toString().trim()
                if (!medicalConditionDetails.isEmpty())
                    medicalConditionValue = true
            }
        }
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("medical_condition")) {
            val infoValue = responseModel.preAppointmentTriages?.get(index)?.infoValue
            if (infoValue != null && infoValue.toBoolean()) {
                isMedicalConditionYes = true
                medicalConditionValue = true
            }else{
                isMedicalConditionNo = true
            }
        }
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("surgery_procedure_details")) {
            // Only this branch trims before the "null" comparison, so " null " is filtered for
            // surgery details but stored as text for the other two detail keys.
            if (responseModel.preAppointmentTriages?.get(index)?.infoValue.toString().trim() != "null") {
                surgeryProcedureDetails =
                    responseModel.preAppointmentTriages?.get(index)?.infoValue.toString().trim()
                if (!surgeryProcedureDetails.isEmpty())
                    surgeryProcedureValue = true
            }
        }
        if (responseModel.preAppointmentTriages?.get(index)?.infoKey.equals("surgery_procedure")) {
            val infoValue = responseModel.preAppointmentTriages?.get(index)?.infoValue
            if (infoValue != null && infoValue.toBoolean()) {
                isSurgeryProcedureYes = true
                surgeryProcedureValue = true
            }else{
                isSurgeryProcedureNo =true
            }
        }
    }

    /**
     * Each select/reset pair keeps exactly one flag of its pair set and keeps the value in step
     * with it; reset means an explicit No, not an unanswered question.
     */
    fun selectDrugAllergyYes() {
        isDrugAllergyYes = true
        isDrugAllergyNo = false
        drugAllergyValue = true
    }

    fun resetDrugAllergy() {
        isDrugAllergyYes = false
        isDrugAllergyNo = true
        drugAllergyValue = false
    }

    fun selectMedicalConditionYes() {
        isMedicalConditionYes = true
        isMedicalConditionNo = false
        medicalConditionValue = true
    }

    fun resetMedicalCondition() {
        isMedicalConditionYes = false
        isMedicalConditionNo = true
        medicalConditionValue = false
    }

    fun selectSurgeryProcedureYes() {
        isSurgeryProcedureYes = true
        isSurgeryProcedureNo = false
        surgeryProcedureValue = true
    }

    fun resetSurgeryProcedure() {
        isSurgeryProcedureYes = false
        isSurgeryProcedureNo = true
        surgeryProcedureValue = false
    }

    /**
     * Stores the text exactly as given; the only trimming happens at save time, and only for the
     * drug allergy details.
     */
    fun updateDrugAllergyDetails(newDetails: CharSequence) {
        drugAllergyDetails = newDetails.toString()
    }

    fun updateMedicalConditionDetails(newDetails: CharSequence) {
        medicalConditionDetails = newDetails.toString()
    }

    fun updateSurgeryProcedureDetails(newDetails: CharSequence) {
        surgeryProcedureDetails = newDetails.toString()
    }

    /**
     * Asks the server to delete the medication, sending the stored form string and the id; on
     * success it shows the response message, which must be non-null or the !! throws, then empties
     * the list and refetches all of it. On error nothing changes.
     */
    override fun onMedicationSelected(medecationId: String) {
        val preAppointmentTriageDeleteResponState = AppointmentApiProxy.getInstance()
        val triageForm = PreferenceStore.getString(context, "4321", "")
        preAppointmentTriageDeleteResponState.deleteMedication(
            context, object : DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(response: SuccessResponseModel?) {
                    ToastHelper.showLongToast(activity, response?.message!!)
                    medications.clear()
                    notifyPropertyChanged(60)
                    fetchAddedMedications()
                }

                override fun onError(errors: MutableList<ErrorResponseModel>?) {
                }

            }, triageForm, medecationId
        )
    }

}
