/*
 * Shows the newer booking summary and sends the user on according to what its view model reports.
 * onCreate binds an AppointmentSummaryNewViewModel and asks it to load the summary, and the result
 * comes back through the DateSlotsListView callbacks. showLoading restarts the dashboard in a
 * cleared task, hideLoading replaces the task with the request-sent screen, and showEmptyState
 * opens pre-appointment triage on top of this screen. Back does not navigate anywhere; it returns
 * RESULT_OK to the caller. attach and detach show and dismiss the progress dialog, and pause and
 * resume do the same for the no-internet dialog.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityAppointmentSummaryNewBinding
import com.meltalin.link.booking.presenter.AppointmentSummaryNewViewModel
import com.meltalin.link.booking.presenter.DateSlotsListView
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.preappointmenttriage.PreAppointmentTriageActivity
import okhttp3.OkHttpClient

class AppointmentSummaryActivityNew : BaseActivity(), DateSlotsListView {
    //region properties
    private lateinit var appointmentSummaryBinding: ActivityAppointmentSummaryNewBinding
    private var presenter: AppointmentSummaryNewViewModel ?= null
    private var activityContext   : Context ? = null
    //endregion

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity,"")
    }

    override fun pause() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onDownloadReady(client: OkHttpClient, profileImageFileId: String) {

    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }

    override fun showLoading() {
        activity= activityContext as BaseActivity
        val intent = Intent(  activity  ,
            DashboardActivity::class.java)
        // The dashboard becomes the only activity, so nothing from the booking flow stays behind
        // it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        finish()
    }

    override fun hideLoading() {
        activity= activityContext as BaseActivity
        var intent= Intent(  activity  ,
            AppointmentRequestSentActivity::class.java)
        // The request-sent screen then handles the next step: its own callbacks lead to the
        // dashboard or to triage.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        finish()
        // Called after finish so that the slide animation covers the move to the request-sent
        // screen.
        overridePendingTransition( R.anim.slide_in_right,R.anim.slide_out_left);
     }

    override fun showEmptyState() {
        activity= activityContext as BaseActivity
        // The saved triageForm is cleared before triage starts; this activity is not finished, so
        // back from triage lands here again.
        PreferenceStore.PrefsStore.saveString(this, "triageForm", "")

        val intent = Intent(  activity  ,
            PreAppointmentTriageActivity::class.java)
        intent.putExtra("timeZone", "")

        activity.startActivity(intent)
     }

    override fun onBackPressed() {
        // super.onBackPressed is not called; the caller gets RESULT_OK and this screen closes
        // through finish.
        setResult(
            RESULT_OK
        )
        finish()
    }

    //region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentSummaryBinding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_summary_new)
        // The callbacks cast activityContext, so it has to be assigned before loadBookingSummary
        // runs.
        activityContext=this@AppointmentSummaryActivityNew
        presenter = AppointmentSummaryNewViewModel(this, this)
        // Binding the presenter before loadBookingSummary lets the layout show the data as soon as
        // the view model has it.
        appointmentSummaryBinding.setViewModel(presenter)
        appointmentSummaryBinding.executePendingBindings()
        presenter?.loadBookingSummary()
    }
    //endregion

}
