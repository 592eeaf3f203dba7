/*
 * Serves as the patient profile hub. A PatientProfileDetailViewModel bound to the layout reports
 * user actions through PatientListener, and each edit callback starts one target activity with a
 * slide animation. The model also drives the shared progress dialog and the no-internet dialog. No
 * callback finishes this screen, so it stays beneath whatever it opened. onResume calls init on
 * the model, so profile data loads again each time the user comes back.
 */
package com.meltalin.link.view.profile.patient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.VitalsSummaryBinding
import com.meltalin.link.patient.profiledetail.PatientListener
import com.meltalin.link.patient.profiledetail.PatientProfileDetailViewModel
import com.meltalin.link.view.profile.address.PatientAddressListActivity
import com.meltalin.link.view.profile.deleteaccount.DeleteAccountActivity
import com.meltalin.link.view.profile.editinsurancedetail.EditInsuranceDetailActivity
import com.meltalin.link.view.profile.editpatientprofile.EditPatientProfileActivity
import com.meltalin.link.view.profile.medicalhistory.PatientMedicalHistory
import com.meltalin.link.view.profile.paymentmethod.PaymentMethodActivity
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity
import com.pelraro.network.retrofit.accountproxy.models.response.PatientResponseModel

/**
 * Profile hub: each callback opens the screen of the view that calls it (VitalsSummaryBindingImpl, in the layout's order):
 * the icon by the name edit profile, then the rows medical history (its status image), insurance (its status
 * image), addresses (view_divider_address), saved cards (shown with payments, as addresses), change password,
 * and the last row and text delete account. The PatientResponseModel argument is
 * never put into the intent, so target screens get no extras from here.
 */
class PatientProfileDetailActivity : BaseActivity(), PatientListener {



    private lateinit var patientProfileBinding : VitalsSummaryBinding
    private var presenter : PatientProfileDetailViewModel?=null
    /**
     * Set to this screen in onCreate. The callbacks cast it to BaseActivity to get the activity
     * that starts the next screen.
     */
    private var context: Context? = null


    /**
     * Shows the shared no-internet dialog for the inherited activity and hands it the model.
     */
    override fun onNetworkUnavailable() {
        NoInternetDialog.show(activity as BaseActivity,presenter)
    }

    override fun onNetworkAvailable() {
        NoInternetDialog.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        patientProfileBinding = DataBindingUtil.setContentView(this,R.layout.activity_patient_profile_detail)
        this.context = this
        // The model gets this screen both as context and as the listener for the callbacks below.
        presenter = PatientProfileDetailViewModel(this,this)
        patientProfileBinding.setViewModel(presenter)

        // Applies the model to the views now rather than on the next frame.
        patientProfileBinding.executePendingBindings()

        setupBackButton()
    }


    private fun setupBackButton() {
        patientProfileBinding.includedStatus.imgBack.setOnClickListener {  onBackPressed()  }
    }


    /**
     * Starts the insurance screen over this one. Back returns here, and onResume then reloads the
     * profile.
     */
    override fun editInsurance(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, EditInsuranceDetailActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun editAddress(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, PatientAddressListActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun editPayment(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, PaymentMethodActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    /**
     * The progress dialog is shown for the activity that the model passes in, not for this
     * screen's own field.
     */
    override fun onRequestStarted(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun onRequestFinished() {
        ProgressDialogHolder.dismiss()
    }

    override fun editMedicalHistory(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, PatientMedicalHistory::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first launch right after onCreate, so the initial load also goes through
        // init and no separate load call is needed.
        presenter?.init()
    }


    /**
     * This screen is not finished here, so it stays beneath the delete account screen.
     */
    override fun deleteAccount(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, DeleteAccountActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Opens ResetPasswordActivity for a password change, and the intent carries no extras to say
     * which flow opened it.
     */
    override fun changePassword(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, ResetPasswordActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    /**
     * Like the other callbacks, it sets the inherited activity property before starting the target
     * screen.
     */
    override fun editPersonalInfo(patientResponseModel: PatientResponseModel) {
        activity = context as BaseActivity
        val intent = Intent(activity, EditPatientProfileActivity::class.java)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }
}
