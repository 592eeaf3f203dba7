/*
 * A contact form whose five input layouts show or clear per-field errors on the presenter's
 * request, with progress and no-internet dialogs raised and closed through ProgressDialogHolder
 * and NoInternetDialog. onCreate binds the layout, hands the presenter to it and wires the
 * toolbar's back button and title.
 */
package com.meltalin.link.view.dashboard

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ContactUsBinding
import com.meltalin.link.appointment2.ContactUsView
import com.meltalin.link.appointment2.ContactUsViewModel
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class ContactUsActivity : BaseActivity(),
    ContactUsView {

    private var presenter: ContactUsViewModel? = null
    private lateinit var contactUsBinding: ContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // DataBindingUtil.setContentView inflates the layout again and replaces the view from the
        // line above, so the binding refers to the views on screen.
        contactUsBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        presenter = ContactUsViewModel(this, this)
        contactUsBinding.setViewModel(presenter)
        // executePendingBindings pushes the presenter into the views at once rather than waiting
        // for the next frame.
        contactUsBinding.executePendingBindings()
        presenter?.onCleared()
        setupToolbar()
    }

    private fun setupToolbar() {
        contactUsBinding.toolbarLayout.imgBack.setOnClickListener {
            onBackPressed()
        }
        contactUsBinding.toolbarLayout.txtTitle.text = getString(R.string.txt_contact_us)
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun handleResult(activity: BaseActivity) {
        // The progress dialog is shown on the activity the presenter passes in, with an empty
        // message; hideProgress closes it.
        ProgressDialogHolder.show(activity, "")
    }

    override fun onRetry() {
        // The presenter is handed to the no-internet dialog, and onDismiss closes it again.
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun onDismiss() {
        NoInternetDialog.dismissDialog()
    }

    /**
     * Field numbers: 1 first name, 2 last name, 3 phone, 4 email, 5 message; other numbers do
     * nothing. Each case removes the shown message but leaves error display enabled.
     */
    override fun clearFieldError(messageCode: String, fieldNumber: Int) {
        when(fieldNumber)
        {
            1->
            {
                contactUsBinding.tilFirstNameLayout.error = null
                contactUsBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2->
            {
                contactUsBinding.tilLastNameLayout.error = null
                contactUsBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3->
            {
                contactUsBinding.titlePhoneLayout.error = null
                contactUsBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4->
            {
                contactUsBinding.tilEmailLayout.error = null
                contactUsBinding.tilEmailLayout.isErrorEnabled = true
            }
            5->
            {
                contactUsBinding.tilMessageLayout.error = null
                contactUsBinding.tilMessageLayout.isErrorEnabled = true
            }
        }
    }

    /**
     * Shows the message under the numbered field, using the same numbering as clearFieldError.
     * Numbers outside 1–5 are ignored.
     */
    override fun showFieldError(message: String, fieldNumber: Int) {
        when(fieldNumber)
        {
            1->
            {
                contactUsBinding.tilFirstNameLayout.error = message
                contactUsBinding.tilFirstNameLayout.isErrorEnabled = true
            }
            2->
            {
                contactUsBinding.tilLastNameLayout.error = message
                contactUsBinding.tilLastNameLayout.isErrorEnabled = true
            }
            3->
            {
                contactUsBinding.titlePhoneLayout.error = message
                contactUsBinding.titlePhoneLayout.isErrorEnabled = true
            }
            4->
            {
                contactUsBinding.tilEmailLayout.error = message
                contactUsBinding.tilEmailLayout.isErrorEnabled = true
            }
            5->
            {
                contactUsBinding.tilMessageLayout.error = message
                contactUsBinding.tilMessageLayout.isErrorEnabled = true
            }
        }
    }

}
