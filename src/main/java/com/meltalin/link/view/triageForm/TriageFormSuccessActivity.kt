/*
 * Shows the result after a triage form, using the TriageFormApiResponse and "is_from" origin taken
 * from the intent. loadIntentExtras runs before the TriageFormSuccessViewModel is created, so the
 * view model receives the intent's form. The view model's callbacks drive navigation. clearSearch
 * opens the dashboard, and onSearchTextChanged opens the dialer. showNoResults saves the triage id
 * and may open a booking screen. Back does nothing here.
 */
package com.meltalin.link.view.triageForm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.util.PreferenceStore
import app.ui.BaseActivity
import com.meltalin.l1nk.R
import com.meltalin.link.binding.ButtonStripBinding
import com.meltalin.link.triage.DiagnosisSearchView
import com.meltalin.link.triage.TriageFormSuccessViewModel
import com.meltalin.link.view.allphysicians.bookappointment.BookAppointmentActivity
import com.meltalin.link.view.allphysicians.newbooking.BookingFlowActivity
import com.meltalin.link.view.dashboard.DashboardActivity
import com.pelraro.network.retrofit.appointmentProxy.models.response.TriageFormApiResponse

class TriageFormSuccessActivity : BaseActivity(), DiagnosisSearchView {
 private lateinit var triageFormBinding: ButtonStripBinding
    private var context : Context? = null
    private var presenter : TriageFormSuccessViewModel? = null


    /**
     * The default empty response is used when the intent has no "triageForm" extra.
     */
    private var triageForm = TriageFormApiResponse()
    /**
     * Defaults to "", which does not start with "PhysicianList", so booking goes to
     * BookingFlowActivity. A null extra makes the later !! throw.
     */
    private var isFrom : String? = ""

    private fun loadIntentExtras() {
        if (intent.hasExtra("triageForm")) {
            // The cast throws if the extra is some other serializable type.
            triageForm = (intent.getSerializableExtra("triageForm")) as TriageFormApiResponse
        }
        if (intent.hasExtra("is_from")) {
            isFrom =  intent.getStringExtra("is_from")
        }
    }

    override fun clearSearch() {
        val intent = Intent(getActivity(), DashboardActivity::class.java)
        getActivity().startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left)
    }

    override fun onSearchTextChanged(phoneNo: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
        // call.
        intent.data = Uri.parse("tel:$phoneNo")
        startActivity(intent)

    }

    override fun showNoResults() {

        // Defaults to false, so when the flag was never saved, only the triage id is stored.
        val slotEnabled =
            PreferenceStore.getBoolean(context!!, "slots_booking_enabled", false)
        setActivity(context as BaseActivity)

        // The id is saved before the branch, whether or not slot booking is enabled.
        PreferenceStore.putString(
            this,
            "triage_form_id",
            triageForm!!.getPreAppointmentTriageId().toString()
        )
        if (slotEnabled) {
            val intent : Intent
            // For example, "PhysicianList_x" opens BookAppointmentActivity and stores "Dash". Any
            // other origin opens BookingFlowActivity and stores "AboutPhysician".
            if(isFrom!!.startsWith("PhysicianList")) {
                intent = Intent(getActivity(), BookAppointmentActivity::class.java)
                PreferenceStore.putString(this, "bookAppointment", "Dash")
            } else {
                intent = Intent(getActivity(), BookingFlowActivity::class.java)
                PreferenceStore.putString(this, "bookAppointment", "AboutPhysician")
            }


            getActivity().startActivity(intent)
            // Finishing keeps this screen off the back stack, so Back from booking does not return
            // here.
            finish()
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_left)
        }

    }
    /**
     * The empty body makes the Back key do nothing on this screen.
     */
    override fun onBackPressed() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        triageFormBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_triage_form_success
        )
        PreferenceStore.putString(this, "triageForm", "")
        context = this
        loadIntentExtras()
        // Receives the form read from the intent, or the default empty response.
        presenter = TriageFormSuccessViewModel(context!!, this, triageForm)
        triageFormBinding.setViewModel(presenter)

        triageFormBinding.executePendingBindings()
       window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
     }


}
