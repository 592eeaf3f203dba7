/*
 * Shows one patient's details in three tabs (profile, medical history, appointment history)
 * through a ViewPager linked to a TabLayout. onCreate binds PatientDetailsPresenter and starts its
 * network check and load. Through the DocumentView callbacks the presenter shows or dismisses the
 * progress and no-internet dialogs. The stored "appointmentHistoryStatus" preference picks the
 * first tab shown, and the "patientUserId" preference is removed when the activity is destroyed.
 */
package com.meltalin.link.view.allpatients.patientdetails

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityPatientDetailsBinding
import com.meltalin.link.allpatients.details.PatientDetailsPresenter
import com.meltalin.link.allpatients.details.DocumentView
import com.meltalin.link.view.allpatients.patientdetails.viewpager.AppointmentHistoryFragment
import com.meltalin.link.view.allpatients.patientdetails.viewpager.MedicalHistoryFragment
import com.meltalin.link.view.allpatients.patientdetails.viewpager.ProfileFragment
import com.meltalin.link.view.dashboard.appointments.AppointmentPagerAdapter
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore

class PatientDetailsActivity : BaseActivity(), DocumentView {
    private lateinit var binding: ActivityPatientDetailsBinding
    private var viewPager: ViewPager? = null
    private var presenter: PatientDetailsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patient_details)
        presenter = PatientDetailsPresenter(this, this)
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        presenter?.checkNetworkAndLoad()
        setupBackButton()
    }

    override fun onDestroy() {
        // Clears the patient id kept in preferences so it does not outlast this screen.
        PreferenceStore.remove(getActivity(),"patientUserId")
        super.onDestroy()
    }


    /**
     * The first start builds the adapter with its fragment instances; later starts keep them.
     */
    override fun onStart() {
        super.onStart()
        // viewPager serves as the "already built" flag; it is null until the first onStart assigns
        // it.
        if (viewPager != null) return
        val viewPagerAdapter = AppointmentPagerAdapter(supportFragmentManager)
        // The order of insertion sets the tab positions: 0 Profile, 1 Medical History, 2
        // Appointment History.
        viewPagerAdapter.addFragment(ProfileFragment(), "Profile")
        viewPagerAdapter.addFragment(MedicalHistoryFragment(), "Medical History")
        viewPagerAdapter.addFragment(AppointmentHistoryFragment(), "Appointment History")

        viewPager = binding.viewPager
        viewPager?.setAdapter(viewPagerAdapter)
        // The tabs are created from the pager's adapter, so this call must come after setAdapter.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        val context = applicationContext
        // A stored "1" opens Appointment History (index 2); a missing key defaults to "0" and
        // opens Profile (index 0).
        if (PreferenceStore.getString(context,"appointmentHistoryStatus","0") == "1") {
            viewPager?.setCurrentItem(2)
            PreferenceStore.getString(context,"appointmentHistoryStatus","0")
        } else {
            viewPager?.setCurrentItem(0)
        }
    }

    private fun setupBackButton() {
        binding.tabLayout.imgBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun detach() {
        ProgressDialogHolder.dismiss()
    }

    override fun attach(activity: BaseActivity) {
        // The progress dialog is shown with an empty message.
        ProgressDialogHolder.show(activity, "")
    }

    override fun pause() {
        val activity = getActivity() as BaseActivity
        NoInternetDialog.show(activity, presenter)
    }

    override fun resume() {
        NoInternetDialog.dismissDialog()
    }
}
