/*
 * Shows the rejection reasons screen for one appointment. onCreate reads the "appointmentId" extra
 * and closes the screen if the extra is missing or empty. Otherwise it stores the id and hands it
 * to AppointmentRejectViewModel, which answers through the ReasonsView callbacks. Both the toolbar
 * back image and the system back button lead to onComplete, which opens the appointment detail
 * screen for the stored id and finishes.
 */
package com.meltalin.link.view.appointmentrejected

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.reject.AppointmentRejectViewModel
import com.meltalin.link.appointment.reject.ReasonsView
import com.meltalin.link.binding.ActivityAppointmentRejectedBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class AppointmentRejectedActivity : BaseActivity(), ReasonsView {

    private lateinit var appointmentRejectedBinding: ActivityAppointmentRejectedBinding
    private var presenter: AppointmentRejectViewModel? = null
    /**
     * Stays empty unless a non-empty extra is read; onComplete sends this value as
     * "appointmentId".
     */
    private var appointmentId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentRejectedBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_appointment_rejected)
        presenter = AppointmentRejectViewModel(this, this)
        appointmentRejectedBinding.setModel(presenter)
        appointmentRejectedBinding.executePendingBindings()

        loadAppointmentIdFromExtras(intent.extras)

        bindDetailButton()
    }

    private fun loadAppointmentIdFromExtras(bundle: Bundle?) {
        // finish() only schedules closing, so the return stops the code from reading a null
        // bundle. onCreate still goes on to bindDetailButton afterwards.
        if (bundle == null) {
            finish()
            return
        }

        val appointmentId = bundle.getString("appointmentId")
        if (appointmentId.isNullOrEmpty()) {
            finish()
        } else {
            this@AppointmentRejectedActivity.appointmentId =
                bundle.getString("appointmentId").toString()
            // The "" default only applies when the key is absent, which the check above has
            // already ruled out.
            presenter?.setAppointmentId(bundle.getString("appointmentId", ""))
        }
    }

    private fun bindDetailButton() {
        appointmentRejectedBinding.toolbar.imgBack.setOnClickListener { onComplete() }
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun showMessage(message: String) {
        showErrorPopup(message)
    }

    override fun onComplete() {
        getActivity().startActivity(
            Intent(
                getActivity(),
                AppointmentDetailActivity::class.java
            ).apply {
                putExtra(
                    "appointmentId",
                    appointmentId
                )
            }
        )
        finish()
    }

    override fun onBackPressed() {
        // The default back handling runs first; onComplete then opens the detail screen for the
        // stored id and calls finish again.
        super.onBackPressed()
        onComplete()
    }
}
