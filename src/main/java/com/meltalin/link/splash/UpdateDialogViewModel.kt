/*
 * Holds the text shown in the update dialog and relays its buttons to an optional
 * UploadProgressView. Each property setter notifies data binding with its own numeric id so bound
 * views refresh, and bindVersionInfo fills the properties from a VersionResponseModel.
 * onSkipClicked, onUpdateClicked and onAction map to onUploadFailed, onUploadSuccess and
 * onUploadStarted, and with a null listener they do nothing.
 */
package com.meltalin.link.splash

import android.content.Context
import androidx.databinding.BaseObservable
import app.ui.BaseActivity
import com.meltalin.l1nk.R
import com.meltalin.link.ui.base.ActionListener
import com.pelraro.network.retrofit.masterdataproxy.models.response.VersionResponseModel

/**
 * ViewModel for app update dialog logic
 */
class UpdateDialogViewModel(
    private val context: Context, private val listener: UploadProgressView?
) : BaseObservable(), ActionListener {

    init {
        // Throws ClassCastException at construction when the context is not a BaseActivity.
        context as BaseActivity
    }

    val currentVersion = "V1.0.4"
    var updateMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(294)
        }
    var isOptionalUpdate: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(304)
        }

    var releaseNotes: String = "-"
        set(value) {
            field = value
            notifyPropertyChanged(460)
        }

    var latestVersion: String = "V1.0"
        set(value) {
            field = value
            notifyPropertyChanged(264)
        }

    var resultMessage: String = "A new version of the application is available to download"
        set(value) {
            field = value
            notifyPropertyChanged(459)
        }


    fun onSkipClicked() {
        listener?.onUploadFailed()
    }

    fun onUpdateClicked() {
        listener?.onUploadSuccess()
    }

    fun bindVersionInfo(
        isMandatoryUpdate: Boolean, versionModel: VersionResponseModel?
    ) {
        // Set before the null check, so the optional flag is updated even when no model arrives
        // and the other fields keep their defaults.
        this.isOptionalUpdate = !isMandatoryUpdate

        if (versionModel == null) {
            return
        }
        // A versionNo of 2.1 yields "V2.1".
        latestVersion = "V${versionModel.latestVersion.versionNo}"
        resultMessage = versionModel.resultMessage
        // Only the first release note is shown; an empty list keeps the "-" default.
        if (versionModel.latestVersion.releaseNotes.isNotEmpty()) {
            releaseNotes = versionModel.latestVersion.releaseNotes[0].releaseNotes
        }
        updateMessage = if (isMandatoryUpdate) {
            context.getString(R.string.this_is_mandatory_update)
        } else {
            context.getString(R.string.this_is_optional_update)
        }
    }

    override fun onAction() {
        listener?.onUploadStarted()
    }
}
