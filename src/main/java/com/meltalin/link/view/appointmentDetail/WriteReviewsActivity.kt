package com.meltalin.link.view.appointmentDetail

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.RatingFormBinding
import com.meltalin.link.appointment.presenter.PrescriptionView
import com.meltalin.link.appointment.presenter.WriteReviewViewModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class WriteReviewsActivity : BaseActivity(), PrescriptionView {

    private lateinit var writeReviewViewBinding: RatingFormBinding
    private var viewModel: WriteReviewViewModel? = null

    /**
     * getStringExtra can return null, so the fields are nullable. They keep "" only when their
     * extra is never read.
     */
    private var appointmentId: String? = ""
    private var providerUserId: String? = ""
    private var patientUserId: String? = ""
    private var appointmentTypeId: String? = ""

    /**
     * The other three ids are read only when "appointmentId" is present. If one of them is missing
     * from the intent, its field becomes null.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("appointmentId")) {
            appointmentId = intent.getStringExtra("appointmentId")
            providerUserId = intent.getStringExtra("providerUserId")
            patientUserId = intent.getStringExtra("patientUserId")
            appointmentTypeId = intent.getStringExtra("appointmentTypeId")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        writeReviewViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_write_reviews)
        readIntentExtras()
        // Built after the extras are read, so the view model receives the ids from the intent
        // rather than the defaults.
        viewModel = WriteReviewViewModel(this, this, appointmentId, providerUserId, patientUserId, appointmentTypeId)
        writeReviewViewBinding.viewModel = viewModel
        writeReviewViewBinding.executePendingBindings()
        // Runs after the binding has a view model, so any state it sets is shown.
        viewModel?.checkVideoSession()
        bindListeners()
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showNoInternetDialog() {
        NoInternetDialog.show(getActivity() as BaseActivity, viewModel)
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideNoInternetDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun onBackPressed() {
        navigateToDetail(appointmentId)
    }

    /**
     * Finishes this screen after starting the detail screen, so it is not left on the back stack.
     */
    override fun navigateToDetail(appointmentId: String?){
        val intent = Intent(getActivity(), AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentId)
        getActivity().startActivity(intent)
        finish()
    }

    private fun bindListeners() {
        writeReviewViewBinding.incToolbar.btnBack.setOnClickListener {
            this.navigateToDetail(appointmentId)
        }
        writeReviewViewBinding.incToolbar.txtTitle.text = getString(R.string.rating_and_reviews)
    }
}
