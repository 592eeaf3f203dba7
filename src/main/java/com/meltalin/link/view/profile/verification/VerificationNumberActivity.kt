/*
 * Runs a screen where the user types a four-digit OTP, one digit per box. Launch extras choose the
 * path: reset-by-code setup via setupOtp, or a full verification start via startVerification on
 * OtpVerificationViewModel. Each box moves focus forward when a digit is typed and back on delete.
 * A MinuteSecondCountdown keeps resend disabled until it finishes, and the UpdateProviderView
 * callbacks decide where the user goes next. In onCreate the binding must exist before the
 * presenter, and the presenter before extras are read, because extra handling calls into it.
 */
package com.meltalin.link.view.profile.verification

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityVerificationNumberBinding
import com.meltalin.link.otpverification.OtpVerificationViewModel
import com.meltalin.link.otpverification.UpdateProviderView
import com.meltalin.link.view.createaccountphysician.PhysicianAccountVerifySuccessfullActivity
import com.meltalin.link.view.dashboard.DashboardActivity
import com.meltalin.link.view.profile.resetpassword.ResetPasswordActivity
import com.pelraro.network.retrofit.accountproxy.models.request.UpdateProviderRequestModel
import app.logging.Logger
import app.ui.BaseActivity
import app.ui.LogoutHelper
import app.ui.MinuteSecondCountdown
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.ui.StringFormatter
import app.update.ToastHelper

