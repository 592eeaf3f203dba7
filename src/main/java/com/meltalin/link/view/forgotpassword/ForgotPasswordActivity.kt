package com.meltalin.link.view.forgotpassword

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import com.meltalin.l1nk.R
import com.meltalin.link.binding.InputFieldBinding
import com.meltalin.link.forgotpassword.ForgotPasswordViewModel
import com.meltalin.link.forgotpassword.ReviewView
import com.meltalin.link.view.profile.verification.VerificationNumberActivity

class ForgotPasswordActivity : BaseActivity(), ReviewView {
    private lateinit var binding: InputFieldBinding
    private var presenter: ForgotPasswordViewModel? = null
    private var hostActivity: ForgotPasswordActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_forgot_password)
        hostActivity = this
        // Pushes the model into the views now rather than on the next frame, so the fields are
        // filled before the first draw.
        presenter = ForgotPasswordViewModel(this, this)
        binding.model = presenter
        binding.executePendingBindings()

        binding.contentPanel.inputEdit.setOnClickListener { onBackPressed() }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Only field code 2, the email field, is handled, and other codes are ignored. In
     * InviteParticipant the same code 2 means last name.
     */
    override fun showFieldError(message: String, field: Int) {
        if (field == 2) {
            binding.tilEmailLayout.error = message
            binding.tilEmailLayout.isErrorEnabled = true
        }
    }

    /**
     * Uses the same field code as showFieldError, so only the email error is cleared.
     */
    override fun clearFieldError(messageCode: String, field: Int) {
        if (field == 2) {
            binding.tilEmailLayout.error = null
            binding.tilEmailLayout.isErrorEnabled = true
        }
    }

    /**
     * The email value travels under the "phoneNo" key. The receiving screen sees only these key
     * names, so renaming one changes what it reads. This screen is not finished and stays on the
     * back stack.
     */
    override fun openVerification(selectedCode: String, emailId: String, restMode: String) {
        val forgot = Intent(hostActivity, VerificationNumberActivity::class.java)
        forgot.putExtra("FORGOT_PASSWORD", "forgotPassword")
        forgot.putExtra("code", selectedCode)
        forgot.putExtra("phoneNo", emailId)
        forgot.putExtra("RESET_MODE", restMode)
        forgot.putExtra("otpType", "Change Mobile")
        hostActivity?.startActivity(forgot)
    }

    override fun requestPermission() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun cancelPermissionRequest() {
        NoInternetDialog.dismissDialog()
    }

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoader() {
        ProgressDialogHolder.getProgressDialog()
    }
}
