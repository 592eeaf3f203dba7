/*
 * Backs the reason-for-visit step of the pre-appointment triage screen, holding the checked
 * reasons, a free-text other reason and two symptom answers as bindable properties.
 * restoreOrFetchTriage picks the data source. A triage form JSON string saved in preferences is
 * parsed by loadTriageForm; otherwise fetchTriageFromServer asks the appointment API. Both paths
 * fill visitReason and the symptom fields, then populateReasons turns the tilde-joined visitReason
 * into the list of StatusReason rows handed to the view and adapter. submitTriage turns the rows
 * back into a tilde-joined string, wraps it with the symptom answers in nested JSON and stores it
 * under the preference key the restore path reads.
 */
package com.meltalin.link.triage2

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.util.PreferenceStore
import app.update.ToastHelper
import com.meltalin.link.model.StatusReason
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import com.meltalin.link.view.preappointmenttriage.ReasonsViewAdapter
import com.meltalin.link.view.preappointmenttriage.ReasonsViewAdapterListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PreAppointmentTriageResponseModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import org.json.JSONArray
import org.json.JSONObject

class ReasonForVisitViewModel(context: Context, private val view: ReasonsListActions?) :
    BaseObservable(), ActionListener, ReasonsViewAdapterListener {


    /**
     * The context is cast, so it must be a PreAppointmentTriageActivity or construction throws
     * ClassCastException.
     */
    private val activity: PreAppointmentTriageActivity = context as PreAppointmentTriageActivity
    private val context: Context = context


    // The numbers passed to notifyPropertyChanged are the generated binding ids of the properties
    @Bindable
    var otherReasonChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(611)
        }

    /**
     * Set only by saveTriageForm; it has no custom setter, so assigning it sends no change
     * notification.
     */
    @Bindable
    var selectedReasons: String = ""

    /**
     * Tilde-separated reason labels read from the saved form or the server, which populateReasons
     * splits to decide which rows start checked.
     */
    @Bindable
    var visitReason: String = ""


    @Bindable
    var otherReasonText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(182)
        }

    @Bindable
    var symptomDuration: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(302)
        }

    @Bindable
    var noticeSymptom: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(670)
        }


    /**
     * Filled by populateReasons with one StatusReason per fixed label; saveTriageForm reads each
     * row's statu flag, and onReasonToggled looks rows up by index.
     */
    private var reasons: ArrayList<StatusReason> = arrayListOf()
    private var reasonAdapter: ReasonsViewAdapter? = ReasonsViewAdapter(context, this)


    fun updateReasonChecked(reason: String, isChecked: Boolean) {
        // Only the other-reason label changes otherReasonChecked, and it is set to the inverse of
        // isChecked; the notification after the if fires for any label.
        if (reason.trim() == "Some other reason".trim()) {
            otherReasonChecked = !isChecked
        }
        notifyPropertyChanged(611)
    }

    override fun onAction() {
    }

    fun submitTriage() {
        saveTriageForm()
    }

    private fun saveTriageForm() {
        // Each checked row appends a tilde plus its label, and the leading tilde is dropped
        // afterwards: with Allergies and Pink eye checked the loop builds ~Allergies~Pink eye,
        // stored as Allergies~Pink eye. A checked Some other reason row contributes the typed text
        // instead, or its own label when nothing was typed.
        var getSelectedReason = ""
        for (i in reasons.indices) {
            if (reasons[i].statu == true) {
                if (reasons[i].reasons != "Some other reason") {
                    getSelectedReason = getSelectedReason + "~" + reasons[i].reasons
                } else {
                    if (otherReasonText.length == 0)
                        getSelectedReason = getSelectedReason + "~" + "Some other reason"
                    else
                        getSelectedReason = getSelectedReason + "~" + otherReasonText

                }


            }
        }
        selectedReasons = getSelectedReason.drop(1)

        // Each answer becomes a record of groupName, infoKey, datatype and value; these infoKey
        // strings are the ones loadTriageForm matches when reading the form back.
        val visitReasonInfo = JSONObject().apply {
            put("groupName", "visit_reason")
            put("infoKey", "visit_reason")
            put("infoKeyDatatype", "string")
            put("infoValue", selectedReasons)
        }

        val symptomDurationInfo = JSONObject().apply {
            put("groupName", "visit_reason")
            put("infoKey", "observing_symptom_duration")
            put("infoKeyDatatype", "string")
            put("infoValue", symptomDuration)
        }

        val noticeSymptomInfo = JSONObject().apply {
            put("groupName", "visit_reason")
            put("infoKey", "notice_symptom")
            put("infoKeyDatatype", "string")
            put("infoValue", noticeSymptom)
        }

        val triageInfo = JSONArray().apply {
            put(visitReasonInfo)
            put(symptomDurationInfo)
            put(noticeSymptomInfo)
        }

        // Read with an empty default, so without a stored id the form carries an empty
        // appointmentId.
        val appointmentId = PreferenceStore.prefsStore.getString(context, "appointmentId", "")
        val appointmentObj = JSONObject().apply {
            put("appointmentId", appointmentId)
            put("preAppointmentTriages", triageInfo)
        }

        val triageList = JSONArray().apply {
            put(appointmentObj)
        }

        val mainObj = JSONObject().apply {
            put("triage", triageList)
        }
        // The stored shape is a triage array holding one object with appointmentId and
        // preAppointmentTriages, the latter holding the three records above.
        val triageForm = mainObj.toString()

        // The form is written to preferences only, with no request made here; the view is told
        // loading is complete after the write.
        PreferenceStore.prefsStore.putString(context, "triageForm", triageForm)
        view?.onLoadComplete()

    }

    fun restoreOrFetchTriage() {
        val strTriageForm = PreferenceStore.prefsStore.getString(context, "triageForm", "")
        // An empty string is the default when no form was saved, so only then is the server
        // queried, after view.onItemSelected is called with the activity.
        if (strTriageForm == "") {
            view?.onItemSelected(activity)

            fetchTriageFromServer()
        } else {
            loadTriageForm()
        }

    }

    private fun loadTriageForm() {
        val strTriageForm = PreferenceStore.prefsStore.getString(context, "triageForm", "")
        // Parsing expects the shape written by saveTriageForm; JSONObject throws JSONException on
        // malformed text.
        val mainObj = JSONObject(strTriageForm)
        val triageArray = mainObj.optJSONArray("triage")
        val triageCount = triageArray.length()

        for (i in 0 until triageCount) {
            val triageObj = triageArray.getJSONObject(i)

            // The nested array is read as a string and reparsed; getString throws if a record
            // lacks infoKey or infoValue, and when records share an infoKey the last one wins.
            val preAppointmentTriages = triageObj.optString("preAppointmentTriages")
            val triageDetailsArray = JSONArray(preAppointmentTriages)
            for (j in 0 until triageDetailsArray.length()) {

                val triageDetails = triageDetailsArray.get(j) as JSONObject
                val triageDetailsParse = JSONObject(triageDetails.toString())
                if (triageDetailsParse.getString("infoKey") == "visit_reason") {
                    visitReason = triageDetailsParse.getString("infoValue")

                }
                if (triageDetailsParse.getString("infoKey") == "observing_symptom_duration") {
                    symptomDuration = triageDetailsParse.getString("infoValue")

                }
                if (triageDetailsParse.getString("infoKey") == "notice_symptom") {
                    noticeSymptom = triageDetailsParse.getString("infoValue")

                }
            }
        }

        // Rows are rebuilt from the values just loaded.
        populateReasons()
    }

    /**
     * Each handler stores the text through the property setter, which sends that property's change
     * notification.
     */
    fun onOtherReasonTextChanged(s: CharSequence) {
        otherReasonText = s.toString()
    }

    fun onSymptomDurationChanged(s: CharSequence) {
        symptomDuration = s.toString()
    }

    fun onNoticeSymptomChanged(s: CharSequence) {
        noticeSymptom = s.toString()
    }

    fun populateReasons() {
        var isAllergies = false
        var isCOVID = false
        var isSinus = false
        var isSoreThroat = false
        var isPinkEye = false
        var isHairLoss = false
        var isSomeOtherReason = false
        // Example: Allergies~Knee pain sets isAllergies, and Knee pain matches no fixed label, so
        // it becomes otherReasonText and checks the other-reason row. The literals Some other
        // reason and empty also check that row but leave otherReasonText unchanged.
        if (visitReason.length > 0) {
            val visitReasons = visitReason.trim().split("~")
            for (reason in visitReasons) {
                when {
                    reason.trim() == "Allergies" -> {
                        isAllergies = true
                    }
                    reason.trim() == "Coronavirus (Covid-19) evaluation" -> {
                        isCOVID = true
                    }
                    reason.trim() == "Sinus and cold symptoms" -> {
                        isSinus = true
                    }
                    reason.trim() == "Sore throat" -> {
                        isSoreThroat = true
                    }
                    reason.trim() == "Pink eye" -> {
                        isPinkEye = true
                    }
                    reason.trim() == "Hair loss" -> {
                        isHairLoss = true
                    }
                    reason != "Allergies" && reason != "Coronavirus (Covid-19) evaluation" && reason != "Sinus and cold symptoms" && reason != "Sore throat" && reason != "Pink eye" && reason != "Hair loss" -> {
                        if (reason != "Some other reason" && reason != "empty") {
                            otherReasonText = reason.toString()
                        }
                        isSomeOtherReason = true
                        otherReasonChecked = true

                    }
                }
            }
        }
        // Rows are appended in this fixed order, which is the index onReasonToggled uses.
        reasons.add(StatusReason("Allergies", isAllergies))
        reasons.add(StatusReason("Coronavirus (Covid-19) evaluation", isCOVID))
        reasons.add(StatusReason("Sinus and cold symptoms", isSinus))
        reasons.add(StatusReason("Sore throat", isSoreThroat))
        reasons.add(StatusReason("Pink eye", isPinkEye))
        reasons.add(StatusReason("Hair loss", isHairLoss))
        reasons.add(StatusReason("Some other reason", isSomeOtherReason))
        view?.showReasons(reasons)
    }

    /**
     * The adapter gets the current rows each time it is requested; the !! relies on reasonAdapter
     * being assigned at construction, and this class never sets it to null.
     */
    fun getReasonAdapter(): ReasonsViewAdapter {
        reasonAdapter?.setReasons(reasons, 0)
        return reasonAdapter!!
    }

    /**
     * otherReasonChecked copies the statu flag of the row at index simptom, so it reflects
     * whatever value that row holds when the callback runs.
     */
    override fun onReasonToggled(reason: String, simptom: Int) {
        if (reason.trim() == "Some other reason".trim()) {
            otherReasonChecked = reasons[simptom].statu == true
        }
    }

    fun fetchTriageFromServer() {


        // The value stored under preference key 4321 is sent as the request token; both reads
        // default to empty.
        val token = PreferenceStore.prefsStore.getString(context, "4321", "")
        val appointmentId = PreferenceStore.prefsStore.getString(context, "appointmentId", "")
        AppointmentApiProxy.getInstance().getPreAppointmentTriage(
            context,
            object : DataCallbackHelper<PreAppointmentTriageResponseModel>() {
                override fun onSuccess(data: PreAppointmentTriageResponseModel?) {
                    // view.onRefresh runs first on both the success and error paths.
                    view?.onRefresh()

                    // Only non-empty infoValues overwrite fields, so a blank server value keeps
                    // the current one, and a later entry with the same key overwrites an earlier
                    // one. The some_other_reason key, which loadTriageForm does not read, fills
                    // otherReasonText here.
                    if (data?.preAppointmentTriages != null) {
                        for (i in data.preAppointmentTriages!!.indices) {
                            if (data.preAppointmentTriages?.get(i)?.infoKey.equals("visit_reason")) {

                                if (!data.preAppointmentTriages?.get(i)?.infoValue.isNullOrEmpty()) {
                                    visitReason =
                                        data.preAppointmentTriages?.get(i)?.infoValue.toString()


                                }
                            }
                            if (data.preAppointmentTriages?.get(i)?.infoKey.equals("some_other_reason")) {

                                if (!data.preAppointmentTriages?.get(i)?.infoValue.isNullOrEmpty()) {
                                    otherReasonText =
                                        data.preAppointmentTriages?.get(i)?.infoValue.toString()


                                }
                            }
                            if (data.preAppointmentTriages?.get(i)?.infoKey.equals("observing_symptom_duration")) {

                                if (!data.preAppointmentTriages?.get(i)?.infoValue.isNullOrEmpty()) {
                                    symptomDuration =
                                        data.preAppointmentTriages?.get(i)?.infoValue.toString()


                                }
                            }
                            if (data.preAppointmentTriages?.get(i)?.infoKey.equals("notice_symptom")) {

                                if (!data.preAppointmentTriages?.get(i)?.infoValue.isNullOrEmpty()) {
                                    noticeSymptom =
                                        data.preAppointmentTriages?.get(i)?.infoValue.toString()


                                }
                            }

                        }
                    }
                    // Runs even when the response holds no triages; with visitReason still empty,
                    // every row starts unchecked.
                    populateReasons()


                }

                override fun onError(error: List<ErrorResponseModel?>?) {
                    view?.onRefresh()
                    if (error != null) {
                        // Only the first error's message is shown, and nothing is shown when the
                        // list is null or that message is null.
                        error[0]?.message?.let { showError(it) }
                    }
                }

            },
            token,
            appointmentId
        )
    }

    fun showError(errorMessage: String) {
        ToastHelper.showLongToast(context, errorMessage)
    }
}
