/*
 * Shows one telemedicine session's details by passing the launch extras to a
 * TeleMedicineSessionDetailViewModel, whose recordingsView and sessionsView are used as adapters
 * for two lists. In onCreate the adapters are attached before loadSessionDetails hands the data
 * over. loadSessionDetails runs before setupToolbar, because the title depends on the
 * appointmentTypeId it stores. The activity is the view model's RecordingListView, so the view
 * model can open a recording screen and toggle the progress dialog.
 */
package com.meltalin.link.view.telemedicinesessiondetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration

import com.meltalin.l1nk.R
import com.meltalin.link.appointment.session.RecordingListView
import com.meltalin.link.appointment.session.TeleMedicineSessionDetailViewModel
import com.meltalin.link.binding.ImageDetailBinding

import app.ui.BaseActivity
import app.ui.ProgressDialogHolder
import app.ui.StringFormatter
import app.util.PreferenceStore

class TeleMedicineSessionDetailsActivity : BaseActivity(), RecordingListView {


    private lateinit var binding: ImageDetailBinding
    private var presenter: TeleMedicineSessionDetailViewModel? = null
    private var context: Context? = null
    /**
     * Starts as "0" but is overwritten in loadSessionDetails, and becomes null if there are no
     * extras; setupToolbar turns null, "0" and any unknown id into an empty label.
     */
    private var appointmentTypeId: String? = "0"


    /**
     * A missing roleId preference defaults to "", which never matches, so it counts as not this
     * role.
     */
    private fun isDoctorRole(): Boolean {
        return PreferenceStore.getValue(this, "roleId", "") == "202"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tele_medicine_session_details)
        context = this
        presenter = TeleMedicineSessionDetailViewModel(this, this)
        binding.viewModel = presenter
        binding.executePendingBindings()

        val recordingList = binding.footerInclude.recyclerView
        recordingList.setHasFixedSize(true)
        recordingList.adapter = presenter?.recordingsView
        val sessionList = binding.footerInclude.recyclerView3
        sessionList.setHasFixedSize(true)
        // Only the session list gets dividers; the custom drawable replaces the default one only
        // when it resolves to non-null.
        val dividerItemDecoration = DividerItemDecoration(activity,
                DividerItemDecoration.VERTICAL)
        val verticalDivider = activity.getDrawable(R.drawable.shape_divider)
        if (verticalDivider != null) {
            dividerItemDecoration.setDrawable(verticalDivider)
        }
        sessionList.addItemDecoration(dividerItemDecoration)
        sessionList.adapter = presenter?.sessionsView
        loadSessionDetails(intent.extras)
        setupToolbar()
    }



    private fun loadSessionDetails(bundle: Bundle?) {

        // Bundle.getString with a default never returns null for an existing bundle, so each value
        // below is the extra or "". A null result, and so the else branch, happens only when there
        // are no extras at all.
        val sessionStartDate = if (bundle?.getString("sessionStartAt", "") != null) {
            bundle.getString("sessionStartAt", "")
        } else ""
        val sessionEndDate = if (bundle?.getString("sessionEndAt", "") != null) {
            bundle.getString("sessionEndAt", "")
        } else ""
        val appointmentId = if (bundle?.getString("appointmentId", "") != null) {
            bundle.getString("appointmentId", "")
        } else ""
        val appointmentStatus = if (bundle?.getString("appointmentStatus", "") != null) {
            bundle.getString("appointmentStatus", "")
        } else ""

        val meetingId = if (bundle?.getString("meeting_id", "") != null) {
            bundle.getString("meeting_id", "")
        } else ""
        val providerTimeZone = if (bundle?.getString("providerTimeZone", "") != null) {
            bundle.getString("providerTimeZone", "")
        } else ""
        // Nullable strings concatenate as "null": no extras gives "null, null", and extras without
        // names give ", ".
        val participantNames:String = bundle?.getString("providerName", "") + ", " + bundle?.getString("patientName", "")

        // Gives "" when the key is missing and null only when there are no extras.
        appointmentTypeId = bundle?.getString("appointmentTypeId", "")

        // A missing key gives "0". With no extras, toString on the null Long gives "null". For
        // example, startTime 1500 becomes "1500".
        val createdAtMilli = bundle?.getLong("startTime", 0).toString()
        val updatedAtMilli = bundle?.getLong("endTime", 0).toString()

        // Both roles load the same session details
        if (isDoctorRole()) {
            presenter?.handleAppointmentBooked(sessionStartDate, sessionEndDate,
                appointmentId, participantNames,
                appointmentStatus, meetingId ,providerTimeZone
            ,appointmentTypeId, createdAtMilli, updatedAtMilli)
        } else {
            presenter?.handleAppointmentBooked(sessionStartDate, sessionEndDate,
                appointmentId, participantNames,
                appointmentStatus, meetingId ,providerTimeZone
            ,appointmentTypeId, createdAtMilli, updatedAtMilli)
        }




    }

    /**
     * Selecting a recording takes no action in this screen.
     */
    override fun onRecordingSelected(appointmentsFileId: String) {

    }

    override fun showRecording(appointmentId: String) {
        // Sets the base activity reference from the stored context before it is used to build and
        // start the intent.
        setActivity(context as BaseActivity)
        val intent = Intent(activity, ViewConsentPdfActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        activity.startActivity(intent)
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    private fun setupToolbar() {

        // Maps "1", "2" and "3" to their labels; for example, "2" gives the haws_call string.
        // equals on a null id is false, so null falls to "".
        val appointmentType: String = if (appointmentTypeId.equals("1")) {
            (getString(R.string.tele_consult))
        } else if (appointmentTypeId.equals("2")) {
            (getString(R.string.haws_call))
        } else if (appointmentTypeId.equals("3")) {
            (getString(R.string.clinic_visit))
        }
        else ""
        // The type label is inserted into the dynamic_title_session_details format; an unknown
        // type inserts an empty string.
        binding.incToolbar.txtTitle.text =
            (StringFormatter.getFormattedString(activity, R.string.dynamic_title_session_details, appointmentType))
        binding.incToolbar.imgBack.setOnClickListener { onBackPressed() }
    }


}
