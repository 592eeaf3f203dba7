/*
 * Opens the slot-booking step inside BookAppointmentActivity and decides where the booking flow
 * goes next. onCreateView inflates the footer binding and creates a BookAppointmentViewModel that
 * uses this fragment as its DateSlotsView. It copies the host's booking type and triage list, then
 * asks the presenter for slots. When the presenter calls onDatesLoaded, the fragment either opens
 * the triage form and finishes the host, or swaps in the next booking screen. The attach, detach,
 * pause and resume callbacks show and hide the progress and no-internet dialogs.
 */
package com.meltalin.link.view.allphysicians.bookappointment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder
import app.util.PreferenceStore
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ActionFooterBinding
import com.meltalin.link.booking.presenter.BookAppointmentViewModel
import com.meltalin.link.booking.presenter.DateSlotsView
import com.meltalin.link.view.allphysicians.newbooking.FirstBookingFragment
import com.meltalin.link.view.triageForm.TriageFormActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormResponse

class AppointmentEntryFragment : Fragment(), DateSlotsView {
   private var presenter: BookAppointmentViewModel? = null
   private lateinit var fragmentOneBinding: ActionFooterBinding
   private var bookingType: String? = ""
   /**
    * Stays null when the host passes no triage list; onDatesLoaded then skips the triage branch.
    */
   private var triageList:ArrayList<TriageFormResponse>?= null

   override fun detach() {
      ProgressDialogHolder.dismiss()
   }

   override fun attach(activity: BaseActivity) {
      ProgressDialogHolder.show(activity, "")
   }

   override fun pause() {
      NoInternetDialog.show(getActivity() as BaseActivity, presenter)
   }
   override fun resume() {
      NoInternetDialog.dismissDialog()
   }

   override fun onDatesLoaded() {
      val isEnable:Boolean?
      if (bookingType!!.contains("PhysicianList")) {
         // A null or empty list falls through to the normal flow, so a "PhysicianList" booking
         // without triage questions still reaches the preference check.
         if (!triageList.isNullOrEmpty()) {
            val intent = Intent(activity, TriageFormActivity::class.java)
            intent.putExtra("is_from", bookingType)
            intent.putParcelableArrayListExtra("TRIAGE_LIST", triageList)
            activity?.startActivity(intent)
            // Returning here skips the fragment transaction, since the host activity is already
            // finishing.
            activity?.finish()
            return
         }
      }
      // The result is null when the fragment has no activity, and null counts as disabled at the
      // branch below.
      isEnable = activity?.let { PreferenceStore.PrefsStore.getBoolean(it, "slots_booking_enabled", false) }

      if (activity is BookAppointmentActivity) {
         (activity as BookAppointmentActivity).showProviderDetails()
      }
      val fragment: Fragment
      // For example, with slots_booking_enabled saved as true the next screen is
      // FirstBookingFragment; if it is false or unset, PatientDetailFragment is shown.
      fragment = if (isEnable == true) {
         FirstBookingFragment()
      } else {
         PatientDetailFragment()
      }
      val transaction = activity?.supportFragmentManager?.beginTransaction()
      // replace removes what the bookAppointment container holds: this fragment, or the details
      // screen whose pager holds it.
      transaction?.replace(R.id.bookAppointment, fragment)
      transaction?.commit()
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      fragmentOneBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_one, container, false)
      // Without an activity the presenter stays null, so the binding gets no view model and the
      // slot request below does nothing.
      presenter = activity?.let { BookAppointmentViewModel(it,this) }
      fragmentOneBinding.viewModel = presenter
      fragmentOneBinding.executePendingBindings()
      // The host has to be a BookAppointmentActivity for this cast to succeed; a null activity
      // leaves both fields null.
      bookingType  = (activity as BookAppointmentActivity?)?.isFrom
      triageList  = (activity as BookAppointmentActivity?)?.triageList
      // This runs last so that bookingType and triageList are set before the presenter can call
      // onDatesLoaded.
      presenter?.onSlotsBookingRequested()
      return fragmentOneBinding.root
   }



   override fun onDestroyView() {
      super.onDestroyView()
   }

}
