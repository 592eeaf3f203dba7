/*
 * Runs the delete-account screen by binding a DeleteAccountViewModel that calls back into this
 * activity through BaseListener. Those callbacks show or hide a progress dialog and a no-internet
 * dialog, flag the password field, and place a GeneralSuccessFragment over the screen once
 * deletion is confirmed. The fragmentShown flag ties that confirmation to back handling. Once the
 * flag is set, both the system back key and the toolbar arrow call LogoutHelper.logout instead of
 * leaving the screen normally.
 */
package com.meltalin.link.view.profile.deleteaccount

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityDeleteAccountBinding
import com.meltalin.link.deleteaccount.viewmodel.BaseListener
import com.meltalin.link.deleteaccount.viewmodel.DeleteAccountViewModel
import app.ui.BaseActivity
import app.ui.GeneralSuccessFragment
import app.ui.LogoutHelper
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class DeleteAccountActivity : BaseActivity(), BaseListener {

    private var presenter: DeleteAccountViewModel? = null
    private lateinit var deleteAccountBinding: ActivityDeleteAccountBinding
    /**
     * Only showDeleteConfirmation sets this, and nothing resets it, so it stays true for the rest
     * of this activity's life.
     */
    private var fragmentShown = false

    private fun initBackButton() {
        deleteAccountBinding.toolbarInclude.imgBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    override fun showDeleteConfirmation() {
        fragmentShown = true
        val fragment = GeneralSuccessFragment()
        var bundle = Bundle()
        // The screen type is passed as a fragment argument under the "ScreenType" key, so it
        // survives if the fragment is recreated.
        bundle.putString("ScreenType", "DELETE_PATIENT_ACCOUNT")
        fragment.arguments = bundle
        // add keeps the existing layout under the fragment in cl_main_container. The back-stack
        // entry is never popped through onBackPressed, because the flag is already true by then.
        supportFragmentManager.beginTransaction()
                .add(R.id.cl_main_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
    }

    override fun showProgress(activity: BaseActivity) {
        ProgressDialogHolder.show(activity, "")
    }

    override fun showError(messageCode: String, type: Int) {
        // Only type 1 has an effect: the error text is set to null and error mode is enabled on
        // the password field. Any other type is ignored.
        if (type == 1) {
            deleteAccountBinding.tilPassword.error = null
            deleteAccountBinding.tilPassword.isErrorEnabled = true
        }
    }

    override fun hideProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun showDialog() {
        NoInternetDialog.show(activity as BaseActivity, this.presenter)
    }

    override fun hideDialog() {
        NoInternetDialog.dismissDialog()
    }

    override fun onBackPressed() {
        // Once the confirmation screen has been shown, going back logs the user out
        if(!fragmentShown) super.onBackPressed()
        else LogoutHelper.logout(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deleteAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_delete_account)
        // The view model takes both the activity and this listener. It must exist before
        // setViewModel, and executePendingBindings applies the binding immediately rather than on
        // the next frame.
        this.presenter = DeleteAccountViewModel(activity, this)
        deleteAccountBinding.setViewModel(this.presenter)
        deleteAccountBinding.executePendingBindings()
        initBackButton()
    }
}
