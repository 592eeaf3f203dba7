/*
 * Shows a confirmation screen whose two texts come from the successMessage and moreDetail intent
 * extras, with a PhysicianVerifyViewModel bound to the layout. Through ProfileRefreshView,
 * onRefresh moves on to SpecialisationAndQualificationActivity and closes this screen.
 */
package com.meltalin.link.view.createaccountphysician

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.meltalin.l1nk.R
import com.meltalin.link.binding.ModeInfoBindingBase
import com.meltalin.link.physiciansignup.PhysicianVerifyViewModel
import com.meltalin.link.physiciansignup.ProfileRefreshView

import app.ui.BaseActivity

class PhysicianAccountVerifySuccessfullActivity : BaseActivity(), ProfileRefreshView {

    private lateinit var physicianAccountVerifySuccessfullBinding: ModeInfoBindingBase
    private var presenter: PhysicianVerifyViewModel? = null
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        physicianAccountVerifySuccessfullBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_physician_account_verify_successfull
        )
        context = this
        presenter = PhysicianVerifyViewModel(this, this)
        physicianAccountVerifySuccessfullBinding.setViewModel(presenter)
        physicianAccountVerifySuccessfullBinding.executePendingBindings()
        // A missing extra gives null, which the TextView shows as empty text.
        physicianAccountVerifySuccessfullBinding.txtModeInfo.text = intent.getStringExtra("successMessage")
        physicianAccountVerifySuccessfullBinding.tvProceed.text = intent.getStringExtra("moreDetail")
    }

    override fun onRefresh() {
        // This screen is passed to setActivity before getActivity() is used to start the next
        // screen and finish the current one. Finishing keeps Back from returning to this
        // confirmation.
        setActivity(context as BaseActivity)
        val intent = Intent(getActivity(), SpecialisationAndQualificationActivity::class.java)
        getActivity().startActivity(intent)
        getActivity().finish()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }

}
