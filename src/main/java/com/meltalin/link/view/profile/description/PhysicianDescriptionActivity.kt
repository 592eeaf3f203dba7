/*
 * Shows the physician description screen by binding a PhysicianDescriptionViewModel that reports
 * back through ActionListener. Each onStart asks the view model to refresh and hides the cursor of
 * codeInput, which stays hidden until enableEditing turns it back on. navigateToProfile is the way
 * back to the profile, and the toolbar arrow calls it. It starts PhysicianProfileActivity,
 * finishes this activity and plays a slide animation. System back is not overridden here, so it
 * behaves as BaseActivity defines.
 */
package com.meltalin.link.view.profile.description

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityPhysicianDescriptionBinding
import com.meltalin.link.viewmodel.profile.description.ActionListener
import com.meltalin.link.physiciandescription.viewmodel.PhysicianDescriptionViewModel
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class PhysicianDescriptionActivity : BaseActivity(), ActionListener {

    override fun navigateToProfile() {
        // context is set to this activity in onCreate, so the cast yields this same activity. It
        // depends on onCreate having run, because context is null before that.
        activity = context as BaseActivity
        val intent = Intent(activity, PhysicianProfileActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        // Called right after finish, so the slide animation applies to this switch to the profile
        // screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun enableEditing() {
        physicianDescriptionBinding.codeInput.isCursorVisible = true
    }

    private var presenter: PhysicianDescriptionViewModel? = null
    private lateinit var physicianDescriptionBinding: ActivityPhysicianDescriptionBinding
    /**
     * Set to this activity in onCreate and read by navigateToProfile.
     */
    private var context: Context? = null

    private fun initBackButton() {
        physicianDescriptionBinding.navInclude.imgBack.setOnClickListener { navigateToProfile() }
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        physicianDescriptionBinding = DataBindingUtil.setContentView(this, R.layout.activity_physician_description)
        context = this
        presenter = PhysicianDescriptionViewModel(this, this)
        physicianDescriptionBinding.setViewModel(presenter)
        physicianDescriptionBinding.executePendingBindings()
        initBackButton()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the description is
        // reloaded whenever the screen becomes visible again.
        presenter?.onRefreshClicked()
        // onStart always follows onCreate, so the binding is initialized by this point.
        physicianDescriptionBinding.codeInput.isCursorVisible = false
    }
}
