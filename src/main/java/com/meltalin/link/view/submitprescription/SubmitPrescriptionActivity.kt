package com.meltalin.link.view.submitprescription

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil

import com.meltalin.l1nk.R
import com.meltalin.link.appointment.summary.AppointmentSummaryListener
import com.meltalin.link.appointment.summary.PrescriptionViewModel
import com.meltalin.link.binding.SearchFieldBinding
import com.meltalin.link.view.appointmentDetail.AppointmentDetailActivity

import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class SubmitPrescriptionActivity : BaseActivity(), AppointmentSummaryListener {

    private var activity: SubmitPrescriptionActivity? = null
    private lateinit var binding: SearchFieldBinding
    private var presenter: PrescriptionViewModel? = null
    var appointmentId : String = ""
        private set


    /**
     * Order matters: the presenter is created before loadAppointmentId, which hands it the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_prescription)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_submit_prescription)
        activity = this
        presenter = PrescriptionViewModel(this, this)
        binding.viewModel = presenter
        binding.executePendingBindings()
        setupToolbar()
        loadAppointmentId(intent.extras)
        activity?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Closes the screen unless the extras hold a non-empty "appointmentId"; a null bundle, a
     * missing key and an empty string all end in finish().
     */
    private fun loadAppointmentId(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.getString("appointmentId")?.isNotEmpty() == true) {
                appointmentId = bundle.getString("appointmentId", "")
                // The non-null assertion holds because onCreate assigns presenter before calling
                // this.
                presenter!!.setAppointmentId(bundle.getString("appointmentId", ""))
                return
            }
        }

        finish()
    }
    private fun setupToolbar() {
        val toolbar = binding.incToolbar.toolbarNormal
        setSupportActionBar(toolbar)
        supportActionBar?.y(false)
        toolbar.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.submit_prescription)
        supportActionBar?.v(true)
        supportActionBar?.A(getDrawable(R.drawable.icon_back_arrow))
        // Navigation opens the appointment detail screen for this id instead of doing a plain
        // back.
        toolbar.setNavigationOnClickListener { v -> onMessage(appointmentId) }


    }


    override fun hideProgress() {
        ProgressDialogHolder.dismiss()

    }

    override fun onFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity ,"")
    }

    override fun onComplete() {
        NoInternetDialog.show(getActivity() as BaseActivity, this.presenter)
    }

    override fun onRetry() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Calling finish() after starting the detail screen drops this screen from the back stack.
     */
    override fun onMessage(appointmentId: String) {
        val intent = Intent(getActivity(), AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        getActivity().startActivity(intent)
        finish()
    }


}
