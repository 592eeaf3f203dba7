/*
 * Backs the pre-appointment triage screen. loadTriage asks AppointmentApiProxy for previously
 * recorded triage entries and copies eight known vital-sign keys into string fields, each through
 * a setter that calls notifyPropertyChanged so data-bound views refresh. Text-change wrappers feed
 * user edits into the same setters. submitTriageForm merges questionnaire answers saved as JSON in
 * PreferenceStore under "triageForm" with the non-empty vitals and posts them. On success it
 * clears that preference and shows a non-cancelable confirmation sheet whose button calls
 * navigator.onCancel.
 */
package com.meltalin.link.triage2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.request.PreAppointmentTriage
import com.pelraro.network.retrofit.appointmentProxy.models.request.PreAppointmentTriageRequestModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import com.pelraro.network.utils.models.SuccessResponseModel
import app.update.ToastHelper
import app.util.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject

/**
 * Observable binding model that also acts as an ActionListener. navigator is nullable and every
 * call on it is null-safe, so without one the model still loads and submits but shows no loading
 * state and never closes the screen.
 */
class PreAppointmentTriageViewModel(private val context: Context, private val navigator: MedicationListActions?) :
    BaseObservable(), ActionListener {

    /**
     * Same object as context, cast once in init; used for showLoading and for getLayoutInflater
     * when building the success sheet.
     */
    private val activity: PreAppointmentTriageActivity
    /**
     * Vital signs are held as raw strings, with empty meaning "not provided"; submitTriageForm
     * sends only the non-empty ones, and no numeric validation is done here.
     */
    private var bloodGlucoseValue= ""
    private var bloodPressureValue= ""
    private var bmiValue= ""
    private var heightValue= ""
    private var pulseValue= ""
    private var pulseOximetryValue= ""
    private var temperatureValue= ""
    private var weightValue= ""

    /**
     * Scratch state filled while parsing the stored form in submitTriageForm. These fields outlive
     * the call, so a later call that finds no triage entries reuses the previous appointmentId.
     */
    private var appointmentId: String = ""
    private var preAppointmentTriagesJson: String = ""
    private var groupName: String = ""
    private var infoValue: String = ""
    private var infoKeyDatatype: String = ""
    private var infoKey: String = ""

    init {
        // Throws ClassCastException for any other Context, so the model must be created with a
        // PreAppointmentTriageActivity.
        this.activity = context as PreAppointmentTriageActivity
    }

    fun loadTriage()
    {
        fetchPreAppointmentTriage()
    }

    /**
     * Requests the saved triage for the current appointment and fills the vital fields from the
     * reply; questionnaire keys in the reply are not read here.
     */
    private fun fetchPreAppointmentTriage() {
        // The loading indicator is shown before the request and hidden in both onSuccess and
        // onError, so each outcome clears it.
        navigator?.showLoading(activity)
        // Besides the callback, the call gets two preference strings, the second being the id
        // saved under "appointmentId"; both default to empty when absent.
        AppointmentApiProxy.getInstance().getPreAppointmentTriage(
            context,
            object :
                DataCallbackHelper<PreAppointmentTriageResponseModel>() {
                override fun onSuccess(model: PreAppointmentTriageResponseModel?) {
                    navigator?.hideLoading()
                    if (model?.preAppointmentTriages != null) {
                        // appSize is the last index, e.g. 3 entries give 0..2; an empty list gives
                        // -1, so the range 0..-1 runs no iterations.
                        val appSize: Int = model?.preAppointmentTriages!!.size - 1
                        for (i in 0..appSize) {
                            // Keys are matched one by one with no else, so unknown keys are
                            // ignored and a key repeated in the response is applied again, leaving
                            // the last occurrence.
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("current_height")) {
                                // A null infoValue turns into the text "null" through toString, so
                                // this skips missing values and leaves the field as it was.
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setHeight(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("current_weight")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setWeight(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("bmi")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setBmi(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("blood_pressure")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setBloodPressure(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("temperature")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setTemperature(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("pulse")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setPulse(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("blood_glucose")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setBloodGlucose(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                            if (model?.preAppointmentTriages?.get(i)?.infoKey.equals("pulse_oximetry")) {
                                if (model?.preAppointmentTriages?.get(i)?.infoValue.toString() != "null") {
                                    setPulseOximetry(model?.preAppointmentTriages?.get(i)?.infoValue.toString())
                                }
                            }
                        }
                    }

                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    navigator?.hideLoading()
                    // Only the first error's message is shown; a null list or a null message shows
                    // nothing.
                    error?.get(0)?.message?.let {
                        showError(it)
                    }
                }

            }, PreferenceStore.getString(context, "4321", ""),
            PreferenceStore.getString(context, "appointmentId", "")
        )
    }

    /**
     * Data binding reads these getters; they return the current strings and refresh only when the
     * matching setter notifies.
     */
    @Bindable
    fun getBloodGlucose(): String { return bloodGlucoseValue }

    @Bindable
    fun getBloodPressure(): String { return bloodPressureValue }

    @Bindable
    fun getBmi(): String { return bmiValue }

    @Bindable
    fun getHeight(): String { return heightValue }

    @Bindable
    fun getPulse(): String { return pulseValue }

    @Bindable
    fun getPulseOximetry(): String { return pulseOximetryValue }

    @Bindable
    fun getTemperature(): String { return temperatureValue }

    @Bindable
    fun getWeight(): String { return weightValue }

    override fun onAction() {
    }

    /**
     * The *Text wrappers take the CharSequence from a text-change callback and route it through
     * the notifying setter, so typed input and loaded values share one path.
     */
    fun setBmiText(s: CharSequence) {
        setBmi(s.toString())
    }

    fun setBloodGlucoseText(s: CharSequence) {
        setBloodGlucose(s.toString())
    }

    fun setBloodPressureText(s: CharSequence) {
        setBloodPressure(s.toString())
    }
    /**
     * Builds the submission from two sources: questionnaire answers stored as JSON in
     * PreferenceStore and the vitals held in this model. Nothing is shown while the request runs.
     */
    fun submitTriageForm() {

        var preAppointmentTriageList= ArrayList<PreAppointmentTriage>()
        val triageForm = PreferenceStore.getString(context, "triageForm", "")
        // A missing or empty preference parses as "{}"; with no "triage" array both loops run zero
        // times and only vitals are sent. Malformed JSON throws JSONException.
        val jsonObject = JSONObject(triageForm.ifEmpty { "{}" })
        val jsonArray = jsonObject.optJSONArray("triage") ?: JSONArray()
        val appSize: Int = jsonArray.length() - 1
        // Every entry overwrites the same two fields, so with several entries only the last one's
        // appointmentId and answers are used.
        for (i in 0..appSize) {
            val jsonObj = jsonArray.getJSONObject(i)
            appointmentId = jsonObj.optString("appointmentId")
            // optString returns the text form of whatever is stored, so a nested array and a
            // string holding an array both reparse below; a missing key gives empty, which becomes
            // "[]".
            preAppointmentTriagesJson = jsonObj.optString("preAppointmentTriages")
        }
        val jsonTriageArray = JSONArray(preAppointmentTriagesJson.ifEmpty { "[]" })
        val appTriageSize: Int = jsonTriageArray.length() - 1
        for (i in 0..appTriageSize) {
            val jsonObjPreApp: JSONObject = jsonTriageArray.getJSONObject(i)
            infoKey = jsonObjPreApp.optString("infoKey")
            groupName = jsonObjPreApp.optString("groupName")
            infoKeyDatatype = jsonObjPreApp.optString("infoKeyDatatype")
            infoValue = jsonObjPreApp.optString("infoValue")
            // Only these eleven questionnaire keys are forwarded, each keeping its stored group,
            // datatype and value; any other key in the stored form is dropped.
            if(infoKey=="visit_reason")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="observing_symptom_duration")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="notice_symptom")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="taking_medicine")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="taking_medicine_details")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="drug_allergy")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="drug_allergy_details")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="medical_condition")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="medical_condition_details")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="surgery_procedure")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
            if(infoKey=="surgery_procedure_details")
                preAppointmentTriageList.add(PreAppointmentTriage(groupName,infoKey,infoKeyDatatype,infoValue))
        }
        // Vitals follow the answers with fixed group "body_measurements" and a datatype per key.
        // For example height "170" with every other field empty adds one entry, current_height as
        // float.
        if(heightValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","current_height","float",heightValue))
        if(weightValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","current_weight","integer",weightValue))
        if(bmiValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","bmi","integer",bmiValue))
        if(bloodPressureValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","blood_pressure","string",bloodPressureValue))
        if(temperatureValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","temperature","integer",temperatureValue))
        if(pulseValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","pulse","integer",pulseValue))
        if(bloodGlucoseValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","blood_glucose","integer",bloodGlucoseValue))
        if(pulseOximetryValue.isNotEmpty())
            preAppointmentTriageList.add(PreAppointmentTriage("body_measurements","pulse_oximetry","integer",pulseOximetryValue))

        // The appointment id comes from the stored form, not from the "appointmentId" preference
        // used when loading, and is empty if the form held none.
        var triageRequestModel= PreAppointmentTriageRequestModel(appointmentId,preAppointmentTriageList)
        AppointmentApiProxy.getInstance().addPreAppointmentTriage(
            context,
            object :
                DataCallbackHelper<SuccessResponseModel>() {
                override fun onSuccess(model: SuccessResponseModel?) {
                    // The stored form is cleared only after the server accepts it; on error it
                    // stays, so a retry rebuilds the same answers.
                    PreferenceStore.putString(context, "triageForm", "")
                    showSuccessDialog()
                }

                override fun onError(error: MutableList<ErrorResponseModel>?) {
                    // firstOrNull lets an empty error list show nothing.
                    error?.firstOrNull()?.message?.let {
                        showError(it)
                    }
                }

            }, PreferenceStore.getString(context, "4321", ""),
            triageRequestModel
        )
    }

    fun setHeightText(s: CharSequence) {
        setHeight(s.toString())
    }

    fun setPulseText(s: CharSequence) {
        setPulse(s.toString())
    }

    fun setPulseOximetryText(s: CharSequence) {
        setPulseOximetry(s.toString())
    }

    fun setTemperatureValueText(s: CharSequence) {
        setTemperature(s.toString())
    }

    fun setWeightText(s: CharSequence) {
        setWeight(s.toString())
    }

    // The numbers passed to notifyPropertyChanged are generated data-binding property ids
    fun setBloodGlucose(value: String) {
        // Each setter stores the value and notifies only its own property id, so only views bound
        // to that getter re-read it.
        bloodGlucoseValue = value
        notifyPropertyChanged(65)
    }

    fun setBloodPressure(value: String) {
        bloodPressureValue = value
        notifyPropertyChanged(66)
    }

    fun setBmi(value: String) {
        bmiValue = value
        notifyPropertyChanged(67)
    }

    fun setHeight(value: String) {
        heightValue = value
        notifyPropertyChanged(222)
    }
    fun setPulse(value: String) {
        pulseValue = value
        notifyPropertyChanged(423)
    }

    fun setPulseOximetry(value: String) {
        pulseOximetryValue = value
        notifyPropertyChanged(424)
    }

    fun setTemperature(value: String) {
        temperatureValue = value
        notifyPropertyChanged(678)
    }

    fun setWeight(value: String) {
        weightValue = value
        notifyPropertyChanged(732)
    }
    /**
     * Shown as a long toast with the server's message as given.
     */
    fun showError(errorMessage: String) {
        ToastHelper.showLongToast(context, errorMessage)
    }

    /**
     * Builds the confirmation sheet from the shared popup layout, filling title, message and
     * button text from string resources.
     */
    fun showSuccessDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
        val view = activity.getLayoutInflater().inflate(R.layout.custom_popup_dialog, null)

        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        tvTitle.text=context.getString(R.string.title_triage_success)
        val tvMessage: TextView = view.findViewById(R.id.tvMessage)
        tvMessage.text=context.getString(R.string.triage_success_message)
        val btnOkay: AppCompatButton = view.findViewById(R.id.btnOkay)
        btnOkay.text=context.getString(R.string.txt_alert_okay)
        val imgClose: ImageView = view.findViewById(R.id.closeImage)
        // The close icon is hidden, which leaves the OK button as the way out of the sheet.
        imgClose.visibility=View.GONE

        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bottomSheetDialog.dismiss()
                navigator?.onCancel()
            }
        })

        view.findViewById<AppCompatButton>(R.id.btnOkay)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bottomSheetDialog.dismiss()
                    // Dismisses the sheet before handing control back to the navigator, which
                    // decides what leaving the screen means.
                    navigator?.onCancel()
                }
            })

        bottomSheetDialog.setContentView(view)
        // Not cancelable, so back press and outside taps do not dismiss it, and navigator.onCancel
        // is reached through the button.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.show()

    }

}
