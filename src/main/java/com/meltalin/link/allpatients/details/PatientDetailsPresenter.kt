/*
 * Shows one patient's contact details and birth date through bindable properties. When the network
 * is available, `checkNetworkAndLoad` notifies the listener and, one second later, `loadDetails`
 * requests the patient whose id was stored in preferences. A successful reply with data goes to
 * `bindPatient`, which formats the user fields into the bound values. When offline, the listener
 * is paused and detached and no request is made.
 */
package com.meltalin.link.allpatients.details

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.meltalin.link.view.allpatients.patientdetails.PatientDetailsActivity
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.retrofit.appointmentProxy.AppointmentApiProxy
import com.pelraro.network.retrofit.appointmentProxy.models.response.PatientListRecordModel
import com.pelraro.network.retrofit.utils.DataCallbackHelper
import com.pelraro.network.utils.models.ErrorResponseModel

import app.util.PreferenceStore
import app.datetime.DateTimeUtils
import app.network.NetworkUtils
import app.update.NumberParser

class PatientDetailsPresenter(context: Context, private val listener: DocumentView?) : BaseObservable(), ActionListener {

	private val context: Context = context
	private val activity = context as PatientDetailsActivity
	/**
	 * Read once at construction, so a change in preferences after that is not seen; defaults to
	 * "1".
	 */
	private val patientUserId = PreferenceStore.getString(context, "patientUserId", "1")
	@get:Bindable
	var email: String = ""
		set(email) {
			field = email
			notifyPropertyChanged(174)
		}

	@get:Bindable
	var name: String = ""
		set(name) {
			field = name
			notifyPropertyChanged(334)
		}
	@get:Bindable
	var phone: String = ""
		set(phone) {
			field = phone
			notifyPropertyChanged(354)
		}

	@get:Bindable
	var hasEmail: Boolean = false
		set(hasEmail) {
			field = hasEmail
			notifyPropertyChanged(173)
		}


	@get:Bindable
	var birthDate: String = "-"
		set(birthDate) {
			field = birthDate
			notifyPropertyChanged(324)
		}

	override fun onAction() {

	}

	fun checkNetworkAndLoad() {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			listener?.resume()
			listener?.attach(activity)
			android.os.Handler().postDelayed({ loadDetails() }, 1000)
		} else {
			listener?.pause()
			listener?.detach()
		}
	}

	private fun loadDetails() {
		val token = PreferenceStore.getString(context, "4321", "")
		val apiClient = AppointmentApiProxy.getInstance()
		apiClient.getPatientDetails(context, object : DataCallbackHelper<PatientListRecordModel>() {
			override fun onSuccess(data: PatientListRecordModel?) {
				// The listener is detached on success and on error alike, before any binding.
				listener?.detach()
				if (data != null)
					bindPatient(data)
			}

			override fun onError(errorResponse: List<ErrorResponseModel>?) {
				listener?.detach()
			}
		}, token, patientUserId)
	}

	fun bindPatient(patient: PatientListRecordModel) {
		val patientName = "${patient.user?.firstName} ${patient.user?.lastName}"
		name = patientName


		// Country code and number are trimmed and joined as "+code number"; for example " 44" and
		// "7700 " give "+44 7700".
		phone = "+${patient.user?.mobileCountryCode?.trim()} ${patient.user?.mobileNo?.trim()}"

		// When the email is empty or missing, `email` and `hasEmail` keep their earlier values.
		if (patient.user?.email?.isNotEmpty() == true) {
			email = "${patient.user?.email}"
			hasEmail = true
		}


		// Scans every info entry, so the last "birth_date" entry wins. If none is present,
		// `birthDate` stays "-", and a value that fails to parse or format becomes "".
		for (i in 0..(patient.patientInfo?.size ?: 0) - 1) {
			if (patient.patientInfo[i].infoKey.equals("birth_date") && patient.patientInfo?.get(i)?.infoValue != null) {
				birthDate = DateTimeUtils.formatDate(NumberParser.parseLongOrNull(patient.patientInfo?.get(i)?.infoValue)).orEmpty()
			}
		}

	}
}
