/*
 * Shows the screen for accepting or creating an appointment. onCreate binds an
 * AppointmentViewModel as both the data-binding variable and the presenter, fills it from the
 * intent extras, and then builds the toolbar. The activity is the AccountScreenView that the
 * presenter calls back for progress, no-internet and navigation. The up arrow and
 * openAppointmentDetail both open AppointmentDetailActivity for the stored id and close this
 * screen.
 */
package com.meltalin.link.view.acceptandcreateappointment

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.appointment.AccountScreenView
import com.meltalin.link.appointment.AppointmentViewModel
import com.meltalin.link.binding.ActivityAcceptAppointmentBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity

class AcceptAppointmentActivity : BaseActivity(), AccountScreenView {
    private lateinit var binding : ActivityAcceptAppointmentBinding
    private var presenter: AppointmentViewModel? = null
    /**
     * Stays empty until readIntentExtras copies a non-empty id from the extras; the toolbar
     * navigation and getAppointmentId read it.
     */
    private var appointmentId: String = ""
    private var statuses: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept_appointment)
        presenter = AppointmentViewModel(this, this)
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        // Must run before setupToolbar because the title depends on statuses; finish() inside it
        // does not stop onCreate, so the toolbar is still built.
        readIntentExtras(intent.extras)
        setupToolbar()
    }

    private fun readIntentExtras(bundle: Bundle?) {
        if (bundle != null) {
            val appointmentId = bundle.getString("appointmentId")
            // A missing or empty id closes the screen; otherwise the other extras are passed on
            // even when they are absent.
            if (appointmentId != null && appointmentId.isNotEmpty()) {
                // A missing extra becomes the text "null" through toString() on a null String?,
                // not an empty string.
                statuses = bundle.getString("statuses").toString()
                this.appointmentId = bundle.getString("appointmentId").toString()
                presenter?.setAppointmentDetails(
                    bundle.getString("appointmentId").toString(),
                    bundle.getString("appointmentTime").toString(),
                    bundle.getString("appointmentTimeSlot").toString(),
                    bundle.getString("timeZone").toString(),
                    bundle.getString("statuses").toString(),
                    bundle.getString("totalCharges").toString()
                )
                return
            }
        }
        finish()
    }

    private fun setupToolbar() {
        val toolbar = binding.includeBinding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
        // Only a statuses value exactly equal to "20" selects the reschedule title; any other
        // value, including "null", shows the create title.
        toolbarTitle.text = if (statuses == "20") getString(R.string.txt_reschedule) else getString(R.string.title_create_appointment)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(getDrawable(R.drawable.icon_back_arrow))
        toolbar.setNavigationOnClickListener {
            openAppointmentDetail(appointmentId)
        }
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

    override fun showNoInternet() {
        val activity = getActivity() as BaseActivity
        NoInternetDialog.show(activity, presenter)
    }

    override fun openAppointmentDetail(appointmentId: String) {
        getActivity().startActivity(Intent(getActivity(), AppointmentDetailActivity::class.java).apply {
            putExtra("appointmentId", appointmentId)
        })
        // Finishing here means going back from the detail screen does not return to this form.
        finish()
    }
}
