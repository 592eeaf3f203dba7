/*
 * Shows the triage form for one appointment. onCreate inflates the layout and blanks two stored
 * preference strings. It then reads the appointment id extra and creates a
 * TriageFormDetailViewModel with this activity as its view. Finally it asks the view model to load
 * the form into the formContainer layout. The view model calls back to show or dismiss a progress
 * dialog and to show or hide a NoInternetDialog that holds the view model. Dismissing an error
 * closes the activity.
 */
package com.meltalin.link.view.triageForm

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ListContainerBinding
import com.meltalin.link.triage.TriageFormDetailView
import com.meltalin.link.triage.TriageFormDetailViewModel

class TriageFormDetailActivity : BaseActivity(), TriageFormDetailView {
    private lateinit var triageFormDetailBinding : ListContainerBinding
    private var context : Context? = null
    private var presenter : TriageFormDetailViewModel? = null

    /**
     * Stays "" when the intent has no extra. getStringExtra can still set it to null.
     */
    private var appointmentId : String? = ""

    private fun loadAppointmentId() {
        if (intent.hasExtra("appointmentId"))  {
            appointmentId = intent.getStringExtra("appointmentId")
        }
    }


    override fun onErrorDismissed() {
        finish()
    }

    fun setupToolbar(screen : String) {
        triageFormDetailBinding.toolbar.imgBack.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // The title is always the triage_form string, whatever screen is passed.
        triageFormDetailBinding.toolbar.txtTitle.text = this.getString(R.string.triage_form)
    }

    override fun onLoadingFinished() {
        ProgressDialogHolder.dismiss()
    }
    override fun onLoadingStarted(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")

    }
    override fun onNetworkUnavailable() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }
    override fun onNetworkAvailable() {
        NoInternetDialog.dismissDialog()
    }

    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triageFormDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_triage_form_detail)

        // Both keys are blanked each time this activity is created.
        PreferenceStore.putString(this, "triageForm", "")
        PreferenceStore.putString(this, "triage_form_id", "")
        context = this

        // Must run before loadTriageForm so that the intent's id is passed to it.
        loadAppointmentId()
        presenter = TriageFormDetailViewModel(context!!, this)
        triageFormDetailBinding.setViewModel(presenter)

        triageFormDetailBinding.executePendingBindings()
        // The window pans instead of resizing when the keyboard opens over the form.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The view lookup works only after setContentView has run.
        presenter?.loadTriageForm(findViewById<LinearLayout>(R.id.formContainer), appointmentId)

        setupToolbar("")
    }
}
