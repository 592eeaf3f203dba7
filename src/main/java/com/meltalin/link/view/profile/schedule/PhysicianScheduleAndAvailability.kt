/*
 * Hosts two tabs, My Schedule and Availability, in a ViewPager linked to the TabLayout, with a
 * ScheduleViewModelFactory bound to the layout. onStart rebuilds the pager with new fragment
 * instances and picks the open tab from PreferenceStore each time the screen becomes visible. The
 * back key and the toolbar arrow both go to PhysicianProfileActivity and finish this screen.
 */
package com.meltalin.link.view.profile.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActivityPhysicianScheduleAndAvailabilityBinding
import com.meltalin.link.schedule.editor.ScheduleViewModelFactory
import com.meltalin.link.view.dashboard.appointments.AppointmentPagerAdapter
import com.meltalin.link.view.profile.availability.MyAvailabilityFragment
import com.meltalin.link.view.profile.physician.PhysicianProfileActivity
import com.meltalin.link.view.profile.schedule.fragment.MyScheduleFragment
import app.ui.BaseActivity
import app.util.PreferenceStore

class PhysicianScheduleAndAvailability : BaseActivity() {
    private lateinit var binding: ActivityPhysicianScheduleAndAvailabilityBinding
    private var context: Context? = null
    private lateinit var viewModel: ScheduleViewModelFactory
    private var pager: ViewPager? = null

    override fun onBackPressed() {
        navigateToProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_physician_schedule_and_availability)
        context = this@PhysicianScheduleAndAvailability
        // The !! cannot fail, because context is assigned on the line above.
        viewModel = ScheduleViewModelFactory(context!!, this)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.includedToolbar.imgBack.setOnClickListener { navigateToProfile() }
    }

    override fun onStart() {
        super.onStart()
        // A new adapter and fragments are created on every start, so the tab shown always comes
        // from the stored value, not from the last tab viewed.
        val adapter = AppointmentPagerAdapter(supportFragmentManager)
        adapter.addFragment(MyScheduleFragment(), "My Schedule")
        adapter.addFragment(MyAvailabilityFragment(), "Availability")
        pager = binding.viewPager
        pager?.adapter = adapter
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        // Tab titles come from the strings given to addFragment, in the order added.
        tabLayout.setupWithViewPager(pager)
        // a stored "1" opens the Availability tab, anything else the schedule tab
        val storedTab = PreferenceStore.getValue(getApplicationContext(), "0", "0")
        if (storedTab == "1") {
            pager?.setCurrentItem(1)
        } else {
            pager?.setCurrentItem(0)
        }
    }

    fun navigateToProfile() {
        // This screen is passed to setActivity before the getActivity() calls below build the
        // intent and finish it.
        setActivity(context as BaseActivity)
        val intent = Intent(getActivity(), PhysicianProfileActivity::class.java)
        getActivity().startActivity(intent)
        getActivity().finish()
        // The slide transition is applied after finish so the profile slides in as this screen
        // leaves.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
