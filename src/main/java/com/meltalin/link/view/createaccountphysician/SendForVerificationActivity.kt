/*
 * Shows a confirmation screen whose two texts come from the launching intent's "successMessage"
 * and "moreDetail" extras, and hands the presenter to the layout through data binding. When the
 * presenter reports through onDataLoaded, the stored auth token is cleared and the user is sent to
 * a fresh login task.
 */
package com.meltalin.link.view.createaccountphysician

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.DocSubmittedBindingBase
import com.meltalin.link.physiciansignup.DataLoadedView
import com.meltalin.link.physiciansignup.SendForVerificationViewModel
import com.meltalin.link.view.login.LoginActivity
import app.ui.BaseActivity
import app.util.PreferenceStore

class SendForVerificationActivity : BaseActivity(),
    DataLoadedView {

    private lateinit var sendForVerificationBinding: DocSubmittedBindingBase
    private var context : Context? = null
    private var presenter: SendForVerificationViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendForVerificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_for_verification)
        context = this
        presenter = SendForVerificationViewModel(this,this)
        sendForVerificationBinding.setViewModel(presenter)
        // A missing extra yields null, which the TextView shows as empty text.
        sendForVerificationBinding.txtDocSubmittedMsg.text = intent.getStringExtra("successMessage")
        sendForVerificationBinding.tvProceed.text = intent.getStringExtra("moreDetail")
    }

    override fun onDataLoaded() {
        // context holds this activity once onCreate has set it, so this cast works only after
        // onCreate; before that context is null and the cast throws.
        activity = context as BaseActivity
        val intent = Intent(activity, LoginActivity::class.java)
        PreferenceStore.AuthTokenHelper.clearToken(context)
        // CLEAR_TASK together with NEW_TASK empties the current task before login starts, so Back
        // from login cannot return here or to earlier signup screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
