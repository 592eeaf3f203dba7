/*
 * Backs the send-for-verification screen, where sending only reports loaded data to the listener;
 * the listener must be non-null, because the call uses !! and would throw otherwise.
 */
package com.meltalin.link.physiciansignup

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.createaccountphysician.SendForVerificationActivity

class SendForVerificationViewModel(
    private val context: Context,
    private val listener: DataLoadedView?
) : BaseObservable(), ActionListener  {

    init {
        // only usable from a SendForVerificationActivity
        context as SendForVerificationActivity
    }

    fun onSendClicked() {
        listener!!.onDataLoaded()
    }

    override fun onAction() {

    }

}
