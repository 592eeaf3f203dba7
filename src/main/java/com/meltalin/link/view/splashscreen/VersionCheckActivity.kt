/*
 * Shows the version-update screen for a release passed in by the launching screen, with
 * UpdateDialogViewModel driving the content. Update success returns RESULT_OK with the same
 * version response, while failure just finishes. Back presses are swallowed, so the user has to
 * act on the screen.
 */
package com.meltalin.link.view.splashscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ResultCardBinding
import com.meltalin.link.splash.UpdateDialogViewModel
import com.meltalin.link.splash.UploadProgressView
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel
import app.ui.BaseActivity

class VersionCheckActivity : BaseActivity(), UploadProgressView{
    private lateinit var binding: ResultCardBinding
    private var presenter: UpdateDialogViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_version_check
        );
        presenter = UpdateDialogViewModel(this, this)
        setupToolbar()
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        readIntentExtras(intent.extras)
    }

    private fun setupToolbar() {
        val toolbar = binding.includedStatus
        toolbar.imgBack.visibility= View.INVISIBLE
        toolbar.txtTitle.text= getString(R.string.version_update)
    }

    /**
     * Assigned in readIntentExtras during onCreate, before onUploadSuccess reads it.
     */
    lateinit var versionResponse: VersionResponseModel

    // Back navigation is ignored on this screen
    override fun onBackPressed() {
    }

    override fun onUploadStarted() {
    }

    /**
     * Returning RESULT_OK makes SplashScreenActivity continue to proceedWithVersion.
     */
    override fun onUploadSuccess() {
        val returnIntent = Intent()
        returnIntent.putExtra("VERSION_RESPONSE", versionResponse)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Finishing without setResult reports RESULT_CANCELED to the caller.
     */
    override fun onUploadFailed() {
        finish()
    }

    /**
     * A missing extras bundle leaves the release non-mandatory. The VERSION_RESPONSE extra must be
     * present, because the non-null cast throws without it.
     */
    fun readIntentExtras(extras: Bundle?) {
        var isMandatoryRelease = false
        if (extras != null) {
            isMandatoryRelease = extras.getBoolean("MANDATORY_RELEASE", false)
        }
        versionResponse = extras?.getSerializable("VERSION_RESPONSE") as VersionResponseModel
        presenter?.bindVersionInfo(isMandatoryRelease,versionResponse)
    }


}
