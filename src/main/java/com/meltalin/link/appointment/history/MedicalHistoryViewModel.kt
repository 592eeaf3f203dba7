/*
 * Loads a patient's medical history from the appointment API and exposes it as bindable strings
 * for data binding. refresh checks connectivity first: when offline it pauses and detaches the
 * loading view, and otherwise it resumes and attaches the view, then fetches patient details after
 * a one second delay. The request callback detaches the view on both success and error, and on
 * success it hands the record to populateHistory, which maps known info keys onto the fields. Each
 * field starts as "-" and keeps its current value when its entry is absent or empty. The
 * constructor casts context to PatientDetailsActivity, so it must be built with that activity.
 */
package com.meltalin.link.appointment.history

import android.content.Context
import android.os.Handler
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel
import app.logging.Logger
import app.network.NetworkUtils
import app.util.PreferenceStore
import java.util.Locale

class MedicalHistoryViewModel(private val context: Context, private val view: LoadingView?) :
    BaseObservable(), ActionListener {

    /**
     * The cast throws ClassCastException for any other context type; refresh passes this activity
     * to the connectivity check and to view.attach.
     */
    private val activity = context as PatientDetailsActivity

    /**
     * Read once at construction, so a patient id stored later is not seen by this instance; with
     * nothing stored, "1" is sent.
     */
    private val patientUserId: String = PreferenceStore.prefs.getString(context, "patientUserId", "1")

    /**
     * Every setter stores the value and then notifies data binding unconditionally, so assigning
     * the same text again still triggers a rebind.
     */
    @get:Bindable
    var pastMedicalHistory: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(315)
        }

    @get:Bindable
    var familyHistory: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(197)
        }

    @get:Bindable
    var surgicalHistory: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(666)
        }

    @get:Bindable
    var currentMedications: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(276)
        }

    @get:Bindable
    var allergies: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    @get:Bindable
    var immunizations: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(234)
        }

    @get:Bindable
    var alcoholHabits: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(218)
        }

    private fun fetchPatientDetails() {
        // The site code is read from preferences with an empty default and is sent with
        // patientUserId as the request's last two arguments.
        val siteCode =
            PreferenceStore.prefs.getString(context, "4321", "")


        AppointmentApiProxy.getInstance().getPatientDetails(context,
            object : DataCallbackHelper<PatientListRecordModel>() {
                override fun onSuccess(model: PatientListRecordModel?) {
                    // The view is detached before the null check, so the loading view is removed
                    // even when the body is null.
                    view?.detach()
                    Logger.debug("responseHistory --- $model")
                    model?.let {
                        populateHistory(it)
                    }
                }

                override fun onError(errorMessages: List<ErrorResponseModel>?) {
                    view?.detach()
                    // Only the first error message is logged, and a null list falls back to the
                    // fixed text.
                    Logger.debug("ERROR --- " + (errorMessages?.get(0)?.message ?: "Something went wrong"))
                }
            }, siteCode, patientUserId)
    }


    override fun onAction() {
    }

    /**
     * Offline, no request is made; online, each call schedules its own delayed fetch, so rapid
     * refreshes send several requests.
     */
    fun refresh() {
        if (!NetworkUtils.isConnected(activity)) {
            view?.pause()
            view?.detach()
        } else {
            view?.resume()
            view?.attach(activity)
            Handler()
                .postDelayed({
                    fetchPatientDetails()
                }, 1000)
        }
    }

     /**
      * Entries are scanned in order, and each key matches at most one branch, while unknown keys
      * are ignored. When a key repeats, the last non-empty value wins, for example "allergies"
      * with "Dust" and then "" leaves "Dust".
      */
     fun populateHistory(response: PatientListRecordModel) {
        for (i in response.patientInfo.indices) {
            val info = response.patientInfo[i]
            if (info.infoKey.equals("past_medical_histroy")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    pastMedicalHistory = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("family_history")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    familyHistory = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("surgical_history")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    surgicalHistory = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("current_medications")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    currentMedications = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("allergies")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    allergies = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("immunizations")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    immunizations = info.infoValue.toString()
                }
            } else if (info.infoKey.equals("alchohol_habbits")) {
                if (!info.infoValue.isNullOrEmpty()) {
                    // The isNullOrEmpty check guarantees at least one character for substring(0,
                    // 1). For example, "NEVER" becomes "Never" and "y" becomes "Y".
                    val gender = info.infoValue.toString()
                    alcoholHabits = gender.substring(0, 1).uppercase(Locale.ROOT) + gender.substring(1)
                        .lowercase(Locale.ROOT)
                }
            }
        }
    }

}
