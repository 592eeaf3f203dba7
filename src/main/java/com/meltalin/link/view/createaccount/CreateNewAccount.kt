/*
 * Runs the sign-up form. onCreate binds a SignUpViewModel as presenter and asks it to load its
 * initial data, keeps the soft keyboard hidden, and makes two ranges of the terms text tappable,
 * each opening WebPageActivity with its own screen type. The presenter then reports back through
 * the SignUpView callbacks: showFieldWarning puts a message on one of five input layouts chosen by
 * an integer code. On success, bindScheduleDetails sends the new account's details to
 * VerificationNumberActivity and closes this form.
 */
package com.meltalin.link.view.createaccount

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.CredentialsFormBinding
import com.meltalin.link.schedule.SignUpView
import com.meltalin.link.schedule.SignUpViewModel
import com.meltalin.link.view.profile.verification.VerificationNumberActivity
import com.meltalin.link.view.staticscreen.WebPageActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class CreateNewAccount : BaseActivity(), SignUpView {

    private lateinit var createNewAccountBinding: CredentialsFormBinding
    private var presenter: SignUpViewModel? = null
    /**
     * Set to this same activity in onCreate, and used there only to reach the window.
     */
    private var currentActivity: CreateNewAccount? = null

    /**
     * The type goes in the "ScreenType" extra, and the page slides in from the right.
     */
    private fun openWebPage(type: String?) {
        val intent = Intent(activity, WebPageActivity::class.java)
        intent.putExtra("ScreenType", type)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createNewAccountBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_create_new_account
        )
        currentActivity = this
        // Must exist before it is bound to the layout and before loadInitialData is called through
        // it.
        presenter = SignUpViewModel(this, this)
        createNewAccountBinding.setViewModel(presenter)
        createNewAccountBinding.executePendingBindings()
        presenter?.loadInitialData()
        // Keeps the keyboard hidden when the window gains focus, even if a field would take focus.
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setupTermsLinks()

        createNewAccountBinding.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * The spans use fixed character offsets, so the links line up only when the string resource
     * puts the link words at those positions; changing the text means changing these numbers too.
     */
    fun setupTermsLinks() {
        val ss =
            SpannableString(resources.getString(R.string.txt_terms_policy_link))
        val termsAndConditionClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage("term_n_condition")
            }
        }
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage("privacy_policy")
            }
        }
        // Span ends are exclusive, so characters 0 to 11 open the terms page and characters 17 to
        // 30 open the privacy page.
        ss.setSpan(termsAndConditionClickableSpan, 0, 12, 0)
        ss.setSpan(privacyPolicyClickableSpan, 17, 31, 0)

        // The same two ranges are coloured with colorPrimary so they read as links.
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            0,
            12,
            0
        )
        ss.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            17,
            31,
            0
        )
        // Without LinkMovementMethod, taps on a TextView are not delivered to ClickableSpans.
        createNewAccountBinding.txtTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        // SPANNABLE keeps the spans attached to the text once it is set.
        createNewAccountBinding.txtTermsAndConditions.setText(ss, TextView.BufferType.SPANNABLE)
        createNewAccountBinding.txtTermsAndConditions.isSelected = true
    }

    override fun showProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showFailure(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onRetry() {
        NoInternetDialog.dismissDialog()
    }

    override fun showFieldError(messageCode: String, errorType: Int) {
        val textInputLayout = when (errorType) {
            1 -> createNewAccountBinding.tilFirstNameLayout
            2 -> createNewAccountBinding.tilLastNameLayout
            3 -> createNewAccountBinding.titlePhoneLayout
            4 -> createNewAccountBinding.tilEmailLayout
            5 -> createNewAccountBinding.tilPassword
            else -> return
        }
        textInputLayout.error = null
        textInputLayout.isErrorEnabled = true
    }

    override fun clearErrors() {
        onBackPressed()
    }

    override fun showFieldWarning(message: String, errorType: Int) {
        // Codes 1 to 5 map to first name, last name, phone, email and password; for example, 4
        // shows the message under the email field. Any other code returns without changing
        // anything.
        val textInputLayout = when (errorType) {
            1 -> createNewAccountBinding.tilFirstNameLayout
            2 -> createNewAccountBinding.tilLastNameLayout
            3 -> createNewAccountBinding.titlePhoneLayout
            4 -> createNewAccountBinding.tilEmailLayout
            5 -> createNewAccountBinding.tilPassword
            else -> return
        }
        textInputLayout.error = message
        textInputLayout.isErrorEnabled = true
    }

    /**
     * Called by the presenter once the account is created.
     */
    override fun bindScheduleDetails(
        patientUserId: String,
        firstName: String,
        lastName: String,
        email: String,
        selectedCode: String,
        phone: String
    ) {
        val intent = Intent(activity, VerificationNumberActivity::class.java)
        // An empty email is sent as the text "null"; gender and dateOfBirth are always sent as
        // that text too.
        if (email.isNotEmpty()) {
            intent.putExtra("EmailId", email)
        }else{
            intent.putExtra("EmailId", "null")
        }
        intent.putExtra("patientUserId", patientUserId)
        intent.putExtra("first_name", firstName)
        intent.putExtra("last_name", lastName)
        intent.putExtra("gender", "null")
        intent.putExtra("dateOfBirth", "null")
        intent.putExtra("code", selectedCode)
        intent.putExtra("phoneNo", phone)
        // The fixed otpType and ACCOUNT_CREATION values go along with every launch from this
        // screen.
        intent.putExtra("otpType", "Account Verification")
        intent.putExtra("ACCOUNT_CREATION", true)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing keeps the form out of the back stack, so going back from verification does not
        // return here.
        finish()
    }


}
