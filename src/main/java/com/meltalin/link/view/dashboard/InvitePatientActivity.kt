/*
 * Hosts the invite-patient form. onCreate inflates the data-bound layout, creates
 * InvitePatientViewModel with this activity as its AppointmentActionView, binds it and wires the
 * back button. The AppointmentActionView overrides show and hide a shared progress dialog, set or
 * clear error text on one of four input layouts chosen by an integer code, and show a success
 * dialog from closeAppointment. presenter and the binding are both set in onCreate, so the
 * callbacks need it to have run first.
 */
package com.meltalin.link.view.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.meltalin.l1nk.R
import com.meltalin.link.appointment2.AppointmentActionView
import com.meltalin.link.appointment2.InvitePatientViewModel
import com.meltalin.link.binding.ActivityInvitePatientBinding
import com.meltalin.link.view.appointmentDetail.ReviewSuccessDialog
import app.ui.ProgressDialogHolder
import app.ui.BaseActivity
import app.ui.NoInternetDialog

class InvitePatientActivity : BaseActivity(), AppointmentActionView {
    /**
     * Null until onCreate assigns it, and attachToActivity passes it to NoInternetDialog as it
     * stands.
     */
    private var presenter: InvitePatientViewModel? = null
    /**
     * Set by setContentView in onCreate, and every field-error method reads it, so touching them
     * earlier throws.
     */
    private lateinit var invitePatientBinding: ActivityInvitePatientBinding

    private fun setupBackButton() {
        invitePatientBinding!!.includedStatus.imgBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
    }

    /**
     * Hide progress.
     */
    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    /**
     * Show progress.
     *
     * @activity Activity.
     */
    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * Attach to activity.
     */
    override fun attachToActivity() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter);
    }

    /**
     * Detach from activity.
     */
    override fun detachFromActivity() {
        NoInternetDialog.dismissDialog();
    }

    /**
     * Uses the same codes as showFieldError: 1 first name, 2 last name, 3 phone, 4 email. Any
     * other code changes nothing, and messageCode is not read.
     */
    override fun clearFieldError(messageCode: String, field: Int) {
        when (field) {
            1 -> invitePatientBinding.tilFirstNameLayout.run {
                error = null
                isErrorEnabled = true
            }
            2 -> invitePatientBinding.tilLastNameLayout.run {
                error = null
                isErrorEnabled = true
            }
            3 -> invitePatientBinding.titlePhoneLayout.run {
                error = null
                isErrorEnabled = true
            }
            4 -> invitePatientBinding.tilEmailLayout.run {
                error = null
                isErrorEnabled = true
            }
        }

    }

    /**
     * Puts message under the layout chosen by field. For example, field 4 shows it on the email
     * layout, and field 7 matches no branch and is ignored.
     */
    override fun showFieldError(message: String, field: Int) {
        when (field) {
            1 -> invitePatientBinding.tilFirstNameLayout.run {
                error = message
                isErrorEnabled = true
            }
            2 -> invitePatientBinding.tilLastNameLayout.run {
                error = message
                isErrorEnabled = true
            }
            3 -> invitePatientBinding.titlePhoneLayout.run {
                error = message
                isErrorEnabled = true
            }
            4 -> invitePatientBinding.tilEmailLayout.run {
                error = message
                isErrorEnabled = true
            }
        }

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because the view-model binding and the back-button
        // listener both go through this binding.
        invitePatientBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_patient)
        presenter = InvitePatientViewModel(getActivity(), this)
        invitePatientBinding.setViewModel(presenter)
        // Applies the bound view model at once instead of waiting for the next frame.
        invitePatientBinding.executePendingBindings()
        setupBackButton()
    }

    override fun closeAppointment() {
        // Skipped while finishing, so no dialog is added to an activity that is already closing.
        if (!activity.isFinishing) {
            val dialog = ReviewSuccessDialog("INVITE_PATIENT");
            // Set to non-cancelable, so the back button and taps outside do not dismiss it.
            dialog.isCancelable = false
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoTitle);
            dialog.show(supportFragmentManager, "Dialog");
        }
    }
}
