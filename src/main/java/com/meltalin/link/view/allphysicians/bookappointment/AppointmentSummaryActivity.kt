/*
 * Shows a booking summary and loads two document images into it. onCreate binds an
 * AppointmentSummaryViewModel and asks it to load the summary, and the view model answers through
 * the DocumentDownloadView callbacks. onRequest fills the back image, onDocumentDownloaded fills
 * the front image, and onNoSlots replaces the whole task with the request-sent screen. attach and
 * detach show and dismiss the progress dialog, and pause and resume do the same for the
 * no-internet dialog.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.ImageLoader
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.PrimaryScreenBinding
import com.meltalin.link.booking.presenter.AppointmentSummaryViewModel
import com.meltalin.link.booking.presenter.DocumentDownloadView
import okhttp3.OkHttpClient

class AppointmentSummaryActivity : BaseActivity(), DocumentDownloadView {
    //region properties
    private lateinit var appointmentSummaryBinding: PrimaryScreenBinding
    private var presenter: AppointmentSummaryViewModel ?= null
    private var activityContext  : Context ? = null
    //endregion

    private fun setupToolbar() {
        // The toolbar comes from the included acceptancePending layout; the built-in title is
        // hidden so that the custom toolbar_title view shows the text.
        val toolbar = appointmentSummaryBinding.acceptancePending.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = getString(R.string.appointment_summary)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(getDrawable(R.drawable.icon_back_arrow))
        // The navigation icon calls onBackPressed, so the toolbar arrow and the system back button
        // behave the same.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        ProgressDialogHolder.show(activity,"")
    }

    override fun pause() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onRequest(client: OkHttpClient, imageUrl: String) {
        // Loads the image from imageUrl into the back_image view, with ic_artboard passed for both
        // drawable arguments.
        ImageLoader.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, findViewById(R.id.back_image))
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }

    override fun onDocumentDownloaded(client: OkHttpClient, imageUrl: String) {
        // Same loading as onRequest, but the image goes into front_image.
        ImageLoader.loadRoundedImage(this, imageUrl, R.drawable.ic_artboard, R.drawable.ic_artboard, findViewById(R.id.front_image))
    }

    //region override methods
    override fun onNoSlots() {
        activity= activityContext as BaseActivity
        var intent = Intent(  activity  ,
            AppointmentRequestSentActivity::class.java)
        // Clearing the task makes the request-sent screen the only activity, and its back button
        // then leads to the dashboard.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        finish()
        // Called after startActivity and finish, so the slide animation applies to this switch of
        // screens.
        overridePendingTransition( R.anim.slide_in_right,R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appointmentSummaryBinding = DataBindingUtil.setContentView(this, R.layout.activity_appointment_summary)
        // onNoSlots casts activityContext, so it is assigned before loadBookingSummary can lead to
        // that callback.
        activityContext=this@AppointmentSummaryActivity
        presenter = AppointmentSummaryViewModel(this, this)
        appointmentSummaryBinding.setData(presenter)
        appointmentSummaryBinding.executePendingBindings()
        presenter?.loadBookingSummary()
        // The toolbar is set up after the summary request has started; it depends only on the
        // binding inflated above.
        setupToolbar()
    }
    //endregion
}
