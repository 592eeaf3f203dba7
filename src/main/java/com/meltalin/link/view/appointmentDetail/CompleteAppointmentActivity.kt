package com.meltalin.link.view.appointmentDetail

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.TextFieldPanelBinding
import com.meltalin.link.appointment.presenter.AppointmentAdapterListener
import com.meltalin.link.appointment.presenter.CompleteAppointmentViewModel
import com.pelraro.network.retrofit.appointmentProxy.models.response.AppointmentRecordModel
import app.ui.BaseActivity
import app.ui.ProgressDialogHolder

class CompleteAppointmentActivity : BaseActivity(), AppointmentAdapterListener {

    private lateinit var activitySlotBinding: TextFieldPanelBinding
    private lateinit var completeAppointmentViewModel: CompleteAppointmentViewModel
    private lateinit var appointmentRecord: AppointmentRecordModel

    /**
     * Callers must pass "appointmentDetail". Without it the lateinit record stays unset and
     * bindAppointment in onCreate throws.
     */
    private fun readIntentExtras() {
        if (intent.hasExtra("appointmentDetail")) {
            appointmentRecord = intent.getSerializableExtra("appointmentDetail") as AppointmentRecordModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySlotBinding = DataBindingUtil.setContentView(this, R.layout.activity_complete_appointment)
        // Extras are read before the view model is bound, because bindAppointment needs the
        // record.
        readIntentExtras()
        completeAppointmentViewModel = CompleteAppointmentViewModel(this, this)
        activitySlotBinding.viewModel = completeAppointmentViewModel
        // Flushes the bindings now, so the layout shows the view model before the appointment data
        // is pushed into it.
        activitySlotBinding.executePendingBindings()
        completeAppointmentViewModel.bindAppointment(appointmentRecord)
        // Pans the window instead of resizing it, which keeps the focused field in view above the
        // keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bindListeners()
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showNoInternetDialog() {
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    /**
     * Clears the start-time error. onItemUpdated shows slot_time_error in the same field.
     */
    override fun onItemAdded(messageCode: String, position: Int) {
        activitySlotBinding.tilStartTime.error = null
        activitySlotBinding.tilStartTime.isErrorEnabled = true
    }

    override fun onItemUpdated(messageCode: String, position: Int) {
        activitySlotBinding.tilStartTime.error = getString(R.string.slot_time_error)
        activitySlotBinding.tilStartTime.isErrorEnabled = true
    }

    /**
     * Opens the detail screen for this appointment and finishes this one. Back, toolbar back and
     * retry all lead to the same place.
     */
    override fun onRetry() {
        val intent = Intent(getActivity(), AppointmentDetailActivity::class.java)
        intent.putExtra("appointmentId", appointmentRecord.getAppointmentId())
        getActivity().startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        onRetry()
    }

    private fun bindListeners() {
        activitySlotBinding.toolbarLayout.btnBack.setOnClickListener {
            onRetry()
        }
    }
}
