/*
 * Runs the password form in two modes chosen by intent extras: an ordinary reset, which may carry
 * a forgot-password token, or setting a new password, which relabels the screen and locks back
 * navigation. The form is bound to a ResetPasswordViewModel built with this activity. The view
 * model reports through the ResetPasswordView overrides here to show or hide the loader and the
 * no-internet dialog, mark a field, go back or finish. On success the task is cleared and
 * PasswordResetSuccessActivity opens, with a header and message picked by mode.
 */
package com.meltalin.link.view.profile.resetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ConfirmationFormBinding
import com.meltalin.link.view.base.navigation.ResetPasswordView
import com.meltalin.link.view.base.navigation.ResetPasswordViewModel
import com.meltalin.link.view.forgotpassword.PasswordResetSuccessActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

/**
 * Screen for resetting a password, or for setting one when the SET_NEW_PASSWORD extra is true. The
 * view model reports back through the ResetPasswordView callbacks below.
 */
class ResetPasswordActivity : BaseActivity(), ResetPasswordView {
    private lateinit var binding: ConfirmationFormBinding
    private var viewModel: ResetPasswordViewModel? = null
    private var context: Context? = null
    private var activity: ResetPasswordActivity? = null
    /**
     * Set only from the SET_NEW_PASSWORD extra. It is read by onBackPressed and navigateToSuccess.
     * It stays false, the reset mode, when there are no extras.
     */
    private var isNewPassword: Boolean = false
    override fun onBackPressed() {
        // back navigation is blocked while a new password is being set
        if (!isNewPassword) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        activity = this@ResetPasswordActivity
        context = this@ResetPasswordActivity
        viewModel = ResetPasswordViewModel(this, this)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        setupBackButton()
        // Extras are handled after the view model exists, because the token goes to viewModel
        // through a safe call, and a null viewModel would silently drop it.
        handleIntentExtras(intent.extras)
    }

    private fun setupBackButton() {
        binding.includedStatus.imgBack.setOnClickListener { v -> onBackPressed() }
    }

    fun handleIntentExtras(bundle: Bundle?) {
        if (bundle != null) {
            // getString returns String?, and Kotlin's nullable equals gives false for a missing
            // value, so without FORGOT_PASSWORD no token is passed.
            if (bundle.getString("FORGOT_PASSWORD").equals("forgotPassword")) {
                // toString on a missing token yields the text "null" rather than throwing.
                val token = bundle.getString("token").toString()
                viewModel?.setToken(token)
            }
            isNewPassword = bundle.getBoolean("SET_NEW_PASSWORD", false)
            if (isNewPassword) {
                binding.includedStatus.txtTitle.text = getString(R.string.set_password)
                binding.confirmButton.text = getString(R.string.set_password)
                // INVISIBLE, unlike GONE, keeps the arrow's space, so the title does not shift.
                binding.includedStatus.imgBack.visibility = View.INVISIBLE
            }
        }
    }

    override fun navigateToSuccess() {
        val intent = Intent(activity, PasswordResetSuccessActivity::class.java)
        // In reset mode both texts are the reset strings. In set mode the header becomes
        // password_set_successfully and the message is "".
        var header = context?.getString(R.string.password_reset_successfully)
        var message = context?.getString(R.string.your_password_has_been_reset_successfully)
        if (isNewPassword) {
            header = context?.getString(R.string.password_set_successfully)
            message = ""
        }
        intent.putExtra("Header", header)
        intent.putExtra("Message", message)
        // NEW_TASK with CLEAR_TASK empties the current task, so the success screen is the only one
        // left and back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity?.startActivity(intent)
        activity?.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showLoader(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideLoader() {
        ProgressDialogHolder.dismiss()
    }

    override fun showAlert() {
        NoInternetDialog.show(getActivity() as BaseActivity, viewModel)
    }

    override fun hideAlert() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * fieldType 1 is the password field and 2 the re-entry field. Any other value changes nothing,
     * and messageCode is not read.
     */
    override fun showFieldError(messageCode: String, fieldType: Int) {
        if (fieldType == 1) {
            binding.tilPassword.error = null
            binding.tilPassword.isErrorEnabled = true
        } else if (fieldType == 2) {
            binding.tilReEnterPassword.error = null
            binding.tilReEnterPassword.isErrorEnabled = true
        }
    }

    override fun goBack() {
        // Routed through onBackPressed, so set-password mode blocks this too.
        onBackPressed()
    }
}
