/*
 * Shows a form for inviting a participant to one appointment and acts as the ProfileView for
 * InviteParticipantPresenter. onCreate binds the presenter into the layout, wires the back button,
 * then reads the appointment id from the launching Intent and hands it to the presenter. The
 * presenter calls back here to mark or clear errors on four input fields, toggle the progress and
 * no-internet dialogs, and return to the appointment detail screen.
 */
package com.meltalin.link.view.inviteparticipant

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.FormFieldsBinding
import com.meltalin.link.invite.presenter.InviteParticipantPresenter
import com.meltalin.link.invite.presenter.ProfileView
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity

class InviteParticipant : BaseActivity(), ProfileView {

    private lateinit var binding: FormFieldsBinding
    private var presenter: InviteParticipantPresenter? = null
    /**
     * Stays empty until readAppointmentId finds a non-empty value; only this class can change it.
     */
    var appointmentId: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_participant)
        presenter = InviteParticipantPresenter(this, this)
        binding.setModel(presenter)
        binding.executePendingBindings()
        // The back listener reads appointmentId when clicked, not when attached, so it sees the id
        // stored by the next call.
        bindClickListeners()
        // Must run after the presenter is created, because setAppointmentId is called through the
        // presenter reference.
        readAppointmentId(intent.extras)
    }

    private fun bindClickListeners() {
        binding.toolbar.imgBack.setOnClickListener {
            openAppointmentDetail(appointmentId)
        }
    }

    // Closes the screen when no appointment id was passed in.
    private fun readAppointmentId(extras: Bundle?) {
        // isNullOrEmpty covers both a missing key and an empty string, so either case finishes the
        // activity.
        if (extras == null || extras.getString("appointmentId").isNullOrEmpty()) {
            finish()
        } else {
            // The null check above guarantees a non-null string here, so toString returns the id
            // unchanged.
            appointmentId = extras.getString("appointmentId").toString()
            presenter?.setAppointmentId(extras.getString("appointmentId").toString())
        }
    }

    /**
     * Opens the detail screen for the given id and finishes this one, so back navigation leads to
     * the detail screen rather than to this form.
     */
    override fun openAppointmentDetail(appointmentId: String) {
        val profileIntent = Intent(activity, AppointmentDetailActivity::class.java)
        profileIntent.putExtra("appointmentId", appointmentId)
        activity.startActivity(profileIntent)
        finish()
    }

    override fun requestPermission() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun cancelPermissionRequest() {
        NoInternetDialog.dismissDialog()
    }

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    /**
     * Field codes map 1 to first name, 2 to last name, 3 to phone and 4 to email; any other code
     * changes nothing.
     */
    override fun showFieldError(message: String, field: Int) {
        when (field) {
            1 -> {
                binding.tilFirstNameLayout.error = message
                binding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                binding.tilLastNameLayout.error = message
                binding.tilLastNameLayout.isErrorEnabled = true

            }
            3 -> {
                binding.titlePhoneLayout.error = message
                binding.titlePhoneLayout.isErrorEnabled = true

            }
            4 -> {
                binding.tilEmailLayout.error = message
                binding.tilEmailLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Uses the same field codes as showFieldError and removes the message text; messageCode is not
     * read.
     */
    override fun clearFieldError(messageCode: String, field: Int) {
        when (field) {
            1 -> {
                binding.tilFirstNameLayout.error = null
                binding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                binding.tilLastNameLayout.error = null
                binding.tilLastNameLayout.isErrorEnabled = true

            }
            3 -> {
                binding.titlePhoneLayout.error = null
                binding.titlePhoneLayout.isErrorEnabled = true

            }
            4 -> {
                binding.tilEmailLayout.error = null
                binding.tilEmailLayout.isErrorEnabled = true
            }
        }
    }

}
