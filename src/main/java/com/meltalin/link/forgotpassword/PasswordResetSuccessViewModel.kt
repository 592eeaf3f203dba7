/*
 * Backs the password-reset-success screen with a bindable header and message, which
 * setHeaderAndMessage sets together. onDone sends the user to login through the listener.
 * Construction throws ClassCastException unless the context is a PasswordResetSuccessActivity.
 */
package com.meltalin.link.forgotpassword

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.l1nk.BR
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.forgotpassword.PasswordResetSuccessActivity

class PasswordResetSuccessViewModel(
    private val context: Context,
    private val listener: ReviewListener?
) : BaseObservable(), ActionListener {

    init {
        val activity = context as PasswordResetSuccessActivity
    }

    var header: String? = ""
        set(p) {
            field = p
            notifyPropertyChanged(BR.header)
        }

    var message: String? = ""
        set(p) {
            field = p
            notifyPropertyChanged(BR.message)
        }

    override fun onAction() {

    }

    fun onDone() {
        // The !! makes this throw NullPointerException when the listener passed in was null.
        listener!!.navigateToLogin()
    }

    /**
     * Both assignments go through the notifying setters, so each raises its own BR property
     * change.
     */
    fun setHeaderAndMessage(header: String, message: String) {
        this.header = header
        this.message = message
    }

}
