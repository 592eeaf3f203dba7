/*
 * Backs the screen shown after physician account verification, where continuing only asks the
 * listener to refresh; construction throws unless the context is that activity.
 */
package com.meltalin.link.physiciansignup

import android.content.Context
import androidx.databinding.BaseObservable
import com.meltalin.link.ui.base.ActionListener
import com.meltalin.link.view.createaccountphysician.PhysicianAccountVerifySuccessfullActivity

class PhysicianVerifyViewModel(
    private val context: Context,
    private val listener: ProfileRefreshView?,
) : BaseObservable(), ActionListener {

    init {
        // only usable from a PhysicianAccountVerifySuccessfullActivity
        context as PhysicianAccountVerifySuccessfullActivity
    }

    fun onContinueClicked() {
        listener?.onRefresh()
    }

    override fun onAction() {

    }

}
