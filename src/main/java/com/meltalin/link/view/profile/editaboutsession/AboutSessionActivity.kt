/*
 * Drives the about-session screen by binding an AboutSessionViewModel that reports through
 * AboutSessionViewModelListener. onStart asks the view model to initialise payment defaults each
 * time the activity starts. Both the system back key and the toolbar arrow go through
 * navigateToProfile. That method opens PhysicianProfileActivity, finishes this activity and plays
 * a slide animation. showMessage and showError have empty bodies, so messages and errors from the
 * view model produce no visible feedback on this screen.
 */
package com.meltalin.link.view.profile.editaboutsession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModel
import com.meltalin.link.aboutsession.viewmodel.AboutSessionViewModelListener
import com.meltalin.link.binding.FragmentFeesBinding
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class AboutSessionActivity : BaseActivity(), AboutSessionViewModelListener {
    private var presenter: AboutSessionViewModel? = null
    private lateinit var activityAboutSessionBinding: FragmentFeesBinding
    private var context: Context? = null

    override fun navigateToProfile() {
        // The cast relies on onCreate having stored this activity in context; before that, context
        // is null.
        activity = context as BaseActivity
        val intent = Intent(activity, PhysicianProfileActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun initBackButton() {
        activityAboutSessionBinding.toolbarLayout.imgBack.setOnClickListener { this.navigateToProfile() }
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showDialog() {
        NoInternetDialog.show(activity as BaseActivity, presenter)
    }

    override fun hideDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun showMessage(message: String, type: Int) {
    }

    override fun showError(messageCode: String, type: Int) {
    }

    /**
     * super is not called, so back never simply closes this screen. It always starts a new
     * PhysicianProfileActivity and finishes this one.
     */
    override fun onBackPressed() {
        this.navigateToProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityAboutSessionBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_session)
        context = this
        // The view model is created after setContentView and before setViewModel, so the layout
        // binds to a live presenter.
        presenter = AboutSessionViewModel(this, this)
        activityAboutSessionBinding.setViewModel(presenter)
        activityAboutSessionBinding.executePendingBindings()
        initBackButton()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not just the first. On first launch onCreate has already set
        // presenter, so the safe call goes through.
        presenter?.initPaymentDefaults()
    }
}
