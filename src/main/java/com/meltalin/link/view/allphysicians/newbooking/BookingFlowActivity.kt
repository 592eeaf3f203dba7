/*
 * Entry screen of the new booking flow. It binds an AppointmentTypeViewModel to the
 * activity_booking_new_flow layout and handles the three RatingListListener callbacks by moving on
 * to another screen. Each callback starts its target with the is_from value read from the
 * launching intent and slides it in from the right. It then finishes this activity. onLoadMore
 * leads to the patient address list, while onRefresh and onEmpty both lead to the physician list
 * after saving the bookAppointment preference.
 */
package com.meltalin.link.view.allphysicians.newbooking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.ui.BaseActivity
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ControlPanelBinding
import com.meltalin.link.appointment.viewmodel.AppointmentTypeViewModel
import com.meltalin.link.appointment.viewmodel.RatingListListener
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity
import com.meltalin.link.view.profile.address.PatientAddressListActivity

class BookingFlowActivity: BaseActivity(), RatingListListener {

    private lateinit var activityBinding: ControlPanelBinding
    private lateinit var presenter: AppointmentTypeViewModel
    private var activityContext: Context? = null
    /**
     * Stays empty unless the launching intent carries is_from, and is forwarded unchanged to
     * whichever screen a callback opens.
     */
    private var isFrom: String? = ""
    private var currentActivity: BookingFlowActivity? = null

    private fun readIntentExtras() {
        if (intent.hasExtra("is_from")) {
            isFrom = intent.getStringExtra("is_from")
        }
    }

    private fun setupBackButton() {
        activityBinding.includeToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onLoadMore() {
        // Reassigns the inherited activity property from the stored context, which onCreate sets
        // to this activity.
        activity = activityContext as BaseActivity
        val intent = Intent(activity, PatientAddressListActivity::class.java)
        // Marks this launch of the address list as part of the new booking flow.
        intent.putExtra("NEW_BOOKING_FLOW",true)
        intent.putExtra("is_from", isFrom)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Finishing right after the launch removes this screen from the back stack, so back from
        // the next screen does not return here.
        finish()
    }

    override fun onRefresh() {
        activity = activityContext as BaseActivity
        val intent = Intent(activity, AllPhysiciansActivity::class.java)
        PreferenceStore.putString(this, "bookAppointment", "AboutPhysician")
        intent.putExtra("is_from", isFrom)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_new_flow)
        currentActivity = this
        activityContext = this
        presenter = AppointmentTypeViewModel(this,this)
        activityBinding.setViewModel(presenter)
        activityBinding.executePendingBindings()
        currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

            // Resets the stored booking summary on every creation, before the extras are read and
            // the toolbar is wired.
            PreferenceStore.putString(this, "bookingSummary", "")
            readIntentExtras()
            setupBackButton()

    }

    override fun onEmpty() {
        activity = activityContext as BaseActivity
        val intent = Intent(activity, AllPhysiciansActivity::class.java)
        PreferenceStore.putString(this, "bookAppointment", "AboutPhysician")
        intent.putExtra("is_from", isFrom)
        activity.startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }
}
