/*
 * Shows the invite-participant form for one appointment and is the screen the
 * InviteParticipantViewModel reports back to. onCreate inflates the binding, creates the presenter
 * and binds it, sets up the toolbar, and then reads the appointment id from the launch extras. An
 * id that is missing or empty closes the screen at once. The presenter then calls back in to show
 * or hide progress and the no-internet dialog, to set or clear errors on the form fields by
 * numeric code, and to open the appointment detail screen. Opening that screen also finishes this
 * one.
 */
package com.meltalin.link.view.invitephysician

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityInvitePhysicianBinding
import com.meltalin.link.invitation.InsuranceView
import com.meltalin.link.invitation.InviteParticipantViewModel
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class InvitePhysicianActivity : BaseActivity(), InsuranceView {
    /**
     * Assigned in onCreate before setupViews runs, so every view access after that point sees a
     * bound layout.
     */
    private lateinit var invitePhysicianBinding: ActivityInvitePhysicianBinding
    private var presenter: InviteParticipantViewModel? = null

    /**
     * Stays empty until loadAppointmentId accepts an id, so the back arrow passes "" if it is
     * tapped before that.
     */
    private var appointmentId: String = ""

    private fun loadAppointmentId(extras: Bundle?) {
        // Both a missing key and an empty value lead to finish(). For example, extras holding
        // appointmentId = "" fail isNotEmpty() and close the activity.
        if (extras != null && extras.getString("appointmentId")?.isNotEmpty() == true) {
            appointmentId = extras.getString("appointmentId").toString()
            // Depends on the presenter already existing. onCreate creates it before calling this
            // method, and otherwise the safe call would skip the load.
            presenter?.loadAppointment(extras.getString("appointmentId").toString())
        } else {
            finish()
        }
    }

    private fun setupViews() {
        invitePhysicianBinding.toolbar.imgBack.setOnClickListener {
            // The back arrow opens the appointment detail screen with the stored id instead of
            // just finishing.
            openAppointmentDetail(getAppointmentId())
        }
        invitePhysicianBinding.toolbar.txtTitle.text = getString(R.string.invite_participant)
    }

    fun getAppointmentId(): String {
        return appointmentId
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()

    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")

    }

    override fun showDialog() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun hideDialog() {
        NoInternetDialog.dismissDialog()
    }

    // Field codes: 1 first name, 2 last name, 3 phone, 4 email
    override fun clearFieldError(messageCode: String, fieldCode: Int) {
        when (fieldCode) {
            1 -> invitePhysicianBinding.tilFirstNameLayout.apply {
                setError(null)
                isErrorEnabled = true
            }
            2 -> invitePhysicianBinding.tilLastNameLayout.apply {
                setError(null)
                isErrorEnabled = true
            }
            3 -> invitePhysicianBinding.titlePhoneLayout.apply {
                setError(null)
                isErrorEnabled = true
            }
            4 -> invitePhysicianBinding.tilEmailLayout.apply {
                setError(null)
                isErrorEnabled = true
            }

        }
    }

    override fun showFieldError(message: String, fieldCode: Int) {
        // Uses the same code-to-field mapping as clearFieldError. The message is shown under the
        // matching input layout.
        when (fieldCode) {
            1 -> invitePhysicianBinding.tilFirstNameLayout.apply {
                setError(message)
                isErrorEnabled = true
            }
            2 -> invitePhysicianBinding.tilLastNameLayout.apply {
                setError(message)
                isErrorEnabled = true
            }
            3 -> invitePhysicianBinding.titlePhoneLayout.apply {
                setError(message)
                isErrorEnabled = true
            }
            4 -> invitePhysicianBinding.tilEmailLayout.apply {
                setError(message)
                isErrorEnabled = true
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        invitePhysicianBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_physician)
        // The activity is passed for both constructor arguments.
        presenter = InviteParticipantViewModel(this, this)
        invitePhysicianBinding.setData(presenter)
        // Applies the presenter binding right away, so the layout reflects it before the toolbar
        // setup and appointment load that follow.
        invitePhysicianBinding.executePendingBindings()
        setupViews()
        // Called last so that the presenter and views are ready when the appointment load starts.
        loadAppointmentId(intent.extras)
    }

    override fun openAppointmentDetail(appointmentId: String) {
        val appointmentIntent = Intent(activity, AppointmentDetailActivity::class.java)
        appointmentIntent.putExtra("appointmentId", appointmentId)
        activity.startActivity(appointmentIntent)
        // Finishing removes this form from the back stack, so going back from the detail screen
        // does not return to it.
        finish()

    }
}
