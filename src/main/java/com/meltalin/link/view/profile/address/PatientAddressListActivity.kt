/*
 * Lists addresses through a PatientAddressListPresenter bound to the layout, and reloads them on
 * every onResume, so edits made in PatientAddressActivity show on return. Listener callbacks
 * decide where to go next. onCancel opens the form to add an address. onAddressUpdated with Edit
 * opens the form with that address, and any other action goes back to the presenter. onSave
 * records a preference and moves on to AllPhysiciansActivity. The booking flag goes to the
 * presenter and to every form launch.
 */
package com.meltalin.link.view.profile.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.meltalin.l1nk.R
import com.meltalin.link.address.AddressActionsListener
import com.meltalin.link.address.PatientAddressListPresenter
import com.meltalin.link.binding.EventsListBinding
import com.meltalin.link.view.allphysicians.AllPhysiciansActivity
import com.pelraro.network.retrofit.accountproxy.models.response.AddAddressResponse
import app.util.PreferenceStore
import app.ui.BaseActivity
import app.ui.NoInternetDialog
import app.ui.ProgressDialogHolder

class PatientAddressListActivity : BaseActivity(), AddressActionsListener {

    /**
     * Set to this in onCreate. Every navigation passes it to setActivity before calling
     * getActivity().
     */
    private var activity: Context? = null

    private var newBookingFlow: Boolean = false

    override fun onShowProgress() {
        ProgressDialogHolder.dismiss()
    }

    override fun onError(activity: BaseActivity) {
        ProgressDialogHolder.show(this, "")
    }

    override fun onSuccess() {
        NoInternetDialog.show(getActivity() as BaseActivity, presenter)
    }

    override fun onHideProgress() {
        NoInternetDialog.dismissDialog()
    }

    private lateinit var binding: EventsListBinding
    private var presenter: PatientAddressListPresenter? = null
    /**
     * Passed unchanged to AllPhysiciansActivity in onSave, and empty when the extra is absent.
     */
    private var isFrom: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_patient_address_list
        )
        newBookingFlow = intent.getBooleanExtra("NEW_BOOKING_FLOW", false)

        activity = this
        readIntentExtras()

        presenter = PatientAddressListPresenter(this, this, newBookingFlow).also {
            binding.setViewModel(it)
            binding.executePendingBindings()
        }

        setupViews()
    }

    private fun readIntentExtras() {
        if (intent.hasExtra("is_from")) {
            isFrom = this.intent.getStringExtra("is_from")
        }
    }

    /**
     * Turning off change animations keeps an updated row from cross-fading. The cast throws if the
     * animator is not a SimpleItemAnimator.
     */
    private fun setupViews() {
        binding.toolbar.imgBack.setOnClickListener {
            onBackPressed()
        }

        (binding.eventsRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Opens the form in Add mode and forwards the booking flag.
     */
    override fun onCancel() {

        setActivity(activity as BaseActivity)
        val intent = Intent(getActivity(), PatientAddressActivity::class.java)
        intent.putExtra("is_from", "Add")
        intent.putExtra("NEW_BOOKING_FLOW", newBookingFlow)
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    /**
     * Also runs right after onCreate, so this is the first load as well as the refresh after the
     * form closes.
     */
    override fun onResume() {
        super.onResume()
        presenter?.loadAddresses()

    }

    /**
     * Edit opens the form with the address under AddressData. Any other action value goes to the
     * presenter together with the row position.
     */
    override fun onAddressUpdated(address: AddAddressResponse, position: Int, isFrom: String) {
        if (isFrom == "Edit") {

            setActivity(activity as BaseActivity)
            val intent = Intent(getActivity(), PatientAddressActivity::class.java)
            intent.putExtra("is_from", "Edit")
            intent.putExtra("AddressData", address)
            intent.putExtra("NEW_BOOKING_FLOW", newBookingFlow)
            getActivity().startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        } else {
            presenter?.onAddressOptionSelected(address, position, isFrom)
        }
    }

    /**
     * Records the bookAppointment pair and opens the physicians list with this screen's is_from.
     * It then finishes, so back from that list skips this screen.
     */
    override fun onSave() {
        setActivity(activity as BaseActivity)
        val intent = Intent(getActivity(), AllPhysiciansActivity::class.java)
        intent.putExtra("is_from", isFrom)
        PreferenceStore.record(
            this@PatientAddressListActivity, "bookAppointment", "AboutPhysician"
        )
        getActivity().startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

}
