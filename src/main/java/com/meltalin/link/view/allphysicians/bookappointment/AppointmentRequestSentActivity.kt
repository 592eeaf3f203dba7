/*
 * Shows the "request sent" screen through a data binding backed by AppointmentSentViewModel, which
 * drives navigation through the LoadingStateListener callbacks. showLoading and the back button
 * both restart the dashboard as the only activity in a fresh task. hideLoading clears the saved
 * triageForm preference and opens the pre-appointment triage screen, leaving this screen
 * underneath it.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.binding.TwoButtonDividerBinding
import com.meltalin.link.booking.presenter.AppointmentSentViewModel
import com.meltalin.link.booking.presenter.LoadingStateListener
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity

class AppointmentRequestSentActivity : BaseActivity(), LoadingStateListener  {

    //region properties
    private lateinit var appointmentRequestSentBinding: TwoButtonDividerBinding
    private var presenter: AppointmentSentViewModel ?= null
    /**
     * Holds this activity so the callbacks can cast it back to BaseActivity before they navigate.
     */
    private var activityContext  : Context ? = null
    //endregion

    override fun showLoading() {
        // activityContext is only assigned in onCreate, so this cast holds only for callbacks that
        // arrive after onCreate.
        activity= activityContext as BaseActivity
        var intent = Intent(  activity  ,
            DashboardActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the current task, so back from the dashboard
        // cannot return to the booking screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
         activity.startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // The default back handling runs before the dashboard is launched, and finish makes sure
        // this screen closes either way.
        super.onBackPressed()
        activity= activityContext as BaseActivity
        var intent = Intent(  activity  ,
            DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentRequestSentBinding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_request_sent)
        activityContext=this@AppointmentRequestSentActivity
        // Passing this activity as the listener is how the view model reaches showLoading and
        // hideLoading.
        presenter = AppointmentSentViewModel(activity,this)
        appointmentRequestSentBinding.viewModel = presenter
        appointmentRequestSentBinding.executePendingBindings()
    }

    override fun hideLoading() {
        activity= activityContext as BaseActivity
        PreferenceStore.PrefsStore.saveString(this, "triageForm", "")

        val intent = Intent(  activity  ,
            PreAppointmentTriageActivity::class.java)
        intent.putExtra("timeZone", "")

        // No finish call and no task flags here, so back from the triage screen returns to this
        // one.
        activity.startActivity(intent)
    }
}
