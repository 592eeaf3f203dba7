/*
 * Shows a patient's profile as an editable form and receives the UpdateListener callbacks from
 * PatientProfileViewModel. onCreate binds the form layout to a new view model, and onStart asks
 * that view model to load the profile. The view model then calls back here to show or clear
 * per-field errors, toggle the loader and the no-internet dialog, go back, or hand the entered
 * details to phone verification. Any callback that touches the binding needs onCreate to have run
 * first.
 */
package com.meltalin.link.view.profile.editpatientprofile

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.PatientFormBinding
import com.meltalin.link.patientprofile.PatientProfileViewModel
import com.meltalin.link.patientprofile.UpdateListener
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class EditPatientProfileActivity : BaseActivity(), UpdateListener {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var editProfileBinding: PatientFormBinding
    private var presenter: PatientProfileViewModel? = null
    /**
     * Holds this same activity and is read only in onCreate to reach the window.
     */
    private var currentActivity: EditPatientProfileActivity? = null


    override fun hideDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    private fun setupBackButton() {
        editProfileBinding.toolbar.imgBack.setOnClickListener { onBackPressed()  }
    }

    // type: 1 first name, 2 last name, 3 phone, 4 email
    override fun clearFieldError(messageCode: String, type: Int) {
        // Only types 1 to 4 match a field, so any other value changes nothing. Clearing sets the
        // message to null but leaves error display enabled.
        when (type) {
            1 -> {
                editProfileBinding.tilFirstNameLayout.error = null
                editProfileBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                editProfileBinding.tilLastNameLayout.error = null
                editProfileBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3 -> {
                editProfileBinding.titlePhoneLayout.error = null
                editProfileBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4 -> {
                editProfileBinding.tilEmailLayout.error = null
                editProfileBinding.tilEmailLayout.isErrorEnabled = true
            }
        }
    }


    override fun goBack() {
        onBackPressed()
    }

    override fun showFieldError(message: String, type: Int) {
        // Uses the same type-to-field mapping as clearFieldError and puts the message under the
        // matching field.
        when (type) {
            1 -> {
                editProfileBinding.tilFirstNameLayout.error = message
                editProfileBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2 -> {
                editProfileBinding.tilLastNameLayout.error = message
                editProfileBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3 -> {
                editProfileBinding.titlePhoneLayout.error = message
                editProfileBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4 -> {
                editProfileBinding.tilEmailLayout.error = message
                editProfileBinding.tilEmailLayout.isErrorEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_patient_profile)
        this.editProfileBinding = DataBindingUtil.setContentView<PatientFormBinding>(this, R.layout.activity_edit_patient_profile)
        currentActivity = this
        // The activity passes itself as both constructor arguments.
        presenter = PatientProfileViewModel(this, this)
        editProfileBinding.setViewModel(presenter)
        // Applies the view-model binding now instead of waiting for the next frame, so the form
        // reflects the presenter before the screen is drawn.
        editProfileBinding.executePendingBindings()
        setupBackButton()
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible again, so the profile is reloaded on
        // every return, not only the first time.
        presenter?.loadProfile()
    }

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showDialog() {
        // The presenter is handed to the dialog along with the activity.
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun openVerification(
        patientUserId: String,
        firstName: String,
        lastName: String,
        email: String,
        gander: String,
        dateOfBirth: String,
        selectedCode: String,
        phone: String
    ) {
        val intent = Intent(getActivity(), VerificationNumberActivity::class.java)
        intent.putExtra("EmailId", if (email.isEmpty()) "null" else email)
        intent.putExtra("patientUserId", patientUserId)
        intent.putExtra("first_name", firstName)
        intent.putExtra("last_name", lastName)
        intent.putExtra("gender", gander)
        intent.putExtra("dateOfBirth", dateOfBirth)
        intent.putExtra("code", selectedCode)
        intent.putExtra("phoneNo", phone)
        // For this screen, otpType is always the fixed value "Change Mobile".
        intent.putExtra("otpType", "Change Mobile")
        getActivity().startActivity(intent)
        // Called right after startActivity so that this transition applies to the switch to the
        // verification screen.
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing removes this form from the back stack, so pressing back on the verification
        // screen does not return here.
        finish()
    }
}
