/*
 * Shows the patient's medical history through a MedicalHistoryViewModel bound to the layout, and
 * acts as that model's StatusListener so the model can raise the no-internet dialog and the
 * progress dialog, reveal the edit cursor and send the user to the profile screen. onCreate builds
 * the binding and the model before onStart asks the model to refresh. onStart also hides the
 * cursor, so the cursor appears only after the model calls enableCursor.
 */
package com.meltalin.link.view.profile.medicalhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityPatientMedicalHistoryBinding
import com.meltalin.link.medicalhistory.MedicalHistoryViewModel
import com.meltalin.link.medicalhistory.StatusListener
import com.meltalin.link.view.profile.patient.PatientProfileDetailActivity

class PatientMedicalHistory : BaseActivity(),StatusListener {

    private lateinit var medicalHistoryBinding : ActivityPatientMedicalHistoryBinding
    private var presenter : MedicalHistoryViewModel?=null
    /**
     * Refers to this screen; onCreate reaches the window through it to set the soft-input mode.
     */
    private var self: PatientMedicalHistory? =null
    private var context: Context? = null


    override fun showDialog() {
        NoInternetDialog.show(activity as BaseActivity,presenter)
    }

    override fun dismissDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        medicalHistoryBinding = DataBindingUtil.setContentView(this,R.layout.activity_patient_medical_history)
        self = this
        this.context = this
        // The screen is passed both as context and as listener. The model is created before it is
        // bound, so the layout gets a non-null model.
        presenter = MedicalHistoryViewModel(this,this)
        medicalHistoryBinding.model = presenter

        // Applies the model to the views now rather than on the next frame.
        medicalHistoryBinding.executePendingBindings()

        setupBackButton()

        // Keep the keyboard hidden when the screen opens
        self?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }


    private fun setupBackButton() {
        medicalHistoryBinding.toolbarContainer.imgBack.setOnClickListener {
            onBackPressed()
        }
    }


    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the history reloads after another screen
        // has been in front.
        presenter?.refresh()
        medicalHistoryBinding.edtHistory.setCursorVisible(false)

    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun enableCursor() {
        medicalHistoryBinding.edtHistory.setCursorVisible(true)

    }

    override fun navigateToPatientProfile() {
        // Sets the inherited activity property from context, which onCreate set to this screen.
        // Finishing this screen after starting the profile keeps it off the back stack.
        activity = context as BaseActivity
        val intent = Intent(activity, PatientProfileDetailActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        // Called after startActivity and finish so the slide animation applies to this transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}