class VerificationNumberActivity : BaseActivity(), UpdateProviderView,
    MinuteSecondCountdown.CountdownListener {

    /**
     * Assigned in onCreate; every UI method reads it, so none may run before setContentView.
     */
    private lateinit var binding: ActivityVerificationNumberBinding

    /**
     * Created in onCreate; every call uses ?. so calls made before then do nothing.
     */
    private var presenter: OtpVerificationViewModel? = null

    /**
     * Always this activity once onCreate runs; the navigation callbacks start and finish through
     * it.
     */
    private var hostActivity: VerificationNumberActivity? = null

    /**
     * Taken from ACCOUNT_CREATION, default false; when true, back presses log out instead of
     * popping.
     */
    private var accountCreation = false
    /**
     * Set only when PROVIDER_REQUEST_MODEL is present and handed out unchanged by
     * getUpdateRequest, otherwise null.
     */
    private var providerRequest: UpdateProviderRequestModel? = null
    /**
     * clearForm compares this with "Account Verification" to choose dashboard or back; in the
     * verification branch a missing extra becomes the string "null".
     */
    private var otpType = ""

    /**
     * Stays "SMS" unless the forgot-password branch overwrites it, which gives "" when RESET_MODE
     * is absent.
     */
    private var resetMode = "SMS"

    // Resend countdown timer
    private val resendTimer =
        MinuteSecondCountdown(
            2,
            0,
            this
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_verification_number
            )

        hostActivity = this
        // Attach View to ViewModel
        presenter =
            OtpVerificationViewModel(
                this,
                this
            )
        // executePendingBindings pushes the presenter into the layout now rather than on the next
        // frame.
        binding.model = presenter
        binding.executePendingBindings()

        handleIntentExtras(intent.extras)

        setupBackButton()
        bindOtpInputs()
        startResendTimer()
    }

    /**
     * If extras is null, null.equals(...) is false, so the verification branch runs and every
     * field there becomes the string "null".
     */
    private fun handleIntentExtras(extras: Bundle?) {
        // Forgot password flow
        if (extras?.getString(
                "FORGOT_PASSWORD"
            ).equals(
                "forgotPassword"
            )
        ) {
            extractOtpData(
                extras
            )
        } else {
            // toString() on a missing value gives "null", so absent keys reach startVerification
            // as that literal string, not as null or empty.
            val providerUserId =
                extras?.getString("patientUserId").toString()
            val firstName =
                extras?.getString("first_name").toString()
            val lastName =
                extras?.getString("last_name").toString()
            // A stored "null" and a missing key both come out as "null"; any other value, e.g.
            // "F", passes through unchanged.
            val gender =
                extras?.getString("gender").let {
                    if (it.equals("null")) "null" else extras?.getString(
                        "gender"
                    ).toString()
                }
            val dob =
                extras?.getString("dateOfBirth").let {
                    if (it.equals("null")) "null" else extras?.getString(
                        "dateOfBirth"
                    ).toString()
                }
            val otpReceiptNo =
                extras?.getString("code").toString()
            val phoneNumber =
                extras?.getString("phoneNo").toString()
            otpType =
                extras?.getString("otpType").toString()
            val emailId =
                extras?.getString("EmailId").let {
                    if (it.equals("null")) "null" else extras?.getString(
                        "EmailId"
                    ).toString()
                }

            // Read only when the key exists, so providerRequest keeps null otherwise.
            extras?.let {
                if (it.containsKey(
                        "PROVIDER_REQUEST_MODEL"
                    )
                ) {
                    providerRequest =
                        it.getSerializable(
                            "PROVIDER_REQUEST_MODEL"
                        ) as UpdateProviderRequestModel
                }
            }

            // Nine strings passed by position; their order must match startVerification's
            // parameter list.
            presenter?.startVerification(
                providerUserId,
                firstName,
                lastName,
                gender,
                dob,
                otpReceiptNo,
                phoneNumber,
                emailId,
                otpType
            )
        }

        // Read after either branch, so it also applies to forgot-password launches; a null bundle
        // gives false.
        accountCreation = extras?.getBoolean(
            "ACCOUNT_CREATION", false
        ) ?: false
    }

    /**
     * getString's "" default covers missing keys, but the template turns a null bundle into
     * "null", e.g. otpReceiptNo becomes "null" while resetMode becomes "".
     */
    private fun extractOtpData(extras: Bundle?) {

        val otpReceiptNo =
            "${extras?.getString("code", "")}"
        val phoneNumber =
            "${extras?.getString("phoneNo", "")}"

        otpType =
            "${extras?.getString("otpType", "")}"

        // SMS / EMAIL
        resetMode =
            extras?.getString("RESET_MODE", "") ?: ""

        presenter?.setupOtp(
            otpType,
            otpReceiptNo,
            phoneNumber,
            resetMode
        )

        // Show the email message when the OTP was sent by email
        if (resetMode.equals(
                "email",
                ignoreCase = true
            )
        ) {

            // Matched ignoring case, so "EMAIL" or "Email" both switch the message; any other mode
            // keeps the layout's text.
            binding.tvVerifyMessage.setText(
                getString(R.string.txt_verification_email_otp)
            )
        }
    }

    private fun setupBackButton() {
        // Goes through the overridden onBackPressed so the accountCreation logout rule also covers
        // the toolbar arrow.
        binding.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Boxes are chained in both directions: each watcher knows the next box and its own dot, and
     * each delete listener knows the previous box; box 4 has no next and box 1 no previous.
     */
    private fun bindOtpInputs() {

        binding.editText1.addTextChangedListener(
            OtpTextWatcher(
                binding.editText1,
                binding.editText2,
                binding.viewDot1
            )
        )

        binding.editText2.addTextChangedListener(
            OtpTextWatcher(
                binding.editText2,
                binding.editText3,
                binding.viewDot2
            )
        )

        binding.editText3.addTextChangedListener(
            OtpTextWatcher(
                binding.editText3,
                binding.editText4,
                binding.viewDot3
            )
        )

        binding.editText4.addTextChangedListener(
            OtpTextWatcher(
                binding.editText4,
                null,
                binding.viewDot4
            )
        )

        binding.editText1.setOnKeyListener(
            DeleteKeyListener(
                binding.editText1,
                null
            )
        )
        binding.editText2.setOnKeyListener(
            DeleteKeyListener(
                binding.editText2,
                binding.editText1
            )
        )
        binding.editText3.setOnKeyListener(
            DeleteKeyListener(
                binding.editText3,
                binding.editText2
            )
        )
        binding.editText4.setOnKeyListener(
            DeleteKeyListener(
                binding.editText4,
                binding.editText3
            )
        )
    }

    /**
     * Disables resend, restarts the countdown and sends markVerified(false); enableResend undoes
     * all three. Runs at launch and again on onUpdateSuccess, so each successful update restarts
     * the wait.
     */
    private fun startResendTimer() {
        binding.txtResend.isEnabled = false
        binding.txtResend.isClickable = false
        resendTimer.restart(false)
        presenter?.markVerified(
            false
        )
    }

    override fun onTick(
        time: String
    ) {
        // Formatted once for the log and again inside the UI block for display.
        val text =
            StringFormatter.getFormattedString(
                getActivity(),
                R.string.timer_text,
                time
            )
        Logger.log(
            "Timer Value $text"
        )
        // Wrapped in runOnUiThread so the view is touched on the main thread whichever thread
        // calls onTick.
        getActivity().runOnUiThread {
            binding.txtTimer.setText(
                StringFormatter.getFormattedString(
                    getActivity(),
                    R.string.timer_text,
                    time
                )
            )
        }
    }

    override fun onFinish() {
        getActivity().runOnUiThread {
            enableResend()
        }
    }

    /**
     * Clears the timer text and lets the user tap resend; markVerified(true) tells the view model
     * the wait is over.
     */
    private fun enableResend() {
        binding.txtTimer.text = ""
        binding.txtResend.isEnabled = true
        binding.txtResend.isClickable = true
        presenter?.markVerified(
            true
        )
    }

    override fun showError(
        message: String
    ) {
        ToastHelper.showLongToast(
            getActivity(),
            message
        )
    }

    override fun showToast(
        focus: String
    ) {
    }

    override fun attachActivity(
        activity: BaseActivity
    ) {
    }

    /**
     * Only forces the soft keyboard visible on the host window; no progress indicator is shown
     * here.
     */
    override fun showProgress() {
        hostActivity?.window
            ?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
            )
    }

    /**
     * Opens SuccessVerificationActivity with NEW_TASK and CLEAR_TASK, so it becomes the only
     * activity in the task, then finishes this one.
     */
    override fun hideProgress() {
        val intent = Intent(
            hostActivity,
            SuccessVerificationActivity::class.java
        )
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        hostActivity?.startActivity(
            intent
        )
        hostActivity?.finish()
        // Called right after finish so the slide animation replaces the default transition.
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun finishScreen() {
        // Only dismisses the shared ProgressDialogHolder dialog.
        ProgressDialogHolder.dismiss()
    }

    override fun clearForm() {
        // Exact, case-sensitive match: "Account Verification" clears the task and opens the
        // dashboard; anything else, including "null", goes through onBackPressed and may log out.
        if (otpType.equals(
                "Account Verification"
            )
        ) {
            val intent = Intent(
                hostActivity,
                DashboardActivity::class.java
            )
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            hostActivity?.startActivity(
                intent
            )
            hostActivity?.finish()
            overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        } else {
            onBackPressed()
        }
    }

    override fun dismissDialog() {
        // Shows NoInternetDialog bound to the presenter; openDatePicker dismisses the same dialog.
        NoInternetDialog.show(
            getActivity() as BaseActivity,
            presenter
        )
    }

    override fun openDatePicker() {
        NoInternetDialog.dismissDialog()
    }

    override fun onBackPressed() {
        // Set from ACCOUNT_CREATION, so such launches log out on back instead of returning to the
        // previous screen.
        if (accountCreation) {
            LogoutHelper.logout(
                this
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onFormValid() {
        // No clear flags here, unlike clearForm, so earlier activities stay below the dashboard;
        // only this screen finishes.
        val intent = Intent(
            hostActivity,
            DashboardActivity::class.java
        )
        hostActivity?.startActivity(
            intent
        )
        hostActivity?.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun showFieldError(
        token: String
    ) {
        // Passes the token on with the FORGOT_PASSWORD marker, which ResetPasswordActivity
        // receives as an extra.
        val intent = Intent(
            hostActivity,
            ResetPasswordActivity::class.java
        )
        intent.putExtra(
            "token",
            token
        )
        intent.putExtra(
            "FORGOT_PASSWORD",
            "forgotPassword"
        )
        hostActivity?.startActivity(
            intent
        )
        hostActivity?.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    override fun getUpdateRequest(): UpdateProviderRequestModel? {
        // Null unless the launch carried PROVIDER_REQUEST_MODEL.
        return providerRequest
    }

    override fun onUpdateSuccess() {
        startResendTimer()
    }

    override fun navigateBack() {
        // Opens the physician success screen with fixed message extras and a cleared task, then
        // finishes this screen.
        val intent = Intent(
            hostActivity,
            PhysicianAccountVerifySuccessfullActivity::class.java
        )
        intent.putExtra(
            "successMessage",
            "Great Progress!"
        )
        intent.putExtra(
            "moreDetail",
            "We need some more details before we can get you started"
        )
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        hostActivity?.startActivity(
            intent
        )
        hostActivity?.finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

    // ---------------- Helpers ----------------

    class OtpTextWatcher(
        private val current: View,
        private val next: View?,
        private val dot: View
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * Clearing a box shows its dot but leaves focus where it is; only typing moves forward.
         */
        override fun afterTextChanged(
            s: Editable
        ) {

            val value =
                s.toString()

            // Branches on the box's id, not on whether next is null; a view with any other id gets
            // no dot change.
            when (current.id) {

                R.id.editText1,
                R.id.editText2,
                R.id.editText3 -> {

                    // Exactly one character hides the dot and moves on; e.g. typing "7" in box 2
                    // focuses box 3, while emptying box 2 shows viewDot2 again.
                    if (value.length == 1) {
                        next?.requestFocus()
                        dot.visibility =
                            View.GONE
                    } else {
                        dot.visibility =
                            View.VISIBLE
                    }
                }

                R.id.editText4 -> {

                    if (value.length == 1) {
                        // Last box: no next field to focus, only hide the dot
                        dot.visibility =
                            View.GONE
                    } else {
                        dot.visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }


    /**
     * Moves focus back when delete is pressed in an already empty box.
     */
    class DeleteKeyListener(
        private val current: EditText,
        private val previous: EditText?
    ) : View.OnKeyListener {

        override fun onKey(
            v: View?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {

            // Only ACTION_DOWN is handled, so one press is not processed again on key-up; box 1 is
            // excluded by id.
            if (event?.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_DEL &&
                current.id != R.id.editText1 // first box has no previous box
            ) {

                // With boxes "1","2","" and focus in box 3, delete clears box 2 and focuses it;
                // clearing fires box 2's watcher, which shows its dot. Returning true consumes the
                // key, while false lets a box holding a digit delete it normally.
                if (current.text.isEmpty()) {
                    previous?.apply {
                        setText(
                            null
                        )
                        requestFocus()
                    }
                    return true
                }
            }
            return false
        }
    }
}
