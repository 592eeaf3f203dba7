/*
 * Maps the primary action to showing loading and the secondary to hiding it on the given listener;
 * construction fails unless the context is the request-sent screen.
 */
package com.meltalin.link.booking.presenter

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.allphysicians.bookappointment.AppointmentRequestSentActivity

class AppointmentSentViewModel(
    private val context: Context,
    private val listener: LoadingStateListener?
) : BaseObservable(), ActionListener {

    init {
        // Only valid when hosted by the request-sent screen
        context as AppointmentRequestSentActivity
    }

    /**
     * Needs a non-null listener; the !! throws otherwise.
     */
    fun onPrimaryAction() {
        listener!!.showLoading()
    }

    fun onSecondaryAction() {
        listener!!.hideLoading()
    }

    override fun onAction() {}
}
