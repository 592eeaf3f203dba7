/*
 * Fragment inside BookAppointmentActivity that lists physician ratings through a
 * PhysicianRatingViewModel, created with this fragment as its RatingDetailListener. onCreateView
 * takes the route and triage forms from the host and starts loading ratings, and onViewCreated
 * then attaches the view model's adapter to the list. Closing either opens the triage form
 * activity or puts the first booking step back into the bookAppointment container. Submitting
 * stacks a RatingsFragment on top and hides the provider details.
 */
package com.meltalin.link.view.allphysicians.newbooking

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.binding.FragmentPhysicianRatingBinding
import com.meltalin.link.rating.detail.PhysicianRatingViewModel
import com.meltalin.link.rating.detail.RatingDetailListener
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse

class PhysicianRatingFragment : Fragment(), RatingDetailListener {

    private var presenter: PhysicianRatingViewModel? = null
    private lateinit var fragmentBinding: FragmentPhysicianRatingBinding
    private var triageForms: ArrayList<TriageFormResponse>? = null
    private var isFrom: String? = ""
    /**
     * Created once with this fragment and reused whenever onClose swaps it back into the
     * bookAppointment container.
     */
    private val backStackFragment = FirstBookingFragment()

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        fragmentBinding.listView.layoutManager = layoutManager
        fragmentBinding.listView.isNestedScrollingEnabled = false
        fragmentBinding.listView.setHasFixedSize(false)
        fragmentBinding.listView.adapter = presenter?.getAdapter()
    }

    override fun onRetry() {
        ProgressDialogHolder.dismiss()
    }

    override fun onClose() {
        // equals on a nullable String treats null as unequal, so a null isFrom takes the else
        // branch, and the triage list must also be non-empty.
        if (isFrom.equals("PhysicianList") && !triageForms.isNullOrEmpty()) {
            val intent = Intent(activity, TriageFormActivity::class.java)
            intent.putParcelableArrayListExtra("TRIAGE_LIST", triageForms)
            intent.putExtra("is_from", isFrom)
            activity?.apply {
                startActivity(intent)
                finish()
            }
        } else {
            // Turns slot booking off before handing the container back to the first booking step.
            activity?.let { PreferenceStore.putBoolean(it, "slots_booking_enabled", false) }
            if (activity is BookAppointmentActivity) {
                (activity as BookAppointmentActivity).showProviderDetails()
            }
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction?.replace(R.id.bookAppointment, backStackFragment)
            fragmentTransaction?.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_physician_rating, container, false)
        // The host is cast to BookAppointmentActivity to read the route and triage forms before
        // the view model loads ratings.
        isFrom = (activity as BookAppointmentActivity?)?.isFrom
        triageForms = (activity as BookAppointmentActivity?)?.triageList
        presenter = activity?.let { PhysicianRatingViewModel(it, this, true) }
        fragmentBinding.setViewModel(presenter)
        fragmentBinding.executePendingBindings()
        presenter?.loadRatings()
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is wired here because the binding and presenter only exist once onCreateView
        // has run.
        setupRecyclerView()
    }

    override fun onSubmitted() {
        if (activity is BookAppointmentActivity) {
            (activity as BookAppointmentActivity).setDetailsMode(false)
            (activity as BookAppointmentActivity).hideProviderDetails()
        }
        val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
        // add plus addToBackStack keeps this fragment under RatingsFragment, so back pops to it.
        fragmentTransaction?.add(R.id.bookAppointment, RatingsFragment())
        fragmentTransaction?.addToBackStack(null)
        fragmentTransaction?.commit()
    }

}
